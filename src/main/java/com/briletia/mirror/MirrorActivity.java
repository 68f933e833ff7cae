package com.briletia.mirror;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.af.experiments.FxCameraApp.View.CameraView;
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
import com.briletia.template.CountryCode;
import com.briletia.template.ExceptionHandler;
import com.briletia.template.Facebook;
import com.briletia.template.Firebase_Constants;
import com.briletia.template.Mopub;
import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.imagezoom.ImageAttacher;

import io.fabric.sdk.android.Fabric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"deprecation", "ResourceType"})
@SuppressLint({
        "ClickableViewAccessibility", "NewApi"
})
public class MirrorActivity extends Activity
        implements GestureDetector.OnGestureListener, View.OnTouchListener, Mopub.MopubInterstitialListener,
        View.OnClickListener, Language.OnLanguageChanged,
        Permision_dialogCamera.ButtonClickListener, Permision_dialogStorage.ButtonClickListener {

    // Receives every touch that onTouch sees and turns drags into onScroll callbacks on this
    // activity. Long press is switched off in onCreated, so a press-and-hold followed by a drag
    // still reports scrolls.
    private GestureDetectorCompat mDetector;

    // Shared object returned by Constants.getInstance(). It carries the camera, its parameters,
    // the preference editor, the help step, the touch lock and several views that this activity
    // and its dialogs read and write.
    Constants constants = Constants.getInstance();

    // Freeze button. Its click runs imageCapture after the press animation, and saveBitmap hides
    // it while a captured picture is being reviewed.
    ImageButton btnCapture;

    // Save and discard buttons for a captured picture. saveBitmap makes both visible; save,
    // cancel, back and imagestore hide them again.
    ImageButton btnSave;
    ImageButton btnCancel;

    ImageButton btnRate;
    ImageButton btnSettings;
    // Opens or closes the frame strip. It is looked up again in framsetting and onResume, and its
    // selected state shows whether a frame other than number 1 is applied.
    ImageButton btnFrame;
    ImageButton btnChangeCamera;

    // Discard and confirm buttons of the frame strip. Discard puts framecode back to framecount,
    // confirm copies framecode into framecount, and both then close the strip.
    ImageButton btn_ecancel;
    ImageButton btn_eselect;

    // Torch toggle. Its selected state mirrors the torch, it is shown only for a back camera that
    // reports a flash, and onTourch and offTourch update it.
    LinearLayout linearFlash;

    // Header bar that slides down by 90/960 of the screen height while the frame strip is open and
    // back up when the strip closes.
    RelativeLayout relative_upview;

    // Shows the displayed zoom factor as "N X". During a vertical drag, setZoomvalue moves its
    // container to the finger's Y position.
    TextView txtZoomX = null;
    // Title text of the frame strip header, set to the first PHOTO_FRAME string when the strip
    // opens.
    TextView txt_msg;

    // Shows the captured picture. While it is VISIBLE, onResume and onBackPressed treat the screen
    // as being in review mode.
    ImageView img_captureimage = null;
    // Carries the chosen frame as its background. When it is visible, rotationCode merges its
    // drawing cache over the photo and imagestore saves the merged bitmap.
    ImageView header = null;

    // Live preview view. Its touch listener is set to this activity only when the camera may be
    // used, and it is removed while a capture is in progress.
    CameraView cameraView = null;
    Camera.AutoFocusCallback autoFocusCallback = null;

    // Torch state for the back camera. paused flips it, and resumeCamera flips it back while
    // turning the torch on or off, so a torch that was lit before pause is lit again after resume.
    boolean isFlash = false;
    boolean isImageCapture = true;
    // True while the autofocus button is not selected. AutoFocus toggles it, and resumed sets it
    // to the opposite of the AutoFocusFace preference.
    boolean isAutoFocus = true;
    // The delayed capture step runs only while this is true. Cancel, back and resume set it to
    // true again.
    boolean isCaptureImage = true;
    // True until the first scroll of a gesture has chosen between exposure/brightness and zoom.
    // ACTION_UP sets it back, so the next gesture chooses again.
    boolean decideFeature = true;

    // Touch positions of the current gesture. prevX and prevY move to the current point only when
    // a brightness, exposure or zoom step is applied, so small moves add up until they pass the
    // step threshold.
    float prevX = 0, prevY = 0, curX = 0, curY = 0;

    // Exposure slider position, kept within 1..100 by manipulateExposure and stored under the "no"
    // preference. 50 is the middle used when auto exposure is off.
    int no = 0;

    // Duration in milliseconds given to the exit animation of the popup overlay.
    int ANIMATIONDURATION = 1000; // MilliSeconds

    LinearLayout btn_autofocus;

    // The popup close handler acts only while this is true, and sets it to false when it starts
    // the exit animation.
    boolean animationDone = true;

    // onTouch handles preview gestures only while this is true. notworkbutton clears it and
    // workbutton sets it.
    boolean allowTouch = true;

    // Horizontal strip of frame thumbnails. Its visibility decides whether the main buttons, the
    // autofocus button and the rate button are shown.
    HorizontalScrollView hrs_frame;
    // Container inside the strip to which setframe adds the six frame buttons.
    LinearLayout linearhorizontalframe;

    // Parents of the six frame buttons, found by the ids 101..106 that setframe assigns.
    // changeframe highlights one of them, and a null lin_frame1 tells resumeCamera that the strip
    // has not been built yet.
    LinearLayout lin_frame1, lin_frame2, lin_frame3, lin_frame4, lin_frame5, lin_frame6;

    // imgfream is true while the strip is closed, so showfream opens it. frameshow is true while
    // it is open, so capture, save and cancel can show it again afterwards.
    boolean imgfream = true;
    boolean frameshow = false;
    boolean Effect = true;
    // Set by a back press and cleared 2000 ms later. A second back press inside that window closes
    // the app's activities.
    boolean doubleBackToExitPressedOnce = false;
    // Records that allbuttoninvisibale hid the promotion button, so allbuttonvisibale can show it
    // again.
    boolean isSpotadShow = false;
    boolean isPlusOneDialogShowing = false;

    // Used by rotationCode to ask whether the device has a front camera.
    PackageManager pm = null;

    // Launch counter, read, incremented by one and written back on every onCreated.
    long add_launch_count;
    // Toast text for the first back press while the strip is open and no camera is available. It
    // is set at the end of the help styling block in setWidget.
    String back_msg;

    LinearLayout.LayoutParams linearParams;
    LinearLayout rootlayout;
    RelativeLayout simpleone;
    Matrix matrix;

    // Pixels of vertical drag needed for one zoom step: screen height divided by the camera's
    // maximum zoom index, e.g. 1920 / 30 = 64 px. It stays 0 when the camera has no zoom levels.
    int mzoom;
    // zoomValue is the displayed factor from 1 to 5. zoomFactor is how many camera zoom indices
    // make one displayed unit, e.g. maxZoom 30 gives 30 / 5 = 6.
    int zoomValue = 1;
    int zoomFactor = 0;
    // Exposure compensation index last sent to the camera, saved as "Exposer" on pause.
    int exposerLevel = 0;
    // Camera zoom index, saved as "currentZoom" on pause and reapplied 250 ms after the camera
    // reopens.
    int currentZoom = 0;
    // framecode is the frame currently shown: 1 means no frame, and 2 to 6 select a frame
    // drawable. framecount is the last confirmed choice, and it is what paused saves as
    // "framecode".
    int framecode = 1;
    int framecount = 1;
    // Request code whose results onActivityResult passes to the in-app billing helper.
    int RC_REQUEST = 10001;
    // Amount added to or subtracted from the exposure slider per qualifying move. onScroll sets it
    // to 1 when a horizontal drag starts.
    int incrementalValue = 0;

    Mopub mopub = null;
    LinearLayout linearMoveZoom = null;
    RelativeLayout relativePlusOne = null;
    RelativeLayout relativeTop = null;
    RelativeLayout relativeBottom = null;
    // Layout params of the zoom indicator, fetched once by setZoomvalue and then reused to move
    // it.
    RelativeLayout.LayoutParams params = null;

    // After the activity is torn down the whole process is killed, so nothing held in memory,
    // including the shared Constants instance, carries over into the next launch.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // Exposure
    public Method Exposure = null;

    // exitAnimation is loaded lazily from exit_anim with ANIMATIONDURATION and reused each time
    // the popup overlay is closed.
    Animation enterAnimation = null, exitAnimation = null;
    // Current slide animations of the top and bottom bars. The reverse methods cancel the running
    // one before starting the return slide.
    TranslateAnimation translate, translateBottom;

    // Which adjustment the current gesture has chosen. onScroll sets one of them and ACTION_UP
    // clears both.
    boolean mBrightnessActivated = false;
    boolean mZoomActivated = false;

    // Set by onRestart when the activity comes back from being stopped.
    public boolean restartCalled = false;
    // Exposure compensation range of the open camera. midexposer is how many slider positions make
    // one compensation step, 100 / max; e.g. a maximum of 12 gives 8.
    int minexposer, maxexposer, midexposer;

    // Screen brightness on the system scale 1..255, used by Brightness and saved on pause and
    // stop.
    int brightnessLevel;

    // When set, onResume closes the popup overlay and re-enables the buttons.
    boolean onPauseFromPlusOne = false;
    // Zoom gestures act only while this is true. resumeCamera and changeCamera set it from the
    // camera's zoom support.
    boolean ZoomSuport = true;

    // Blinking hint on the exposure icon, built by Exposersupport and shown by onScroll for the
    // first few horizontal drags.
    AlphaAnimation alphaImgExposure = null;

    // simpleout is the rotated and downsampled capture, and out is the same picture with the frame
    // drawn over it. imagestore writes out when the frame header is visible and simpleout
    // otherwise.
    Bitmap simpleout, out;

    // The layout is set before onCreated runs because onCreated looks up views in it. Any
    // exception from onCreated is swallowed and printed only in debug builds.
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mirror);

        try {
            onCreated(savedInstanceState);
        } catch (Exception e) {
            if (constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }

    }

    FirebaseAnalytics mFirebaseAnalytics;

    // Passed to the billing helper in framsetting. The inventory result is not acted on.
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        }
    };

    // Initialises reporting and remote config, registers this activity on the shared Constants
    // instance, chooses the UI language on the first and second launches, counts launches and
    // builds the frame strip. It runs inside onCreate's try block, so a failure part way through
    // leaves the later steps undone.
    @SuppressLint("DefaultLocale")
    private void onCreated(Bundle savedInstanceState) {
        // Ad flags start fresh for this launch. onInterstitialLoaded shows an ad only while
        // isappbackground is false.
        constants.interstatialadsshown = false;
        constants.isappbackground = false;

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        Fabric.with(getApplicationContext(), new Crashlytics());

        FirebaseCrash.setCrashCollectionEnabled(true);
        Firebase_Constants.getInstance().setremoteconfiguration(this, getApplicationContext());
        mopub = Mopub.getInstance();

        constants.popShown = false;
        constants.parameter = null;
        // Other classes reach this activity and its context through these shared fields.
        constants.currentActivity = this;
        constants.context = this;
        // The settings dialog is created here. The settings click builds it again if the shared
        // field has been cleared.
        constants.settings = new SettingsDialog(MirrorActivity.this, R.style.FadeInFadeout, this);


        // Below Android M, camera access is granted at install, so the permission flag is stored
        // as granted. GetCameraandParameter, paused and resumed open or release the camera only
        // when this flag is true.
        if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {
            constants.editor.putBoolean("camerapermission", true);
            constants.editor.apply();
        }

        // Release builds route uncaught exceptions to the app's own handler. Debug builds keep the
        // default crash behaviour.
        if (!constants.DEBUG_BUILD) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
        }

        // An activity registered as previous is finished, so it does not stay on the back stack
        // under this one.
        if (constants.previousActivity != null) {
            constants.previousActivity.finish();
        }

        isSpotadShow = false;

        getWindow().setFormat(PixelFormat.UNKNOWN);

        mDetector = new GestureDetectorCompat(this, this);
        mDetector.setIsLongpressEnabled(false);
        // Starts from the stored language, falling back to whatever constants.language already
        // holds.
        constants.language = constants.preference.getString("language", constants.language);


        // True only on the second launch: firstTime was cleared on the first launch and secondtime
        // is still unset. The flag is cleared at once, so the language offer appears at most on
        // that launch.
        if (constants.preference.getBoolean("secondtime", true)
                && !constants.preference.getBoolean("firstTime", true)) {
            constants.editor.putBoolean("secondtime", false);
            constants.editor.apply();

            // After lowercasing, locale strings look like "en_us". More than two characters means
            // a country part follows the underscore, and split("_") keeps the language code "en".
            String languagelnd = Locale.getDefault().toString().toLowerCase();

            if (languagelnd.length() > 2) {

                String templnd[] = languagelnd.split("_");
                String lnd = templnd[0];
                // The language chooser is offered only when both the device and the app are set to
                // English and crossCheckingLocale accepts the offset pair. The listener lets
                // OnLanguageChanged refresh the help texts.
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
        // Counter stored under add_launch_count; e.g. a stored 4 becomes 5 on this launch.
        add_launch_count = constants.preference.getLong("add_launch_count", 0);

        add_launch_count = add_launch_count + 1;
        constants.editor.putLong("add_launch_count", add_launch_count);
        constants.editor.apply();
        // First launch: the flag is cleared, the product list is filled, and the device language
        // is adopted if the app supports it.
        if (constants.preference.getBoolean("firstTime", true)) {
            constants.editor.putBoolean("firstTime", false);
            constants.editor.apply();

            constants.addproductinlist();

            String languagelnd = Locale.getDefault().toString().toLowerCase();

            constants.showLog("language" + languagelnd);

            if (languagelnd.length() > 2) {

                String templnd[] = languagelnd.split("_");
                String lnd = templnd[0];

                // Example: device locale "de_de" gives "de". If constants.names contains "de", it
                // becomes the app language and is stored; otherwise the stored or default language
                // is applied without storing anything.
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

        // The rating prompt logic runs once per splash-screen pass, and only when no popup is
        // showing.
        if (!constants.popShown && constants.splacescreen) {
            constants.splacescreen = false;
            new AppRater().app_launched(constants.currentActivity);
        }
        // Builds the frame strip and its buttons before the frame state is decided below.
        framsetting();


        // With frame view on, oncreatecalled is false, so resumed restores the saved frame.
        // Otherwise framecode stays 1 (no frame) for the first resume, and paused clears the flag
        // so later resumes restore the saved frame.
        if (constants.isFrameView) {
            constants.oncreatecalled = false;
        } else {
            constants.oncreatecalled = true;
            framecode = 1;

        }
        constants.preference.getBoolean("RemoveAds", false);
        // The promotion button is hidden from the start.
        constants.btn_spotads = (ImageView) findViewById(R.id.btn_spotads);
        constants.btn_spotads.setVisibility(View.GONE);
    }

    CallbackManager callbackmanager;

    // Billing results go to the billing helper, and request 111 with RESULT_OK stores the two
    // googleplus flags. All results are then passed to the Facebook callback manager, which
    // onResume creates.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_REQUEST) {
            INAPP.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                // The preferences and editor are rebuilt if the shared instance holds none, so the
                // writes below have an editor.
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

    // When camera use is allowed, attaches the preview and starts the camera helper; otherwise it
    // shows the permission or never-ask dialog. Then onStarted styles the widgets.
    @SuppressLint("NewApi")
    @Override
    protected void onStart() {
        super.onStart();

        // On M and later, the class name of the top activity of the first app task is kept. The
        // camera permission dialogs show only when it names this activity, so they do not appear
        // while another screen is on top. Below M className stays null, but only M-and-later
        // branches read it.
        if (constants.checkOsVersion(Build.VERSION_CODES.M)) {
            ActivityManager.AppTask at = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getAppTasks().get(0);
            className = at.getTaskInfo().topActivity.getClassName();
        }
        cameraView = (CameraView) findViewById(R.id.camerapreview);
        // Clicks on the preview are not handled; only its touch listener is used.
        cameraView.setOnClickListener(null);
        // Below M the permission is granted at install, so the camera helper is initialised with
        // the preview directly.
        if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {
            constants.init(this, cameraView);
            cameraView.setOnTouchListener(MirrorActivity.this);
        } else {
            // Permission granted: record it, start the camera helper with the preview, and take
            // touches on it.
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                cameraView = (CameraView) findViewById(R.id.camerapreview);
                cameraView.setOnClickListener(null);
                constants.editor.putBoolean("camerapermission", true);
                constants.editor.apply();
                constants.init(this, cameraView);
                cameraView.setOnTouchListener(MirrorActivity.this);
                cameraView.setVisibility(View.VISIBLE);
                // The first help card is scheduled 500 ms later only if it has not been shown yet.
                // The flag is checked again when the delay ends, because onStart or the permission
                // result may have posted the same step meanwhile; the second post then goes
                // straight to help step 3.
                if (!constants.preference.getBoolean("HelpShown", false))//help
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (!constants.preference.getBoolean("HelpShown", false)) {
                                constants.editor.putBoolean("HelpShown", true);
                                constants.editor.apply();
                                // Help step 1 shows the first card. onClick, onTouch and
                                // onBackPressed move it to 2 and then 3, and buttons act only from
                                // step 3.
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
                    setDialogNeverAskCamera(MirrorActivity.this);
                }
            }
        }

        // The package manager holds data for application packages.
        pm = getPackageManager();

        // An exception in onStarted also skips addshederlist; the exception is printed only in
        // debug builds.
        try {
            onStarted();
            constants.addshederlist();
        } catch (Exception e) {
            if (constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }

    }

    // Sizes and styles all controls, refreshes the rate button and the stored googleplus flag, and
    // remembers the system brightness so it can be put back later.
    private void onStarted() throws IOException {

        // Screen size is measured once, when both dimensions are still 0. Every size and margin in
        // setWidget is a fraction of these values.
        if ((constants.screenWidth == 0) && (constants.screenHeight == 0)) {
            constants.setScreenSize(this);

        }
        simpleone = (RelativeLayout) findViewById(R.id.Simple_layout);

        // The review layout stays hidden until a capture is shown.
        simpleone.setVisibility(View.INVISIBLE);
        matrix = new Matrix();
        setWidget();

        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(this);
            constants.editor = constants.preference.edit();
        }

        // The rate button is hidden once the user has rated (dontshowagain) and while the frame
        // strip is open.
        if (constants.preference.getBoolean("dontshowagain", false))
            btnRate.setVisibility(View.INVISIBLE);
        else {
            if (hrs_frame.getVisibility() == View.VISIBLE)
                btnRate.setVisibility(View.INVISIBLE);
            else
                btnRate.setVisibility(View.VISIBLE);
        }
        constants.isGooglePlus = constants.preference.getBoolean("googleplus", false);
        try {
            // The current system brightness is kept so that onStop, paused and resumed can restore
            // it when brightness mode changed it.
            constants.DefBrightnessValue = android.provider.Settings.System.getInt(getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        	if (constants.DEBUG_BUILD) {
        		e.printStackTrace();
        	}
        }

        // If the camera is already open, any pending shared dialog is cancelled and popShown is
        // set.
        if ((constants.mCamera != null) && (constants.dialog != null)) {
            constants.popShown = true;
            constants.dialog.cancel();
        }

        // While the frame strip is open, the capture and autofocus buttons stay hidden.
        if (hrs_frame.getVisibility() == View.VISIBLE) {
            btnCapture.setVisibility(View.INVISIBLE);
            btn_autofocus.setVisibility(View.INVISIBLE);
        }

    }
	
    // Dialog fields. Each setDialog method dismisses the showing instance held here before
    // building a new one.
    Neverask_dialogCamera dialogNeverAskCamera;
    public Neverask_dialogStorage dialogNeverAskStorage;
    Permision_dialogCamera permision_dialogCamera;
    Permision_dialogStorage permision_dialogStorage;

    // Shows the camera rationale dialog with this activity as its button listener. On M and later
    // it is shown only when className names this activity; below M it is always shown.
    public void setDialogPermission() {

        if (permision_dialogCamera != null && permision_dialogCamera.isShowing()) {
            permision_dialogCamera.dismiss();
            permision_dialogCamera = null;
        }

        permision_dialogCamera = new Permision_dialogCamera(MirrorActivity.this, this, R.style.Gangully);
        permision_dialogCamera.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permision_dialogCamera.setContentView(R.layout.dialog_permissioncamera);
        permision_dialogCamera.setCanceledOnTouchOutside(false);
        permision_dialogCamera.setOnbuttonclick(this);
        if (constants.checkOsVersion(Build.VERSION_CODES.M)) {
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
	// Looks up and sizes every main control, the help cards and the popup overlay as fractions of
	// the screen, measured against a 640x960 or 320x480 design. It picks tablet or phone sizes
	// from the isTablet resource and attaches this activity as click listener. Example: on a
	// 1080-pixel-wide screen, the 42/640 button is 1080*42/640 = 70 px with integer division.
	public void setWidget() throws IOException {
		
		/* Setting Different Resources According to the device */
		
		boolean isTablet = getResources().getBoolean(R.bool.isTablet);	
		
		/* Preview */
		
		constants.lin_preview=(LinearLayout) findViewById(R.id.lin_preview);
		// Black cover over the preview. It stays hidden here and is shown when opening or
		// switching the camera fails.
		constants.lin_preview.setBackgroundColor(Color.BLACK);
		constants.lin_preview.setVisibility(View.INVISIBLE);
		
		/* Cancel Button,Done Button and Text Style */
		
		btn_ecancel = (ImageButton) findViewById(R.id.btn_ecancel);
		RelativeLayout.LayoutParams Params =(RelativeLayout.LayoutParams) btn_ecancel.getLayoutParams();
		Params.width = constants.screenWidth*42/640;
		Params.height = constants.screenWidth*42/640;
		// Margins are fractions of the design too: 20/640 of 1080 is 33 px from the left, and
		// 20/960 of 1920 is 40 px from the top.
		Params.setMargins(constants.screenWidth*20/640, constants.screenHeight*20/960, 0, 0);
		btn_ecancel.setLayoutParams(Params);
		btn_ecancel.setBackgroundResource(R.drawable.cancle);
		btn_ecancel.setOnClickListener(this);		
		
		btn_eselect = (ImageButton) findViewById(R.id.btn_eselect);
		Params =(RelativeLayout.LayoutParams) btn_eselect.getLayoutParams();
		Params.width = constants.screenWidth*42/640;
		Params.height = constants.screenWidth*42/640;
		// The confirm button sits at 580/640 of the width, opposite the discard button on the left
		// edge.
		Params.setMargins(constants.screenWidth*580/640, constants.screenHeight*20/960, 0, 0);
		btn_eselect.setLayoutParams(Params);
		btn_eselect.setBackgroundResource(R.drawable.done);
		btn_eselect.setOnClickListener(this);
		
		/* Text Message_Layout */
		
		txt_msg=(TextView)findViewById(R.id.txt_msg);
		// Text size scales with scaleX against the 640 design width: a scaleX of 1080 gives 30 *
		// 1080 / 640 = 50.6. setTextSize treats the value as sp.
		txt_msg.setTextSize(30.0f*constants.scaleX/640.0f);
		
		/* Zooming */
		
		txtZoomX = (TextView)findViewById(R.id.ZoomText);
		linearMoveZoom = (LinearLayout) findViewById(R.id.ZoomLayout);
		txtZoomX.setTextColor(Color.BLACK);
		// The zoom text uses the 320 design width: a scaleX of 720 gives 15 * 720 / 320 = 33.75.
		txtZoomX.setTextSize(15.0f*constants.scaleX/320.0f);
		linearMoveZoom.setVisibility(View.INVISIBLE);
		
		/* Adjust Brightness */
		
		constants.progress = (ProgressBar) findViewById(R.id.prg_brigtness);
		// Slider for brightness or exposure. onTouch sets its maximum to 255 or 100 depending on
		// the mode, and onScroll shows it during a horizontal drag.
		RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) constants.progress.getLayoutParams();
		params.width =constants.screenWidth*349/640;
		params.height = constants.screenHeight*39/960;
		params.setMargins(0, constants.screenHeight*94/960, 0, 0);
		constants.progress.setLayoutParams(params);
		constants.progress.setVisibility(View.GONE);
		
		/* Auto Exposure */
		
		constants.imgExposure=(ImageView)findViewById(R.id.imgExposureActive);
		try {
			// The auto-exposure icon is tinted gray with a MULTIPLY filter. JELLY_BEAN and later
			// use setBackground; older releases use setBackgroundDrawable.
			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)) 
				constants.imgExposure.setBackground(setColorFilter(
								getResources().getDrawable(R.drawable.autoexposure), Color.rgb(82, 82, 82)));
			else			 
				constants.imgExposure.setBackgroundDrawable(setColorFilter(
						 new BitmapDrawable(getResources(),
						BitmapFactory.decodeResource(getResources(),R.drawable.autoexposure)), Color.rgb(82, 82, 82)));
		} catch (Exception e) {
			if (constants.DEBUG_BUILD) {
				e.printStackTrace();
			}
		}
		params=(RelativeLayout.LayoutParams) constants.imgExposure.getLayoutParams();
		params.width =constants.screenWidth*55/640;
		params.height =constants.screenWidth*55/640;
		params.setMargins(constants.screenWidth*300/640, constants.screenHeight*30/960, 0, 0);
		constants.imgExposure.setLayoutParams(params);
		constants.imgExposure.setVisibility(View.GONE);
		// When setWidget runs again after the blink animation was built, the icon is made
		// transparent and the animation cancelled, so no stale hint keeps blinking.
		if(alphaImgExposure != null){
			constants.imgExposure.getBackground().setAlpha(0);
			alphaImgExposure.cancel();
		}
		
		/* Still Image Layout */
		
		img_captureimage=(ImageView)findViewById(R.id.Img_capture);
		// The captured picture fills the whole parent.
		params =(RelativeLayout.LayoutParams) img_captureimage.getLayoutParams();
		params.width =RelativeLayout.LayoutParams.MATCH_PARENT;
		params.height =RelativeLayout.LayoutParams.MATCH_PARENT;
		params.setMargins(0, 0, 0, 0);
		img_captureimage.setLayoutParams(params);	
		
		/* Help Layouts */
		
		constants.linearHelp_1=(LinearLayout)findViewById(R.id.linearHelp_1);
		constants.linearHelp_2=(LinearLayout)findViewById(R.id.linearHelp_2);
		
		/* Button On MainPage */
		
		/* Setting Button */
		
		btnSettings = (ImageButton) findViewById(R.id.btn_setting);
		RelativeLayout.LayoutParams btnSetting_params = (RelativeLayout.LayoutParams) btnSettings.getLayoutParams();
		// Tablets use a smaller fraction: on a 1080-pixel width the settings button is 1080*25/320
		// = 84 px, against 1080*44/320 = 148 px on phones.
		if(isTablet){
			btnSetting_params.width = constants.screenWidth*25/320;
			btnSetting_params.height = constants.screenWidth*25/320;
		}
		else {
			btnSetting_params.width = constants.screenWidth*44/320;
			btnSetting_params.height = constants.screenWidth*44/320;
		}
		btnSetting_params.setMargins(constants.screenWidth*15/640, constants.screenHeight*15/960, 0, 0);
		btnSettings.setLayoutParams(btnSetting_params);
		btnSettings.setOnClickListener(this);
		
		/* Change Camera */
		
		btnChangeCamera = (ImageButton) findViewById(R.id.btn_camsweap);		
		// The camera switch button is sized and clickable only when the device has at least two
		// cameras; otherwise it is removed from the layout.
		if(Camera.getNumberOfCameras() >= 2){
			
			RelativeLayout.LayoutParams btnchangecamer =(RelativeLayout.LayoutParams) btnChangeCamera.getLayoutParams();				
			if(isTablet ){
				btnchangecamer.width = constants.screenWidth*50/640;
				btnchangecamer.height = constants.screenWidth*50/640;
			}
			else {
				btnchangecamer.width = constants.screenWidth*88/640;
				btnchangecamer.height = constants.screenWidth*88/640;
			}
			
			btnchangecamer.setMargins(constants.screenWidth*15/640, constants.screenHeight*15/960, 0, 0);
			btnChangeCamera.setLayoutParams(btnchangecamer);		
			btnChangeCamera.setOnClickListener(this);
		}else 
			btnChangeCamera.setVisibility(View.GONE);
		
		/* btnRate Button */
		
				btnRate=(ImageButton)findViewById(R.id.btn_rateus);
				RelativeLayout.LayoutParams rateParams =(RelativeLayout.LayoutParams) btnRate.getLayoutParams();	
				if(isTablet){
					rateParams.width = constants.screenWidth*25/320;
					rateParams.height = constants.screenWidth*25/320;					
				}
				else {
					rateParams.width = constants.screenWidth*44/320;
					rateParams.height = constants.screenWidth*44/320;
				}
				rateParams.setMargins(constants.screenWidth*15/640, constants.screenHeight*15/960, 0, 0);
				btnRate.setLayoutParams(rateParams);
				btnRate.setOnClickListener(this);
		
		// Effect button with a two-state selector built from the active and deactive bitmaps.
		// resumeCamera sets its selected state when a saved shader effect is restored.
		constants.btneffect = (ImageButton) findViewById(R.id.btn_effect);
		RelativeLayout.LayoutParams btneffects =(RelativeLayout.LayoutParams) constants.btneffect.getLayoutParams();
		if(isTablet){
			btneffects.width = constants.screenWidth*50/640;
			btneffects.height = constants.screenWidth*50/640;	
			btneffects.setMargins(constants.screenWidth*518/640, constants.screenHeight*870/960, 0, 0);
		}else {
			btneffects.width = constants.screenWidth*88/640;
			btneffects.height = constants.screenWidth*88/640;
			btneffects.setMargins(constants.screenWidth*443/640, constants.screenHeight*845/960, 0, 0);
		}		
		constants.btneffect.setLayoutParams(btneffects);
		try {			
			constants.btneffect.setBackgroundDrawable(constants.Selector(
					BitmapFactory.decodeResource(getResources(),R.drawable.active), 
					BitmapFactory.decodeResource(getResources(),R.drawable.deactive)));
		} catch (Exception e) {
			if (constants.DEBUG_BUILD) {
				e.printStackTrace();
			}
		}
		constants.btneffect.setOnClickListener(this);
		
		// The autofocus button starts hidden. It becomes visible once the opened camera lists
		// FOCUS_MODE_AUTO.
		btn_autofocus = (LinearLayout)findViewById(R.id.btn_autofocus);
		RelativeLayout.LayoutParams autofocus =(RelativeLayout.LayoutParams) btn_autofocus.getLayoutParams();
		if(isTablet){
			autofocus.width = constants.screenWidth*50/640;
			autofocus.height = constants.screenWidth*50/640;
			autofocus.setMargins(constants.screenWidth*9/640, constants.screenHeight*870/960, 0, 0);
		}else{
			autofocus.width = constants.screenWidth*88/640;
			autofocus.height = constants.screenWidth*88/640;
			autofocus.setMargins(constants.screenWidth*9/640, constants.screenHeight*845/960, 0, 0);
		}		
		btn_autofocus.setLayoutParams(autofocus);
		
		try {			
			btn_autofocus.setBackgroundDrawable(constants.Selector(
					BitmapFactory.decodeResource(getResources(),R.drawable.autobg1),
					BitmapFactory.decodeResource(getResources(),R.drawable.autobg)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		btn_autofocus.setOnClickListener(this);
		
		btn_autofocus.setVisibility(View.INVISIBLE);

		linearFlash = (LinearLayout)findViewById(R.id.btn_flash);
		RelativeLayout.LayoutParams flash =(RelativeLayout.LayoutParams) linearFlash.getLayoutParams();
		if(isTablet){
			flash.width = constants.screenWidth*50/640;
			flash.height = constants.screenWidth*50/640;	
			flash.setMargins(constants.screenWidth*70/640, constants.screenHeight*870/960, 0, 0);
		}
		else {
			flash.width = constants.screenWidth*88/640;
			flash.height = constants.screenWidth*88/640;	
			flash.setMargins(constants.screenWidth*109/640, constants.screenHeight*845/960, 0, 0);
		}
		linearFlash.setLayoutParams(flash);
		
		try {			
			linearFlash.setBackgroundDrawable(constants.Selector(
					BitmapFactory.decodeResource(getResources(),R.drawable.flash1),
					BitmapFactory.decodeResource(getResources(),R.drawable.flash)));
		} catch (Exception e) {
			if (constants.DEBUG_BUILD) {
				e.printStackTrace();
			}
		}
		linearFlash.setVisibility(View.INVISIBLE);		
		// The torch click listener is attached here only when hasFlash reports a flash for the
		// current camera. btnclick later attaches it without that check.
		if(constants.hasFlash(constants.mCamera))
			linearFlash.setOnClickListener(this);
		
		btnCancel = (ImageButton) findViewById(R.id.btn_cancel);	
		RelativeLayout.LayoutParams btnCanceled =(RelativeLayout.LayoutParams) btnCancel.getLayoutParams();
		if(isTablet){
			btnCanceled.width = constants.screenWidth*50/640;
			btnCanceled.height = constants.screenWidth*50/640;
			btnCanceled.setMargins(constants.screenWidth*573/640, constants.screenHeight*864/960, 0, 0);
		}else{
			// On phones, the cancel button's height follows the screen height (78/960) rather than
			// the width.
			btnCanceled.width = constants.screenWidth*87/640;
			btnCanceled.height = constants.screenHeight*78/960;			
			btnCanceled.setMargins(constants.screenWidth*543/640, constants.screenHeight*864/960, 0, 0);
		}
		btnCancel.setLayoutParams(btnCanceled);
		btnCancel.setBackgroundResource(R.drawable.canclebtn);
		btnCancel.setVisibility(View.INVISIBLE);	
		btnCancel.setOnClickListener(this);
		
		// Freeze button: the largest control, 132/640 of the width on phones, placed near the
		// bottom centre.
		btnCapture=(ImageButton) findViewById(R.id.btn_capture);
		RelativeLayout.LayoutParams btn_capture =(RelativeLayout.LayoutParams) btnCapture.getLayoutParams();
		if(isTablet){
			btn_capture.width = constants.screenWidth*80/640;
			btn_capture.height = constants.screenWidth*80/640;	
			btn_capture.setMargins(constants.screenWidth*285/640, constants.screenHeight*850/960, 0, 0);
		}
		else {
			btn_capture.width = constants.screenWidth*132/640;
			btn_capture.height = constants.screenWidth*132/640;	
			btn_capture.setMargins(constants.screenWidth*259/640, constants.screenHeight*821/960, 0, 0);
		}
		btnCapture.setLayoutParams(btn_capture);
		btnCapture.setBackgroundResource(R.drawable.freeze);
		btnCapture.setOnClickListener(this);
		
		btnSave = (ImageButton) findViewById(R.id.btn_save);
		RelativeLayout.LayoutParams save =(RelativeLayout.LayoutParams) btnSave.getLayoutParams();
		if(isTablet){
			save.width =constants.screenWidth*50/640;
			save.height = constants.screenWidth*50/640;
		}
		else {
			save.width =constants.screenWidth*84/640;
			save.height =constants.screenHeight*75/960;
		}		
		save.setMargins(constants.screenWidth*15/640, constants.screenHeight*864/960, 0, 0);
		btnSave.setLayoutParams(save);	
		btnSave.setVisibility(View.INVISIBLE);
		btnSave.setOnClickListener(this);
		
		/* Plus One Popup */
		
		constants.relativePlusOne = (RelativeLayout) findViewById(R.id.linearPlusOne);
		constants.relativePlusOne.getBackground().setAlpha(204);
		ImageView imgPlusOneBg=(ImageView)findViewById(R.id.imgPlusOneBg);
		// Image sizes in this block use the 320x480 design; e.g. 142/480 of 1920 is 568 px high.
		imgPlusOneBg.getLayoutParams().height=constants.screenHeight*142/480;
		imgPlusOneBg.getLayoutParams().width=constants.screenWidth*288/320;
		try {			
			WeakReference<Bitmap> image=new WeakReference<Bitmap>((BitmapFactory.decodeResource(getResources(), R.drawable.bg)));
			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN))
				imgPlusOneBg.setBackground(new BitmapDrawable(getResources(), image.get()));
			else
				imgPlusOneBg.setBackgroundDrawable(new BitmapDrawable(getResources(), image.get()));
		} catch (Exception e) {
			if (constants.DEBUG_BUILD) {
				e.printStackTrace();
			}
		}
		final ImageView imgPlusOneArrow=(ImageView)findViewById(R.id.imgPlusOneArrow);
		imgPlusOneArrow.getLayoutParams().height=constants.screenHeight*29/480;
		imgPlusOneArrow.getLayoutParams().width=constants.screenHeight*29/480;
		try {			
			WeakReference<Bitmap> image=new WeakReference<Bitmap>((BitmapFactory.decodeResource(getResources(), R.drawable.arrowasset)));
			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN))
				imgPlusOneArrow.setBackground(new BitmapDrawable(getResources(), image.get()));
			else
				imgPlusOneArrow.setBackgroundDrawable(new BitmapDrawable(getResources(), image.get()));
		} catch (Exception e) {
			if (constants.DEBUG_BUILD) {
				e.printStackTrace();
			}
		}
		params=(RelativeLayout.LayoutParams) imgPlusOneArrow.getLayoutParams();
		params.setMargins(constants.screenWidth*70/320, constants.screenHeight*3/480, constants.screenWidth*25/320,0);
		imgPlusOneArrow.setLayoutParams(params);
		// The arrow slides 20 px right and back in a loop: absolute X from 0 to 20 with no Y
		// change, 500 ms each way, REVERSE repeat, without end.
		TranslateAnimation anim_plusOne = new TranslateAnimation(
				Animation.ABSOLUTE, 0f,
				Animation.ABSOLUTE, 20f, Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, 0f);
		anim_plusOne.setDuration(500);// duration in ms
		anim_plusOne.setRepeatCount(Animation.INFINITE);
		anim_plusOne.setRepeatMode(Animation.REVERSE);
		anim_plusOne.setInterpolator(new LinearInterpolator());
		imgPlusOneArrow.startAnimation(anim_plusOne);
		
		final TextView txtPlusOneText=(TextView)findViewById(R.id.txtPlusOneText);
		// Each text array holds the text at index 0 and its size on the 320 design at index 1. For
		// example, a size entry of 18 with a scaleX of 720 gives 18 * 720 / 320 = 40.5.
		txtPlusOneText.setTextSize(constants.scaleX*(Integer.parseInt(getResources().getStringArray(R.array.plusOneText)[1]))/ 320f);
		txtPlusOneText.setTextColor(Color.rgb(25, 25, 25));
		txtPlusOneText.setText(getResources().getStringArray(R.array.plusOneText)[0]);
		txtPlusOneText.getLayoutParams().width=constants.screenWidth*278/320;
		params=(RelativeLayout.LayoutParams) txtPlusOneText.getLayoutParams();
		params.setMargins(constants.screenWidth*30/320 , constants.screenHeight*175/480, 0,0);
		txtPlusOneText.setLayoutParams(params);
		
		LinearLayout linearPlusOneClose=(LinearLayout)findViewById(R.id.linearPlusOneClose);
		linearPlusOneClose.getLayoutParams().height=constants.screenHeight*30/480;
		linearPlusOneClose.getLayoutParams().width=constants.screenWidth*282/320;
		params=(RelativeLayout.LayoutParams) linearPlusOneClose.getLayoutParams();
		params.setMargins(constants.screenWidth*20/320, constants.screenHeight*275/480, 0,0);
		linearPlusOneClose.setLayoutParams(params);
		// Close area of the popup overlay. On ACTION_UP, when touches are allowed, it plays the
		// exit animation, hides the overlay, clears popShown and re-enables the buttons and
		// preview touches through workbutton.
		linearPlusOneClose.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP && animationDone){
					if (constants.allowTouch()) {
						
						animationDone = false;
						if (exitAnimation == null) {
							exitAnimation = AnimationUtils.loadAnimation(
									constants.currentActivity, R.anim.exit_anim);
							exitAnimation.setDuration(ANIMATIONDURATION);
						}
						workbutton();
						constants.relativePlusOne.startAnimation(exitAnimation);
						constants.relativePlusOne.setVisibility(View.INVISIBLE);
						constants.popShown = false;
					}
					// The release is consumed whether or not the close ran.
					return true;
				}
				else if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {			
					// The camera view gets the activity's touch handling back. Before Android M,
					// camera permission is granted at install. From M on, the listener is attached
					// only once CAMERA is granted at runtime.
					cameraView.setOnTouchListener(MirrorActivity.this);
				} else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
					cameraView.setOnTouchListener(MirrorActivity.this);
				// Other events are left unconsumed.
				return false;
				
			}
		});
		
		TextView txtPlusOneClose=(TextView)findViewById(R.id.txtPlusOneClose);
		txtPlusOneClose.setTextSize(constants.scaleX*(Integer.parseInt(getResources().getStringArray(R.array.btnPlusOneClose)[1]))/ 320f);
		txtPlusOneClose.setTextColor(Color.rgb(0, 122, 255));
		txtPlusOneClose.setText(getResources()
				.getStringArray(R.array.btnPlusOneClose)[0]);
		// Any exception in this help styling block is printed only in debug builds. It also leaves
		// back_msg unset, because that assignment comes last.
		try {
			// linearHelp_1 holds the vertical help
			params = (RelativeLayout.LayoutParams) constants.linearHelp_1.getLayoutParams();
			// First help card: 285/480 of the height and 285/320 of the width, offset 20/320 from
			// the left and 100/480 from the top.
			params.height = constants.screenHeight * 285 / 480;
			params.width = constants.screenWidth * 285 / 320;
			params.setMargins(constants.screenWidth * 20 / 320, constants.screenHeight * 100 / 480, 0, 0);
			constants.linearHelp_1.setLayoutParams(params);
	         
			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN))
				constants.linearHelp_1.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(
						getResources(), R.drawable.pop_up_bg)));
			else
				constants.linearHelp_1.setBackgroundDrawable(new BitmapDrawable(
						getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.pop_up_bg)));
			ImageView img_help_1=(ImageView) findViewById(R.id.imgUpArrow);

			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN))
				img_help_1.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(
								getResources(), R.drawable.up_arrow)));
			else
				img_help_1.setBackgroundDrawable(new BitmapDrawable(getResources(),
						BitmapFactory.decodeResource(getResources(),R.drawable.up_arrow)));
			
			linearParams = (LinearLayout.LayoutParams) img_help_1.getLayoutParams();
			linearParams.height = constants.screenHeight * 61 / 480;
			linearParams.width = constants.screenWidth * 15 / 320;
			linearParams.setMargins(0, constants.screenHeight * 20 / 480, 0, 0);
			img_help_1.setLayoutParams(linearParams);

			ImageView img_help_2=(ImageView) findViewById(R.id.imgHand);

			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN))
				img_help_2.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(
						getResources(), R.drawable.hand)));
			else
				img_help_2.setBackgroundDrawable(new BitmapDrawable(getResources(),
						BitmapFactory.decodeResource(getResources(),R.drawable.hand)));
			
			linearParams = (LinearLayout.LayoutParams) img_help_2.getLayoutParams();
			linearParams.height = constants.screenHeight * 52 / 480;
			linearParams.width = constants.screenWidth * 39 / 320;
			linearParams.setMargins(constants.screenWidth * 8 / 320, 0, 0, 0);
			img_help_2.setLayoutParams(linearParams);

			ImageView img_help_3=(ImageView) findViewById(R.id.imgBottomArrow);

			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN))
				img_help_3.setBackground(new BitmapDrawable(getResources(),
						BitmapFactory.decodeResource(getResources(), R.drawable.bottom_arrow)));
			else
				img_help_3.setBackgroundDrawable(new BitmapDrawable(
						getResources(), BitmapFactory.decodeResource(getResources(),
								R.drawable.bottom_arrow)));

			img_help_3.getLayoutParams().height = constants.screenHeight * 61 / 480;
			img_help_3.getLayoutParams().width = constants.screenWidth * 15 / 320;

			TextView txt_help_1 = (TextView) findViewById(R.id.txtBottomText);

			txt_help_1.setTextSize(constants.scaleX * (Integer.parseInt(getResources().getStringArray(R.array.help_1)[1]))
					/ 320f);
			txt_help_1.setText(getResources().getStringArray(R.array.help_1)[0]);
			linearParams = (LinearLayout.LayoutParams) txt_help_1.getLayoutParams();
			linearParams.width = constants.screenWidth * 260 / 320;
			linearParams.setMargins(constants.screenWidth * 2 / 480,constants.screenWidth * 15 / 480, 0, 0);
			txt_help_1.setLayoutParams(linearParams);

			// linearHelp_2 holds the horizontal help
			params = (RelativeLayout.LayoutParams) constants.linearHelp_2.getLayoutParams();
			// The second help card is shorter, at 200/480 of the height, and sits lower, at
			// 150/480.
			params.height = constants.screenHeight * 200 / 480;
			params.width = constants.screenWidth * 300 / 320;
			params.setMargins(constants.screenWidth * 10 / 320, constants.screenHeight * 150 / 480, 0, 0);
			constants.linearHelp_2.setLayoutParams(params);

			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN))
				constants.linearHelp_2.setBackground(new BitmapDrawable(
						getResources(), BitmapFactory.decodeResource(getResources(),
								R.drawable.pop_up_bg)));
			else
				constants.linearHelp_2
						.setBackgroundDrawable(new BitmapDrawable(getResources(),
								BitmapFactory.decodeResource(getResources(),
										R.drawable.pop_up_bg)));

			LinearLayout linearHorizontal = (LinearLayout) findViewById(R.id.linearHorizontal);
			linearParams = (LinearLayout.LayoutParams) linearHorizontal
					.getLayoutParams();
			linearParams.setMargins(0, constants.screenHeight * 50 / 480, 0, 0);
			linearHorizontal.setLayoutParams(linearParams);

			ImageView img_help_segment_1=(ImageView) findViewById(R.id.imgLeftSideArrow);
			
			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN))
				img_help_segment_1.setBackground(new BitmapDrawable(getResources(),
						BitmapFactory.decodeResource(getResources(), R.drawable.right_arrow)));
			else
				img_help_segment_1.setBackgroundDrawable(new BitmapDrawable(getResources(),
						BitmapFactory.decodeResource(getResources(), R.drawable.right_arrow)));
			img_help_segment_1.getLayoutParams().height = constants.screenHeight * 15 / 480;
			img_help_segment_1.getLayoutParams().width = constants.screenWidth * 61 / 320;

			ImageView img_help_segment_2=(ImageView) findViewById(R.id.imgHand_1);

			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN))
				img_help_segment_2.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(
						getResources(), R.drawable.hand)));
			else
				img_help_segment_2.setBackgroundDrawable(new BitmapDrawable(getResources(),
						BitmapFactory.decodeResource(getResources(),R.drawable.hand)));
			
			linearParams = (LinearLayout.LayoutParams) img_help_segment_2.getLayoutParams();
			linearParams.height = constants.screenHeight * 52 / 480;
			linearParams.width = constants.screenWidth * 39 / 320;
			linearParams.setMargins(0, constants.screenHeight * 5 / 480, 0, 0);
			img_help_segment_2.setLayoutParams(linearParams);

			ImageView img_help_segment_3=(ImageView) findViewById(R.id.imgRightSideArrow);

			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN))
				img_help_segment_3.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(
								getResources(), R.drawable.left_arrow)));
			else
				img_help_segment_3.setBackgroundDrawable(new BitmapDrawable(getResources(),
						BitmapFactory.decodeResource(getResources(), R.drawable.left_arrow)));

			img_help_segment_3.getLayoutParams().height = constants.screenHeight * 15 / 480;
			img_help_segment_3.getLayoutParams().width = constants.screenWidth * 61 / 320;

			TextView txt_help_2 = (TextView) findViewById(R.id.txtBottomText_1);

			txt_help_2.setText(getResources().getStringArray(R.array.help_2_1)[0]);
			// The second help text has a fixed size of 16 on the 320 design instead of a size
			// taken from its string array.
			txt_help_2.setTextSize(16.0f * constants.scaleX / 320f);
			linearParams = (LinearLayout.LayoutParams) txt_help_2.getLayoutParams();
			linearParams.width = constants.screenWidth * 250 / 320;
			linearParams.setMargins(0, constants.screenWidth * 20 / 480, 0, 0);
			txt_help_2.setLayoutParams(linearParams);

			// Text for the back-press toast shown when the strip is open and no camera is
			// available.
			back_msg = getResources().getStringArray(R.array.toast_message)[0];

		} catch (Exception e) {
			if (constants.DEBUG_BUILD) {
				e.printStackTrace();
			}
		}

	}

	// Handles every button on the screen. Each click first advances the help overlay, and a button
	// acts only once the overlay has reached step 3 and the popup overlay is not visible. Actions
	// that need the camera fall back to the permission or camera-unavailable dialogs when no
	// camera is open. The action itself is posted three animation lengths later (five for cancel),
	// so the press animation finishes first.
	@Override
	public void onClick(View v) {


		// Showing helpview one by one.

		if (constants.helpShown==1){
			// Help step 1 to 2: the first card is hidden and the second fades in. The click does
			// nothing else, because helpShown is still below 3.
			constants.helpShown = 2;
			constants.linearHelp_1.setVisibility(View.GONE);
			Animation fadeIn = AnimationUtils.loadAnimation(constants.currentActivity, R.anim.fade_in);
			constants.linearHelp_2.startAnimation(fadeIn);
			constants.linearHelp_2.setVisibility(View.VISIBLE);
		}else if(constants.helpShown==2){
			// Step 2 to 3 hides the second card. Since helpShown is now 3, the same click then
			// also performs its button action below.
			constants.helpShown = 3;
			Animation fadeOut = AnimationUtils.loadAnimation(constants.currentActivity, R.anim.fade_out);
			constants.linearHelp_2.startAnimation(fadeOut);
			constants.linearHelp_2.setVisibility(View.GONE);
		}else{
			// Any other step, including an unset 0, jumps straight to 3.
			constants.helpShown = 3;
		}

		if(constants.relativePlusOne.getVisibility()!=View.VISIBLE && constants.helpShown>=3) {
			switch (v.getId()) {

				case R.id.btn_frame:

					// Frame button with an open camera: the shared touch flag is held false for
					// 2000 ms and the button animates. After three animation lengths the strip
					// opens or closes and the listeners are attached again, since showfream
					// detaches them.
					if (constants.mCamera != null) {
						if (constants.allowTouch()) {
							constants.cancelTouch();
							constants.mAllowTouch = false;
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									constants.mAllowTouch = true;
								}
							}, 2000);

							// buttonAnimation shrinks and then grows the view, each half lasting
							// ButtonAnimationDuration, so the action posted at three times that
							// length starts after the animation ends.
							buttonAnimation(v);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									showfream();
									btnclick();
								}
							}, constants.ButtonAnimationDuration * 3);

						}
					} else {
						// No camera: on M and later without CAMERA permission, the rationale
						// dialog is shown, or the never-ask dialog after never ask again was
						// chosen. Otherwise the camera is unavailable for another reason and the
						// cam_msg dialog is shown. The same fallback recurs in the other camera
						// buttons.
						buttonAnimation(v);
						if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskCamera(this);
							}
						} else {

							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}
					}
					break;

				// Settings: after the animation, any pending shared dialog is cancelled and the
				// settings dialog is shown, built again if it was cleared.
				case R.id.btn_setting:
					if (constants.allowTouch()) {

						buttonAnimation(v);
						if (constants.mCamera != null) {

							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									if (constants.dialog != null)
										constants.dialog.cancel();
									if (constants.settings == null)
										constants.settings = new SettingsDialog(MirrorActivity.this, R.style.FadeInFadeout,MirrorActivity.this);
									constants.settings.show();
								}
							}, constants.ButtonAnimationDuration * 3);

						} else {
							if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
								if (!constants.preference.getBoolean("NeverAskCamera", false)) {

									setDialogPermission();
								} else {

									setDialogNeverAskCamera(this);
								}

							} else {
								constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
										getResources().getStringArray(R.array.cam_msg)[0],
										true, this);
							}
						}
					}
					break;

				// Ids 1001 to 1006 are the frame buttons that setframe creates. Each sets
				// framecode to its number, highlights it and shows the frame on the header;
				// framecount, the saved choice, changes only when the strip's confirm button is
				// pressed.
				case 1001:


					if (constants.mCamera == null) {
						buttonAnimation(v);
						if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskCamera(this);
							}
						} else {

							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}
					} else {
						buttonAnimation(v);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								framecode = 1;
								changeframe();
								settingframe();

							}
						}, constants.ButtonAnimationDuration * 3);
					}
					break;

				case 1002:
					if (constants.mCamera == null) {
						buttonAnimation(v);

						if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {
								setDialogNeverAskCamera(this);
							}

						} else {

							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}
					} else {
						buttonAnimation(v);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								framecode = 2;
								changeframe();
								settingframe();
							}
						}, constants.ButtonAnimationDuration * 3);
					}
					break;
				case 1003:

					if (constants.mCamera == null) {
						buttonAnimation(v);
						if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskCamera(this);
							}
						} else {

							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}
					} else {
						buttonAnimation(v);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								framecode = 3;
								changeframe();
								settingframe();

							}
						}, constants.ButtonAnimationDuration * 3);
					}
					break;

				case 1004:
					if (constants.mCamera == null) {
						buttonAnimation(v);
						if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskCamera(this);
							}
						} else {
							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}
					} else {
						buttonAnimation(v);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								framecode = 4;
								changeframe();
								settingframe();

							}
						}, constants.ButtonAnimationDuration * 3);
					}
					break;
				case 1005:

					if (constants.mCamera == null) {
						buttonAnimation(v);
						if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskCamera(this);
							}
						} else {
							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}

					} else {
						buttonAnimation(v);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								framecode = 5;
								changeframe();
								settingframe();

							}
						}, constants.ButtonAnimationDuration * 3);
					}
					break;
				case 1006:
					if (constants.mCamera == null) {
						buttonAnimation(v);

						if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskCamera(this);
							}
						} else {

							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}
					} else {
						buttonAnimation(v);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								framecode = 6;
								changeframe();
								settingframe();

							}
						}, constants.ButtonAnimationDuration * 3);
					}
					break;

				// Auto focus
				case R.id.btn_autofocus:
					// Autofocus toggle: AutoFocus switches the button's selected state and, when
					// turning on, reapplies the focus mode.
					if (constants.mCamera != null) {
						if (constants.allowTouch()) {

							buttonAnimation(v);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									AutoFocus();
									btnclick();
								}
							}, constants.ButtonAnimationDuration * 3);
						}
					} else {
						buttonAnimation(v);
						if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskCamera(this);
							}

						} else {

							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}
					}
					break;

				// Swap camera
				case R.id.btn_camsweap:
					// Camera switch: locked for 2000 ms like the frame button, then changeCamera
					// reopens the other camera after the animation.
					if (constants.mCamera != null) {
						if (constants.allowTouch()) {
							constants.cancelTouch();
							constants.mAllowTouch = false;
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									constants.mAllowTouch = true;
								}
							}, 2000);

							buttonAnimation(v);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									changeCamera();
									btnclick();
								}
							}, constants.ButtonAnimationDuration * 3);

						}
					} else {
						buttonAnimation(v);
						if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskCamera(this);
							}

						} else {

							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}
					}
					break;

				case R.id.btn_capture:
					// capture  image

					if (constants.mCamera != null) {
						// Saving needs storage access on M and later. Without
						// WRITE_EXTERNAL_STORAGE the rationale or never-ask storage dialog is
						// shown and no capture starts.
						if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskStorage", false)) {
								setDialogPermissionStorage();
							} else {
								setDialogNeverAskStorage(this);
							}
						} else {
							if (constants.allowTouch()) {
								constants.cancelTouch();
								constants.mAllowTouch = false;
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										constants.mAllowTouch = true;
									}
								}, 2000);
								buttonAnimation(v);
								new Handler().postDelayed(
										new Runnable() {
											@Override
											public void run() {

												// The preview stops taking touches, so no zoom or
												// exposure gesture runs while the frame is captured.
												// Cancel, save and back attach the listener again.
												if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {
													cameraView.setOnTouchListener(null);

												} else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
													cameraView.setOnTouchListener(null);

												}
												if (isCaptureImage) {

													// The shared lock stays false until saveBitmap has
													// shown the picture and sets it back to true.
													constants.mAllowTouch = false;
													imageCapture();
													btnclick();

												}
											}
										},
										constants.ButtonAnimationDuration * 3);



							}
						}
					} else {
						buttonAnimation(v);
						if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskCamera(this);
							}

						} else {

							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}
					}

					break;

				// Capture cancel
				case R.id.btn_cancel:

					// Discards the captured picture. After five animation lengths the preview
					// restarts with the current shader and the main controls come back; the
					// temporary file is deleted right away, before that delayed step.
					if (constants.allowTouch()) {

						buttonAnimation(v);
						new Handler().postDelayed(
								new Runnable() {
									@Override
									public void run() {

										isCaptureImage = true;

										// Preview touches come back below M, or on M and later
										// while CAMERA is still granted.
										if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
											cameraView.setOnTouchListener(MirrorActivity.this);

										}
										if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {
											cameraView.setOnTouchListener(MirrorActivity.this);

										}

										btnCancel.setVisibility(View.INVISIBLE);
										btnCapture.setVisibility(View.VISIBLE);
										img_captureimage.setBackgroundDrawable(null);
										img_captureimage.setVisibility(View.GONE);

										simpleone.setVisibility(View.INVISIBLE);
										constants.btneffect.setVisibility(View.VISIBLE);
										if (frameshow) {

											hrs_frame.setVisibility(View.VISIBLE);

										}

										// A NullPointerException from a preview that is not set up
										// is caught, so the remaining UI reset below still runs.
										try {
											if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {
												constants.mCameraView.startPreview();

											} else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
												constants.mCameraView.startPreview();
											}

											constants.mPreview.setShader(constants.mCurrentShader);

										} catch (NullPointerException e) {
											if (constants.DEBUG_BUILD) {
												e.printStackTrace();
											}
										}

										viewvisibale();

									}
								},
								constants.ButtonAnimationDuration * 5);


						// If the Pictures directory is missing and cannot be created, the method
						// returns here and skips btnclick.
						File fil = getDir();
						if (!fil.exists()) {
							if (fil.mkdirs()) {

							} else {

								return;
							}
						}
					// Picture.jpg is the single temporary file shared by saveBitmap, imagestore,
					// paused, this cancel path and onBackPressed.
					File file = new File(getDir().getPath()+ File.separator+"Picture.jpg");
					file.delete();
					// deletefile asks the media scanner to rescan the Pictures directory, so the
					// removed file leaves the gallery.
					deletefile(file);


						btnclick();

					}
					break;

				// Capture save
				case R.id.btn_save:

					// constants.context is switched to the application context before saving;
					// shootSound and setLocale read this field.
					constants.context = getApplicationContext();
					if (constants.allowTouch()) {
						constants.cancelTouch();
						constants.mAllowTouch = false;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								constants.mAllowTouch = true;
							}
						}, 2000);

						buttonAnimation(v);
						new Handler().postDelayed(
								new Runnable() {
									@Override
									public void run() {
										// The Img_message dialog is skipped when the stored
										// language is "el" or "ro". imagestore then writes the
										// file and restores the preview.
										if (!constants.preference.getString("language", "en").equalsIgnoreCase("el") && !constants.preference.getString("language", "en").equalsIgnoreCase("ro"))
											constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
													getResources().getStringArray(R.array.Img_message)[0],
													true, MirrorActivity.this);
										imagestore();
										btnclick();
									}
								},
								constants.ButtonAnimationDuration * 3);
					}
					break;

				// Flash
				case R.id.btn_flash:
					if (constants.mCamera != null) {
						if (constants.allowTouch()) {
							// If the camera reports no flash, the torch button is hidden instead
							// of animating.
							if (constants.hasFlash(constants.mCamera)) {
								buttonAnimation(v);
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										flash();
										btnclick();
									}
								}, constants.ButtonAnimationDuration * 3);
							} else {
								linearFlash.setVisibility(View.INVISIBLE);
							}
						}
					} else {
						buttonAnimation(v);
						if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskCamera(this);
							}

						} else {

							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}
					}
					break;

				// Effects
				case R.id.btn_effect:

					// Effects: a new effect dialog is built each time and stored on the shared
					// instance.
					if (constants.mCamera != null) {
						if (constants.allowTouch()) {
							constants.cancelTouch();
							constants.mAllowTouch = false;
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									constants.mAllowTouch = true;
								}
							}, 2000);

							buttonAnimation(v);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {

									constants.effect = new Effect(MirrorActivity.this, R.style.Theme_Gangully);
									constants.effect.show();
									btnclick();
								}
							}, constants.ButtonAnimationDuration * 3);

						}
					} else {
						buttonAnimation(v);
						if (constants.checkOsVersion(Build.VERSION_CODES.M) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskCamera(this);
							}

						} else {

							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}
					}
					break;

				// Rate Us
				case R.id.btn_rateus:
					// Rate: Rateus records dontshowagain and starts the rating flow, and the
					// button is then removed.
					if (constants.allowTouch()) {
						constants.cancelTouch();
						constants.mAllowTouch = false;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								constants.mAllowTouch = true;
							}
						}, 2000);

						buttonAnimation(v);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								Rateus();
								btnRate.setVisibility(View.GONE);
							}
						}, constants.ButtonAnimationDuration * 3);
					}
					break;

				// Cancel frame selection
				case R.id.btn_ecancel:

					// Discard in the frame strip: the strip slides down by 400/960 of the screen
					// height (800 px on 1920) over 500 ms while the header bar slides back up.
					// When the slide ends, the shown frame returns to framecount, the last
					// confirmed choice.
					if (constants.allowTouch()) {

						buttonAnimation(v);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								ObjectAnimator animationUp = ObjectAnimator.ofFloat(hrs_frame, "translationY", 0, constants.screenHeight * 400 / 960);
								animationUp.setDuration(500);
								animationUp.start();
								animationUp.addListener(new Animator.AnimatorListener() {

									@Override
									public void onAnimationStart(Animator arg0) {

									}

									@Override
									public void onAnimationRepeat(Animator arg0) {


									}

									@Override
									public void onAnimationEnd(Animator arg0) {

										hrs_frame.setVisibility(View.GONE);
										relative_upview.setVisibility(View.INVISIBLE);
										framecode = framecount;
										changeframe();
										settingframe();
										allbuttonvisibale();
										imgfream = true;
										frameshow = false;

									}

									@Override
									public void onAnimationCancel(Animator arg0) {

									}
								});

								ObjectAnimator animationUp1 = ObjectAnimator.ofFloat(relative_upview, "translationY", constants.screenHeight * 90 / 960, 0);
								animationUp1.setDuration(500);
								animationUp1.start();
							}
						}, constants.ButtonAnimationDuration * 3);
					}
					break;

				// Select frame
				case R.id.btn_eselect:
					// Confirm in the frame strip: the same slide-out, but framecount takes the
					// shown framecode so that paused saves it.
					if (constants.allowTouch()) {
						buttonAnimation(v);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								ObjectAnimator animationUp = ObjectAnimator.ofFloat(hrs_frame, "translationY", 0, constants.screenHeight * 400 / 960);
								animationUp.setDuration(500);
								animationUp.start();
								animationUp.addListener(new Animator.AnimatorListener() {

									@Override
									public void onAnimationStart(Animator arg0) {


									}

									@Override
									public void onAnimationRepeat(Animator arg0) {


									}

									@Override
									public void onAnimationEnd(Animator arg0) {

										framecount = framecode;
										hrs_frame.setVisibility(View.GONE);
										relative_upview.setVisibility(View.INVISIBLE);
										changeframe();
										settingframe();
										allbuttonvisibale();
										imgfream = true;
										frameshow = false;

									}

									@Override
									public void onAnimationCancel(Animator arg0) {

									}
								});

								ObjectAnimator animationUp1 = ObjectAnimator.ofFloat(relative_upview, "translationY", constants.screenHeight * 90 / 960, 0);
								animationUp1.setDuration(500);
								animationUp1.start();
							}
						}, constants.ButtonAnimationDuration * 3);
					}
					break;
			}
		}
	}


    // Saves zoom, brightness and slider position. In brightness mode it also puts the system
    // brightness back to the value read in onStarted.
    @Override
    protected void onStop() {
        super.onStop();

        if (constants.preference == null) {
            constants.preference = PreferenceManager
                    .getDefaultSharedPreferences(MirrorActivity.this);
            constants.editor = constants.preference.edit();
        }
        constants.editor.putInt("zoomvalue", zoomValue);
        constants.editor.putInt("brightness", brightnessLevel);
        constants.editor.putInt("no", no);
        constants.editor.apply();
        if (constants.isBrightness) {
            setBrightness(constants.DefBrightnessValue);
        }

    }

    // Any exception from paused is printed only in debug builds.
    @Override
    protected void onPause() {
        super.onPause();

        try {
            paused();
        } catch (Exception e) {
            if (constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }
    }

    // Releases the camera when permission was recorded, saves the adjustment and frame state,
    // records the time the app went to the background for sessionads, and deletes the temporary
    // picture.
    private void paused() throws IOException {
        // Release the camera and save values in preference

        if (constants.preference.getBoolean("camerapermission",false)) {
            constants.cameraHelper.releaseCamera();
        }

        constants.editor.putInt("zoomvalue", zoomValue);
        constants.editor.putInt("currentZoom", currentZoom);
        constants.editor.putInt("brightness", brightnessLevel);
        constants.editor.putInt("Exposer", exposerLevel);
        constants.editor.putInt("no", no);
		// The confirmed frame is saved, not the one merely previewed in the strip.
		constants.editor.putInt("framecode", framecount);
        constants.editor.apply();

        if (constants.checkOsVersion(Build.VERSION_CODES.M)) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                constants.isappbackground = true;
                // The time is stored with the 12-hour pattern "hh:mm" and no AM/PM marker; e.g.
                // 14:05 is stored as "02:05".
                DateFormat dateFormat = new SimpleDateFormat("hh:mm");
                Date date = Calendar.getInstance().getTime();
                constants.editor.putString("Backgoundtime", dateFormat.format(date));
                constants.editor.apply();
            }
        }else{

            constants.isappbackground = true;
            DateFormat dateFormat = new SimpleDateFormat("hh:mm");
            Date date = Calendar.getInstance().getTime();
            constants.editor.putString("Backgoundtime", dateFormat.format(date));
            constants.editor.apply();
        }


        if (rootlayout != null)
            rootlayout.setKeepScreenOn(false);

        // Below M the preview is hidden while paused, and onResume shows it again.
        if(!constants.checkOsVersion(Build.VERSION_CODES.M)){
            cameraView.setVisibility(View.GONE);
        }else {
            checkSelfPermission(Manifest.permission.CAMERA);
        }

        // The torch flag is inverted here and inverted again by resumeCamera, which lights the
        // torch when the flag is false. Example: torch on, isFlash true, becomes false here, then
        // resumeCamera calls onTourch and sets it back to true.
        if (constants.isCameraBack) {
            if (isFlash)
                isFlash = false;
            else
                isFlash = true;

        }

        if (constants.isBrightness) {
            setBrightness(constants.DefBrightnessValue);
        }

        // Cleared so that the next resumed call restores framecode from preferences.
        constants.oncreatecalled = false;

        File mediaStorageDir = getDir();

        // If the Pictures directory is missing and cannot be created, there is nothing to delete
        // and the method ends.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            return;
        }

        // Remove the temporary picture
        String mImageName = getDir().getPath() + File.separator
                + "Picture.jpg";
        File file = new File(mImageName);
        file.delete();
        deletefile(file);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        restartCalled = true;
    }

    // Used to show interstitial ads
    public void showinterstatialads() {
        // Requests an interstitial only while none has been shown since the flag was last cleared.
        // launch_count must be 2 or a multiple of 4 (a missing key reads as 0, which also passes),
        // and no popup may be showing. onInterstitialLoaded shows the ad.
        if (constants.interstatialadsshown == false) {
            if ((constants.preference.getLong("launch_count", 0) == 2 || constants.preference.getLong("launch_count", 0) % 4 == 0) && (!constants.popShown))
            {
                mopub.createInterstitialAd();
                mopub.loadInterstitialAd();
                mopub.setOnInterstitalAdListener(this);
            }
        }
    }

    public void sessionads() {
        try {

            // Measures the minutes since paused stored the background time. At 2 minutes or more
            // it clears the shown flags and requests a new interstitial. Both times are parsed
            // with "HH:mm" as times on the same day, and a stored "00:00" counts as no time.
            SimpleDateFormat separate_time_format1 = new SimpleDateFormat("HH:mm");
            Date firstDate = separate_time_format1.parse(constants.preference
                    .getString("Backgoundtime", "00:00"));
            Date secondDate = separate_time_format1.parse(separate_time_format1
                    .format(Calendar.getInstance().getTime()));

            if (!constants.preference.getString("Backgoundtime", "00:00")
                    .equalsIgnoreCase("00:00")) {
                long diff = secondDate.getTime() - firstDate.getTime();
                // A negative difference means midnight has passed, so the time up to 24:00 is
                // added to the time since 00:00. Example: stored 23:58 and now 00:03 give 2 + 3 =
                // 5 minutes. "24:00" parses to the next midnight because the parser is lenient by
                // default.
                if (diff < 0) {
                    Date firstSlotEndDate = separate_time_format1
                            .parse("24:00");
                    Date nextSlotStartDate = separate_time_format1
                            .parse("00:00");
                    long endDiff = firstSlotEndDate.getTime()
                            - firstDate.getTime();
                    long startTime = secondDate.getTime()
                            - nextSlotStartDate.getTime();
                    diff = endDiff + startTime;
                }
                // Whole days and hours are removed first, so mins is only the remainder. 65
                // minutes gives mins 5, but 61 minutes gives mins 1, which is below the threshold.
                int days = (int) (diff / (1000 * 60 * 60 * 24));
                diff = diff - (1000 * 60 * 60 * 24) * days;
                int hours = (int) (diff / (1000 * 60 * 60));
                diff = diff - (1000 * 60 * 60) * hours;
                int mins = (int) (diff / (1000 * 60));
                if (mins >= 2) {
                    constants.interstatialadsshown = false;
                    constants.isappbackground = false;
                    mopub.createInterstitialAd();
                    mopub.loadInterstitialAd();
                    mopub.setOnInterstitalAdListener(this);
                } else {
                    // Under 2 minutes, the stored time is reset to "00:00" so the next resume
                    // ignores it.
                    constants.editor.putString("Backgoundtime", "00:00");
                    constants.editor.commit();
                }
            }
        } catch (Exception e) {
            if (constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }
    }

    // Refreshes className, shows the preview when the camera may be used, and runs resumed to
    // reopen the camera and restore settings. It then rebuilds the Facebook helper and callback
    // manager.
    @Override
    @SuppressLint("InlinedApi")
    protected void onResume() {
        super.onResume();


        boolean rmads = constants.preference.getBoolean("RemoveAds", false);
        // Ads are always treated as removed
        rmads = true;
        if (!rmads) {
            sessionads();
            showinterstatialads();
        }
        if (constants.checkOsVersion(Build.VERSION_CODES.M)) {

            // The top activity's class name is refreshed for the permission dialogs' check.
            ActivityManager mngr = (ActivityManager) getSystemService( ACTIVITY_SERVICE );

            List<ActivityManager.AppTask> taskList = mngr.getAppTasks();
            className = taskList.get( 0 ).getTaskInfo().topActivity.getClassName();
        }

        btnFrame = (ImageButton) this.findViewById(R.id.btn_frame);
        btnFrame.setVisibility(View.VISIBLE);

        if(!constants.checkOsVersion(Build.VERSION_CODES.M)){
            cameraView.setVisibility(View.VISIBLE);
        }else if(checkSelfPermission(Manifest.permission.CAMERA) ==  PackageManager.PERMISSION_GRANTED) {
            cameraView.setVisibility(View.VISIBLE);
        }else{
            // Without CAMERA permission the flag is stored as false, so resumed,
            // GetCameraandParameter and paused leave the camera alone.
            constants.editor.putBoolean("camerapermission",false);
            constants.editor.apply();
        }


        try {

            constants.addshederlist();

            resumed();

        } catch (Exception e) {
            if (constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }

        // The SDK is initialised only when constants.fb is already set, as after an earlier
        // resume. A new callback manager and helper are then created on every resume.
        if (constants.fb != null) {

            FacebookSdk.sdkInitialize(this);

        }
        callbackmanager = CallbackManager.Factory.create();

        constants.fb = new Facebook(this, callbackmanager, getResources());

    }

    // Reloads settings from preferences and reopens the camera. It then restores frame, torch,
    // autofocus and review-mode state and shows or hides controls to match, running inside
    // onResume's try block.
    private void resumed() {


        // Hides the promotion button.
        spotAdBanner();

        if(!constants.checkOsVersion(Build.VERSION_CODES.M)){
            cameraView.setOnTouchListener(this);
        }else if(checkSelfPermission(Manifest.permission.CAMERA) ==  PackageManager.PERMISSION_GRANTED) {
            cameraView.setOnTouchListener(this);
        }

        // Added to Store Values in camera mode
        if (constants.preference == null) {
            constants.preference = PreferenceManager
                    .getDefaultSharedPreferences(constants.currentActivity);
            constants.editor = constants.preference.edit();
        }


        // Settings that the settings dialog may have changed are reloaded each time the screen
        // resumes.
        constants.isAutofocusFace = constants.preference.getBoolean("AutoFocusFace", false);
        constants.isAutoBrightness = constants.preference.getBoolean("AutoBrightness", false);
        constants.isAutoExposer = constants.preference.getBoolean("AutoExposer", false);
        constants.removeAds = constants.preference.getBoolean("RemoveAds", false);
        constants.removeAds=true;
        constants.isFrameView = constants.preference.getBoolean("FrameView", false);
        constants.isCapturesoundView = constants.preference.getBoolean("CapturesoundView", true);
        constants.language = constants.preference.getString("language", constants.language);
        setLocale(constants.language);

        // Defaults when nothing was saved yet: zoom factor 1, zoom index 0, brightness 1, exposure
        // index 1.
        zoomValue = constants.preference.getInt("zoomvalue", 1);
        currentZoom = constants.preference.getInt("currentZoom", 0);
        brightnessLevel = constants.preference.getInt("brightness", 1);
        exposerLevel = constants.preference.getInt("Exposer", 1);

        constants.Effectcode = constants.preference.getInt("Effect",
                constants.Effectcode);
        // The screen is kept on while the activity is resumed, and paused turns this off.
        rootlayout = (LinearLayout) findViewById(R.id.rootlayout);

        if (rootlayout != null)

        {

            rootlayout.setKeepScreenOn(true);

        }
        if (!constants.isLanguageShown) {

            constants.language = constants.preference.getString("language",
                    constants.language);
            setLocale(constants.language);

        }


        // framecode and framecount are restored from the saved choice unless onCreated has just
        // set the no-frame state through oncreatecalled.
        if(!constants.oncreatecalled){
            framecode = constants.preference.getInt("framecode", 1);
            framecount = constants.preference.getInt("framecode", 1);
        }



        // The camera is opened only when permission was recorded. resumeCamera handles open
        // failures by showing the black cover.
        if (constants.preference.getBoolean("camerapermission",false)) {
                resumeCamera();
        }

        if (constants.isBrightness) {
            setBrightness(constants.DefBrightnessValue);

        }

        // Slides the top and bottom bars back and re-enables the buttons through btnnotnull.
        reverseTopAnimation();
        reverseBottomAnimation();

        // Closes the popup overlay if the app was paused from it.
        if (onPauseFromPlusOne) {
            onPauseFromPlusOne = false;
            if (exitAnimation == null) {
                exitAnimation = AnimationUtils.loadAnimation(constants.currentActivity,
                        R.anim.exit_anim);
                exitAnimation.setDuration(ANIMATIONDURATION);
            }
            constants.relativePlusOne.startAnimation(exitAnimation);
            constants.relativePlusOne.setVisibility(View.INVISIBLE);
            constants.popShown = false;
            workbutton();

        }


        // Leaving review mode: paused deletes the temporary picture, so the captured view is
        // dropped and the live controls, frame and torch listeners and preview touches are
        // restored.
        if (img_captureimage.getVisibility() == View.VISIBLE) {

			img_captureimage.setVisibility(View.GONE);
            viewvisibale();
			btnCapture.setVisibility(View.VISIBLE);
            constants.btneffect.setVisibility(View.VISIBLE);
			isCaptureImage = true;

			btnFrame.setOnClickListener(this);
			linearFlash.setOnClickListener(this);

            if(!constants.checkOsVersion(Build.VERSION_CODES.M)){
                cameraView.setOnTouchListener(this);
                if (cameraView.getVisibility() == View.GONE) {
                    cameraView.setVisibility(View.VISIBLE);
                    btnCapture.setVisibility(View.VISIBLE);
				}
            }else if(checkSelfPermission(Manifest.permission.CAMERA) ==  PackageManager.PERMISSION_GRANTED) {
                cameraView.setOnTouchListener(this);
                if (cameraView.getVisibility() == View.GONE) {
                    cameraView.setVisibility(View.VISIBLE);
                    btnCapture.setVisibility(View.VISIBLE);
                }
            }



		}
		// An open strip without a camera is closed, and the main buttons come back.
		if (hrs_frame.getVisibility() == View.VISIBLE) {
            if(constants.mCamera == null)
            {
                hrs_frame.setVisibility(View.INVISIBLE);
                relative_upview.setVisibility(View.INVISIBLE);
                Effect = true;
                imgfream = true;
                frameshow = false;
                allbuttonvisibale();
            }
		}

        if (constants.preference.getBoolean("dontshowagain", false)) {
            btnRate.setVisibility(View.INVISIBLE);
        } else {
            if (hrs_frame.getVisibility() == View.VISIBLE) {
                btnRate.setVisibility(View.INVISIBLE);
            } else {
                btnRate.setVisibility(View.VISIBLE);
            }
        }

        // With an open camera, any pending shared dialog is cancelled.
        if (constants.mCamera != null && constants.dialog != null)
            constants.dialog.cancel();

        if (constants.mCamera != null && constants.isAutoFoucsSupported) {
            btn_autofocus.setVisibility(View.VISIBLE);
        }

        // With an open back camera that has a flash, the torch button is shown and the torch
        // follows isFlash.
        if (constants.mCamera != null
                && constants.hasFlash(constants.mCamera)
                && constants.isCameraBack) {
            linearFlash.setVisibility(View.VISIBLE);
            if (isFlash)
                onTourch();
            else
                offTourch();
        }
        
        if(hrs_frame.getVisibility() == View.VISIBLE)
        constants.btn_spotads.setVisibility(View.GONE);


        // AutoFocusFace on selects the autofocus button and sets isAutoFocus to false, so the next
        // tap on it turns autofocus off.
        if (constants.isAutofocusFace) {
            btn_autofocus.setSelected(true);
            isAutoFocus = false;
        } else {
            btn_autofocus.setSelected(false);
            isAutoFocus = true;

        }
    }

    // Opens the back camera (id 0) or the front camera (id 1) according to isCameraBack. It then
    // derives zoom and exposure steps, restores the shader effect, focus, zoom and exposure or
    // brightness, and builds the frame strip if needed. Any RuntimeException shows the black
    // cover, hides the torch button and sets mCamera to null.
    private void resumeCamera() {
        try {


            if (constants.isCameraBack) {
                constants.cameraHelper.openCamera(0);
                constants.lin_preview.setVisibility(View.INVISIBLE);


                // Torch restore: isFlash was inverted in paused, so false here means the torch was
                // on, and it is lit again.
                if (constants.hasFlash(constants.mCamera)) {
                    linearFlash.setVisibility(View.VISIBLE);
                    if (!isFlash) {
                        onTourch();
                        isFlash = true;
                    } else {
                        offTourch();
                        isFlash = false;
                    }

                }
                constants.isCameraBack = true;
            } else {

                constants.showLog("is Camera Back False");
                constants.cameraHelper.openCamera(1);
                constants.lin_preview.setVisibility(View.INVISIBLE);

                constants.isCameraBack = false;

            }

            constants.onResume();
            constants.onContentChanged(this);



            // Refreshes mCamera and parameter from the camera helper. It is called again after
            // each step that may have changed them.
            GetCameraandParameter();

            if (constants.mCamera != null) {

                // With more than 5 zoom indices, zoomFactor spreads them over the 1..5 display.
                // maxZoom 30 gives 6, so every 6 indices change the shown factor by one. With 5 or
                // fewer, zoomFactor keeps its previous value.
                if (constants.cameraHelper.getMaxZoom() > 5) {
                    zoomFactor = constants.cameraHelper.getMaxZoom() / 5 ;
                    if (zoomFactor == 0) {
                        zoomFactor = 1;
                    }

                }

                // Drag distance per zoom index, e.g. 1920 / 30 = 64 px. It is skipped when the
                // camera has no zoom, so the division never sees 0.
                if (constants.cameraHelper.getMaxZoom() > 0) {
                    mzoom = constants.screenHeight / constants.cameraHelper.getMaxZoom();

                }


                // These bounds cap the index that manipulateExposure sends to the camera.
                maxexposer = constants.cameraHelper.getMaxExposureCompensation();
                minexposer = constants.cameraHelper.getMinExposureCompensation();


                // midexposer is later used as a modulus in manipulateExposure. A maximum of 0
                // gives 100 instead of a division by zero.
                if (maxexposer != 0) {
                    midexposer = 100 / maxexposer;

                } else {
                    midexposer = 100;

                }
                Exposersupport();

            }

            // Effect code 0 means no effect. Otherwise shader 0 is applied first and the saved
            // effect 1000 ms later, when the effect button is also selected.
            if (constants.Effectcode == 0) {
                constants.btneffect.setSelected(false);
            } else {
                constants.setShader(0);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        constants.setShader(constants.Effectcode);
                        constants.btneffect.setSelected(true);
                    }
                }, 1000);


            }

            GetCameraandParameter();

            if (constants.mCamera != null) {
                Parameters parameters = constants.mCamera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();

                // The autofocus button shows only when the strip's visibility is exactly
                // INVISIBLE; a GONE strip hides it here as well.
                if (focusModes != null
                        && focusModes.contains(Parameters.FOCUS_MODE_AUTO)) {
                    constants.isAutoFoucsSupported = true;

                    if (hrs_frame.getVisibility() == View.INVISIBLE) {
                        btn_autofocus.setVisibility(View.VISIBLE);

                    } else {

                        btn_autofocus.setVisibility(View.INVISIBLE);

                    }

                } else {
                    constants.isAutoFoucsSupported = false;

                    btn_autofocus.setVisibility(View.INVISIBLE);
                }

            }

            GetCameraandParameter();
            if (constants.isAutoFoucsSupported) {
                setFocus();

            }

            // The saved zoom index is reapplied 250 ms later. A NullPointerException from a camera
            // released in between is caught.
            if (constants.mCamera.getParameters() != null) {

                if (constants.cameraHelper.isZoomSupported()) {
                    ZoomSuport = true;

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                constants.cameraHelper.setZoom(currentZoom);

                            } catch (NullPointerException e) {
                                if (constants.DEBUG_BUILD)
                                    e.printStackTrace();
                            }
                        }

                    }, 250);
                } else {
                    ZoomSuport = false;

                }
            }


            // Saved slider position, default 1.
            int i = constants.preference.getInt("no", 1);

            // Brightness mode uses the saved level if AutoBrightness is on, and the default
            // otherwise. Exposure mode uses the saved index and slider if AutoExposer is on.
            // Otherwise it uses half the maximum compensation with the slider at 50; e.g. a
            // maximum of 12 gives index 6.
            if (constants.isBrightness) {
                if (constants.isAutoBrightness) {
                    setBrightness(brightnessLevel);
                } else {
                    setBrightness(constants.DefaultBrightnees);
                }

            } else {
                if (constants.isAutoExposer) {
                    constants.cameraHelper
                            .setExposureCompensation(exposerLevel);
                    no = i;

                } else {
                    constants.DefaultExposer = constants.cameraHelper.getMaxExposureCompensation() / 2;
                    constants.cameraHelper.setExposureCompensation(constants.DefaultExposer);
                    no = 50;

                }

            }

        // The strip is built if setframe has not run yet, and the settings are read again
        // afterwards.
        if (lin_frame1 == null) {
        framsetting();
        
     	if (constants.preference == null) {
            constants.preference = PreferenceManager
                    .getDefaultSharedPreferences(constants.currentActivity);
            constants.editor = constants.preference.edit();
        }


        constants.isAutofocusFace = constants.preference.getBoolean("AutoFocusFace", false);
        constants.isAutoBrightness = constants.preference.getBoolean("AutoBrightness", false);
        constants.isAutoExposer = constants.preference.getBoolean("AutoExposer", false);
        constants.removeAds = constants.preference.getBoolean("RemoveAds", false);
        constants.removeAds=true;
        constants.isFrameView = constants.preference.getBoolean("FrameView", false);
        constants.isCapturesoundView = constants.preference.getBoolean("CapturesoundView", true);
        }
        
        // Highlights and applies the current frame once the camera is up.
        changeframe();
        settingframe();
        } catch (RuntimeException e) {
            linearFlash.setVisibility(View.INVISIBLE);
            constants.lin_preview.setVisibility(View.VISIBLE);

            constants.mCamera = null;

            if (constants.DEBUG_BUILD)
                e.printStackTrace();
        }
    }

	// Switches between the back camera (0) and the front camera (1), then re-reads focus modes and
	// reapplies torch, picture quality, exposure handler and zoom. A failed switch shows the
	// camera dialog and the black cover and clears isCameraAvailable, which skips the quality,
	// exposure and zoom step.
	public void changeCamera() {
		try {

			if (!constants.isCameraBack) {
				try {

					constants.switchCamera(0);
					constants.lin_preview.setVisibility(View.INVISIBLE);
					constants.isCameraBack = true;

				} catch (Exception e) {

                    constants.showLog("1");
					constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
							getResources().getStringArray(R.array.cam_msg)[0], true,this);
					constants.lin_preview.setVisibility(View.VISIBLE);
					if (constants.DEBUG_BUILD) {
						e.printStackTrace();
					}
					constants.isCameraAvailable = false;
				}

			} else {
				try {

					constants.switchCamera(1);
					constants.lin_preview.setVisibility(View.INVISIBLE);
					// The torch button is hidden as soon as the front camera is chosen.
					linearFlash.setVisibility(View.INVISIBLE);
					constants.isCameraBack = false;
				} catch (Exception e) {

					constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
							getResources().getStringArray(R.array.cam_msg)[0], true,this);
					constants.isCameraAvailable = false;
					constants.lin_preview.setVisibility(View.VISIBLE);
					if (constants.DEBUG_BUILD) {
						e.printStackTrace();
					}
				}
			}

			GetCameraandParameter();

			// Focus is reapplied for the newly opened camera.
			setFocus();

			if (constants.mCamera != null) {
				Parameters parameters = constants.mCamera.getParameters();
				List<String> focusModes = parameters.getSupportedFocusModes();

				if (focusModes != null
						&& focusModes.contains(Parameters.FOCUS_MODE_AUTO)) {
					constants.isAutoFoucsSupported = true;

					if (hrs_frame.getVisibility() == View.INVISIBLE) {
						btn_autofocus.setVisibility(View.VISIBLE);

					} else {

						btn_autofocus.setVisibility(View.INVISIBLE);

					}

				} else {
					constants.isAutoFoucsSupported = false;
					btn_autofocus.setVisibility(View.INVISIBLE);
				}

			}

			if (constants.mCamera != null) {

				// Torch state is applied 500 ms after the switch, and only for a back camera that
				// reports a flash; otherwise the button is hidden.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if (constants.hasFlash(constants.mCamera)
								&& constants.isCameraBack) {
							linearFlash.setVisibility(View.VISIBLE);
							if (isFlash)
								onTourch();
							else
								offTourch();
						} else
							linearFlash.setVisibility(View.INVISIBLE);
					}
				}, 500);


                // Largest preview and picture sizes, exposure handler and saved zoom are applied
                // only when the switch succeeded.
                if (constants.isCameraAvailable) {

                    QualityImprovement();

                    Exposersupport();


                    if (constants.cameraHelper.isZoomSupported()) {
                        ZoomSuport = true;
                        constants.cameraHelper.setZoom(currentZoom);
                    } else {
                        ZoomSuport = false;
                    }
                    // mzoom is computed here if resumeCamera could not compute it, and only for
                    // the back camera.
                    if (mzoom == 0) {
                        if (constants.isCameraBack) {

                            if (constants.cameraHelper.getMaxZoom() != 0) {
                                mzoom = constants.screenHeight / constants.cameraHelper.getMaxZoom();
                            }
                        }
                    }
                }
			}
			if (constants.mCamera != null && constants.isAutoFoucsSupported) {
				btn_autofocus.setVisibility(View.VISIBLE);

			}

		} catch (RuntimeException e) {
            constants.showLog("2");
            constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
                    getResources().getStringArray(R.array.camera_msg)[0], true,this);
			constants.lin_preview.setVisibility(View.VISIBLE);
			if (constants.DEBUG_BUILD) {
				e.printStackTrace();
			}
		}
	}
    // Opens or closes the frame strip. Opening slides the strip up from 400/960 of the screen
    // height (800 px on 1920) while the header bar moves down 90/960, hides the main buttons and
    // sets the state flags at once. Closing slides the strip back and sets the flags when the
    // animation ends. Click listeners are detached first, and the caller attaches them again.
    public void showfream(){
        btnclicknull();
        if (imgfream)
        {
            hrs_frame.setVisibility(View.VISIBLE);
            relative_upview.setVisibility(View.VISIBLE);
            header.setVisibility(View.VISIBLE);
            ObjectAnimator anim = ObjectAnimator.ofFloat(hrs_frame, "translationY", (400 * constants.screenHeight ) / 960, 0);
            anim.setDuration(500);
            anim.start();
            ObjectAnimator anim_02 = ObjectAnimator.ofFloat(relative_upview, "translationY", 0, (90 * constants.screenHeight ) / 960);
            anim_02.setDuration(500);
            anim_02.start();
            txt_msg.setText(getResources().getStringArray(R.array.PHOTO_FRAME)[0]);
            allbuttoninvisibale();
            imgfream=false;
            frameshow = true;
        }
        else
        {
            ObjectAnimator anim = ObjectAnimator.ofFloat(hrs_frame, "translationY", 0, (400 * constants.screenHeight ) / 960);
            anim.setDuration(500);
            anim.start();
            anim.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    hrs_frame.setVisibility(View.GONE);
                    relative_upview.setVisibility(View.INVISIBLE);
                    imgfream=true;
                    frameshow = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            ObjectAnimator anim_02 = ObjectAnimator.ofFloat(relative_upview, "translationY", (90 * constants.screenHeight ) / 960, 0);
            anim_02.setDuration(500);
            anim_02.start();
        }
    }

    // Toggles the torch and isFlash together.
    public void flash()
    {
        btnclicknull();
        if(!isFlash)
        {
            onTourch();
            isFlash = true;
        }
        else
        {
            offTourch();
            isFlash = false;
        }
    }
    public void offTourch()
    {
        // The flash mode is written 200 ms later, and only for an open back camera. The button's
        // selected state changes at once either way.
        if(constants.mCamera !=null && constants.isCameraBack){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    constants.cameraHelper.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
            }, 200);
        }
        linearFlash.setSelected(false);

    }
    // Mirror of offTourch, switching the camera to FLASH_MODE_TORCH after 200 ms and selecting the
    // button.
    public void onTourch()
    {
        if(constants.mCamera !=null  && constants.isCameraBack){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    constants.cameraHelper.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                }
            }, 200);
        }
        linearFlash.setSelected(true);

    }
    // Picks a power-of-two downsampling factor from the bounds in options. It starts at 2, so even
    // an image smaller than the request is decoded at half size, and doubles while both halves
    // divided by it stay above the request. Example: 8000x6000 against 480x800 gives halves 4000
    // and 3000. 3000/2 = 1500 > 800 and 4000/2 = 2000 > 480 gives 4; then 3000/4 = 750 is not
    // above 800, so the result is 4.
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 2;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
    // Handles a captured bitmap. It writes the bitmap as a full-quality JPEG to Picture.jpg, then
    // decodes it through rotationCode to rotate, downsample and add the frame. The result is shown
    // in review mode with pinch zoom, Save and Cancel visible and the live controls hidden.
    protected void saveBitmap(Bitmap bitmap) {
        // save the bitmap
        btnCapture.setVisibility(View.INVISIBLE);
        FileOutputStream fos;
        btnclicknull();
        File Folder = getDir();
        if (!Folder.exists()) {
            // If the Pictures directory cannot be created, the picture is dropped and the capture
            // button stays hidden.
            if (!Folder.mkdirs())
                return;
        }
        String sImageName = "Picture.jpg";
        sImageName = getDir().getPath() + File.separator + sImageName;

        // The bitmap is compressed into memory and then written in one call. A write failure is
        // printed only in debug builds.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        try {
            fos = new FileOutputStream(sImageName);
            fos.write(bytes.toByteArray());
            fos.close();
        } catch (Exception e) {
            if(constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }
        File file = new File(sImageName);
        deletefile(file);
        // rotationCode reads the file just written. It returns null after an I/O error or
        // out-of-memory error.
        img_captureimage.setImageDrawable(new BitmapDrawable(getResources(), rotationCode(sImageName)));
        usingSimpleImage(img_captureimage);

        simpleone.setVisibility(View.VISIBLE);
        img_captureimage.setVisibility(View.VISIBLE);
        hrs_frame.setVisibility(View.INVISIBLE);
        btnSave.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        constants.btneffect.setVisibility(View.INVISIBLE);
        viewinvisibale();
        // Releases the shared lock that the capture path held.
        constants.mAllowTouch = true;
    }
    //For get sensor rotation value...
    int getRotationValue(){
        // Returns the rotation for camera id 0: 90 below GINGERBREAD, 0 if that camera faces
        // front, and otherwise (sensor orientation - display rotation + 360) % 360. Example:
        // sensor 90 with the display at ROTATION_270 gives (90 - 270 + 360) % 360 = 180.
        int result = 90;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            android.hardware.Camera.CameraInfo info =
                    new android.hardware.Camera.CameraInfo();
            android.hardware.Camera.getCameraInfo(0, info);
            int rotation = getWindowManager().getDefaultDisplay()
                    .getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = 0;
            } else {  // back-facing
                result = (info.orientation - degrees + 360) % 360;
            }
            return result;
        }
        else
            return  result;
    }
    // Builds the bitmap shown and saved after a capture. It chooses a rotation, decodes the file
    // downsampled to roughly screen size and rotates it into simpleout. When the frame header is
    // visible, it merges the frame into out.
    Bitmap rotationCode(String sImageName) {
        try {
            File imageFile = new File(sImageName);
            final Matrix matrix = new Matrix();
            // Back camera: 270 degrees when the device has a single camera and reports a
            // front-camera feature, otherwise the sensor rotation. Front camera: 270 degrees.
            if (constants.isCameraBack) {
                if (Camera.getNumberOfCameras() == 1 && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
                    matrix.postRotate(270);
                } else {
                    matrix.postRotate(getRotationValue());
                }
            } else {
                matrix.postRotate(270);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight for the sample size.
            options.inJustDecodeBounds = true;
            // The first pass fills outWidth and outHeight without allocating pixels, and the
            // second pass decodes with the sample size.
            BitmapFactory.decodeFile(imageFile.getPath(), options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = calculateInSampleSize(options, constants.screenWidth, constants.screenHeight);
            options.inDither = true;
            options.inPurgeable = true;
            options.inInputShareable = true;
            FileInputStream input = new FileInputStream(imageFile);
            Bitmap source = BitmapFactory.decodeStream(
                    input, null, options);
            input.close();
            // createBitmap applies the rotation matrix with filtering, so width and height swap
            // for 90 and 270 degrees.
            simpleout = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                    source.getHeight(), matrix, true);
            Bitmap bitmap = null;
            // With frame view on, settingframe rebuilds the header's drawing cache before it is
            // read.
            if (header.getVisibility() == View.VISIBLE) {
                if (constants.isFrameView) {
                    settingframe();
                }
                bitmap = combineImages(header.getDrawingCache(), simpleout);
                out = bitmap;
            } else
                bitmap = simpleout;
            return bitmap;
        } catch (IOException e) {
            if(constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError ex) {
            if(constants.DEBUG_BUILD) {
                ex.printStackTrace();
            }
        }
        // Reached only after an I/O error or out-of-memory error, so callers receive null.
        return null;
    }
    // Plays the shutter sound if it is enabled, then asks the preview for a frame. The callback
    // stops the preview and passes the bitmap to saveBitmap. On M and later nothing is captured
    // without CAMERA permission.
    public void imageCapture() {
        img_captureimage.setBackgroundDrawable(null);
        if(constants.isCapturesoundView){
            shootSound();
        }
        try{
            if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {
                constants.mPreview.capture(new CameraView.CaptureCallback() {
                    @Override
                    public boolean onImageCapture(Bitmap bitmap) {
                        constants.mCameraView.stopPreview();
                        saveBitmap(bitmap);
                        return true;
                    }
                });
            } else {
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    constants.mPreview.capture(new CameraView.CaptureCallback() {
                        @Override
                        public boolean onImageCapture(Bitmap bitmap) {
                            constants.mCameraView.stopPreview();
                            saveBitmap(bitmap);
                            return true;
                        }
                    });
                }
            }
        }catch (Exception e){
            if(constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }
    }
    // Plays the system camera click through a new player when the notification stream volume is
    // not 0. The player releases itself when playback completes, and if MediaPlayer.create returns
    // null, playback is skipped.
    public void shootSound() {
        AudioManager audioManager = (AudioManager) constants.context.getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        if (volume != 0)
        {
            MediaPlayer _shootMP = MediaPlayer.create(constants.context, Uri
                    .parse("file:///system/media/audio/ui/camera_click.ogg"
                    ));
            if (_shootMP != null) {
                _shootMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                _shootMP.start();
            }
        }
    }
    // Public Pictures directory, used for both the temporary picture and the saved pictures.
    private File getDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }
    // Saves the reviewed picture as Picture_<timestamp>.jpg in Pictures and deletes the temporary
    // file. It then asks the gallery to scan both paths and returns to the live preview.
    @SuppressLint("SimpleDateFormat")
    public void imagestore() {
        FileOutputStream fos;
        // save the file in sdcard
        File Folder = getDir();
        if (!Folder.exists()) {
            if (!Folder.mkdirs())
                return;
        }

        String sImageName = "Picture.jpg";
        sImageName = getDir().getPath() + File.separator + sImageName;
        // The name is built from year, month, day, 24-hour hour, minutes and seconds.
        String imgname = "Picture_" + new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date()) + ".jpg";
        String path = Folder.getPath() + File.separator + imgname;

        File file1 = new File(sImageName);
        // The temporary file is deleted first; the picture to save is already held in memory as
        // out or simpleout.
        file1.delete();

        try {
            fos = new FileOutputStream(path);

            // The framed bitmap is saved when the frame header is visible, the plain one
            // otherwise. A write failure is printed only in debug builds.
            if (header.getVisibility() == View.VISIBLE) {
                out.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } else {
                simpleout.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            if(constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }
        File finalimage = new File(path);
        // code for refresh gallery..
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // A media scan of the new file makes it appear in the gallery. Before
            // ICE_CREAM_SANDWICH, a MEDIA_MOUNTED broadcast for the whole storage is sent instead.
            MediaScannerConnection.scanFile(this, new String[]{finalimage.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://"
                            + Environment.getExternalStorageDirectory())));
        }
        if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {
            cameraView.setOnTouchListener(this);
        } else {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraView.setOnTouchListener(this);
            }
        }

        // The review image and layout are hidden, and the strip comes back if it was open before
        // the capture.
        img_captureimage.setVisibility(View.GONE);
        simpleone.setVisibility(View.INVISIBLE);
        // for frame view..
        if (frameshow) hrs_frame.setVisibility(View.VISIBLE);

        simpleone.setVisibility(View.INVISIBLE);
        if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {
            // The preview restarts below M, or on M and later only while CAMERA is granted.
            constants.mCameraView.startPreview();
        } else {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                constants.mCameraView.startPreview();
            }
        }
        // The current shader is set again on the restarted preview.
        constants.mPreview.setShader(constants.mCurrentShader);
        btnCapture.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.INVISIBLE);
        constants.btneffect.setVisibility(View.VISIBLE);
        viewvisibale();
        isImageCapture = true;
        // code for refresh gallery..
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // The deleted temporary path is scanned too, so the gallery drops it.
            MediaScannerConnection.scanFile(this, new String[]{file1.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://"
                            + Environment.getExternalStorageDirectory())));
        }
    }

    // Attaches pinch zoom between 1x and 5x to the review image. MAX_ZOOM and MIN_ZOOM are static,
    // so the limits apply to every attacher.
    protected void usingSimpleImage(ImageView imageView) {
        ImageAttacher mAttacher = new ImageAttacher(imageView);
        ImageAttacher.MAX_ZOOM = 5.0f;
        ImageAttacher.MIN_ZOOM = 1.0f;
        MatrixChangeListener mMaListener = new MatrixChangeListener();
        mAttacher.setOnMatrixChangeListener(mMaListener);

        PhotoTapListener mPhotoTap = new PhotoTapListener();
        mAttacher.setOnPhotoTapListener(mPhotoTap);
    }
    // Taps on the reviewed photo are ignored.
    private class PhotoTapListener implements ImageAttacher.OnPhotoTapListener {
        @Override
        public void onPhotoTap(View view, float x, float y) {

        }
    }
    // Zoom and pan changes of the reviewed photo are ignored.
    private class MatrixChangeListener implements ImageAttacher.OnMatrixChangedListener {
        @Override
        public void onMatrixChanged(RectF rect) {

        }
    }

    // Rationale button: system request with code 1111, answered in onRequestPermissionsResult.
    @Override
    public void OnButtonClickCamera() {
        ActivityCompat.requestPermissions(MirrorActivity.this, new String[]{Manifest.permission.CAMERA}, 1111);
    }

    @Override
    public void OnButtonClickStorage() {
        // Storage rationale button: system request with code 1222, answered in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(MirrorActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1222);
    }

    // Called after the language dialog changes the language. The two help texts are reloaded from
    // resources in the new locale.
    @Override
    public void OnLanguageChanged() {
        TextView txtBottomText = (TextView) findViewById(R.id.txtBottomText);
        txtBottomText.setText(getResources().getStringArray(R.array.help_1)[0]);
        TextView txtBottomText_1 = (TextView) findViewById(R.id.txtBottomText_1);
        txtBottomText_1.setText(getResources().getStringArray(R.array.help_2_1)[0]);

    }
    // Toggles autofocus. Turning it on requires focus support, reapplies the focus mode through
    // setFocus and selects the button. Turning it off only deselects the button and flips the
    // flag, leaving the camera's focus mode as it is.
    public void AutoFocus()
    {
        if(isAutoFocus)
        {
            if(constants.isAutoFoucsSupported)
            {
                if(constants.isAutoFoucsSupported)
                {
                    setFocus();
                }
                btn_autofocus.setSelected(true);
                isAutoFocus = false;

            }
        }
        else
        {
            btn_autofocus.setSelected(false);
            isAutoFocus = true;

        }
    }
    // Reads the system screen brightness, 0..255, and returns 0 when the setting is missing.
    private int getBrightnessLevel() {
        int sysBrightness = 0;
        try
        {
            sysBrightness =
                    Settings.System.getInt(
                            constants.currentActivity.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS);

        }
        catch (Settings.SettingNotFoundException e)
        {
            if(constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }
        return sysBrightness;
    }
    // Adjusts screen brightness from a horizontal drag. Exposersupport picks it when exposure
    // compensation is unavailable, and onScroll invokes it by reflection. The level is first
    // clamped: 5 or less becomes 1, and above 255 becomes 255. A move of more than 1 px to the
    // right adds 5, capped at 255, and a move to the left subtracts 5 while the level is above 2.
    // Example: 100 becomes 105 to the right or 95 to the left, and 253 becomes 255.
    public void Brightness()
    {
        if(brightnessLevel <= 5)
            brightnessLevel = 1;
        else if(brightnessLevel > 255)
            brightnessLevel = 255;
        if(curX-prevX > 1)
        {
            if(brightnessLevel <= 255)
            {
                brightnessLevel = Math.min(brightnessLevel+5, 255);
                setBrightness(brightnessLevel);
                constants.progress.setProgress(brightnessLevel);
                prevX=curX;
            }
        }
        else if(prevX-curX > 1)
        {
            if(brightnessLevel  > 2)
            {
                brightnessLevel = brightnessLevel-5;
                setBrightness(brightnessLevel);
                constants.progress.setProgress(brightnessLevel);
                prevX=curX;
            }
        }
    }
    // Request 1111 (camera): on grant, the preview and camera helper are set up, the flag is
    // stored and the first help card is scheduled as in onStart. On denial with no rationale,
    // never ask again is stored and the never-ask dialog shown; otherwise the rationale dialog is
    // shown again. Request 1222 (storage): only a never-ask denial is recorded.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1111:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraView = (CameraView) findViewById(R.id.camerapreview);
                    constants.init(MirrorActivity.this, cameraView);
                    cameraView.setOnTouchListener(this);
                    constants.editor.putBoolean("camerapermission", true);
                    constants.editor.apply();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(!constants.preference.getBoolean("HelpShown",false))
                            {
                                constants.editor.putBoolean("HelpShown", true);
                                constants.editor.apply();
                                constants.helpShown = 1;
                                LinearLayout linearHelp_1 = (LinearLayout) findViewById(R.id.linearHelp_1);
                                linearHelp_1.setVisibility(View.VISIBLE);						}
                            else
                            {
                                constants.helpShown = 3;
                            }
                        }
                    }, 500);

                } else{
                    // shouldShowRequestPermissionRationale returns false once the user has chosen
                    // not to be asked again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(MirrorActivity.this, Manifest.permission.CAMERA)) {
                        //never ask again clicked
                        constants.editor.putBoolean("NeverAskCamera", true);
                        constants.editor.apply();
                        setDialogNeverAskCamera(MirrorActivity.this);
                    } else {
                        permision_dialogCamera.show();
                    }
                }
                break;
            case 1222:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(MirrorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //never ask again clicked
                        constants.dontask = true;
                        constants.editor.putBoolean("NeverAskStorage", true);
                        constants.editor.apply();
                    }
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Shows the never-ask camera dialog for the given activity, replacing one that is showing. On
    // M and later it is shown only when className names this activity.
    public void setDialogNeverAskCamera(Activity activity) {
        if (dialogNeverAskCamera != null && dialogNeverAskCamera.isShowing()) {
            dialogNeverAskCamera.dismiss();
            dialogNeverAskCamera = null;
        }

        dialogNeverAskCamera = new Neverask_dialogCamera(activity, activity, R.style.Gangully);
        dialogNeverAskCamera.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogNeverAskCamera.setCanceledOnTouchOutside(false);
        if(constants.checkOsVersion(Build.VERSION_CODES.M)){
            if(className.equalsIgnoreCase("com.briletia.mirror.MirrorActivity")){
                dialogNeverAskCamera.show();
            }
        }else{
            dialogNeverAskCamera.show();
        }
        dialogNeverAskCamera.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
            }
        });
    }
    // Moves the exposure slider from a horizontal drag, invoked by onScroll through reflection
    // when Exposersupport chose it. A move of more than screenWidth/320 px (3 px on 1080) changes
    // no by incrementalValue. Each time the slider lands on a multiple of midexposer, the
    // compensation index steps by one within the camera's range. Example with midexposer 8: moving
    // from 7 to 8 raises the index, 9 to 15 leave it, and 16 raises it again.
    public void manipulateExposure()
    {
        if(no <= 0)
            no=1;
        else if(no > 100)
        {
            no = 100;
        }
        if(curX-prevX > (constants.screenWidth*1)/320)
        {
            if(no <= 100)
            {
                no = no+incrementalValue;
                constants.progress.setProgress(no);
                if (constants.progress.getProgress() % midexposer == 0) {
                    exposerLevel = exposerLevel+1;
                    if (exposerLevel > constants.cameraHelper.getMaxExposureCompensation())
                        exposerLevel = constants.cameraHelper.getMaxExposureCompensation();
                    constants.cameraHelper.setExposureCompensation(exposerLevel);
                }
                prevX=curX;
            }
        }
        else if(prevX-curX > (constants.screenWidth*1)/320)
        {
            // Lowering stops once the slider is at 2 or below.
            if(no  > 2)
            {
                no = no-incrementalValue;
                constants.progress.setProgress(no);

                if (constants.progress.getProgress() % midexposer == 0) {
                    exposerLevel = exposerLevel-1;
                    // The lowered level is capped at the camera's minimum compensation.
                    if (exposerLevel < constants.cameraHelper.getMinExposureCompensation())
                        exposerLevel = constants.cameraHelper.getMinExposureCompensation();
                    constants.cameraHelper.setExposureCompensation(exposerLevel);

                }
                prevX=curX;
            }
        }
    }
    // Writes the system-wide SCREEN_BRIGHTNESS setting rather than the window's brightness. In
    // brightness mode, onStop, paused and resumed restore the saved value.
    private void setBrightness(int brightness) {
        android.provider.Settings.System.putInt(constants.currentActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    // Steps camera zoom from a vertical drag: moving down more than mzoom px lowers the index by
    // one, moving up raises it, and prevY then follows the finger. The displayed factor changes
    // when the index lands on a multiple of zoomFactor. It rises up to 5 when zooming in, falls
    // only while above 2, and returns to 1 at index 0. Example with zoomFactor 6: indices 6, 12,
    // 18 and 24 raise it from 1 to 5.
    void setZoomvalue(){
        GetCameraandParameter();
        if(constants.mCamera != null){
            // Screen Y grows downward, so a positive difference is a downward drag and zooms out.
            if(curY-prevY > mzoom)
            {
                prevY=curY;
                // Zooming out stops at index 0, and zooming in stops at getMaxZoom().
                if(constants.cameraHelper.getZoom()!=0)
                {
                    constants.cameraHelper.setZoom(constants.cameraHelper.getZoom()-1);
                    currentZoom =constants.cameraHelper.getZoom();
                    if(zoomFactor==0)
                        zoomFactor=1;
                    if (currentZoom%zoomFactor==0)
                    {
                        if (zoomValue>2)
                            zoomValue=zoomValue-1;
                        if(constants.cameraHelper.getZoom()==0)
                            zoomValue=1;
                    }
                }
            }
            else if(prevY-curY > mzoom)
            {
                prevY=curY;
                if(constants.cameraHelper.getMaxZoom()!=constants.cameraHelper.getZoom())
                {
                    constants.cameraHelper.setZoom(constants.cameraHelper.getZoom() + 1);
                    currentZoom =constants.cameraHelper.getZoom();
                    if(zoomFactor==0)
                        zoomFactor=1;
                    if (currentZoom%zoomFactor==0)
                    {
                        if(zoomValue<5)
                            zoomValue=zoomValue+1;
                    }

                }
            }
            // The zoom indicator follows the finger's Y position and shows the factor, never below
            // 1.
            if (params == null)
                params = (RelativeLayout.LayoutParams) linearMoveZoom.getLayoutParams();
            if (linearMoveZoom != null && txtZoomX != null)
            {
                params.setMargins(0, (int) curY, 0, 0);
                linearMoveZoom.setLayoutParams(params);
                if(zoomValue<=0)
                    zoomValue=1;
                txtZoomX.setText(String.valueOf(zoomValue)+" X");
            }
        }

    }


    // Feeds every event to the gesture detector. While touches are allowed, it then refreshes the
    // camera and focus and handles the raw action. Down records the start point, sets the slider
    // range for the active mode and slides the bars out. Up resets the gesture state, hides the
    // slider, stores the zoom, advances the help overlay and brings the bars back. The event is
    // consumed in all cases.
    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mDetector.onTouchEvent(event);
        if (allowTouch) {

            GetCameraandParameter();
            // setFocus runs on every touch event while touches are allowed.
            setFocus();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Without a camera, ACTION_DOWN and ACTION_MOVE fall through their cases into
                    // the release handling, so any touch advances the help overlay. With a camera,
                    // they return here.
                    if (constants.mCamera != null) {
                        prevX = event.getX();
                        prevY = event.getY();
                        if (constants.isBrightness) {
                            // Brightness mode uses the 0..255 system scale. Exposure uses 100
                            // slider positions, starting from the camera's current compensation.
                            constants.progress.setMax(255);
                            brightnessLevel = getBrightnessLevel();
                            constants.progress.setProgress(brightnessLevel);
                        } else {
                            if (constants.isExposerSupported) {
                                constants.progress.setMax(100);
                                exposerLevel = constants.cameraHelper.getExposureCompensation();
                            } else {
                                constants.progress.setMax(255);
                                brightnessLevel = getBrightnessLevel();
                                constants.progress.setProgress(brightnessLevel);
                            }
                        }
                        topAnimation();
                        bottomAnimation();
                        return true;
                    }
                }
                case MotionEvent.ACTION_MOVE: {
                    if (constants.mCamera != null) {
                        curX = event.getX();
                        curY = event.getY();

                        return true;
                    }
                }
                case MotionEvent.ACTION_UP: {
                    // Release with a camera resets the gesture so that the next drag chooses its
                    // mode again, and hides the slider and the exposure hint.
                    if (constants.mCamera != null) {
                        curY = 0;
                        curX = 0;
                        prevY = 0;
                        prevX = 0;
                        decideFeature = true;
                        mBrightnessActivated = false;
                        mZoomActivated = false;
                        constants.progress.setVisibility(View.GONE);
                        if (alphaImgExposure != null) {
                            constants.imgExposure.getBackground().setAlpha(0);
                            alphaImgExposure.cancel();
                        }
                        constants.imgExposure.setVisibility(View.GONE);
                        constants.imgExposure.getBackground().setAlpha(0);

                        // The camera's zoom index and the displayed factor are stored on release.
                        constants.editor.putInt("ZoomValue1", constants.parameter.getZoom());
                        constants.editor.putInt("ZoomXValue", zoomValue);
                        constants.editor.apply();

                        linearMoveZoom.setVisibility(View.GONE);
                    }
                }
                // The help overlay advances on release, as in onClick.
                if (constants.helpShown == 1) {
                    constants.helpShown = 2;
                    constants.linearHelp_1.setVisibility(View.GONE);
                    Animation anim = AnimationUtils.loadAnimation(constants.currentActivity, R.anim.fade_in);
                    constants.linearHelp_2.startAnimation(anim);
                    constants.linearHelp_2.setVisibility(View.VISIBLE);
                } else if (constants.helpShown == 2) {
                    constants.helpShown = 3;
                    Animation anim = AnimationUtils.loadAnimation(constants.currentActivity, R.anim.fade_out);
                    constants.linearHelp_2.startAnimation(anim);
                    constants.linearHelp_2.setVisibility(View.GONE);
                }
                if (constants.mCamera != null) {
                    reverseTopAnimation();
                    reverseBottomAnimation();
                    return true;
                }
                return true;

            }

        }
        return true;
    }

    // Called by the gesture detector during a drag. The first call of a gesture locks in
    // horizontal for exposure or brightness (|dx| >= |dy|, so ties count as horizontal), or
    // vertical for zoom. Later calls apply the chosen adjustment.
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {

        // A mostly horizontal swipe adjusts brightness/exposure, a vertical one adjusts zoom
        if (decideFeature) {
            if (constants.mCamera != null) {
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    if (constants.mCamera == null) {
                        constants.progress.setVisibility(View.INVISIBLE);
                        constants.imgExposure.setVisibility(View.INVISIBLE);
                        if (alphaImgExposure != null) {
                            constants.imgExposure.getBackground()
                                    .setAlpha(0);
                            alphaImgExposure.cancel();
                        }
                    } else {
                        constants.progress.setVisibility(View.VISIBLE);
                        // The exposure hint blinks while exposureHelpShown is at most 2; the count
                        // is read as 0 when missing but incremented from 1. Example: missing, so
                        // it is shown and 2 is stored; then 2, so it is shown and 3 is stored;
                        // then 3, so it is no longer shown. The hint therefore appears on two
                        // drags.
                        if (alphaImgExposure != null && constants.preference
                                .getInt("exposureHelpShown", 0) <= 2) {
                            constants.imgExposure
                                    .setVisibility(View.VISIBLE);
                            constants.imgExposure.getBackground()
                                    .setAlpha(255);
                            constants.imgExposure
                                    .setAnimation(alphaImgExposure);
                            alphaImgExposure.startNow();
                            constants.editor.putInt(
                                    "exposureHelpShown",
                                    constants.preference.getInt(
                                            "exposureHelpShown",
                                            1) + 1);
                            constants.editor.apply();
                        }
                        incrementalValue = 1;
                    }
                    // Once chosen, the mode holds until release, even if the drag turns vertical.
                    decideFeature = false;
                    mBrightnessActivated = true;
                    mZoomActivated = false;
                } else {
                    decideFeature = false;
                    mZoomActivated = true;
                }
            }
        }

        // Exposersupport picks Brightness or manipulateExposure for this camera each time, and the
        // chosen method is invoked on this activity by reflection.
        if (mBrightnessActivated && !decideFeature && !mZoomActivated) {
            if (constants.mCamera != null) {
                Exposersupport();

                try {
                    if (Exposure != null) {
                        Exposure.invoke(MirrorActivity.this);
                    }
                } catch (IllegalAccessException e) {
                    if (constants.DEBUG_BUILD)
                        e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    if (constants.DEBUG_BUILD)
                        e.printStackTrace();
                } catch (InvocationTargetException e) {
                    if (constants.DEBUG_BUILD)
                        e.printStackTrace();
                }
            }


        } else if (!decideFeature && mZoomActivated) {
            // Zoom applies only when the camera supports it, and the indicator is shown while
            // touches are allowed.
            if (constants.mCamera != null) {
                if (ZoomSuport) {
                    setZoomvalue();
                    if (allowTouch) {
                        if (constants.mCamera == null) {
                            linearMoveZoom.setVisibility(View.INVISIBLE);
                        } else {
                            linearMoveZoom.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        return true;
    }

    // A failed interstitial is requested again straight away.
    @Override
    public void onInterstitialFailed(String arg0) {
        mopub.loadInterstitialAd();
    }

    // The loaded ad is shown only while the app is in the foreground. The shown flag then stops
    // further requests from showinterstatialads until it is cleared.
    @Override
    public void onInterstitialLoaded() {
        if (!constants.isappbackground) {
            constants.interstatialadsshown = true;
            mopub.showInterstitialAd();

        }

    }
    // Chooses the best focus mode and starts focusing. Continuous picture is preferred, then
    // continuous video, then auto. On JELLY_BEAN and later, a continuous mode gets a focus-move
    // callback; otherwise an autoFocus call is made, in both cases 250 ms later. The parameters
    // are written immediately, before those delayed calls. The method returns early without a
    // camera or parameters and does nothing without focus support.
    public void setFocus() {
        GetCameraandParameter();
        List<String> focusModes;
        if (constants.mCamera == null) {
            return;
        } else if (constants.parameter == null) {
            return;
        } else if (constants.isAutoFoucsSupported) {
            focusModes = constants.parameter.getSupportedFocusModes();
            if (focusModes != null && (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))) {
                constants.parameter.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes != null && (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))) {
                constants.parameter.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }else if (focusModes != null && (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))) {
            	constants.parameter.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)) {
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) || focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                constants.mCamera.setAutoFocusMoveCallback(new Camera.AutoFocusMoveCallback() {
                                    @Override
                                    public void onAutoFocusMoving(boolean start, Camera camera) {
                                        // At the start of each focus move, the same callback
                                        // registers itself again while the camera is open.
                                        if (start) {
                                            if (constants.mCamera != null && constants.isAutoFoucsSupported) {
                                                constants.mCamera.setAutoFocusMoveCallback(this);
                                            }
                                        }
                                    }
                                });
                            } catch (RuntimeException e) {
                                if (constants.DEBUG_BUILD)
                                    e.printStackTrace();
                            }
                        }
                    }, 250);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                constants.mCamera.autoFocus(new Camera.AutoFocusCallback() {
                                    @Override
                                    public void onAutoFocus(boolean success, Camera camera) {
                                        // A failed focus attempt retries at once, for as long as
                                        // the camera stays open and focus is supported.
                                        if (!success) {
                                            if (constants.mCamera != null && constants.isAutoFoucsSupported) {
                                                constants.mCamera.autoFocus(this);
                                            }
                                        }
                                    }
                                });
                            } catch (RuntimeException e) {
                                if (constants.DEBUG_BUILD)
                                    e.printStackTrace();
                            }
                        }
                    }, 250);
                }
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        try {
                            constants.mCamera.autoFocus(new Camera.AutoFocusCallback() {
                                @Override
                                public void onAutoFocus(boolean success, Camera camera) {
                                    if (!success) {
                                        if (constants.mCamera != null && constants.isAutoFoucsSupported) {
                                            constants.mCamera.autoFocus(this);
                                        }
                                    }
                                }
                            });
                        } catch (RuntimeException e) {
                            if (constants.DEBUG_BUILD)
                                e.printStackTrace();
                        }
                    }
                }, 250);
            }
            try {
                constants.mCamera.setParameters(constants.parameter);
            } catch (RuntimeException e) {
                if (constants.DEBUG_BUILD)
                    e.printStackTrace();
            }
        }
    }

    // Shrinks the view to half size around its centre over ButtonAnimationDuration, then grows it
    // back over the same time, so the whole press animation takes twice that length.
    private void buttonAnimation(final View view) {
        ScaleAnimation grow = new ScaleAnimation(1, 0.5f, 1, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(constants.ButtonAnimationDuration);
        grow.setInterpolator(new LinearInterpolator());
        view.startAnimation(grow);
        grow.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation grow = new ScaleAnimation(0.5f, 1, 0.5f, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                grow.setDuration(constants.ButtonAnimationDuration);
                grow.setInterpolator(new LinearInterpolator());
                view.startAnimation(grow);
            }

        });

    }

    // Slides the top bar up by 110/480 of the screen height (440 px on 1920) over 500 ms, holds it
    // there, and disables the buttons through btnnull. On HONEYCOMB and later, the bar's Y
    // position offsets both ends of the slide.
    @SuppressLint("NewApi")
    public void topAnimation() {
        if (relativeTop == null)
            relativeTop = (RelativeLayout) (((Activity) constants.context)
                    .findViewById(R.id.relativeTop));
        if (constants.checkOsVersion(Build.VERSION_CODES.HONEYCOMB)) {
            if (relativeTop != null)
                translate = new TranslateAnimation(0.0f, 0.0f, relativeTop.getY(),
                        relativeTop.getY() - constants.screenHeight * 110 / 480);
            else
                translate = new TranslateAnimation(0.0f, 0.0f, 0,
                        0 - constants.screenHeight * 110 / 480);
        } else {
            translate = new TranslateAnimation(0.0f, 0.0f, 0, 0
                    - constants.screenHeight * 110 / 480);
        }
        translate.setDuration(500);
        translate.setFillAfter(true);
        if (relativeTop != null)
            relativeTop.startAnimation(translate);
        btnnull();
    }

    // Cancels any running top slide, slides the bar back down by the same 110/480, and re-enables
    // the buttons.
    public void reverseTopAnimation() {
        if (translate != null)
            translate.cancel();
        if (relativeTop == null)
            relativeTop = (RelativeLayout) (((Activity) constants.context)
                    .findViewById(R.id.relativeTop));
        if (constants.checkOsVersion(Build.VERSION_CODES.HONEYCOMB)) {
            if (relativeTop != null)
                translate = new TranslateAnimation(0.0f, 0.0f, relativeTop.getY()
                        - constants.screenHeight * 110 / 480, relativeTop.getY());
            else
                translate = new TranslateAnimation(0.0f, 0.0f, 0
                        - constants.screenHeight * 110 / 480, 0.0f);
        } else {
            translate = new TranslateAnimation(0.0f, 0.0f, 0
                    - constants.screenHeight * 110 / 480, 0.0f);
        }
        translate.setDuration(500);
        translate.setFillAfter(true);
        if (relativeTop != null)
            relativeTop.startAnimation(translate);
        btnnotnull();
    }

    // Slides the bottom bar down by 80/480 of the screen height plus its Y position, holds it
    // there, and disables the buttons.
    @SuppressLint("NewApi")
    public void bottomAnimation() {
        if (relativeBottom == null)
            relativeBottom = (RelativeLayout) (((Activity) constants.context)
                    .findViewById(R.id.relativeBottom));
        if (constants.checkOsVersion(Build.VERSION_CODES.HONEYCOMB)) {
            if (relativeBottom != null)
                translateBottom = new TranslateAnimation(0.0f, 0.0f, 0f,
                        relativeBottom.getY() + constants.screenHeight * 80 / 480);
            else
                translateBottom = new TranslateAnimation(0.0f, 0.0f, 0,
                        0 + constants.screenHeight * 80 / 480);
        } else {
            translateBottom = new TranslateAnimation(0.0f, 0.0f, 0, 0
                    + constants.screenHeight * 80 / 480);
        }
        translateBottom.setDuration(500);
        translateBottom.setFillAfter(true);
        if (relativeBottom != null)
            relativeBottom.startAnimation(translateBottom);
        btnnull();
    }

    // Slides the bottom bar back from 60/480 of the screen height (plus its Y position) to its
    // place, and re-enables the buttons.
    public void reverseBottomAnimation() {
        if (translateBottom != null)
            translateBottom.cancel();
        if (relativeBottom == null)
            relativeBottom = (RelativeLayout) (((Activity) constants.context)
                    .findViewById(R.id.relativeBottom));
        if (constants.checkOsVersion(Build.VERSION_CODES.HONEYCOMB)) {
            if (relativeBottom != null)
                translateBottom = new TranslateAnimation(0.0f, 0.0f,
                        relativeBottom.getY() + constants.screenHeight * 60 / 480,
                        0.0f);
            else
                translateBottom = new TranslateAnimation(0.0f, 0.0f,
                        0 + constants.screenHeight * 60 / 480, 0.0f);
        } else {
            translateBottom = new TranslateAnimation(0.0f, 0.0f, 0
                    + constants.screenHeight * 60 / 480, 0.0f);
        }
        translateBottom.setDuration(500);
        translateBottom.setFillAfter(true);
        if (relativeBottom != null)
            relativeBottom.startAnimation(translateBottom);
        btnnotnull();
    }

    // Returns src rotated by angle degrees through a rotation matrix, with filtering.
    public Bitmap rotateImage(final Bitmap src, final float angle) {
        final Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }


    // Handles back in priority order: close the popup overlay, leave review mode, advance the help
    // overlay, close the frame strip, and otherwise exit on a second press within 2000 ms. Exiting
    // finishes this activity and those below it in the task.
    @Override
    public void onBackPressed() {
        if (constants.relativePlusOne != null && constants.relativePlusOne.getVisibility() == View.VISIBLE && constants.popShown) {
            if (exitAnimation == null) {
                exitAnimation = AnimationUtils.loadAnimation(constants.currentActivity, R.anim.exit_anim);
                exitAnimation.setDuration(ANIMATIONDURATION);
            }
            constants.relativePlusOne.startAnimation(exitAnimation);
            constants.relativePlusOne.setVisibility(View.INVISIBLE);
            constants.popShown = false;
            workbutton();
            // The preview takes clicks again where the camera may be used; onClick has no case for
            // its id.
            if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {
                cameraView.setOnClickListener(this);
            } else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraView.setOnClickListener(this);
            }
        } else if (img_captureimage != null && img_captureimage.getVisibility() == View.VISIBLE && btnCancel.getVisibility() == View.VISIBLE && btnSave.getVisibility() == View.VISIBLE) {
            // Leaving review mode: the preview restarts with the saved effect, the temporary
            // picture is deleted and the live controls return.
            if (constants.isCameraBack) {
                if (constants.hasFlash(constants.mCamera)) {
                    linearFlash.setVisibility(View.VISIBLE);
                }
                constants.cameraHelper.startPreview();
                constants.setShader(constants.Effectcode);
            } else {
                linearFlash.setVisibility(View.INVISIBLE);
                constants.cameraHelper.startPreview();
                constants.setShader(constants.Effectcode);
            }
            File dir = getDir();
            if (!dir.exists())
                if (!dir.mkdirs()) {
                    return;
                }
            String filename = getDir().getPath() + File.separator + "Picture.jpg";
            File file = new File(filename);
            file.delete();
            img_captureimage.setBackgroundDrawable(null);
            img_captureimage.setVisibility(View.GONE);
            if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {
                cameraView.setOnTouchListener(this);
            } else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraView.setOnTouchListener(this);
            }
            simpleone.setVisibility(View.INVISIBLE);
            viewvisibale();
            btnclick();
            isCaptureImage = true;
            btnCancel.setVisibility(View.INVISIBLE);
            btnSave.setVisibility(View.INVISIBLE);
            btnCapture.setVisibility(View.VISIBLE);
            constants.btneffect.setVisibility(View.VISIBLE);

        } else if (constants.helpShown == 1) {
            constants.helpShown = 2;
            constants.linearHelp_1.setVisibility(View.GONE);
            // Without a camera, the second help card is skipped and the overlay ends.
            if (constants.isCameraAvailable) {
                Animation anim = AnimationUtils.loadAnimation(constants.currentActivity, R.anim.fade_in);
                constants.linearHelp_2.startAnimation(anim);
                constants.linearHelp_2.setVisibility(View.VISIBLE);
            } else
                constants.helpShown = 3;
        } else if (constants.helpShown == 2) {
            constants.helpShown = 3;
            constants.linearHelp_2.setVisibility(View.GONE);
        }  else if (hrs_frame != null
                && hrs_frame.getVisibility() == View.VISIBLE) {
            // With a camera, an open strip closes as with the discard button, returning to the
            // confirmed frame.
            if (constants.mCamera != null) {
                ObjectAnimator transFrame = ObjectAnimator.ofFloat(hrs_frame,
                        "translationY",
                        new float[]{0, constants.screenHeight * 400 / 960});
                transFrame.setDuration(500);
                transFrame.start();
                transFrame.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animator arg0) {
                        hrs_frame.setVisibility(View.GONE);
                        relative_upview.setVisibility(View.INVISIBLE);
                        framecode=framecount;
                        changeframe();
                        settingframe();
                        allbuttonvisibale();
                        imgfream = true;
                        frameshow = false;

                    }

                    @Override
                    public void onAnimationCancel(Animator arg0) {

                    }
                });
                ObjectAnimator transUpview = ObjectAnimator.ofFloat(relative_upview,
                        "translationY", new float[]{
                                constants.screenHeight * 90 / 960, 0});
                transUpview.setDuration(500);
                transUpview.start();

            } else {
                // With the strip open but no camera, the first press shows back_msg, and a second
                // press within 2000 ms exits.
                if (doubleBackToExitPressedOnce) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        finishAffinity();
                    } else {
                        ActivityCompat.finishAffinity(this);
                    }
                    return;
                }
                this.doubleBackToExitPressedOnce = true;

                Toast.makeText(this, back_msg, Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        } else if (constants.mCamera == null) {
            // No camera: a second press within 2000 ms exits, and the first press shows no toast.
            if (doubleBackToExitPressedOnce) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAffinity();
                } else {
                    ActivityCompat.finishAffinity(this);
                }
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else if (constants.mCamera != null) {
            // Camera open: the first press shows the first toast_message text.
            if (doubleBackToExitPressedOnce) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAffinity();
                } else {
                    ActivityCompat.finishAffinity(this);
                }
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            String[] backpressarray = getResources().getStringArray(
                    R.array.toast_message);
            Toast.makeText(this, backpressarray[0], Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }


    // Applies the language code to the configuration of constants.context's resources, so later
    // string and array lookups through those resources use that locale.
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = constants.context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }


    // Detaches the click listeners of the main buttons and clears pluseoneclick; btnclick reverses
    // both.
    public void btnclicknull() {
        btnCapture.setOnClickListener(null);
        btn_autofocus.setOnClickListener(null);
        btnSettings.setOnClickListener(null);
        btnChangeCamera.setOnClickListener(null);
        btnFrame.setOnClickListener(null);
        linearFlash.setOnClickListener(null);
        constants.btneffect.setOnClickListener(null);
        constants.pluseoneclick = false;
    }


    // Attaches this activity to the main buttons again and sets pluseoneclick.
    public void btnclick() {
        btnCapture.setOnClickListener(this);
        btn_autofocus.setOnClickListener(this);
        btnSettings.setOnClickListener(this);
        btnChangeCamera.setOnClickListener(this);
        btnFrame.setOnClickListener(this);
        linearFlash.setOnClickListener(this);
        constants.btneffect.setOnClickListener(this);
        constants.pluseoneclick = true;
    }

    // Blocks interaction: clears allowTouch, disables the main buttons, hides the slider and
    // exposure hint, and detaches the preview's touch listener. workbutton undoes it.
    public void notworkbutton() {
        constants.showLog("not work button");
        allowTouch = false;

        btn_autofocus.setEnabled(false);
        btnChangeCamera.setEnabled(false);
        btnCapture.setEnabled(false);
        linearFlash.setEnabled(false);
        btnFrame.setEnabled(false);
        btnSave.setEnabled(false);
        btnSettings.setEnabled(false);
        constants.progress.setVisibility(View.INVISIBLE);
        constants.imgExposure.setVisibility(View.INVISIBLE);
        if (alphaImgExposure != null) {
            constants.imgExposure.getBackground().setAlpha(0);
            alphaImgExposure.cancel();
        }
        if (!constants.checkOsVersion(Build.VERSION_CODES.M))
            cameraView.setOnTouchListener(null);
        else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            cameraView.setOnTouchListener(null);
        constants.pluseoneclick = false;
    }

    // Disables the main buttons and the effect button while the bars are slid out. The preview
    // touch listener and allowTouch are left as they are.
    public void btnnull() {
        constants.showLog("btnnull");
        btn_autofocus.setEnabled(false);
        btnChangeCamera.setEnabled(false);
        btnCapture.setEnabled(false);
        linearFlash.setEnabled(false);
        btnFrame.setEnabled(false);
        btnSave.setEnabled(false);
        btnSettings.setEnabled(false);
        constants.btneffect.setEnabled(false);

    }

    // Counterpart of btnnull, called when the bars slide back.
    public void btnnotnull() {
        constants.showLog("btnnotnull");
        btn_autofocus.setEnabled(true);
        btnChangeCamera.setEnabled(true);
        btnCapture.setEnabled(true);
        linearFlash.setEnabled(true);
        btnFrame.setEnabled(true);
        btnSave.setEnabled(true);
        btnSettings.setEnabled(true);
        constants.btneffect.setEnabled(true);
    }

    // Counterpart of notworkbutton: re-enables the buttons, and the preview touches where the
    // camera may be used. The effect button is not changed.
    public void workbutton() {
        constants.showLog("workbutton");
        allowTouch = true;
        btn_autofocus.setEnabled(true);
        btnChangeCamera.setEnabled(true);
        btnCapture.setEnabled(true);
        linearFlash.setEnabled(true);
        btnFrame.setEnabled(true);
        btnSave.setEnabled(true);
        btnSettings.setEnabled(true);
        if (!constants.checkOsVersion(Build.VERSION_CODES.M)) cameraView.setOnTouchListener(this);
        else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            cameraView.setOnTouchListener(this);
        constants.pluseoneclick = true;
    }


    // Hides the controls that do not apply in review mode.
    public void viewinvisibale() {
        btnSettings.setVisibility(View.INVISIBLE);
        if (Camera.getNumberOfCameras() >= 2) btnChangeCamera.setVisibility(View.INVISIBLE);
        btnFrame.setVisibility(View.INVISIBLE);
    }

    // Restores the live controls after review: settings, frame and, with two or more cameras,
    // camera switch. The torch button returns for a back camera with flash. The autofocus button
    // returns when the camera lists FOCUS_MODE_AUTO and the strip is exactly INVISIBLE.
    public void viewvisibale() {
        btnSettings.setVisibility(View.VISIBLE);
        btnFrame.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.INVISIBLE);


        if (Camera.getNumberOfCameras() >= 2) btnChangeCamera.setVisibility(View.VISIBLE);
        if (constants.isCameraBack) {
            if(constants.hasFlash(constants.mCamera))
                linearFlash.setVisibility(View.VISIBLE);
        }
        GetCameraandParameter();
        if (constants.mCamera != null) {
            List<String> focusModes = constants.mCamera.getParameters().getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                constants.isAutoFoucsSupported = true;
                if (hrs_frame.getVisibility() == View.INVISIBLE)
                    btn_autofocus.setVisibility(View.VISIBLE);
                else
                    btn_autofocus.setVisibility(View.INVISIBLE);
            } else {
                constants.isAutoFoucsSupported = false;
                btn_autofocus.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Chooses the horizontal-drag handler stored in Exposure. When brightness mode is already on,
    // it is kept. Otherwise JELLY_BEAN and later with auto-exposure lock support use
    // manipulateExposure, and every other case switches to brightness mode with Brightness. The
    // exposure hint animation is built once, only for exposure mode, and only while it has been
    // shown at most twice.
    public void Exposersupport() {

        if (constants.mCamera != null) {

            if (constants.isBrightness == true) {
                constants.isExposerSupported = false;
                constants.isBrightness = true;
                try {

                    Exposure = MirrorActivity.class.getMethod("Brightness");
                } catch (NoSuchMethodException e) {
                    if (constants.DEBUG_BUILD)
                        e.printStackTrace();
                }
            } else if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)) {
                if (constants.parameter.isAutoExposureLockSupported()) {
                    constants.isExposerSupported = true;
                    try {

                        Exposure = MirrorActivity.class.getMethod("manipulateExposure");
                    } catch (NoSuchMethodException e) {
                        if (constants.DEBUG_BUILD)
                            e.printStackTrace();
                    }
                } else {
                    constants.isExposerSupported = false;
                    constants.isBrightness = true;
                    try {
                        Exposure = MirrorActivity.class.getMethod("Brightness");
                    } catch (NoSuchMethodException e) {
                        if (constants.DEBUG_BUILD)
                            e.printStackTrace();
                    }
                }
            } else {
                constants.isExposerSupported = false;
                constants.isBrightness = true;
                try {
                    Exposure = MirrorActivity.class.getMethod("Brightness");
                } catch (NoSuchMethodException e) {
                    if (constants.DEBUG_BUILD)
                        e.printStackTrace();
                }
            }
            if (alphaImgExposure == null && constants.preference.getInt("exposureHelpShown", 1) <= 2 && constants.isExposerSupported) {
                // The hint fades from opaque to transparent in 500 ms and back, without end.
                alphaImgExposure = new AlphaAnimation(1f, 0f);
                alphaImgExposure.setRepeatCount(Animation.INFINITE);
                alphaImgExposure.setRepeatMode(Animation.REVERSE);
                alphaImgExposure.setDuration(500);
            }
        }
    }

    // Configures the camera for the best output: the largest preview and picture sizes by pixel
    // area, and auto scene mode when listed. Auto white balance and zero exposure compensation are
    // set where the matching lock is supported, and JPEG quality is set to 100. Example: of
    // 1280x720 (921,600 px) and 1920x1080 (2,073,600 px), the second wins.
    private void QualityImprovement() {
        List<Camera.Size> sizes = constants.parameter.getSupportedPreviewSizes();
        Camera.Size result = sizes.get(0);

        if (sizes != null) {
            for (int i = 1; i < sizes.size(); i++) {
                if ((sizes.get(i).width * sizes.get(i).height) > (result.width * result.height)) {
                    result = sizes.get(i);
                }
            }
            constants.parameter.setPreviewSize(result.width, result.height);
        }
        if (constants.parameter == null)
            constants.parameter = constants.mCamera.getParameters();

        if (constants.parameter.getSupportedSceneModes() != null
                && constants.parameter.getSupportedSceneModes().contains(Camera.Parameters.SCENE_MODE_AUTO))
            constants.parameter.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);

        if (constants.checkOsVersion(Build.VERSION_CODES.ICE_CREAM_SANDWICH)) {
            if (constants.parameter.isAutoWhiteBalanceLockSupported())
                constants.parameter.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);

            if (constants.parameter.isAutoExposureLockSupported())
                constants.parameter.setExposureCompensation(0);
        }
        constants.parameter.setPictureFormat(ImageFormat.JPEG);
        constants.parameter.setJpegQuality(100);
        sizes = constants.parameter.getSupportedPictureSizes();
        result = sizes.get(0);
        if (sizes != null) {
            for (int i = 1; i < sizes.size(); i++) {
                if ((sizes.get(i).width * sizes.get(i).height) > (result.width * result.height)) {
                    result = sizes.get(i);
                }
            }
            constants.parameter.setPictureSize(result.width, result.height);
        }
        constants.mCamera.setParameters(constants.parameter);
    }

    // Tints the drawable by multiplying its colours with the given colour, and returns the same
    // drawable.
    private Drawable setColorFilter(Drawable drawable, int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        return drawable;
    }


    // Records dontshowagain, which hides the rate button from then on, and starts the rating flow.
    public void Rateus(){
        if(constants.preference==null){
            constants.preference =PreferenceManager.getDefaultSharedPreferences(this);
            constants.editor=constants.preference.edit();
        }
        constants.editor.putBoolean("dontshowagain", true);
        constants.editor.apply();
        constants.showRateUs();
    }

    // Draws the frame (bottom), scaled to the photo's size, over the photo (top) into a new
    // RGB_565 bitmap, which has no alpha channel, then recycles the scaled frame. A missing frame
    // cache is rebuilt through settingframe first.
    public Bitmap combineImages(Bitmap bottom, Bitmap top) {
        if (bottom == null) {
            settingframe();
            bottom = header.getDrawingCache();
        }
        bottom = Bitmap.createScaledBitmap(bottom, top.getWidth(), top.getHeight(), true);
        Bitmap bmOverlay = Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, 0, null);
        if (bottom != null) {
            bottom.recycle();
        }
        Runtime.getRuntime().gc();
        return bmOverlay;
    }


    // Adds six frame buttons to the strip. Each is an ImageButton with id 1000 + i and the
    // drawable named "s" + i, inside a centred parent with id 100 + i sized 114/640 by 175/960 of
    // the screen. onClick handles ids 1001..1006, and the parents are then looked up by id for
    // highlighting.
    private void setframe() throws IOException {

        for (int i = 1; i <= 6; i++) {

            LinearLayout frameparent = new LinearLayout(getApplicationContext());
            frameparent.setLayoutParams(new ViewGroup.LayoutParams
                    ((114 * constants.screenWidth) / 640, (175 * constants.screenHeight) / 960));
            frameparent.setGravity(Gravity.CENTER);
            frameparent.setId(100 + i);
            final ImageButton btn = new ImageButton(getApplicationContext());
            btn.setId(1000 + i);
            btn.setLayoutParams(new ViewGroup.LayoutParams((98 * constants.screenWidth) / 640, (164 * constants.screenHeight) / 960));
            btn.setBackground(new BitmapDrawable(getResources(), drawableToBitmap(getdrawable("s" + i, this))));
            btn.setOnClickListener(this);
            frameparent.addView(btn);
            if (linearhorizontalframe == null)
                linearhorizontalframe = (LinearLayout) findViewById(R.id.linearhorizontal);
            linearhorizontalframe.addView(frameparent);
        }
        lin_frame1 = (LinearLayout) findViewById(101);
        lin_frame2 = (LinearLayout) findViewById(102);
        lin_frame3 = (LinearLayout) findViewById(103);
        lin_frame4 = (LinearLayout) findViewById(104);
        lin_frame5 = (LinearLayout) findViewById(105);
        lin_frame6 = (LinearLayout) findViewById(106);
    }

    // Hides the main controls while the frame strip is open; the torch button is hidden only for
    // the back camera.
    void allbuttoninvisibale() {
        btnSettings.setVisibility(View.INVISIBLE);
        btnChangeCamera.setVisibility(View.INVISIBLE);
        btn_autofocus.setVisibility(View.INVISIBLE);
        btnCapture.setVisibility(View.INVISIBLE);
        btnFrame.setVisibility(View.INVISIBLE);
        constants.btneffect.setVisibility(View.INVISIBLE);
        if (constants.isCameraBack)
            linearFlash.setVisibility(View.INVISIBLE);
        btnRate.setVisibility(View.INVISIBLE);
        constants.preference.getBoolean("RemoveAds", false);

        // spot ad handling is switched off
        if (false && constants.btn_spotads.getVisibility() == View.VISIBLE) {
            constants.btn_spotads.setVisibility(View.GONE);
            isSpotadShow = true;
        }
    }

    // Restores the main controls after the strip closes. The camera switch button is shown here
    // only with exactly two cameras, and the rate button unless rated or the strip is visible. The
    // autofocus button is shown when focus is supported, a camera is open and the strip is not
    // visible.
    void allbuttonvisibale() {
        btnSettings.setVisibility(View.VISIBLE);
        if (Camera.getNumberOfCameras() == 2)
            btnChangeCamera.setVisibility(View.VISIBLE);
        btnCapture.setVisibility(View.VISIBLE);
        btnFrame.setVisibility(View.VISIBLE);
        constants.btneffect.setVisibility(View.VISIBLE);
        if (constants.isCameraBack)
            if (constants.hasFlash(constants.mCamera)) {
                linearFlash.setVisibility(View.VISIBLE);
            }
        if (constants.preference.getBoolean("dontshowagain", false))
            btnRate.setVisibility(View.INVISIBLE);
        else if (hrs_frame.getVisibility() == View.VISIBLE)
            btnRate.setVisibility(View.INVISIBLE);
        else
            btnRate.setVisibility(View.VISIBLE);
        if (constants.isAutoFoucsSupported) {
            if (constants.mCamera != null) {
                if (hrs_frame.getVisibility() == View.VISIBLE)
                    btn_autofocus.setVisibility(View.INVISIBLE);
                else
                    btn_autofocus.setVisibility(View.VISIBLE);
            }
        }
        constants.preference.getBoolean("RemoveAds", false);

        // spot ad handling is switched off
        if (false && isSpotadShow==true) {
            constants.btn_spotads.setVisibility(View.VISIBLE);
            isSpotadShow = false;
        }
    }

    /*
     * Marks the selected frame button by changing the backgrounds
     */
    public void changeframe() {
        // Nothing happens before setframe has built the strip, or for a framecode outside 1..6.
        // The selected parent gets color_four and the other five get color_three.
        if (lin_frame1 != null) {
            if (framecode == 1) {
                lin_frame1.setBackgroundResource(R.drawable.color_four);
                lin_frame2.setBackgroundResource(R.drawable.color_three);
                lin_frame3.setBackgroundResource(R.drawable.color_three);
                lin_frame4.setBackgroundResource(R.drawable.color_three);
                lin_frame5.setBackgroundResource(R.drawable.color_three);
                lin_frame6.setBackgroundResource(R.drawable.color_three);
            } else if (framecode == 2) {
                lin_frame1.setBackgroundResource(R.drawable.color_three);
                lin_frame2.setBackgroundResource(R.drawable.color_four);
                lin_frame3.setBackgroundResource(R.drawable.color_three);
                lin_frame4.setBackgroundResource(R.drawable.color_three);
                lin_frame5.setBackgroundResource(R.drawable.color_three);
                lin_frame6.setBackgroundResource(R.drawable.color_three);
            } else if (framecode == 3) {
                lin_frame1.setBackgroundResource(R.drawable.color_three);
                lin_frame2.setBackgroundResource(R.drawable.color_three);
                lin_frame3.setBackgroundResource(R.drawable.color_four);
                lin_frame4.setBackgroundResource(R.drawable.color_three);
                lin_frame5.setBackgroundResource(R.drawable.color_three);
                lin_frame6.setBackgroundResource(R.drawable.color_three);
            } else if (framecode == 4) {
                lin_frame1.setBackgroundResource(R.drawable.color_three);
                lin_frame2.setBackgroundResource(R.drawable.color_three);
                lin_frame3.setBackgroundResource(R.drawable.color_three);
                lin_frame4.setBackgroundResource(R.drawable.color_four);
                lin_frame5.setBackgroundResource(R.drawable.color_three);
                lin_frame6.setBackgroundResource(R.drawable.color_three);
            } else if (framecode == 5) {
                lin_frame1.setBackgroundResource(R.drawable.color_three);
                lin_frame2.setBackgroundResource(R.drawable.color_three);
                lin_frame3.setBackgroundResource(R.drawable.color_three);
                lin_frame4.setBackgroundResource(R.drawable.color_three);
                lin_frame5.setBackgroundResource(R.drawable.color_four);
                lin_frame6.setBackgroundResource(R.drawable.color_three);
            } else if (framecode == 6) {
                lin_frame1.setBackgroundResource(R.drawable.color_three);
                lin_frame2.setBackgroundResource(R.drawable.color_three);
                lin_frame3.setBackgroundResource(R.drawable.color_three);
                lin_frame4.setBackgroundResource(R.drawable.color_three);
                lin_frame5.setBackgroundResource(R.drawable.color_three);
                lin_frame6.setBackgroundResource(R.drawable.color_four);
            }
        }
    }

    // Shows the frame for framecode on the header. 1 clears and hides it and deselects the frame
    // button. 2 to 6 use frame1 to frame5 (framecode minus one), select the button and build the
    // drawing cache that rotationCode and combineImages read. An unknown framecode leaves the
    // header as it is.
    public void settingframe() {
        if (header != null) {
            if (framecode == 1) {
                if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN))
                    header.setBackground(null);
                else
                    header.setBackgroundDrawable(null);

                btnFrame.setSelected(false);
                header.setVisibility(View.INVISIBLE);
            } else if (framecode == 2) {
                try {
                    header.setVisibility(View.VISIBLE);
                    btnFrame.setSelected(true);

                    if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)) {
                        header.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.frame1)));
                        header.buildDrawingCache();
                    } else {
                        header.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.frame1)));
                        header.buildDrawingCache();
                    }
                } catch (Exception e) {
                    if (constants.DEBUG_BUILD)
                        e.printStackTrace();
                }
            } else if (framecode == 3) {
                {
                    // Frames 3 and 4 have no try block, so a decoding failure there propagates to
                    // the caller.
                    header.setVisibility(View.VISIBLE);
                    btnFrame.setSelected(true);

                    if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)) {
                        header.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.frame2)));
                        header.buildDrawingCache();
                    } else {
                        header.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.frame2)));
                        header.buildDrawingCache();
                    }
                }
            } else if (framecode == 4) {
                {
                    header.setVisibility(View.VISIBLE);
                    btnFrame.setSelected(true);

                    if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)) {
                        header.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.frame3)));
                        header.buildDrawingCache();
                    } else {
                        header.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame3)));
                        header.buildDrawingCache();
                    }
                }

            } else if (framecode == 5) {
                try {
                    header.setVisibility(View.VISIBLE);
                    btnFrame.setSelected(true);

                    if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)) {
                        header.setBackground(getResources().getDrawable(R.drawable.frame4));
                        header.buildDrawingCache();
                    } else {
                        header.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.frame4));
                        header.buildDrawingCache();
                    }
                } catch (Exception e) {
                    if (constants.DEBUG_BUILD)
                        e.printStackTrace();
                }
            } else if (framecode == 6) {
                try {
                    header.setVisibility(View.VISIBLE);
                    btnFrame.setSelected(true);

                    if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)) {
                        header.setBackground(getResources().getDrawable(R.drawable.frame5));
                        header.buildDrawingCache();
                    } else {
                        header.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame5)));
                        header.buildDrawingCache();
                    }
                } catch (Exception e) {
                    if (constants.DEBUG_BUILD)
                        e.printStackTrace();
                }
            }
        }
    }

    // Returns true when CountryCode.offsetHrsMins yields one of these pairs: (3,0), (4,0), (6,0)
    // through (12,0), (1,1), (0,1), (-3,0) or (-4,0). A null result or any other pair gives false.
    private boolean crossCheckingLocale() {
        int timeDiff[] = CountryCode.offsetHrsMins();
        if (timeDiff != null) {
            if ((timeDiff[0] == 3 && timeDiff[1] == 0) || (timeDiff[0] == 4 && timeDiff[1] == 0)
                    || (timeDiff[0] == 6 && timeDiff[1] == 0) || (timeDiff[0] == 7 && timeDiff[1] == 0)
                    || (timeDiff[0] == 8 && timeDiff[1] == 0) || (timeDiff[0] == 9 && timeDiff[1] == 0)
                    || (timeDiff[0] == 10 && timeDiff[1] == 0) || (timeDiff[0] == 11 && timeDiff[1] == 0)
                    || (timeDiff[0] == 12 && timeDiff[1] == 0))
                return true;
            else if ((timeDiff[0] == 1 && timeDiff[1] == 1) || (timeDiff[0] == 0 && timeDiff[1] == 1)
                    || (timeDiff[0] == -3 && timeDiff[1] == 0))
                return true;
            else if ((timeDiff[0] == 7 && timeDiff[1] == 0) || (timeDiff[0] == 8 && timeDiff[1] == 0)
                    || (timeDiff[0] == 9 && timeDiff[1] == 0))
                return true;
            else if (timeDiff[0] == 0 && timeDiff[1] == 1)
                return true;
            else if (timeDiff[0] == -4 && timeDiff[1] == 0)
                return true;
            else if (timeDiff[0] == 9 && timeDiff[1] == 0)
                return true;
            else if (timeDiff[0] == 8 && timeDiff[1] == 0)
                return true;
            else if (timeDiff[0] == -3 && timeDiff[1] == 0)
                return true;

        }
        return false;
    }

	// Refreshes the shared promotion button reference from the layout and sets its visibility.
	private void spotAdBanner() {

		constants.preference.getBoolean("RemoveAds", false);

		// The spot ad banner is switched off: the button is always hidden.
		if (true) {
			constants.btn_spotads = (ImageView) findViewById(R.id.btn_spotads);
			constants.btn_spotads.setVisibility(View.GONE);
		} else {

			constants.btn_spotads = (ImageView) findViewById(R.id.btn_spotads);
			constants.btn_spotads.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams imgparams_adbg = (RelativeLayout.LayoutParams) constants.btn_spotads
					.getLayoutParams();
			if (constants.screenHeight <= 1920) {
				imgparams_adbg.width = 89 * constants.screenWidth / 640;
				imgparams_adbg.height = 108 * constants.screenHeight / 960;

			} else {
				imgparams_adbg.width = 75 * constants.screenWidth / 640;
				imgparams_adbg.height = 108 * constants.screenHeight / 960;

			}
			constants.btn_spotads.setLayoutParams(imgparams_adbg);

			listAd = new ArrayList<String>();
			listAd.add("com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight");
			listAd.add("com.briletia.speed_booster_junk_cleaner");
			listAd.add("com.briletia.magnifyingglass");
			listAd.add("com.briletia.flashlight");
			listAd.add("com.briletia.applock.protect.lock.app");

			for (int i = listAd.size() - 1; i >= 0; i--) {

				if (constants.isAppInstalled(getApplicationContext(),
						listAd.get(i))
						|| constants.preference.getBoolean(listAd.get(i),
						false)) {

					listAd.remove(i);

				}

			}
			if (listAd.size() == 0) {
				constants.btn_spotads = (ImageView) findViewById(R.id.btn_spotads);
				constants.btn_spotads.setVisibility(View.GONE);

			} else {
				constants.btn_spotads = (ImageView) findViewById(R.id.btn_spotads);
				constants.btn_spotads.setVisibility(View.VISIBLE);

				if (listAd.size() != 0) {
					int spot_ad;

					int add_item_no = (int) add_launch_count % listAd.size();

					if (add_item_no == 0) {
						spot_ad = listAd.size() - 1;

					} else {
						spot_ad = add_item_no - 1;

					}
					if (listAd
							.get(spot_ad)
							.equals("com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight")) {
						spotAd_FlashAlert("com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight");

					} else if (listAd
							.get(spot_ad)
							.equals("com.briletia.speed_booster_junk_cleaner")) {
						spotAd_SpeedBooster("com.briletia.speed_booster_junk_cleaner");

					} else if (listAd
							.get(spot_ad)
							.equals("com.briletia.magnifyingglass")) {
						spotAd_MagnifyingGlass("com.briletia.magnifyingglass");

					} else if (listAd
							.get(spot_ad)
							.equals("com.briletia.flashlight")) {
						spotAd_Flashlight("com.briletia.flashlight");

					} else if (listAd.get(spot_ad).equals("com.briletia.applock.protect.lock.app")) {
						spotAd_Applock("com.briletia.applock.protect.lock.app");

					}

					else {
						constants.btn_spotads = (ImageView) findViewById(R.id.btn_spotads);

					}
				} else {
					constants.btn_spotads.setVisibility(View.GONE);
				}
			}
		}
	}

	// Gives the promotion button this app's image and size. A tap, when online and allowed, stores
	// the package name as a true flag in preferences, opens its store listing and hides the
	// button; offline, it shows the connection error dialog.
	void spotAd_SpeedBooster(final String packageName) {
		constants.btn_spotads.setBackgroundDrawable(new BitmapDrawable(
				getResources(), BitmapFactory.decodeResource(getResources(),
				R.drawable.speed_booster_spot_ads)));

		// Screens up to 1920 px high get a button 89/640 of the width, taller ones 75/640. The
		// height is 108/960 either way.
		if (constants.screenHeight <= 1920) {
			constants.btn_spotads.getLayoutParams().height = 108
					* constants.screenHeight / 960;
			constants.btn_spotads.getLayoutParams().width = 89
					* constants.screenWidth / 640;

		} else {
			constants.btn_spotads.getLayoutParams().height = 108
					* constants.screenHeight / 960;
			constants.btn_spotads.getLayoutParams().width = 75
					* constants.screenWidth / 640;

		}
		constants.btn_spotads.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				buttonAnimation(view);
				if (constants.checkInternetConnection()) {
					if (constants.allowTouch()) {
						// The stored flag marks this promotion as taken; the selection in
						// spotAdBanner leaves out packages with this flag set.
						constants.editor.putBoolean(packageName, true);
						constants.editor.apply();
						Intent rateIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.briletia.speed_booster_junk_cleaner"));
						startActivity(rateIntent);

						constants.btn_spotads.setVisibility(View.GONE);
					}
				} else {
					constants.showDialog(
							getApplicationContext().getResources()
									.getStringArray(R.array.zoom_title)[0],
							getApplicationContext().getResources()
									.getStringArray(R.array.con_err_text)[0],
							true, MirrorActivity.this);
				}
			}

		});

	}

	// Same flow as spotAd_SpeedBooster with a different image and store listing. A failed image
	// decode is printed even in release builds.
	void spotAd_FlashAlert(final String packageName) {

		try {

			constants.btn_spotads
					.setBackgroundDrawable(new BitmapDrawable(getResources(),
							BitmapFactory.decodeResource(getResources(),
									R.drawable.flashalert_spot_ad)));
		} catch (Exception e) {
			e.printStackTrace();

		}
		if (constants.screenHeight <= 1920) {
			constants.btn_spotads.getLayoutParams().height = 108
					* constants.screenHeight / 960;
			constants.btn_spotads.getLayoutParams().width = 89
					* constants.screenWidth / 640;

		} else {
			constants.btn_spotads.getLayoutParams().height = 108
					* constants.screenHeight / 960;
			constants.btn_spotads.getLayoutParams().width = 75
					* constants.screenWidth / 640;

		}
		constants.btn_spotads.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				buttonAnimation(view);
				if (constants.checkInternetConnection()) {
					if (constants.allowTouch()) {
						constants.editor.putBoolean(packageName, true);
						constants.editor.apply();
						Intent rateIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight"));
						startActivity(rateIntent);

						constants.btn_spotads.setVisibility(View.GONE);
					}
				} else {
					constants.showDialog(
							getApplicationContext().getResources()
									.getStringArray(R.array.zoom_title)[0],
							getApplicationContext().getResources()
									.getStringArray(R.array.con_err_text)[0],
							true, MirrorActivity.this);
				}

			}
		});

	}

	// Same flow as spotAd_SpeedBooster with the applock image and store listing.
	void spotAd_Applock(final String packageName) {

		try {

			constants.btn_spotads
					.setBackgroundDrawable(new BitmapDrawable(getResources(),
							BitmapFactory.decodeResource(getResources(),
									R.drawable.applock_spotads)));
		} catch (Exception e) {
			e.printStackTrace();

		}
		if (constants.screenHeight <= 1920) {
			constants.btn_spotads.getLayoutParams().height = 108
					* constants.screenHeight / 960;
			constants.btn_spotads.getLayoutParams().width = 89
					* constants.screenWidth / 640;

		} else {
			constants.btn_spotads.getLayoutParams().height = 108
					* constants.screenHeight / 960;
			constants.btn_spotads.getLayoutParams().width = 75
					* constants.screenWidth / 640;

		}
		constants.btn_spotads.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				buttonAnimation(view);
				if (constants.checkInternetConnection()) {

					if (constants.allowTouch()) {
						constants.editor.putBoolean(packageName, true);
						constants.editor.apply();
						Intent rateIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.briletia.applock.protect.lock.app"));
						startActivity(rateIntent);

						constants.btn_spotads.setVisibility(View.GONE);
					}

				} else {
					constants.showDialog(
							getApplicationContext().getResources()
									.getStringArray(R.array.zoom_title)[0],
							getApplicationContext().getResources()
									.getStringArray(R.array.con_err_text)[0],
							true, MirrorActivity.this);
				}

			}
		});

	}

	// Same flow as spotAd_SpeedBooster with the magnifying glass image and store listing.
	void spotAd_MagnifyingGlass(final String packageName) {

		try {

			constants.btn_spotads
					.setBackgroundDrawable(new BitmapDrawable(getResources(),
							BitmapFactory.decodeResource(getResources(),
									R.drawable.magnifying_glass_spot_ads)));
		} catch (Exception e) {
			e.printStackTrace();

		}

		if (constants.screenHeight <= 1920) {
			constants.btn_spotads.getLayoutParams().height = 108
					* constants.screenHeight / 960;
			constants.btn_spotads.getLayoutParams().width = 89
					* constants.screenWidth / 640;

		} else {
			constants.btn_spotads.getLayoutParams().height = 108
					* constants.screenHeight / 960;
			constants.btn_spotads.getLayoutParams().width = 75
					* constants.screenWidth / 640;

		}
		constants.btn_spotads.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {


				buttonAnimation(view);
				if (constants.checkInternetConnection()) {

					if (constants.allowTouch()) {
						constants.editor.putBoolean(packageName, true);
						constants.editor.apply();
						Intent rateIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.briletia.magnifyingglass"));
						startActivity(rateIntent);
						constants.btn_spotads.setVisibility(View.GONE);
					}

				} else {
					constants.showDialog(
							getApplicationContext().getResources()
									.getStringArray(R.array.zoom_title)[0],
							getApplicationContext().getResources()
									.getStringArray(R.array.con_err_text)[0],
							true, MirrorActivity.this);
				}

			}
		});

	}

	// Same flow as spotAd_SpeedBooster with the flashlight image and store listing.
	void spotAd_Flashlight(final String packageName) {

		try {

			constants.btn_spotads
					.setBackgroundDrawable(new BitmapDrawable(getResources(),
							BitmapFactory.decodeResource(getResources(),
									R.drawable.flashlight_spot_ads)));
		} catch (Exception e) {
			e.printStackTrace();

		}
		if (constants.screenHeight <= 1920) {
			constants.btn_spotads.getLayoutParams().height = 108
					* constants.screenHeight / 960;
			constants.btn_spotads.getLayoutParams().width = 89
					* constants.screenWidth / 640;

		} else {
			constants.btn_spotads.getLayoutParams().height = 108
					* constants.screenHeight / 960;
			constants.btn_spotads.getLayoutParams().width = 75
					* constants.screenWidth / 640;

		}
		constants.btn_spotads.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				buttonAnimation(view);
				if (constants.checkInternetConnection()) {

					if (constants.allowTouch()) {
						constants.editor.putBoolean(packageName, true);
						constants.editor.apply();
						Intent rateIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.briletia.flashlight"));
						startActivity(rateIntent);
						constants.btn_spotads.setVisibility(View.GONE);
					}

				} else {
					constants.showDialog(
							getApplicationContext().getResources()
									.getStringArray(R.array.zoom_title)[0],
							getApplicationContext().getResources()
									.getStringArray(R.array.con_err_text)[0],
							true, MirrorActivity.this);
				}

			}
		});

	}

	// Shows the storage rationale dialog, replacing one that is showing. Unlike the camera dialog,
	// it does not check className.
	public void setDialogPermissionStorage() {
		if (permision_dialogStorage != null && permision_dialogStorage.isShowing())
		{
			permision_dialogStorage.dismiss();
			permision_dialogStorage=null;
		}
		permision_dialogStorage=new Permision_dialogStorage(this, this,R.style.Gangully);
		permision_dialogStorage.requestWindowFeature(Window.FEATURE_NO_TITLE);
		permision_dialogStorage.setContentView(R.layout.dialog_permissionstorage);
		permision_dialogStorage.setCanceledOnTouchOutside(false);
		permision_dialogStorage.setOnbuttonclick(this);
		permision_dialogStorage.show();
		permision_dialogStorage.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {

			}
		});
	}

	// Shows the never-ask storage dialog for the given activity, replacing one that is showing.
	public void setDialogNeverAskStorage(Activity activity){
		if (dialogNeverAskStorage != null && dialogNeverAskStorage.isShowing())
		{
			dialogNeverAskStorage.dismiss();
			dialogNeverAskStorage=null;
		}
		dialogNeverAskStorage=new Neverask_dialogStorage(activity, activity,R.style.Gangully);
		dialogNeverAskStorage.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogNeverAskStorage.setCanceledOnTouchOutside(false);
		dialogNeverAskStorage.show();
		dialogNeverAskStorage.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {

			}
		});

	}

	// Refreshes mCamera and parameter from the camera helper, but only when camera permission was
	// recorded. If the helper returns no camera, mCamera becomes null while parameter keeps its
	// previous value.
	public void GetCameraandParameter() {
		if(constants.preference.getBoolean("camerapermission", false))
		{
			constants.mCamera = constants.cameraHelper.getCamera();
			if(constants.mCamera!=null)
			{
				constants.parameter = constants.cameraHelper.getParameters();
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	// Positions the frame strip and header bar, builds the six frame buttons, styles the frame
	// button and starts the billing helper. The strip's top margin is 1080/960 of the screen
	// height (2160 px on 1920). The header bar sits 100/960 above the top with a height of 81/960,
	// and showfream moves both from there with translation animations.
	public void framsetting() {
		hrs_frame = (HorizontalScrollView) findViewById(R.id.hrs_frame);
		RelativeLayout.LayoutParams hparams = (RelativeLayout.LayoutParams) hrs_frame
				.getLayoutParams();
		hparams.setMargins(0, 1080 * (constants.screenHeight) / (960), 0, 0);

		hrs_frame.setLayoutParams(hparams);

		hrs_frame.setBackgroundColor(Color.TRANSPARENT);
		linearhorizontalframe = (LinearLayout) findViewById(R.id.linearhorizontal);
		try {
			setframe();
		} catch (IOException e) {
			if (constants.DEBUG_BUILD)
				e.printStackTrace();
		}
		header = (ImageView) findViewById(R.id.header);
		header.setVisibility(View.INVISIBLE);
		hrs_frame.setVisibility(View.INVISIBLE);
		relative_upview = (RelativeLayout) findViewById(R.id.relative_upview);
		RelativeLayout.LayoutParams rparam = (RelativeLayout.LayoutParams) relative_upview
				.getLayoutParams();
		rparam.height = 81 * (constants.screenHeight) / (960);
		rparam.setMargins(0, -100 * (constants.screenHeight) / (960), 0, 0);

		relative_upview.setLayoutParams(rparam);
		relative_upview.setVisibility(View.INVISIBLE);
		btnFrame = (ImageButton) findViewById(R.id.btn_frame);
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) btnFrame
				.getLayoutParams();

		if (getResources().getBoolean(R.bool.isTablet)) {
			param.width = 50 * constants.screenWidth / 640;
			param.height = 50 * constants.screenWidth / 640;
			param.setMargins(0, 870 * (constants.screenHeight) / (960), 9
					* constants.screenWidth / 640, 0);

		} else {
			param.width = 88 * constants.screenWidth / 640;
			param.height = 88 * constants.screenWidth / 640;
			param.setMargins(0, 845 * (constants.screenHeight) / (960), 9
					* constants.screenWidth / 640, 0);
		}
		btnFrame.setLayoutParams(param);

		try {
			btnFrame.setBackgroundDrawable(constants.Selector(
					BitmapFactory.decodeResource(getResources(),
							R.drawable.frame_on),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.frame_off)));
		} catch (Exception e) {
			if (constants.DEBUG_BUILD)
				e.printStackTrace();
		}
		btnFrame.setOnClickListener(this);

		try {

			// The billing helper starts only when the market place string contains "google";
			// errors are printed only in debug builds.
			if (constants.MARKET_PLACE.contains("google")) {

				INAPP.init(MirrorActivity.this, true,
						mGotInventoryListener);
			}

		} catch (Exception e) {
			if (constants.DEBUG_BUILD)
				e.printStackTrace();
		}

	}

	// onTouch ignores the detector's return value, so these return values have no effect; only
	// onScroll does work.
	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX,
						   float velocityY) {
		return false;
	}

	@Override
	public void onInterstitialClicked() {

	}

	@Override
	public void onInterstitialDismissed() {

	}

	@Override
	public void onInterstitialShown() {

	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	// Asks the media scanner to rescan the whole Pictures directory on KitKat and later, or sends
	// MEDIA_MOUNTED for the storage root before that, so the gallery reflects files added to or
	// removed from that directory.
	public void deletefile(final File file) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {


			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			java.io.File f = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);
			this.sendBroadcast(mediaScanIntent);
		} else {
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
					+ Environment.getExternalStorageDirectory())));
		}
	}



	// Looks up a drawable by resource name in this package. An unknown name gives identifier 0,
	// for which getDrawable throws Resources.NotFoundException.
	public Drawable getdrawable(String path, Context context) {
		Resources res = context.getResources();
		Drawable drawable = res.getDrawable(res.getIdentifier(path, "drawable",
				context.getPackageName()));
		return drawable;
	}

	// Method to convert a Drawable to Bitmap
	public static Bitmap drawableToBitmap(Drawable drawable) {
		// checking whether the input drawable is a Bitmap or not
		if (drawable instanceof BitmapDrawable) {
			// A BitmapDrawable's own bitmap is returned as it is. Any other drawable is drawn into
			// a new ARGB_8888 bitmap of its intrinsic size, or 1x1 when it has none, such as a
			// colour drawable reporting -1.
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			if (bitmapDrawable.getBitmap() != null) {
				return bitmapDrawable.getBitmap();
			}
		}

		// creating Bitmap instance with specified size
		Bitmap bitmap = null;
		if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			// creating a single pixel image
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		} else {
			//creating Bitmap instance with given size
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		}

		//drawing the drawable to Canvas
		Canvas canvas = new Canvas(bitmap);
		// The drawable is stretched to fill the whole canvas before drawing.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);

		//returning the Bitmap
		return bitmap;
	}
}
