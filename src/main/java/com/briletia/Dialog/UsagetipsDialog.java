/*
 * Shows a usage-tips screen in a portrait dialog, records that it was seen, and fills one large
 * banner image with a promotion for a related app. onCreate saves a "seen" flag, moves the device
 * between two Firebase Messaging topics, sets up the shared preferences in Constants and adds one
 * to a persisted launch count. onStart passes that count to Nativaadsshow, which filters a
 * comma-separated list of short app codes by API level, installed apps and earlier banner clicks,
 * then rotates through the codes that remain. Each native_ method sets the banner image and a
 * click that opens a store page and, when online, saves a preference key that drops that code from
 * later showings.
 */
package com.briletia.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.briletia.mirror.R;
import com.briletia.template.Admobe_bigbanner_controller;
import com.briletia.template.Constants;
import com.briletia.template.SharedprefrenceApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UsagetipsDialog extends Dialog {
    /**
     * Shared singleton. Its preference and editor fields are set up lazily in onCreate and then
     * read by Nativaadsshow and written by the banner click handlers, so they must be ready before
     * onStart runs.
     */
    Constants constants = Constants.getInstance();
    WeakReference<Bitmap> weak = null;
    SharedprefrenceApplication sh;
    /**
     * Used for preferences, system services and starting store intents. mActivity below is used
     * only for the Firebase Analytics click event.
     */
    private Context mContext;
    MediaPlayer buttonSound;
    /**
     * Launch counter read from SharedprefrenceApplication and incremented once per onCreate.
     * onStart passes it to Nativaadsshow to choose which promotion to show.
     */
    long lounchcount;
    Button btn_install;
    TextView txt_app_nam;
    TextView txt_str6;
    TextView txt_str_1;
    Admobe_bigbanner_controller admobe_netive_controller;
    ImageView img_bigbanner;
    RelativeLayout relativeSettingsTitle;
    ImageView btnSettingsBack;
    TextView txtSettingsTitle;
    RelativeLayout close_setting;
    Activity mActivity;

    /**
     * Stores only the context and activity. All view work waits for onCreate, because the content
     * view does not exist until then.
     */
    public UsagetipsDialog(final Context context, int themeResId, Activity activity) {

        super(context, themeResId);
        this.mContext = context;
        this.mActivity = activity;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first because every findViewById in this class depends on it. The
        // window is then locked to portrait through its layout params, and the same params object
        // is written back so the change takes effect.
        setContentView(R.layout.activity_faq_up);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        getWindow().setAttributes(lp);

        // Marks the tips as shown in the app's own preference wrapper, so code that reads this
        // flag can skip the dialog later.
        sh = new SharedprefrenceApplication();
        sh.setUsagetipsshow(mContext, true);

        // Topic membership mirrors the seen flag. Subscribing to the seen topic and leaving the
        // unseen one lets pushes be aimed at users by this state.
        FirebaseMessaging.getInstance().subscribeToTopic("usage_tips_seen");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("usage_tips_unseen");


        // The preference and its editor are created together and only once, so any later use of
        // constants.editor writes to the default shared preferences of this context.
        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
            constants.editor = constants.preference.edit();
        }
        // The stored purchase flag is read here, but the next assignment overrides it.
        boolean itemBought = constants.preference.getBoolean("RemoveAds", false);

        // ads are always hidden in this dialog, regardless of the stored purchase flag
        itemBought = true;

        if (!itemBought) {
            if(constants.checkInternetConnection())
            {
                //native ad
                admobe_netive_controller = Admobe_bigbanner_controller.getInstance();
                // A controller whose checkAddviewNull returns false takes the reattach path.
                // Otherwise the ad view is added for the first time and load listeners are
                // registered.
                if (!admobe_netive_controller.checkAddviewNull()) {
                    refreshAdload();
                } else {
                    refreshAd();
                }

            }
        } else {
            // With ads off, both the ad container and the main ad view are removed from layout, so
            // they take up no space.
            findViewById(R.id.rel_ads).setVisibility(View.GONE);
            findViewById(R.id.mainview).setVisibility(View.GONE);
        }
        // The counter is read, incremented and saved again. The first showing therefore passes 1
        // to Nativaadsshow, which picks the first remaining code.
        lounchcount = sh.getAdsCountNativeaAds(mContext);
        lounchcount = lounchcount + 1;
        sh.setAdsCountNativeaAds(mContext,lounchcount);
    }

    /**
     * Places the controller's shared ad view in the native container and registers callbacks. A
     * loaded ad shows that container and hides the fallback relativeAds block, and a failed load
     * does the opposite.
     */
    private void refreshAd() {

        RelativeLayout relativeNativeAd = (RelativeLayout)findViewById(R.id.relativeNativeAd);
        relativeNativeAd.addView(admobe_netive_controller.mAdView);

        admobe_netive_controller.setOnAdsShowingListner(new Admobe_bigbanner_controller.AdmobeAdsListner() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                findViewById(R.id.relativeNativeAd).setVisibility(View.VISIBLE);
                findViewById(R.id.relativeAds).setVisibility(View.GONE);
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                findViewById(R.id.relativeNativeAd).setVisibility(View.GONE);
                findViewById(R.id.relativeAds).setVisibility(View.VISIBLE);
            }

            // Each ad click is logged as a Firebase Analytics event with an empty bundle, using
            // the activity passed to the constructor.
            @Override
            public void onAdClicked() {
                FirebaseAnalytics.getInstance(mActivity).logEvent("faq_advt_click", new Bundle());

            }


        });

    }


    /**
     * Reuses an ad view that may still be attached to another screen. An Android View can have
     * only one parent, so it is first detached from any parent and the container is emptied before
     * adding it. The native container is then shown at once without waiting for a load callback.
     */
    private void refreshAdload() {

        //remove ad view from its current parent
        if (admobe_netive_controller.mAdView.getParent() != null) {
            ((ViewGroup) admobe_netive_controller.mAdView.getParent()).removeView(admobe_netive_controller.mAdView);
        }
        ((RelativeLayout) findViewById(R.id.relativeNativeAd)).removeAllViews();
        ((RelativeLayout) findViewById(R.id.relativeNativeAd)).addView(admobe_netive_controller.mAdView);

        findViewById(R.id.relativeNativeAd).setVisibility(View.VISIBLE);
        findViewById(R.id.relativeAds).setVisibility(View.GONE);

    }

    /**
     * Runs on each showing, after onCreate. The banner ImageView must be looked up before
     * Nativaadsshow, because every native_ method writes its image and click listener to it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        img_bigbanner = (ImageView) findViewById(R.id.img_bigbanner);

        Nativaadsshow(lounchcount);

        setlayout();
    }

    /**
     * Scales the title bar and back button from the screen size that Constants measures, then
     * wires the close area to animate and dismiss.
     */
    private void setlayout() {


        constants.setScreenSize(mContext);

        relativeSettingsTitle = (RelativeLayout) findViewById(R.id.RelativeSettingsTitle);
        btnSettingsBack = (ImageView) findViewById(R.id.btnSettingsBack);

        relativeSettingsTitle.setBackgroundColor(Color.rgb(77, 105, 255));

        ViewGroup.LayoutParams params = relativeSettingsTitle.getLayoutParams();
        // Height is a fraction of screen height, based on a 960-tall reference. For a 1920 px
        // screen that is 1920*88/960 = 176 px. The params object is changed in place.
        params.height = (constants.screenHeight) * 88 / 960;

        // Sizes use a 320x480 reference with integer division. On a 1080x1920 screen the icon is
        // 1080*25/320 = 84 px wide and 1920*25/480 = 100 px tall, with a left margin of 50 and a
        // top margin of 20.
        RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) btnSettingsBack.getLayoutParams();
        par.height = (constants.screenHeight) * 25 / 480;
        par.width = (constants.screenWidth) * 25 / 320;
        par.setMargins((constants.screenWidth) * 15 / 320, (constants.screenHeight) * 5 / 480, 0, 0);
        btnSettingsBack.setLayoutParams(par);


        txtSettingsTitle = (TextView) findViewById(R.id.txtSettingsTitle);
        // Text size scales linearly with constants.scaleX, so a value of 320 gives size 20.
        txtSettingsTitle.setTextSize(constants.scaleX * 20f / 320f);
        txtSettingsTitle.setTextColor(Color.rgb(255, 255, 255));
        close_setting = (RelativeLayout) findViewById(R.id.close_setting);

        // The whole close area takes the tap, but the animation runs on the back icon inside it.
        close_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonAnimation(btnSettingsBack);
                // Dismissal waits 600 ms, which covers the 100 ms press animation (50 ms down and
                // 50 ms up), so the user sees the feedback before the dialog closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 600);

            }
        });


    }

    /**
     * Press feedback. The view shrinks to half size about its own center over 50 ms, and when that
     * ends a second animation grows it back to full size over another 50 ms. Neither animation
     * uses fillAfter, so the view never stays small.
     */
    private void buttonAnimation(final View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.5f, 1, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(50);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation scaleAnimation1 = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation1.setDuration(50);
                scaleAnimation1.setInterpolator(new LinearInterpolator());
                view.startAnimation(scaleAnimation1);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Picks which app promotion the banner shows. It copies the code list into an ArrayList so
     * entries can be removed, since the list from Arrays.asList has a fixed size. It then drops
     * codes unusable on this API level, drops installed or already clicked apps, and finally
     * chooses one by the launch count i.
     */
    public void Nativaadsshow(long i) {

        // The stored value is a comma-separated list of short codes. Only the whole string is
        // trimmed, so spaces around inner commas stay part of a code and would make it match no
        // case below.
        String appname = sh.getNativeAdsList(mContext).trim();
        List<String> sa = new ArrayList<String>(Arrays.asList(appname.split(",")));
        int totalads = sa.size();

        // Filtering by API level applies only below Android M. From KitKat up to M only "hl" is
        // removed, and below KitKat both "hl" and "st" are removed.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

                // Removes entries while scanning forward. After a removal, ig steps back so the
                // element that moved into that slot is checked, and totalads shrinks to match the
                // list size. Example: ["hl","st","fl"] below KitKat removes "hl" at 0 and "st" at
                // 0, leaving ["fl"].
                for (int ig = 0; ig < totalads; ig++) {
                    if (sa.get(ig).equalsIgnoreCase("hl")) {

                        sa.remove(ig);

                        ig = ig - 1;
                        totalads = totalads - 1;

                    }
                }
            } else {

                for (int ig = 0; ig < totalads; ig++) {
                    if (sa.get(ig).equalsIgnoreCase("hl") || sa.get(ig).equalsIgnoreCase("st")) {

                        sa.remove(ig);

                        ig = ig - 1;
                        totalads = totalads - 1;

                    }
                }
            }
        }

        // Scans backward so removing an element does not shift any element still to be checked.
        for (int ig = sa.size() - 1; ig >= 0; ig--) {
            // A code is dropped if its app is installed or if the key formed by its package name
            // plus "2" is true. That key is exactly what the native_ click handlers save, so a
            // banner once tapped while online is not offered again.
            if (isAppInstalled(mContext, sa.get(ig)) || constants.preference.getBoolean(getPackageName(sa.get(ig)) + "2", false)) {
                sa.remove(ig);
            }
        }

        // When filtering leaves nothing, the code comes instead from the stored default name in
        // getNativeAdsDname, and the switch below shows that promotion even if the app is
        // installed.
        if (sa.size() == 0) {

            String packagename = sh.getNativeAdsDname(mContext);

            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M && sa.size() != 0) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

                    for (int ig = 0; ig < totalads; ig++) {
                        if (sa.get(ig).equalsIgnoreCase("hl")) {

                            sa.remove(ig);

                            ig = ig - 1;
                            totalads = totalads - 1;

                        }
                    }
                    packagename = sa.get(0);
                } else {
                    for (int ig = 0; ig < totalads; ig++) {
                        if (sa.get(ig).equalsIgnoreCase("hl") || sa.get(ig).equalsIgnoreCase("st")) {

                            sa.remove(ig);

                            ig = ig - 1;
                            totalads = totalads - 1;

                        }
                    }
                    packagename = sa.get(0);
                }

            }



            // Maps a code to its promotion. "mi" and "mg" both show the magnifying glass banner,
            // and a code with no case leaves the banner image and listener unset.
            switch (packagename) {
                case "sbjc":
                    native_SpeedBooster("com.briletia.speed_booster_junk_cleaner2");
                    break;

                case "fl":
                    native_Flashlight("com.briletia.flashlight2");
                    break;

                case "mg":
                    native_Magnifyingglass("com.briletia.magnifyingglass2");
                    break;

                case "ph":
                    native_Photovault("com.briletia.photo.vault.hide.photo.safe2");
                    break;

                case "st":
                    native_Sleeptimer("com.briletia.sleep.timer.off.music.relax2");
                    break;

                case "hl":
                    native_Happylock("com.briletia.child.lock.kids.parental.control.free2");
                    break;

                case "al":
                    native_AppLock("com.briletia.applock.protect.lock.app2");
                    break;

                case "fa":
                    native_FlashAlert("com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight2");
                    break;

                case "mi":
                    native_Magnifyingglass("com.briletia.magnifyingglass2");
                    break;


            }
        }

        // Rotation uses a 1-based count. position = i % size - 1, with -1 wrapping to the last
        // index. With 3 codes, i = 1 gives index 0, i = 2 gives 1, i = 3 gives 0 - 1 and so wraps
        // to 2, and i = 4 gives 0 again.
        if (sa.size() != 0) {
            int position = (int) i % sa.size();

            position = position - 1;
            if (position == -1) {
                position = sa.size() - 1;
            }

            // Matches codes case-sensitively with equals, while the API filter above uses
            // equalsIgnoreCase. A listed code with other letter case survives filtering but
            // selects no banner here.
            if (sa.get(position).equals("st")) {
                native_Sleeptimer("com.briletia.sleep.timer.off.music.relax2");

            } else if (sa.get(position).equals("hl")) {
                native_Happylock("com.briletia.child.lock.kids.parental.control.free2");

            } else if (sa.get(position).equals("al")) {
                native_AppLock("com.briletia.applock.protect.lock.app2");

            } else if (sa.get(position).equals("fa")) {
                native_FlashAlert("com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight2");

            } else if (sa.get(position).equals("sbjc")) {
                native_SpeedBooster("com.briletia.speed_booster_junk_cleaner2");

            } else if (sa.get(position).equals("fl")) {
                native_Flashlight("com.briletia.flashlight2");

            } else if (sa.get(position).equals("mg")) {
                native_Magnifyingglass("com.briletia.magnifyingglass2");
            } else if (sa.get(position).equals("ph")) {
                native_Photovault("com.briletia.photo.vault.hide.photo.safe2");
            } else if (sa.get(position).equals("mi")) {
                native_Magnifyingglass("com.briletia.magnifyingglass2");
            }
        }

    }

    /**
     * Sets the sleep timer banner. On tap it opens the store page through a market URI and falls
     * back to the web store page when no activity handles that URI. Only when a network is
     * connected is packagename saved as true, which later hides this promotion in Nativaadsshow.
     */
    public void native_Sleeptimer(final String packagename) {


        img_bigbanner.setImageResource(R.drawable.big_sleeptimer);
        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.sleep.timer.off.music.relax")));
                } catch (ActivityNotFoundException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.sleep.timer.off.music.relax")));
                }

                if (checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });


    }

    /**
     * Same pattern as native_Sleeptimer for the child-lock app. The saved key is the argument
     * passed in, not the package opened.
     */
    public void native_Happylock(final String packagename) {


        img_bigbanner.setImageResource(R.drawable.big_happylock);
        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.child.lock.kids.parental.control.free")));
                } catch (ActivityNotFoundException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.child.lock.kids.parental.control.free")));
                }

                if (checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });


    }

    /**
     * Same pattern for the app-lock app. The stored key must equal getPackageName("al") plus "2"
     * for the filter in Nativaadsshow to skip it later.
     */
    public void native_AppLock(final String packagename) {


        img_bigbanner.setImageResource(R.drawable.big_applock);
        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.applock.protect.lock.app")));
                } catch (ActivityNotFoundException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.applock.protect.lock.app")));
                }

                if (checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });

    }

    /**
     * Same pattern for the flash alerts app. The key and URIs keep the mixed-case package segment
     * exactly, because preference keys and package names are case-sensitive.
     */
    public void native_FlashAlert(final String packagename) {


        img_bigbanner.setImageResource(R.drawable.big_flashalerts);
        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight")));
                } catch (ActivityNotFoundException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight")));
                }

                if (checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });

    }


    /**
     * Same open-store-then-mark pattern for the speed booster code "sbjc", with the banner image
     * set from the big_mirror drawable.
     */
    public void native_SpeedBooster(final String packagename) {

        img_bigbanner.setImageResource(R.drawable.big_mirror);
        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.speed_booster_junk_cleaner")));
                } catch (ActivityNotFoundException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.speed_booster_junk_cleaner")));
                }

                if (checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }

            }
        });


    }

    /**
     * Same pattern for the flashlight app. A tap while offline still opens the store but does not
     * save the key, so the promotion can appear again.
     */
    public void native_Flashlight(final String packagename) {


        img_bigbanner.setImageResource(R.drawable.big_flashlight);
        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.flashlight")));
                } catch (ActivityNotFoundException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.flashlight")));
                }

                if (checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });


    }

    /**
     * Same pattern for the photo vault app. The web store URL is tried only when the market URI
     * throws ActivityNotFoundException.
     */
    public void native_Photovault(final String packagename) {


        img_bigbanner.setImageResource(R.drawable.big_photovolte);
        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.photo.vault.hide.photo.safe")));
                } catch (ActivityNotFoundException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.photo.vault.hide.photo.safe")));
                }

                if (checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });

    }

    /**
     * Used for both the "mg" and "mi" codes. Each passes the same key, so one tap hides both
     * codes, matching getPackageName, which maps them to the same package.
     */
    public void native_Magnifyingglass(final String packagename) {

        img_bigbanner.setImageResource(R.drawable.big_magnifyingglass);
        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.magnifyingglass")));
                } catch (ActivityNotFoundException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.magnifyingglass")));
                }
                if (checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }

            }
        });


    }


    /**
     * True only when there is an active network that reports itself connected. A missing network
     * and a network that is still connecting both give false.
     */
    public boolean checkInternetConnection() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = manager.getActiveNetworkInfo();
        if (ni != null && ni.isConnected()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Resolves a short code to a package and asks the PackageManager for it. Found returns true,
     * and NameNotFoundException returns false. Any other exception, such as from a code with no
     * case that leaves packagename null, is printed and also returns false.
     */
    public boolean isAppInstalled(Context mContext, String data) {

        String packagename = null;

        try {

            switch (data) {
                case "sbjc":
                    packagename = "com.briletia.speed_booster_junk_cleaner";
                    break;

                case "fl":
                    packagename = "com.briletia.flashlight";
                    break;

                case "mg":
                    packagename = "com.briletia.magnifyingglass";
                    break;

                case "ph":
                    packagename = "com.briletia.photo.vault.hide.photo.safe";
                    break;

                case "st":
                    packagename = "com.briletia.sleep.timer.off.music.relax";
                    break;

                case "hl":
                    packagename = "com.briletia.child.lock.kids.parental.control.free";
                    break;

                case "al":
                    packagename = "com.briletia.applock.protect.lock.app";
                    break;

                case "fa":
                    packagename = "com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight";
                    break;

                case "mi":
                    packagename = "com.briletia.magnifyingglass";
                    break;
            }

            // The flags value 0 requests no extra data. The call is made only for its success or
            // failure, and its result is discarded.
            mContext.getPackageManager().getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Returns null for any code without a case. "mi" shares the "mg" package, as in native_ calls.
     */
    public String getPackageName(String data) {

        String packagename = null;

        switch (data) {
            case "sbjc":
                packagename = "com.briletia.speed_booster_junk_cleaner";
                break;

            case "fl":
                packagename = "com.briletia.flashlight";
                break;

            case "mi":
            case "mg":
                packagename = "com.briletia.magnifyingglass";
                break;

            case "ph":
                packagename = "com.briletia.photo.vault.hide.photo.safe";
                break;

            case "st":
                packagename = "com.briletia.sleep.timer.off.music.relax";
                break;

            case "hl":
                packagename = "com.briletia.child.lock.kids.parental.control.free";
                break;

            case "al":
                packagename = "com.briletia.applock.protect.lock.app";
                break;

            case "fa":
                packagename = "com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight";
                break;

        }


        return packagename;
    }


}
