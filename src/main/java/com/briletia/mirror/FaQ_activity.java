/*
 * Shows a screen with a title bar and one large banner image that promotes another app, picked
 * from a comma-separated list of short codes. The title bar's close control and the system back
 * key both return to MirrorActivity. onCreate logs an analytics event, records that the usage tips
 * were seen, swaps messaging topics, makes sure the shared preferences on Constants exist, hides
 * the ad containers and increments a stored launch counter. onStart then uses that counter to
 * choose the banner and sizes the title bar from the screen dimensions. A banner click opens the
 * store listing and sets a preference flag, which later hides that app from the rotation, as
 * installing it does.
 */
package com.briletia.mirror;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.briletia.template.Admobe_bigbanner_controller;
import com.briletia.template.Constants;
import com.briletia.template.SharedprefrenceApplication;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FaQ_activity extends AppCompatActivity {
    RelativeLayout rel_static,relativeSettingsTitle;
    ImageView btnSettingsBack,img_bigbanner;
    TextView txtSettingsTitle;
    RelativeLayout close_setting;
    MediaPlayer buttonSound;
    SharedprefrenceApplication sh;
    /**
     * Shared singleton. Its preference and editor fields are read by Nativaadsshow and by every
     * banner click handler, so they must be set (see onCreate) before either runs.
     */
    Constants constants = Constants.getInstance();

    WeakReference<Bitmap> weak = null;

    TextView txt_app_nam, txt_str_1, txt_str6;

    Button btn_install;

    Admobe_bigbanner_controller admobe_netive_controller;
    /**
     * The order matters: the content view must be set before findViewById, and sh and
     * constants.preference must exist before onStart calls Nativaadsshow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_up);
        sh = new SharedprefrenceApplication();
        MobileAds.initialize(FaQ_activity.this, getResources().getString(R.string.app_ad_id));
        FirebaseAnalytics.getInstance(FaQ_activity.this).logEvent("user_seen_activity_help",new Bundle());
        // Marks the usage tips as seen, then moves this device from the unseen topic to the seen
        // topic, so pushes to either topic reflect that state.
        sh.setUsagetipsshow(FaQ_activity.this,true);
        FirebaseMessaging.getInstance().subscribeToTopic("usage_tips_seen");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("usage_tips_unseen");

        // Preference and editor are created once per process and reused. Later code calls
        // constants.preference.getBoolean and constants.editor.putBoolean without null checks.
        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(FaQ_activity.this);
            constants.editor = constants.preference.edit();
        }

        constants.preference.getBoolean("RemoveAds", false);

        // The ad block is disabled here; the ad containers are always hidden
        if(false) {
            admobe_netive_controller = Admobe_bigbanner_controller.getInstance();
            if (!admobe_netive_controller.checkAddviewNull()) {
                refreshAdload();
            } else {
                refreshAd();
            }
        }else {

            // Hides both ad areas so no empty space is left where an ad would sit.
            findViewById(R.id.rel_ads).setVisibility(View.GONE);
            findViewById(R.id.mainview).setVisibility(View.GONE);

        }

        // Increments and stores the counter here, once per creation, while onStart may run several
        // times with the same value. The stored value therefore counts how many times this screen
        // was created, and the banner rotation advances by one each time.
        lounchcount = sh.getAdsCountNativeaAds(FaQ_activity.this);
        lounchcount++;
        sh.setAdsCountNativeaAds(FaQ_activity.this, lounchcount);

    }

    /**
     * Attaches the controller's ad view, then leaves the visibility to the listener: a load swaps
     * the native area in for relativeAds, and a failure does the reverse.
     */
    private void refreshAd() {
        ((RelativeLayout) findViewById(R.id.relativeNativeAd)).addView(admobe_netive_controller.mAdView);

        admobe_netive_controller.setOnAdsShowingListner(new Admobe_bigbanner_controller.AdmobeAdsListner() {
            @Override
            public void onAdFailedToLoad(int errorcode) {
                findViewById(R.id.relativeNativeAd).setVisibility(View.GONE);
                findViewById(R.id.relativeAds).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                findViewById(R.id.relativeNativeAd).setVisibility(View.VISIBLE);
                findViewById(R.id.relativeAds).setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
                FirebaseAnalytics.getInstance(FaQ_activity.this).logEvent("faq_advt_click",new Bundle());

            }
        });

    }

    /**
     * Used when checkAddviewNull returns false: the view is attached and shown at once, with no
     * listener registered.
     */
    private void refreshAdload() {
        ((RelativeLayout) findViewById(R.id.relativeNativeAd)).addView(admobe_netive_controller.mAdView);
        findViewById(R.id.relativeNativeAd).setVisibility(View.VISIBLE);
        findViewById(R.id.relativeAds).setVisibility(View.GONE);

    }
    /**
     * Set in onCreate from the stored counter; onStart passes it to Nativaadsshow.
     */
    long lounchcount = 0;

    /**
     * img_bigbanner must be looked up before Nativaadsshow, because every native_ method calls
     * setImageResource and setOnClickListener on it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        img_bigbanner = findViewById(R.id.img_bigbanner);
        Nativaadsshow(lounchcount);
        setlayout();


    }

    /**
     * Sizes the title bar from Constants screen values with integer math, so results round down,
     * then wires the close control.
     */
    private void setlayout() {


        relativeSettingsTitle = (RelativeLayout) findViewById(R.id.RelativeSettingsTitle);
        btnSettingsBack = (ImageView) findViewById(R.id.btnSettingsBack);


        relativeSettingsTitle.setBackgroundColor(Color.rgb(77, 105, 255));
        // Title height is 88/960 of the screen height, for example 1920 * 88 / 960 = 176 px.
        relativeSettingsTitle.getLayoutParams().height = (constants.screenHeight * 88) / 960;
        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) btnSettingsBack.getLayoutParams();
        // The back icon is square at 15/480 of the screen height, for example 1920 * 15 / 480 = 60
        // px on each side.
        backLayoutParams.height = (constants.screenHeight * 15) / 480;
        backLayoutParams.width = (constants.screenHeight * 15) / 480;
        // The left margin scales with width and the top margin with height. For example, 1080 * 20
        // / 640 = 21600 / 640 rounds down to 33, and 1920 * 5 / 480 = 20.
        backLayoutParams.setMargins((constants.screenWidth * 20) / 640, (constants.screenHeight * 5) / 480, 0, 0);
        btnSettingsBack.setLayoutParams(backLayoutParams);

        txtSettingsTitle = (TextView) findViewById(R.id.txtSettingsTitle);
        // setTextSize(float) takes sp units. For example, a scaleX of 320 gives 320 * 20 / 320 =
        // 20 sp.
        txtSettingsTitle.setTextSize(constants.scaleX * 20f / 320f);
        txtSettingsTitle.setTextColor(Color.rgb(255, 255, 255));
        close_setting = (RelativeLayout) findViewById(R.id.close_setting);

        close_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored unless constants.allowTouch() returns true.
                if (constants.allowTouch()) {
                    buttonAnimation(btnSettingsBack);
                    // The 600 ms delay lets the 100 ms press animation on the back icon play
                    // before the activity leaves.
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {

                                    Intent i = new Intent(FaQ_activity.this, MirrorActivity.class);
                                    // CLEAR_TOP removes any activities above an existing
                                    // MirrorActivity in the task, so returning does not stack a
                                    // new copy over old ones.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finish();
                                }
                            }, 600L);
                }

            }
        });
    }


    /**
     * Replaces the default back behaviour: super is not called, so back always goes to
     * MirrorActivity rather than to whatever screen opened this one.
     */
    @Override
    public void onBackPressed() {


        Intent i = new Intent(FaQ_activity.this, MirrorActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

       startActivity(i);finish();

    }
    /**
     * Relaxes StrictMode for the calling thread so the socket can be opened there. It then tries a
     * TCP connection to the reachability_host and reachability_port preferences (8.8.8.8 and 53
     * unless set), blocking the caller for up to 1500 ms.
     */
    public boolean isInternetAvailable() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();

        StrictMode.setThreadPolicy(policy);
        try {
            Socket socket = new Socket();
            // Any IOException, including a connect timeout after 1500 ms, makes the method return
            // false.
            socket.connect(new InetSocketAddress(constants.preference.getString("reachability_host", "8.8.8.8"), constants.preference.getInt("reachability_port", 53)), 1500);
            socket.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Reports only whether the active network claims to be connected. getActiveNetworkInfo returns
     * null when there is no default network, which this treats as offline. No traffic is sent,
     * unlike isInternetAvailable.
     */
    public boolean checkInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Returns true when the app has been updated since it was first installed, because the two
     * timestamps differ then. It returns false if the package lookup fails.
     */
    public static boolean isInstallFromUpdate(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime !=
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;

    }


    private void buttonAnimation(final View button) {
        // Animation
        Animation animationScaleDown = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Shrinks the view to half size around its centre in 50 ms. The listener below then scales
        // it back up for another 50 ms, about 100 ms in all.
        animationScaleDown.setDuration(50);
        animationScaleDown.setInterpolator(new LinearInterpolator());
        button.startAnimation(animationScaleDown);
        animationScaleDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starts from 0.5, where the scale-down ended, so the view grows back to full size
                // without jumping.
                Animation animationScaleUp = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animationScaleUp.setDuration(50);
                animationScaleUp.setInterpolator(new LinearInterpolator());
                button.startAnimation(animationScaleUp);
            }

        });
    }

    /**
     * Picks one promoted app from the comma-separated codes in sh.getNativeAdsList and shows it
     * through the matching native_ method. Only the whole string is trimmed, so codes must have no
     * spaces around the commas to match any case.
     */
    public void Nativaadsshow(long launchcount) {
        String nativelist = sh.getNativeAdsList(FaQ_activity.this);
        nativelist = nativelist.trim();
        String[] strArray = nativelist.split(",");
        List<String> list_nativeAds = new ArrayList<String>(Arrays.asList(strArray));

        int count = list_nativeAds.size();
        // On API 19 to 22, "hl" entries are dropped; below API 19, both "hl" and "st" are dropped.
        // From API 23 on, the list is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                for (int i = 0; i < count; i++) {
                    if (list_nativeAds.get(i).equalsIgnoreCase("hl")) {
                        list_nativeAds.remove(i);
                        count--;
                        // After remove(i), the next element shifts into slot i. Decrementing i and
                        // count makes the loop test that slot again and stop at the new end. For
                        // example, with [hl, hl, al], both hl entries are removed.
                        i--;
                    }
                }
            } else {
                for (int i = 0; i < count; i++) {
                    if (list_nativeAds.get(i).equalsIgnoreCase("hl") || list_nativeAds.get(i).equalsIgnoreCase("st")) {
                        list_nativeAds.remove(i);
                        count--;
                        i--;
                    }
                }
            }
        }
        // Walks backwards so remove(i) does not shift the elements still to be checked.
        for (int i = list_nativeAds.size() - 1; i >= 0; i--) {

            // Drops apps already installed and apps whose banner was clicked while online. The
            // native_ click handlers store true under the package name plus "2", which is the key
            // built here. An unknown code gives a null package, so its key becomes "null2".
            if (FaQ_activity.this.isAppInstalled(FaQ_activity.this, list_nativeAds.get(i)) || constants.preference.getBoolean(FaQ_activity.this.getPackageName(list_nativeAds.get(i)) + "2", false)) {

                list_nativeAds.remove(i);
            }
        }

        // When every entry was filtered out, the choice falls back to the name stored by
        // getNativeAdsDname, on every API level.
        if (list_nativeAds.size() == 0) {
            String currentApp = sh.getNativeAdsDname(FaQ_activity.this);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && list_nativeAds.size() != 0) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    for (int i = 0; i < count; i++) {
                        if (list_nativeAds.get(i).equalsIgnoreCase("hl") || list_nativeAds.get(i).equalsIgnoreCase("st")) {
                            list_nativeAds.remove(i);
                            count--;
                            i--;
                        }
                    }

                    currentApp = list_nativeAds.get(0);
                } else {
                    for (int i = 0; i < count; i++) {
                        if (list_nativeAds.get(i).equalsIgnoreCase("hl")) {
                            list_nativeAds.remove(i);
                            count--;
                            i--;
                        }
                    }
                    currentApp = list_nativeAds.get(0);
                }
            }

            // Switching on a null String throws NullPointerException, so getNativeAdsDname must
            // return a value. A code with no case leaves the banner image and click handling as
            // the layout defines them.
            switch (currentApp) {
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
                case "sbjc":
                    native_SpeedBooster("com.briletia.speed_booster_junk_cleaner2");
                    break;
                case "fl":
                    native_Flashlight("com.briletia.flashlight2");
                    break;
                // Both "mg" and "mi" show the magnifying glass banner.
                case "mg":
                    native_Magnifyingglass("com.briletia.magnifyingglass2");
                    break;
                case "ph":
                    native_Photovault("com.briletia.photo.vault.hide.photo.safe2");
                    break;
                case "mi":
                    native_Magnifyingglass("com.briletia.magnifyingglass2");
                    break;

            }

        }

        if (list_nativeAds.size() != 0) {
            // The counter cycles through the list in order. With 3 entries, counts 1, 2, 3 and 4
            // give mod 1, 2, 0 and 1, which select indexes 0, 1, 2 and 0.
            int mod = (int) launchcount % list_nativeAds.size();
            int newCurrentadsp;
            // A mod of 0 maps to the last index, so each full cycle ends on the final entry rather
            // than starting at it.
            if (mod == 0) {
                newCurrentadsp = list_nativeAds.size() - 1;
            } else {
                newCurrentadsp = mod - 1;
            }

            if (list_nativeAds.get(newCurrentadsp).equals("st")) {
                native_Sleeptimer("com.briletia.sleep.timer.off.music.relax2");
            } else if (list_nativeAds.get(newCurrentadsp).equals("hl")) {
                native_Happylock("com.briletia.child.lock.kids.parental.control.free2");
            } else if (list_nativeAds.get(newCurrentadsp).equals("al")) {
                native_AppLock("com.briletia.applock.protect.lock.app2");
            } else if (list_nativeAds.get(newCurrentadsp).equals("fa")) {
                native_FlashAlert("com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight2");
            } else if (list_nativeAds.get(newCurrentadsp).equals("sbjc")) {
                native_SpeedBooster("com.briletia.speed_booster_junk_cleaner2");
            } else if (list_nativeAds.get(newCurrentadsp).equals("fl")) {
                native_Flashlight("com.briletia.flashlight2");
            } else if (list_nativeAds.get(newCurrentadsp).equals("mg")) {
                native_Magnifyingglass("com.briletia.magnifyingglass2");
            } else if (list_nativeAds.get(newCurrentadsp).equals("ph")) {
                native_Photovault("com.briletia.photo.vault.hide.photo.safe2");
            } else if (list_nativeAds.get(newCurrentadsp).equals("mi")) {
                native_Magnifyingglass("com.briletia.magnifyingglass2");
            }
        }

    }

    /**
     * Each native_ method below follows the same pattern. It sets the banner drawable and replaces
     * any earlier click listener. The click opens a store listing for a package without the
     * trailing "2". The packagename argument is only the preference key.
     */
    public void native_Sleeptimer(final String packagename) {
        img_bigbanner.setImageResource(R.drawable.big_sleeptimer);


        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The market scheme needs a store app to handle it. If none exists,
                    // ActivityNotFoundException is thrown and the https listing is opened in a
                    // browser instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.sleep.timer.off.music.relax")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.sleep.timer.off.music.relax")));
                }
                // The flag is written only when a network reports connected, so a click made
                // offline keeps the app in the rotation. apply writes it asynchronously.
                if(checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });

    }

    /**
     * Same flow as native_Sleeptimer, with the parental control banner and listing.
     */
    public void native_Happylock(final String packagename) {
        img_bigbanner.setImageResource(R.drawable.big_happylock);


        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.child.lock.kids.parental.control.free")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.child.lock.kids.parental.control.free")));
                }
                if(checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });


    }

    /**
     * Same flow as native_Sleeptimer, with the app lock banner and listing.
     */
    public void native_AppLock(final String packagename) {
        img_bigbanner.setImageResource(R.drawable.big_applock);


        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.applock.protect.lock.app")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.applock.protect.lock.app")));
                }
                if(checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });

    }

    /**
     * Same flow as native_Sleeptimer, with the flash alerts banner and listing.
     */
    public void native_FlashAlert(final String packagename) {
        img_bigbanner.setImageResource(R.drawable.big_flashalerts);


        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight")));
                }
                if(checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });

    }

    /**
     * Same flow as native_Sleeptimer, using the big_mirror drawable and the speed booster listing.
     */
    public void native_SpeedBooster(final String packagename) {
        img_bigbanner.setImageResource(R.drawable.big_mirror
        );


        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.speed_booster_junk_cleaner")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.speed_booster_junk_cleaner")));
                }
                if(checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });

    }

    /**
     * Same flow as native_Sleeptimer, with the flashlight banner and listing.
     */
    public void native_Flashlight(final String packagename) {
        img_bigbanner.setImageResource(R.drawable.big_flashlight);


        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.flashlight")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.flashlight")));
                }
                if(checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });

    }

    //	Photo Vault
    public void native_Photovault(final String packagename) {
        // Same flow as native_Sleeptimer, with the photo vault banner and listing.
        img_bigbanner.setImageResource(R.drawable.big_photovolte);

        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.photo.vault.hide.photo.safe")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.photo.vault.hide.photo.safe")));
                }
                if(checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });

    }

    /**
     * Shared by the "mg" and "mi" codes, so clicking either stores the same flag key and hides
     * both codes afterwards.
     */
    public void native_Magnifyingglass(final String packagename) {
        img_bigbanner.setImageResource(R.drawable.big_magnifyingglass);

        img_bigbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.magnifyingglass")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.magnifyingglass")));
                }
                if(checkInternetConnection()) {
                    constants.editor.putBoolean(packagename, true);
                    constants.editor.apply();
                }
            }
        });

    }

    /**
     * Maps a short code to a package name, then asks the PackageManager for that package. A
     * missing package throws NameNotFoundException, and the method returns false.
     */
    public boolean isAppInstalled(Context context, String shortformcrossapp) {
        try{
            String packageName = null;
            switch (shortformcrossapp) {
                case "st":
                    packageName = "com.briletia.sleep.timer.off.music.relax";
                    break;
                case "hl":
                    packageName = "com.briletia.child.lock.kids.parental.control.free";
                    break;
                case "al":
                    packageName = "com.briletia.applock.protect.lock.app";
                    break;
                case "fa":
                    packageName = "com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight";
                    break;
                case "sbjc":
                    packageName = "com.briletia.speed_booster_junk_cleaner";
                    break;
                case "fl":
                    packageName = "com.briletia.flashlight";
                    break;
                case "mg":
                    packageName = "com.briletia.magnifyingglass";
                    break;
                case "ph":
                    packageName = "com.briletia.photo.vault.hide.photo.safe";
                    break;
            }
            // The ApplicationInfo result is discarded. Only whether this call throws decides the
            // answer.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e){

        }
        catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps the same short codes to package names as isAppInstalled, plus "mi", which shares the
     * magnifying glass package. Nativaadsshow appends "2" to the result to build the clicked-flag
     * key.
     */
    public String getPackageName(String Shortformcrossapp) {
        switch (Shortformcrossapp) {

            case "st":
                return "com.briletia.sleep.timer.off.music.relax";

            case "hl":
                return "com.briletia.child.lock.kids.parental.control.free";

            case "al":
                return "com.briletia.applock.protect.lock.app";

            case "fa":
                return "com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight";

            case "sbjc":
                return "com.briletia.speed_booster_junk_cleaner";

            case "fl":
                return "com.briletia.flashlight";

            case "mg":
                return "com.briletia.magnifyingglass";

            case "ph":
                return "com.briletia.photo.vault.hide.photo.safe";

            case "mi":
                return "com.briletia.magnifyingglass";

        }
        // Any unrecognised code returns null.
        return null;
    }
}
