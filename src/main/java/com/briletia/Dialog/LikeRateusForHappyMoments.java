/*
 * Shows a dimmed full-screen prompt with a message, a rate button, a "no thanks" link and a close
 * icon. onCreate sets the shared constants.popShown flag, and both onStop and onDismiss clear it.
 * onStart calls setImages, which sizes the close icon, loads the picture and wires the taps. Each
 * tap plays buttonAnimation and dismisses the dialog three animation durations later. The rate and
 * "no thanks" taps write preferences first, and onDismiss then resets the like flags however the
 * dialog closed.
 */
package com.briletia.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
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
 * Display Like Rate us prompt in app, This is used for Happy moments.
 */
public class LikeRateusForHappyMoments extends Dialog implements android.content.DialogInterface.OnDismissListener {

    /**
     * Singleton shared with the rest of the app; its popShown flag, preference, editor and
     * animation duration are read and written here.
     */
    Constants constants = Constants.getInstance();
    /**
     * The first rate or "no thanks" tap clears this, and so does the back key, so only one answer
     * is acted on; the close icon ignores it.
     */
    boolean allowTouch = true;
    Context mContext;
    Button feedback;
    /**
     * Every call passes mContext, so this helper instance carries no state of its own between
     * calls.
     */
    SharedprefrenceApplication sh = new SharedprefrenceApplication();


    public LikeRateusForHappyMoments(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.like_rate_us_new);
        // Stays true while the prompt is up; reset in both onStop and onDismiss.
        constants.popShown = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start; the listeners are replaced rather than stacked, since
        // setOnClickListener keeps only one per view.
        setImages();
        setOnDismissListener(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        constants.popShown = false;
    }


    /**
     * Shrinks the view to half size around its centre over ButtonAnimationDuration, then grows it
     * back over the same time, so a full pulse takes two durations.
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

    public boolean isTablet(Context context) {

        // Large and xlarge screens count as tablets. The size is read from mContext, not from
        // the parameter.
        boolean xlarge = ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Clearing allowTouch after the default back handling keeps later rate and "no thanks" taps
     * from writing an answer.
     */
    public void onBackPressed() {
        super.onBackPressed();
        allowTouch = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        constants.popShown = false;

        // If no other code has built the editor yet, it is created lazily from
        // constants.currentActivity.
        if (constants.editor == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(constants.currentActivity);
            constants.editor = constants.preference.edit();
        }
        // Runs on every close path, so a like recorded elsewhere is reset once this prompt has
        // closed, and isonDestroyCalled is reset with it.
        constants.editor.putBoolean("isLikeClicked", false);
        constants.editor.putBoolean("isonDestroyCalled", false);
        constants.editor.apply();
        // Clears the helper's own like flag too, so it matches the cleared isLikeClicked
        // preference.
        sh.setIsLikeBtnclick(mContext, false);

    }


