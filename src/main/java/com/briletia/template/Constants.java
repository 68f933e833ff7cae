/*
 * Holds one lazily created instance that every screen shares: its context and preferences, screen
 * size, camera, preview view and current effect, the mirror screen's views and dialogs, and a
 * touch lock. The camera path runs init to open a camera into a preview view, onContentChanged to
 * point at a new screen's view, switchCamera to change camera and setShader to change effect. init
 * and onContentChanged set mCameraView and mPreview to the same view. context must be set before
 * any method that reads resources or system services.
 */
package com.briletia.template;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.af.experiments.FxCameraApp.View.CameraHelper;
import com.af.experiments.FxCameraApp.View.CameraView;
import com.af.experiments.FxCameraApp.View.Shader;
import com.briletia.mirror.Effect;
import com.briletia.mirror.R;
import com.briletia.mirror.SettingsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App-wide state shared by every screen: the preferences, the screen size, the camera and its
 * preview, the current effect, the shared views of the mirror screen and the touch lock.
 */
public class Constants {
    private static Constants constants;

    /**
     * Created on the first call and returned on every later one, so field values last as long as
     * the process.
     */
    public static Constants getInstance() {
        if (constants == null) {
            constants = new Constants();
        }
        return constants;
    }

    public boolean DEBUG_BUILD = false;
    public boolean isAdLive = true;
    public String MARKET_PLACE = "google";
    public int ButtonAnimationDuration = 100;

    public Context context;
    public Activity currentActivity, previousActivity;
    public SharedPreferences preference;
    public SharedPreferences.Editor editor;
    public String language = "en";
    // The language codes the app offers, in the order the language picker lists them.
    public List<String> names = Arrays.asList("en", "es", "fr", "de", "el", "ro", "ru", "pt", "nl", "ms", "ko", "in", "ja", "zh");
    public List<String> productList = new ArrayList<>();

    public int screenWidth, screenHeight;
    public float scaleX, scaleY;

    public boolean popShown, splacescreen, oncreatecalled, isLanguageShown, isappbackground, interstatialadsshown;
    public boolean removeAds, isGooglePlus, pluseoneclick, dontask, ad_banner_load;
    /**
     * The touch lock: false while a tap is being handled; see allowTouch.
     */
    public boolean mAllowTouch = true;
    public int helpShown, adcountfailbanner, Effectcode;

    public boolean isCameraBack, isCameraAvailable = true, isAutoFoucsSupported, isAutofocusFace, isAutoBrightness;
    public boolean isAutoExposer, isBrightness, isExposerSupported, isFrameView, isCapturesoundView = true;
    public int DefBrightnessValue, DefaultBrightnees = 128, DefaultExposer;

    public Camera mCamera;
    public Camera.Parameters parameter;
    public CameraHelper cameraHelper;
    public CameraView mCameraView, mPreview;
    public Shader mCurrentShader;
    public List<Shader> shaders = new ArrayList<>();

    public ProgressBar progress;
    public ImageView imgExposure, btn_spotads;
    public LinearLayout lin_preview, linearHelp_1, linearHelp_2;
    public ImageButton btneffect;
    public RelativeLayout relativePlusOne;
    public Dialog dialog;
    public SettingsDialog settings;
    public Effect effect;
    public Facebook fb;

    private Handler touchHandler;
    /**
     * Frees the lock; allowTouch posts it and cancelTouch removes it.
     */
    private final Runnable releaseTouch = new Runnable() {
        @Override
        public void run() {
            mAllowTouch = true;
        }
    };

