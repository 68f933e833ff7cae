/*
 * Shows a rate-us prompt with a close icon, a rate action and an underlined no-thanks link.
 * onCreate sets the content and raises constants.popShown, onStart sizes and wires the views, and
 * onStop or dismissal lowers the flag. Rate and no-thanks share allowTouch, so only the first of
 * them to be tapped runs, each after the press animation and a delay of three animation durations.
 * Rate saves "dontshowagain" and calls constants.showRateUs. No-thanks updates refusal counters
 * and stores dd/MM/yyyy dates computed from day counts that SharedprefrenceApplication returns.
 */
package com.briletia.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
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

public class LikeRateusDialog extends Dialog implements DialogInterface.OnDismissListener {
    Context mContext;
    Constants constants = Constants.getInstance();
    /**
     * Cleared by the first rate or no-thanks tap and by a back press, so later taps on those two
     * views do nothing. The close icon does not check it.
     */
    boolean allowTouch = true;
    /**
     * Each call on it passes mContext explicitly.
     */
    SharedprefrenceApplication sh =new SharedprefrenceApplication();

    public LikeRateusDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.like_rate_us_new);
        constants.popShown = true;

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

    /**
     * Tablet means the large or xlarge screen-size bucket, and the result picks the close icon
     * size in setImages.
     */
    public boolean isTablet(Context context) {
        // The context parameter is ignored. The check always uses mContext.
        boolean xlarge = ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    public void setImages() {

        RelativeLayout rateUs = (RelativeLayout) findViewById(R.id.relativeRateUsRoot);
        rateUs.setBackgroundColor(Color.BLACK);
        // Alpha 229 of 255 makes the black backdrop about 90% opaque. The alpha applies to the
        // colour drawable just set.
        rateUs.getBackground().setAlpha(229);

        ImageView btnclose = (ImageView) findViewById(R.id.btnclosefeedback);
        if (!isTablet(mContext)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnclose.getLayoutParams();
            // getDimension returns pixels as a float and the cast drops the fraction. Height and
            // width take the same value, so the icon stays square.
            params.height = (int) mContext.getResources().getDimension(R.dimen._never15sdp);
            params.width = (int) mContext.getResources().getDimension(R.dimen._never15sdp);
            btnclose.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnclose.getLayoutParams();
            params.height = (int) mContext.getResources().getDimension(R.dimen._never20sdp);
            params.width = (int) mContext.getResources().getDimension(R.dimen._never20sdp);
            btnclose.setLayoutParams(params);
        }
        // Dismissal waits three durations. With a duration of 100 ms the shrink ends at 100, the
        // grow ends at 200 and the dialog closes at 300 ms.
        btnclose.setOnClickListener(new View.OnClickListener() {




            @Override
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

        ImageView deviceImage = (ImageView) findViewById(R.id.deviceimage);


        // Catching OutOfMemoryError as well as Exception means a failed decode leaves deviceImage
        // without a background instead of ending the app. Traces print only when DEBUG_BUILD is
        // set.
        try {

            Drawable drawable = new BitmapDrawable(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.centericon));
            deviceImage.setBackgroundDrawable(drawable);

        } catch (Exception e) {
            if (constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            if (constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }

        TextView txtRateUsMessage = (TextView) findViewById(R.id.txtRateUsMessage);
        txtRateUsMessage.setGravity(Gravity.CENTER);

        Resources res = mContext.getResources();
        String[] rateUsMgArray = res.getStringArray(R.array.rate_us_msg1);
        // Only the first entry of rate_us_msg1 is shown, so the array must hold at least one item.
        txtRateUsMessage.setText(rateUsMgArray[0]);
        RelativeLayout rateusMainLayout = (RelativeLayout) findViewById(R.id.lin_rateus);
        rateusMainLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(final View v) {
                // The flag is cleared before posting, so a second tap during the delay is ignored.
                if (allowTouch) {
                    allowTouch = false;
                    buttonAnimation(v);
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The preference and the editor are each created only if still missing
                            // on the singleton, so putBoolean below always has an editor.
                            if (constants.preference == null) {
                                constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
                            }

                            if (constants.editor == null) {
                                constants.editor = constants.preference.edit();
                            }

                            // apply updates the in-memory preferences at once and writes to disk
                            // asynchronously. showRateUs runs before dismiss.
                            constants.editor.putBoolean("dontshowagain", true);
                            constants.editor.apply();
                            constants.showRateUs();
                            dismiss();
                        }
                    }, constants.ButtonAnimationDuration * 3);


                }
            }
        });

        TextView txtRateUsGreat = (TextView) findViewById(R.id.txtRateUsGreat);
        txtRateUsGreat.setGravity(Gravity.CENTER);
        txtRateUsGreat.setText(mContext.getResources().getString(R.string.txtRateUsCaps));
        txtRateUsGreat.setTextColor(Color.rgb(255, 255, 255));
        // Uses the device default locale, not the app's saved language, when choosing the smaller
        // Greek title size.
        String lang = Locale.getDefault().getLanguage();
        if (lang.equalsIgnoreCase("el")) {
            txtRateUsGreat.setTextSize(17);
        }

        TextView txtRateNo = (TextView) findViewById(R.id.txt_later);
        txtRateNo.setGravity(Gravity.CENTER);
        txtRateNo.setText(mContext.getResources().getString(R.string.txtNoThanks));
        // Bitwise OR adds underlining while keeping the paint flags already set.
        txtRateNo.setPaintFlags(txtRateNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtRateNo.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(final View v) {
                if (allowTouch) {
                    allowTouch = false;
                    buttonAnimation(v);
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The refusal counter goes up by one and is then compared for equality
                            // with getNotNowCount. If that returns 2, the second refusal sets the
                            // end date and flag, and a third makes the count 3, so the block is
                            // skipped.
                            sh.setNotNowCountforRateusInFreq(mContext,sh.getNotNowCountforRateusInFreq(mContext)+1);
                            if (sh.getNotNowCountforRateusInFreq(mContext) == sh.getNotNowCount(mContext)) {
                                // Locale.US keeps the digits of the dd/MM/yyyy string in ASCII
                                // whatever the device locale. Calendar.add carries over month and
                                // year ends.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
                                        Locale.US);

                                Calendar c = Calendar.getInstance();

                                c.setTime(new Date());
                                c.add(Calendar.DATE, sh.getDaysforLikeusAfterNotnowRateusFirebase(mContext));
                                sh.setEndDateshowLikeusAfterNotnowRateusfromFreq(mContext,
                                        sdf.format(c.getTime()));
                                sh.setDontshowLikeusDuetoNotNowDays(mContext, true);
                            }


                            // These steps run on every refusal: the flag is set, a date of today
                            // plus getNotShowRateusDays is stored, and the total of not-now clicks
                            // grows by one.
                            sh.setDontshowrate10day(mContext, true);

                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
                                    Locale.US);

                            Calendar c = Calendar.getInstance();

                            c.setTime(new Date());
                            c.add(Calendar.DATE, sh.getNotShowRateusDays(mContext));

                            sh.setDateforshowrateusDate(mContext,
                                    sdf.format(c.getTime()));
                            sh.setNotNowUserClick(mContext, sh.getNotNowUserClick(mContext) + 1);

                            dismiss();

                        }


                    }, constants.ButtonAnimationDuration * 3);
                }
            }
        });


    }



    private void buttonAnimation(final View button) {
        float start = 1f;
        float to = 0.5f;
        ScaleAnimation scaleAnim = new ScaleAnimation(start, to, start, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(constants.ButtonAnimationDuration);
        LinearInterpolator lin = new LinearInterpolator();
        scaleAnim.setInterpolator(lin);
        button.startAnimation(scaleAnim);
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                float start = 0.5f;
                float to = 1f;
                ScaleAnimation scaleAnim = new ScaleAnimation(start, to, start, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnim.setDuration(constants.ButtonAnimationDuration);
                LinearInterpolator lin = new LinearInterpolator();
                scaleAnim.setInterpolator(lin);
                button.startAnimation(scaleAnim);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        allowTouch = false;
    }

    /**
     * Lowers popShown here as well as in onStop. The close, rate and no-thanks paths in setImages
     * all end in dismiss, which reaches this listener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        constants.popShown = false;
    }
}