    public void setImages() {

        RelativeLayout rateusRoot = (RelativeLayout) findViewById(R.id.relativeRateUsRoot);
        // A black background at alpha 229 of 255, about 90% opaque, lets the screen beneath show
        // faintly.
        rateusRoot.setBackgroundColor(Color.BLACK);
        rateusRoot.getBackground().setAlpha(229);


        ImageView feedback = (ImageView) findViewById(R.id.btnclosefeedback);
        // Phones get the _never15sdp size for the close icon and tablets _never20sdp; getDimension
        // returns pixels as a float and the cast drops the fraction.
        if (!isTablet(mContext)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) feedback.getLayoutParams();
            params.height = (int) mContext.getResources().getDimension(R.dimen._never15sdp);
            params.width = (int) mContext.getResources().getDimension(R.dimen._never15sdp);
            feedback.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) feedback.getLayoutParams();
            params.height = (int) mContext.getResources().getDimension(R.dimen._never20sdp);
            params.width = (int) mContext.getResources().getDimension(R.dimen._never20sdp);
            feedback.setLayoutParams(params);
        }
        feedback.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(final View v) {
                buttonAnimation(v);
                // With a duration of 100 ms the dismiss fires at 300 ms, one duration after the
                // 200 ms shrink-and-grow pulse has ended.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, constants.ButtonAnimationDuration * 3);
            }
        });

        ImageView img = (ImageView) findViewById(R.id.deviceimage);
        // A failed decode, including OutOfMemoryError, leaves the image empty but keeps the dialog
        // usable; stack traces print only in debug builds.
        try {
            img.setBackgroundDrawable(
                    new BitmapDrawable(
                            BitmapFactory.decodeResource
                                    (
                                            getContext().getResources(),
                                            R.drawable.centericon //Device Image
                                    )));
        } catch (Exception e) {
            if (constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            if (constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }

        TextView txtmsg = (TextView) findViewById(R.id.txtRateUsMessage);
        txtmsg.setGravity(Gravity.CENTER);
        // Only the first entry of the array is shown, so the array needs at least one item.
        String[] splited = mContext.getResources().getStringArray(R.array.rate_us_msg1);
        txtmsg.setText(splited[0]);

        final RelativeLayout lin_rateus = (RelativeLayout) findViewById(R.id.lin_rateus);
        lin_rateus.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(final View v) {
                // The flag is cleared before the delay, so a second tap during the pulse does
                // nothing.
                if (allowTouch) {
                    allowTouch = false;
                    buttonAnimation(v);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                                // Preferences fall back to mContext here, while onDismiss falls
                                // back to constants.currentActivity.
                                if ( constants.preference == null) {
                                    constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
                                }
                               if (constants.editor == null) {
                                    constants.editor = constants.preference.edit();
                                }
                                // "dontshowagain" is stored and applied before showRateUs runs;
                                // dismiss then triggers onDismiss, which resets the like flags.
                                constants.editor.putBoolean("dontshowagain", true);
                                constants.editor.apply();
                                constants.showRateUs();
                                dismiss();


                        }
                    }, constants.ButtonAnimationDuration * 3);
                }
            }
        });

        TextView txt_rateus = (TextView) findViewById(R.id.txtRateUsGreat);
        txt_rateus.setGravity(Gravity.CENTER);
        txt_rateus.setText(mContext.getResources().getString(R.string.txtRateUsCaps));
        txt_rateus.setTextColor(Color.rgb(255, 255, 255));
        // Greek gets a fixed 17 sp size, sp being the default unit of setTextSize.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("el")) {
            txt_rateus.setTextSize(17);
        }


        TextView txt_later = (TextView) findViewById(R.id.txt_later);
        txt_later.setGravity(Gravity.CENTER);
        txt_later.setText(mContext.getResources().getString(R.string.txtNoThanks));
        // ORing in the underline flag keeps whatever paint flags were already set.
        txt_later.setPaintFlags(txt_later.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        txt_later.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(final View v) {
                if (allowTouch) {
                    allowTouch = false;
                    buttonAnimation(v);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sh.setNotShowLikeus(mContext, true);
                            // Locale.US keeps Western digits in the stored dd/MM/yyyy string
                            // whatever the device language.
                            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                            Calendar c = Calendar.getInstance();
                            c.setTime(new Date());
                            // Calendar.add rolls over months and years: with 7 days, the stored
                            // string is today's date plus one week.
                            c.add(Calendar.DATE, sh.getNotShowRateusDays(mContext));
                            sh.setDate(mContext, formatter.format(c.getTime()));
                            // Reads the current count and stores it plus one, so each "no thanks"
                            // adds exactly one.
                            sh.setNotNowCountforLikedinLikeus(mContext, sh.getNotNowCountforLikedinLikeus(mContext) + 1);
                            dismiss();

                        }
                    }, constants.ButtonAnimationDuration * 3);
                }
            }

        });
    }

    
}
