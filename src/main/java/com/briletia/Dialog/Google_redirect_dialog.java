/*
 * Shows a prompt that offers to open another app's Play Store page, with the icon chosen from the
 * package name passed in. onCreate inflates the layout and raises the shared popShown flag on the
 * Constants singleton, onStart fills in the default preferences and wires the two buttons, and
 * onStop lowers the flag. A tap on Yes plays a shrink-and-grow animation, then after 150 ms opens
 * the store listing through constants.currentActivity, records a per-package boolean when a
 * network is connected, and dismisses. A tap on Later only animates and dismisses.
 */
package com.briletia.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.briletia.mirror.R;
import com.briletia.template.Constants;

/**
 * The dialog is its own click listener for both buttons and registers itself as its dismiss
 * listener in onStart.
 */
public class Google_redirect_dialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    Context mContext;
    /**
     * Shared singleton whose preference, editor, currentActivity and popShown fields are read and
     * written here, so other holders of the instance see the same values.
     */
    Constants constants = Constants.getInstance();
    boolean allowTouch = true;
    TextView txt_g_title;
    TextView txt_description;
    TextView txtYes, txtlater;
    ImageView img_icon;
    /**
     * Target package id, used both as the id value in the store URL and as the base of the
     * preference key.
     */
    String pakagename;
    /**
     * Chooses which preference key the Yes tap writes.
     */
    boolean isSpotadscalled =false;


    /**
     * theme is a style resource handed to Dialog. pakangename must be non-null because setImage
     * switches on it.
     */
    public Google_redirect_dialog(Context context, int theme, String pakangename, boolean isSpotadscalled) {
        super(context, theme);
        this.mContext = context;
        this.pakagename = pakangename;
        this.isSpotadscalled = isSpotadscalled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google_redirect);
        // Raised once the content view exists and lowered again in onStop.
        constants.popShown = true;

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The default SharedPreferences and a new editor are installed only when the singleton has
        // no preference yet, which gives the Yes handler an editor to write through.
        if (constants.preference == null)
        {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
            constants.editor = constants.preference.edit();
        }

        // Runs on every start, so views are looked up and listeners attached again each time the
        // dialog becomes visible.
        setImage();
        setOnDismissListener(this);
    }

    private void setImage() {

        txt_g_title= findViewById(R.id.txt_g_title);
        txt_g_title.setTypeface(ResourcesCompat.getFont(mContext,R.font.robotomedium));

        txt_description= findViewById(R.id.txt_description);
        txt_description.setTypeface(ResourcesCompat.getFont(mContext,R.font.robotoregular));

        img_icon= findViewById(R.id.img_icon);
        txtlater= findViewById(R.id.txtlater);
        txtlater.setTypeface(ResourcesCompat.getFont(mContext,R.font.robotomedium));
        txtlater.setOnClickListener(this);

        txtYes= findViewById(R.id.txtYes);
        txtYes.setTypeface(ResourcesCompat.getFont(mContext,R.font.robotobold));
        txtYes.setOnClickListener(this);

        // A switch on a String calls hashCode, so a null package name throws NullPointerException
        // here. An id matching no case leaves whatever image the layout gave img_icon.
        switch (pakagename) {
            case "com.briletia.speed_booster_junk_cleaner":
                img_icon.setImageResource(R.drawable.speed_booster_spot_ads);
                break;
            case "com.briletia.applock.protect.lock.app":
                img_icon.setImageResource(R.drawable.applock_spotad);
                break;
            case "com.briletia.child.lock.kids.parental.control.free":
                img_icon.setImageResource(R.drawable.happylock_spotad);
                break;
            case "com.briletia.magnifyingglass":
                img_icon.setImageResource(R.drawable.magnifying_glass_spot_ads);
                break;
            case "com.briletia.sleep.timer.off.music.relax":
                img_icon.setImageResource(R.drawable.sleeptimer_spotad);
                break;
            case "com.briletia.flashlight":
                img_icon.setImageResource(R.drawable.spot_ad_flashlight);
                break;
            case "com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight":
                img_icon.setImageResource(R.drawable.flashalert_spot_ad);
                break;
            case "com.briletia.photo.vault.hide.photo.safe":
                img_icon.setImageResource(R.drawable.photovault_spotad);
                break;
        }



    }


    @Override
    protected void onStop() {
        super.onStop();
        constants.popShown = false;
    }

    public boolean isTablet(Context context) {
        // Large or xlarge screens count as tablets.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Scales the view to half size about its centre over ButtonAnimationDuration, then the
     * listener starts a second animation back to full size over the same duration, so one tap
     * animates for two durations in total.
     */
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

    @Override
    public void onDismiss(DialogInterface dialog) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.txtYes :
                // The action is posted 150 ms later on a Handler tied to the calling thread's
                // Looper, so the press animation starts before the store opens and the dialog
                // closes.
                buttonAnimation(v);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The activity stored on the singleton starts the intent, so it must be
                        // non-null when the runnable fires. For a package id p the URL ends in
                        // details?id=p, and ACTION_VIEW hands it to whichever installed app
                        // handles the link.
                        constants.currentActivity.startActivity(
                                new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + pakagename)));

                        // The redirect is only remembered when a connection is available
                        if (checkInternetConnection()) {

                            // Spot-ad redirects are stored under the bare package name, and others
                            // under the package name plus "1". For example
                            // "com.briletia.flashlight" becomes
                            // "com.briletia.flashlight1". The two flags are tracked
                            // independently.
                            if (isSpotadscalled) {
                                constants.editor.putBoolean(pakagename, true);
                                constants.editor.apply();
                            } else {
                                constants.editor.putBoolean(pakagename + "1", true);
                                constants.editor.apply();
                            }
                        }

                        // Dismissal comes after both the launch and the preference write.
                        dismiss();
                    }
                }, 150);

                break;

            // Later writes nothing and only closes after the same 150 ms delay.
            case R.id.txtlater :
                buttonAnimation(v);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 150);
                break;
        }
    }

    /**
     * Returns false when getActiveNetworkInfo gives null (no active network) or when that network
     * exists but is not connected.
     */
    public boolean checkInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null
                && activeNetwork.isConnected();

    }
}
