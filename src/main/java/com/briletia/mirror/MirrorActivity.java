package com.briletia.mirror;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.af.experiments.FxCameraApp.View.CameraView;
import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.briletia.Dialog.Neverask_dialogCamera;
import com.briletia.Dialog.Neverask_dialogStorage;
import com.briletia.Dialog.Permision_dialogCamera;
import com.briletia.Dialog.Permision_dialogStorage;
import com.briletia.inapp.INAPP;
import com.briletia.inapp.IabHelper;
import com.briletia.inapp.IabResult;
import com.briletia.inapp.Inventory;
import com.briletia.template.AppRater;
import com.briletia.template.Constants;
import com.briletia.template.ExceptionHandler;
import com.briletia.template.Mopub;

import io.fabric.sdk.android.Fabric;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

@SuppressLint({
        "ClickableViewAccessibility", "NewApi"
})
public class MirrorActivity extends Activity
        implements GestureDetector.OnGestureListener, View.OnTouchListener, Mopub.MopubInterstitialListener,
        View.OnClickListener, Language.OnLanguageChanged,
        Permision_dialogCamera.ButtonClickListener, Permision_dialogStorage.ButtonClickListener {

    private GestureDetectorCompat mDetector;

    Constants constants = Constants.getInstance();

    ImageButton btnCapture;

    ImageButton btnSave;
    ImageButton btnCancel;

    ImageButton btnRate;
    ImageButton btnSettings;
    ImageButton btnFrame;
    ImageButton btnChangeCamera;

    ImageButton btn_ecancel;
    ImageButton btn_eselect;

    LinearLayout linearFlash;

    RelativeLayout relative_upview;

    TextView txtZoomX = null;
    TextView txt_msg;

    ImageView img_captureimage = null;
    ImageView header = null;

    CameraView cameraView = null;
    Camera.AutoFocusCallback autoFocusCallback = null;

    boolean isFlash = false;
    boolean isImageCapture = true;
    boolean isAutoFocus = true;
    boolean isCaptureImage = true;
    boolean decideFeature = true;

    float prevX = 0, prevY = 0, curX = 0, curY = 0;

    int no = 0;

    int ANIMATIONDURATION = 1000; // MilliSeconds

    LinearLayout btn_autofocus;

    boolean animationDone = true;

    boolean allowTouch = true;

    HorizontalScrollView hrs_frame;
    LinearLayout linearhorizontalframe;

    LinearLayout lin_frame1, lin_frame2, lin_frame3, lin_frame4, lin_frame5, lin_frame6;

    boolean imgfream = true;
    boolean frameshow = false;
    boolean Effect = true;
    boolean doubleBackToExitPressedOnce = false;
    boolean isSpotadShow = false;
    boolean isPlusOneDialogShowing = false;

    PackageManager pm = null;

    long add_launch_count;
    String back_msg;

    LinearLayout.LayoutParams linearParams;
    LinearLayout rootlayout;
    RelativeLayout simpleone;
    Matrix matrix;

    int mzoom;
    int zoomValue = 1;
    int zoomFactor = 0;
    int exposerLevel = 0;
    int currentZoom = 0;
    int framecode = 1;
    int framecount = 1;
    int RC_REQUEST = 10001;
    int incrementalValue = 0;

    Mopub mopub = null;
    LinearLayout linearMoveZoom = null;
    RelativeLayout relativePlusOne = null;
    RelativeLayout relativeTop = null;
    RelativeLayout relativeBottom = null;
    RelativeLayout.LayoutParams params = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the activity also ends the whole process, so any static state held in Constants
        // (camera, dialogs, preferences, flags) is rebuilt from scratch on the next launch rather
        // than surviving between runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // Exposure
    public Method Exposure = null;

    Animation enterAnimation = null, exitAnimation = null;
    TranslateAnimation translate, translateBottom;

    boolean mBrightnessActivated = false;
    boolean mZoomActivated = false;

    public boolean restartCalled = false;
    int minexposer, maxexposer, midexposer;

    int brightnessLevel;

    boolean onPauseFromPlusOne = false;
    boolean ZoomSuport = true;

    AlphaAnimation alphaImgExposure = null;

    Bitmap simpleout, out;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mirror);

        // Any exception thrown during setup is swallowed, and its stack trace is printed only in
        // debug builds, so a failure partway leaves the activity open with whatever fields were
        // already set.
        try {
            onCreated(savedInstanceState);
        } catch (Exception e) {
            if (constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }

    }

    FirebaseAnalytics mFirebaseAnalytics;

    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        }
    };

    @SuppressLint("DefaultLocale")
    private void onCreated(Bundle savedInstanceState) {
        constants.interstatialadsshown = false;
        constants.isappbackground = false;

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        Fabric.with(getApplicationContext(), new Crashlytics());

        FirebaseCrash.setCrashCollectionEnabled(true);
        mopub = Mopub.getInstance();

        constants.popShown = false;
        constants.parameter = null;
        constants.currentActivity = this;
        constants.context = this;
        constants.settings = new SettingsDialog(MirrorActivity.this, R.style.FadeInFadeout, this);


        // Below Android M the camera permission is granted at install time, so the flag is stored
        // as true without asking.
        if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {
            constants.editor.putBoolean("camerapermission", true);
            constants.editor.apply();
        }

        // The custom uncaught exception handler is installed only in release builds; debug builds
        // keep the default crash behaviour.
        if (!constants.DEBUG_BUILD) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
        }

        // Only one app screen is kept alive: the screen that opened this one is finished here.
        if (constants.previousActivity != null) {
            constants.previousActivity.finish();
        }

        isSpotadShow = false;

        getWindow().setFormat(PixelFormat.UNKNOWN);

        mDetector = new GestureDetectorCompat(this, this);
        mDetector.setIsLongpressEnabled(false);
        constants.language = constants.preference.getString("language", constants.language);


        // The secondtime block runs only on the second launch, because firstTime is cleared
        // further down in this method on the first launch. It runs at most once, since secondtime
        // is then stored as false.
        if (constants.preference.getBoolean("secondtime", true)
                && !constants.preference.getBoolean("firstTime", true)) {
            constants.editor.putBoolean("secondtime", false);
            constants.editor.apply();

            // Locale text looks like "en_us" once lowercased. Anything longer than two characters
            // is split on "_" and the part before it is kept, so "en_us" gives "en".
            String languagelnd = Locale.getDefault().toString().toLowerCase();

            if (languagelnd.length() > 2) {

                String templnd[] = languagelnd.split("_");
                String lnd = templnd[0];
                // The other-languages dialog is offered only when both the device and the app are
                // set to English and crossCheckingLocale agrees.
                if (lnd.equalsIgnoreCase("en") && constants.language.equalsIgnoreCase("en")) {
                    if (crossCheckingLocale()) {
                        OtherLanguages ll = new OtherLanguages(this, R.style.Theme_Gangully);
                        ll.show();
                        ll.language.setOnLanguageChangedListener(this);
                    }
                }

            } else if (languagelnd.equalsIgnoreCase("en") && constants.language.equalsIgnoreCase("en")) {
                if (crossCheckingLocale()) {
                    OtherLanguages ll = new OtherLanguages(this, R.style.Theme_Gangully);
                    ll.show();
                    ll.language.setOnLanguageChangedListener(this);
                }
            }
        }
        // The launch count is read with a default of 0, then raised by one and saved, so the first
        // launch stores 1.
        add_launch_count = constants.preference.getLong("add_launch_count", 0);

        add_launch_count = add_launch_count + 1;
        constants.editor.putLong("add_launch_count", add_launch_count);
        constants.editor.apply();
        // On first launch the device language is adopted only if it appears in constants.names;
        // otherwise the saved language, or the current default, is applied. The choice is
        // persisted only when it matched the list.
        if (constants.preference.getBoolean("firstTime", true)) {
            constants.editor.putBoolean("firstTime", false);
            constants.editor.apply();

            constants.addproductinlist();

            String languagelnd = Locale.getDefault().toString().toLowerCase();

            constants.showLog("language" + languagelnd);

            if (languagelnd.length() > 2) {

                String templnd[] = languagelnd.split("_");
                String lnd = templnd[0];

                if (constants.names.contains(lnd)) {
                    constants.language = lnd;
                    setLocale(constants.language);
                    constants.editor.putString("language", constants.language);
                    constants.editor.apply();
                } else {
                    constants.language = constants.preference.getString("language", constants.language);
                    setLocale(constants.language);
                }

            } else {
                if (constants.names.contains(languagelnd)) {
                    constants.language = languagelnd;
                    setLocale(constants.language);
                    constants.editor.putString("language", constants.language);
                    constants.editor.apply();
                } else {
                    constants.language = constants.preference.getString("language", constants.language);
                    setLocale(constants.language);
                }

            }

        } else if (!constants.preference.getBoolean("secondtime", true)) {
            constants.language = constants.preference.getString("language", constants.language);
            setLocale(constants.language);
        }

        // The rating prompt is checked only once per splash-screen start, and not while another
        // popup has been shown.
        if (!constants.popShown && constants.splacescreen) {
            constants.splacescreen = false;
            new AppRater().app_launched(constants.currentActivity);
        }
        framsetting();


        // oncreatecalled is left false when returning from the frame view; on a normal start the
        // frame choice resets to 1.
        if (constants.isFrameView) {
            constants.oncreatecalled = false;
        } else {
            constants.oncreatecalled = true;
            framecode = 1;

        }
        constants.preference.getBoolean("RemoveAds", false);
        constants.btn_spotads = (ImageView) findViewById(R.id.btn_spotads);
        constants.btn_spotads.setVisibility(View.GONE);
    }

    CallbackManager callbackmanager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Purchase results go to the in-app billing helper. Request code 111 marks a successful
        // plus-one flow, and everything, including those two cases, is also passed to the Facebook
        // callback manager if one exists.
        if (requestCode == RC_REQUEST) {
            INAPP.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                // The shared preferences may be missing if the process was recreated, so they are
                // reloaded before any write.
                if (constants.preference == null) {
                    constants.preference = PreferenceManager.getDefaultSharedPreferences(this);
                    constants.editor = constants.preference.edit();
                }
                constants.editor.putBoolean("googleplus", true);
                constants.editor.putBoolean("Plus_one_layout", true);
                constants.editor.apply();
            }

        }
        if (callbackmanager != null)
            callbackmanager.onActivityResult(requestCode, resultCode, data);
    }

    private ArrayList<String> listAd;

    String className;

    @SuppressLint("NewApi")
    @Override
    protected void onStart() {
        super.onStart();

        if (constants.checkOsVersion(Build.VERSION_CODES.M)) {
            // Only the first app task is read; its top activity class name is later compared in
            // setDialogPermission to decide whether this screen is really in front before a
            // permission dialog is shown.
            ActivityManager.AppTask at = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getAppTasks().get(0);
            className = at.getTaskInfo().topActivity.getClassName();
        }
        cameraView = (CameraView) findViewById(R.id.camerapreview);
        cameraView.setOnClickListener(null);
        // Below M the camera is started at once. On M and later it is started only after CAMERA is
        // granted; otherwise the permission dialog is shown, or the never-ask dialog once the user
        // has chosen that.
        if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {
            constants.init(this, cameraView);
            cameraView.setOnTouchListener(MirrorActivity.this);
        } else {
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                cameraView = (CameraView) findViewById(R.id.camerapreview);
                cameraView.setOnClickListener(null);
                constants.editor.putBoolean("camerapermission", true);
                constants.editor.apply();
                constants.init(this, cameraView);
                cameraView.setOnTouchListener(MirrorActivity.this);
                cameraView.setVisibility(View.VISIBLE);
                // Help is shown after a 500 ms delay, and the flag is checked again inside the
                // runnable so that two quick starts show it only once.
                if (!constants.preference.getBoolean("HelpShown", false))//help
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (!constants.preference.getBoolean("HelpShown", false)) {
                                constants.editor.putBoolean("HelpShown", true);
                                constants.editor.apply();
                                // helpShown is 1 when the help overlay was just opened and 3 when
                                // it had already been seen.
                                constants.helpShown = 1;
                                LinearLayout layout = (LinearLayout) findViewById(R.id.linearHelp_1);
                                layout.setVisibility(View.VISIBLE);
                            } else {
                                constants.helpShown = 3;
                            }
                        }
                    }, 500);
            } else {
                if (!constants.preference.getBoolean("NeverAskCamera", false)) {
                    setDialogPermission();
                } else {
                    setDialogNeverAskOld(MirrorActivity.this);
                }
            }
        }

        // The package manager holds data for application packages.
        pm = getPackageManager();

        // A failure in onStarted also skips addshederlist, because both calls sit in the same try
        // block.
        try {
            onStarted();
            constants.addshederlist();
        } catch (Exception e) {
            if (constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }

    }

    private void onStarted() throws IOException {

        // The screen size is measured only while both dimensions are still 0, meaning it has not
        // been measured yet.
        if ((constants.screenWidth == 0) && (constants.screenHeight == 0)) {
            constants.setScreenSize(this);

        }
        simpleone = (RelativeLayout) findViewById(R.id.Simple_layout);

        simpleone.setVisibility(View.INVISIBLE);
        matrix = new Matrix();
        setWidget();

        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(this);
            constants.editor = constants.preference.edit();
        }

        // The rate button is hidden for good after dontshowagain is set, and otherwise hidden only
        // while the frame strip is visible.
        if (constants.preference.getBoolean("dontshowagain", false))
            btnRate.setVisibility(View.INVISIBLE);
        else {
            if (hrs_frame.getVisibility() == View.VISIBLE)
                btnRate.setVisibility(View.INVISIBLE);
            else
                btnRate.setVisibility(View.VISIBLE);
        }
        constants.isGooglePlus = constants.preference.getBoolean("googleplus", false);
        // The current system brightness is saved as the default. If the setting cannot be found,
        // the previous default is kept.
        try {
            constants.DefBrightnessValue = android.provider.Settings.System.getInt(getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        	if (constants.DEBUG_BUILD) {
        		e.printStackTrace();
        	}
        }

        // Once the camera is open, any pending camera dialog is cancelled and recorded as shown.
        if ((constants.mCamera != null) && (constants.dialog != null)) {
            constants.popShown = true;
            constants.dialog.cancel();
        }

        if (hrs_frame.getVisibility() == View.VISIBLE) {
            btnCapture.setVisibility(View.INVISIBLE);
            btn_autofocus.setVisibility(View.INVISIBLE);
        }

    }
	
    Neverask_dialogCamera dialogNeverAskCamera;
    public Neverask_dialogStorage dialogNeverAskStorage;
    Permision_dialogCamera permision_dialogCamera;
    Permision_dialogStorage permision_dialogStorage;

    public void setDialogPermission() {

        if (permision_dialogCamera != null && permision_dialogCamera.isShowing()) {
            permision_dialogCamera.dismiss();
            permision_dialogCamera = null;
        }

        // Any camera permission dialog still showing is dismissed first, so at most one of these
        // dialogs is on screen when onStart runs again.
        permision_dialogCamera = new Permision_dialogCamera(MirrorActivity.this, this, R.style.Gangully);
        permision_dialogCamera.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permision_dialogCamera.setContentView(R.layout.dialog_permissioncamera);
        permision_dialogCamera.setCanceledOnTouchOutside(false);
        permision_dialogCamera.setOnbuttonclick(this);
        if (constants.checkOsVersion(Build.VERSION_CODES.M)) {
            // className is set only in onStart on Android M and later, the same condition checked
            // here, so it is expected to be filled in before this line runs; the dialog is shown
            // only while this activity is the top of the task.
            if (className.equalsIgnoreCase("com.briletia.mirror.MirrorActivity")) {
                permision_dialogCamera.show();
            }
        } else {
            permision_dialogCamera.show();
        }

        permision_dialogCamera.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

    }

}