    public void setScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Size in density-independent pixels: for example, 1080 px wide at density 3 gives a
        // scaleX of 360.
        scaleX = dm.widthPixels / dm.density;
        scaleY = dm.heightPixels / dm.density;
    }

    public boolean checkOsVersion(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /**
     * Takes the touch lock for one tap: true when it was free. It frees itself after three button
     * animation durations unless cancelTouch keeps it for the caller.
     */
    public boolean allowTouch() {
        if (!mAllowTouch) {
            return false;
        }
        mAllowTouch = false;
        // A handler on the main looper, so the release runs on the UI thread whichever thread
        // takes the lock.
        touchHandler = new Handler(Looper.getMainLooper());
        // With the default duration of 100 ms, the lock frees itself after 300 ms.
        touchHandler.postDelayed(releaseTouch, ButtonAnimationDuration * 3L);
        return true;
    }

    /**
     * Removes the pending release from the latest handler; the lock then stays taken until
     * mAllowTouch is set true again.
     */
    public void cancelTouch() {
        if (touchHandler != null) {
            touchHandler.removeCallbacks(releaseTouch);
        }
    }

    public void showDialog(String title, String msg, boolean cancelable, Context context) {
        // The shown dialog is kept in the shared dialog field, replacing any earlier reference.
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setCancelable(cancelable).setPositiveButton(android.R.string.ok, null).show();
    }

    // Opens this app's page in the store app, or on the web where no store app is installed.
    public void showRateUs() {
        // currentActivity must be set before this is called.
        String id = currentActivity.getPackageName();
        try {
            currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    public void showLog(String msg) {
        // Logs only when DEBUG_BUILD is true, which it is not by default.
        if (DEBUG_BUILD) {
            Log.d("Mirror", msg);
        }
    }

    // A drawable that shows the first bitmap while selected or pressed and the second otherwise.
    public StateListDrawable Selector(Bitmap selected, Bitmap normal) {
        StateListDrawable states = new StateListDrawable();
        // States are matched in the order they are added, so the empty state set, which matches
        // everything, must come last.
        states.addState(new int[]{android.R.attr.state_selected}, new BitmapDrawable(context.getResources(), selected));
        states.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(context.getResources(), selected));
        states.addState(new int[]{}, new BitmapDrawable(context.getResources(), normal));
        return states;
    }

    public boolean hasFlash(Camera camera) {
        if (camera == null) {
            return false;
        }
        // getParameters may throw a RuntimeException; that also counts as no flash.
        try {
            List<String> modes = camera.getParameters().getSupportedFlashModes();
            // Either torch mode or on mode is enough; a null list means the camera reports no
            // flash modes.
            return modes != null && (modes.contains(Camera.Parameters.FLASH_MODE_TORCH) || modes.contains(Camera.Parameters.FLASH_MODE_ON));
        } catch (RuntimeException e) {
            return false;
        }
    }

    // Opens the front or back camera, as isCameraBack says, into the given preview.
    public void init(Activity activity, CameraView cameraView) {
        // The helper is made once and reused across screens and camera switches.
        if (cameraHelper == null) {
            cameraHelper = new CameraHelper();
        }
        mCameraView = cameraView;
        mPreview = cameraView;
        cameraView.setCameraHelper(cameraHelper);
        try {
            cameraHelper.openCamera(isCameraBack ? 0 : 1);
            mCamera = cameraHelper.getCamera();
            parameter = cameraHelper.getParameters();
            cameraView.startPreview();
            isCameraAvailable = true;
        } catch (RuntimeException e) {
            mCamera = null;
            isCameraAvailable = false;
            showLog("camera not opened " + e);
        }
    }

    // Throws when the camera cannot be opened.
    public void switchCamera(int id) {
        cameraHelper.openCamera(id);
        mCamera = cameraHelper.getCamera();
        parameter = cameraHelper.getParameters();
        mCameraView.startPreview();
        // The current effect is set on the preview again after the camera reopens.
        mPreview.setShader(mCurrentShader);
    }

    public void onResume() {
        // Nothing is restarted before init or onContentChanged has set a view.
        if (mCameraView != null) {
            mCameraView.startPreview();
        }
    }

    // Points the preview at the camera view of the given screen, with the current effect.
    public void onContentChanged(Activity activity) {
        // A screen without a view of that id leaves the earlier preview in place.
        CameraView view = (CameraView) activity.findViewById(R.id.camerapreview);
        if (view != null) {
            mCameraView = view;
            mPreview = view;
            view.setCameraHelper(cameraHelper);
            view.setShader(mCurrentShader);
        }
    }

    // The effects, in the order the effect grid shows them; code 0 leaves the preview as it is.
    public void addshederlist() {
        // The names array must hold at least as many entries as there are matrices, six, or
        // names[i] throws; index i becomes effect code i.
        String[] names = context.getResources().getStringArray(R.array.effect_names);
        // Row i is effect code i; each non-null row holds 20 values.
        float[][] matrices = {
                null,
                {.33f, .59f, .11f, 0, 0, .33f, .59f, .11f, 0, 0, .33f, .59f, .11f, 0, 0, 0, 0, 0, 1, 0},
                {.39f, .77f, .19f, 0, 0, .35f, .69f, .17f, 0, 0, .27f, .53f, .13f, 0, 0, 0, 0, 0, 1, 0},
                {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
                {.8f, 0, 0, 0, 0, 0, .9f, 0, 0, 0, 0, 0, 1.2f, 0, 40, 0, 0, 0, 1, 0},
                {1.2f, 0, 0, 0, 40, 0, 1, 0, 0, 10, 0, 0, .8f, 0, 0, 0, 0, 0, 1, 0}};
        // Cleared first, so that repeated calls, such as each opening of the effects dialog,
        // rebuild the list rather than append to it.
        shaders.clear();
        for (int i = 0; i < matrices.length; i++) {
            shaders.add(new Shader(names[i], matrices[i]));
        }
    }

    public void setShader(int code) {
        // Builds the list on first use, which needs context.
        if (shaders.isEmpty()) {
            addshederlist();
        }
        // code is a list index: anything outside 0 to 5 throws IndexOutOfBoundsException.
        mCurrentShader = shaders.get(code);
        // Before any preview exists the effect is only stored; switchCamera and onContentChanged
        // apply it later.
        if (mPreview != null) {
            mPreview.setShader(mCurrentShader);
        }
    }

    // The in-app products this version sells.
    public void addproductinlist() {
        // The check keeps repeated calls from adding the product twice.
        if (!productList.contains("remove_ads")) {
            productList.add("remove_ads");
        }
    }

    public void startActivity(Activity activity, Class<?> target, boolean finish) {
        activity.startActivity(new Intent(activity, target));
        // finish is called only after the start request, so the new screen is already on its way.
        if (finish) {
            activity.finish();
        }
    }

    public boolean checkInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as not connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0: only whether the package exists matters; a missing package throws
            // NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void sethelpshown(Context context, boolean shown) {
        // Written to the default shared preferences under HelpShown; apply stores it in memory at
        // once and on disk later.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("HelpShown", shown).apply();
    }
}
