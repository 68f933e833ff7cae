/*
 * Asks whether the user likes the app and records the answer in preferences through the helper sh.
 * onCreate sets constants.popShown, records through setShowLikeus that the prompt was shown and
 * works out delayTime; onStart calls setImages, which wires the taps. The three negative controls
 * raise a dislike count and compare it with getDislikeCountforLikeusFirebase. At or above that
 * limit the prompt is stopped for version code 28; below it a later date is stored. The two like
 * controls share rateusgreat, and one allowTouch flag shared by all answers lets only the first
 * answer write.
 */
package com.briletia.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.mirror.R;
import com.briletia.template.Constants;
import com.briletia.template.SharedprefrenceApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Display likeus prompt in app, asking whether the user likes the app.
 */

public class LikeusDialog extends Dialog implements android.content.DialogInterface.OnDismissListener {
    /**
     * Kept as a field because both not-now controls animate this view rather than the one that was
     * tapped.
     */
    RelativeLayout rel_notnow;
    /**
     * Holds the delay setting in milliseconds.
     */
    int delayTime;
    Constants constants = Constants.getInstance();
    Context mContext;
    SharedprefrenceApplication sh = new SharedprefrenceApplication();
    TextView txtLater;
    boolean allowTouch = true;


    public LikeusDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.like_us_new);
        constants.popShown = true;
        rel_notnow = (RelativeLayout) findViewById(R.id.rel_notnow);
        sh.setShowLikeus(mContext, true);
        // Appending "000" to the text form multiplies by 1000: a setting of 5 becomes "5000" and
        // then 5000. A setting above 2147483 no longer fits an int, and parseInt throws.
        delayTime = Integer.parseInt(sh.getShowRateusDelay(mContext) + "000");

    }

    @Override
    protected void onStart() {
        super.onStart();
        setImages();
        setOnDismissListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        constants.popShown = false;
    }

    public void setImages() {
        RelativeLayout rateusRoot = (RelativeLayout) findViewById(R.id.relativeRateUsRoot);
        rateusRoot.setBackgroundColor(Color.BLACK);
        rateusRoot.getBackground().setAlpha(229);

        TextView txt_rate_us_msg = (TextView) findViewById(R.id.txtRateUsMessage);
        txt_rate_us_msg.setGravity(Gravity.CENTER);

        txtLater = (TextView) findViewById(R.id.txtLater);
        txtLater.setPaintFlags(txtLater.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtLater.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(final View v) {
                // The guard counts a single answer even if more taps arrive during the pulse.
                if (!allowTouch) return;
                allowTouch = false;
                buttonAnimation(v);
                sh.setDislikeCountforLikeus(mContext, sh.getDislikeCountforLikeus(mContext) + 1);
                // With a limit of 3 and two earlier dislikes, this tap makes 3 and stops the
                // prompt for the version; with none earlier it makes 1 and only postpones it. A
                // limit of 0 or less stops the prompt on the first tap.
                if (sh.getDislikeCountforLikeus(mContext) >= sh.getDislikeCountforLikeusFirebase(mContext)) {
                    sh.setDontshowLikeusForthisVersion(mContext, true);
                    sh.setDontshowLikeusForthisVersionCode(mContext, 28);
                } else {
                    sh.setDontshowLikeusForDays(mContext, true);
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date());
                    // "Later" uses getAskmeDays and setDateForShowaskmeLikeus, which are separate
                    // from the days and date that ratenotnow uses.
                    c.add(Calendar.DATE, sh.getAskmeDays(mContext));
                    sh.setDateForShowaskmeLikeus(mContext, formatter.format(c.getTime()));
                }
                // The count is written at once; only the dismiss waits three animation durations.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        dismiss();
                    }
                }, constants.ButtonAnimationDuration * 3);

            }
        });
        ImageView img_not_now = (ImageView) findViewById(R.id.btnRateUsNotNow);
        img_not_now.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(final View v) {
                // Same dislike counting as "later", but a delay below the limit uses getLikeusDays
                // through ratenotnow. Once allowTouch is cleared, by a first tap or a like, further
                // taps count nothing.
                if (!allowTouch) return;
                sh.setDislikeCountforLikeus(mContext, sh.getDislikeCountforLikeus(mContext) + 1);
                if (sh.getDislikeCountforLikeus(mContext) >= sh.getDislikeCountforLikeusFirebase(mContext)) {
                    // Cleared here only on the limit branch; below the limit ratenotnow clears it
                    // instead.
                    allowTouch = false;
                    sh.setDontshowLikeusForthisVersion(mContext, true);
                    sh.setDontshowLikeusForthisVersionCode(mContext, 28);
                    buttonAnimation(rel_notnow);
                } else {
                    buttonAnimation(rel_notnow);
                    ratenotnow(v);
                }
                // The delay is a fixed 150 ms and does not follow ButtonAnimationDuration, so the
                // dismiss comes before the pulse ends whenever that duration is above 75 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 150);
            }
        });
        ImageView img_great = (ImageView) findViewById(R.id.btnRateUsGreat);
        img_great.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(final View v) {
                rateusgreat(v);
            }
        });

        // Same handling as img_not_now, so the image and its surrounding layout give one and the
        // same answer.
        rel_notnow.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(final View v) {
                if (!allowTouch) return;
                sh.setDislikeCountforLikeus(mContext, sh.getDislikeCountforLikeus(mContext) + 1);
                if (sh.getDislikeCountforLikeus(mContext) >= sh.getDislikeCountforLikeusFirebase(mContext)) {
                    allowTouch = false;
                    sh.setDontshowLikeusForthisVersion(mContext, true);
                    sh.setDontshowLikeusForthisVersionCode(mContext, 28);
                    buttonAnimation(rel_notnow);

                } else {
                    buttonAnimation(rel_notnow);
                    ratenotnow(v);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 150);
            }
        });

        // Both like controls go through rateusgreat, which checks allowTouch itself.
        RelativeLayout rel_great = (RelativeLayout) findViewById(R.id.rel_great);
        rel_great.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(final View v) {
                rateusgreat(v);
            }
        });
        // Closes the prompt without counting anything and without checking allowTouch.
        View feedback = findViewById(R.id.btnclosefeedback);
        feedback.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(final View v) {
                buttonAnimation(v);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, constants.ButtonAnimationDuration * 3);
            }
        });
    }

    public boolean isTablet(Context context) {
        // Uses the context passed in; large and xlarge screens both count as tablets.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Runs only while allowTouch is still set, which the callers have just checked; with
     * getLikeusDays returning 10, the stored date is ten days ahead.
     */
    private void ratenotnow(final View v) {
        if (allowTouch) {
            allowTouch = false;
            sh.setDontshowLikeusForDays(mContext, true);
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            c.add(Calendar.DATE, sh.getLikeusDays(mContext));
            sh.setDateForShowLikeus(mContext, formatter.format(c.getTime()));
        }
    }

    /**
     * Records a like: isLikeClicked is set true in the shared preferences, and setShowRateforlike
     * and setIsLikeBtnclick are set in the helper. constants.editor must already exist when this
     * runs, because no editor is created here.
     */
    public void rateusgreat(final View v) {

        RelativeLayout rel_great = (RelativeLayout) findViewById(R.id.rel_great);
        if (allowTouch) {
            allowTouch = false;
            // Animates rel_great whichever like control was tapped.
            buttonAnimation(rel_great);
            constants.editor.putBoolean("isLikeClicked", true);
            constants.editor.apply();
            sh.setShowRateforlike(mContext, true);
            sh.setIsLikeBtnclick(mContext, true);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 150);

        }
    }

    /**
     * Same two-step pulse as in the other prompt: half size around the centre, then back to full
     * size, each step lasting one ButtonAnimationDuration.
     */
    private void buttonAnimation(final View v) {
        ScaleAnimation anim = new ScaleAnimation(1, 0.5f, 1, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(constants.ButtonAnimationDuration);
        anim.setInterpolator(new LinearInterpolator());
        v.startAnimation(anim);
        anim.setAnimationListener(new android.view.animation.Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation anim = new ScaleAnimation(0.5f, 1, 0.5f, 1,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(constants.ButtonAnimationDuration);
                anim.setInterpolator(new LinearInterpolator());
                v.startAnimation(anim);
            }
        });
    }

    /**
     * Clears allowTouch after the default back handling, so no answer is recorded after back is
     * pressed.
     */
    public void onBackPressed() {
        super.onBackPressed();
        allowTouch = false;
    }

    /**
     * Only the shown flag is reset; the answer preferences written by the taps stay as they are.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        constants.popShown = false;
    }


}
