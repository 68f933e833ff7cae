package com.briletia.mirror;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.af.experiments.FxCameraApp.View.CameraView;
import com.briletia.Dialog.Permision_dialogCamera;
import com.briletia.Dialog.Permision_dialogStorage;
import com.briletia.template.Constants;
import com.briletia.template.CountryCode;
import com.briletia.template.Mopub;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

/**
 * Main camera screen. It handles gestures, touch, clicks, interstitial callbacks, language changes
 * and the camera and storage permission dialogs. Most shared state, such as the camera, its
 * parameters and preferences, is held in the Constants singleton rather than in this activity.
 */
@SuppressWarnings({"deprecation", "ResourceType"})
@SuppressLint({"ClickableViewAccessibility", "NewApi"})
public class MirrorActivity extends Activity
        implements GestureDetector.OnGestureListener, View.OnTouchListener, Mopub.MopubInterstitialListener , View.OnClickListener ,Language.OnLanguageChanged,Permision_dialogCamera.ButtonClickListener,Permision_dialogStorage.ButtonClickListener {

    ImageButton btnCapture;
    ImageButton btnChangeCamera;
    ImageButton btnFrame;
    ImageButton btnRate;
    ImageButton btnSave;
    ImageButton btnSettings;
    LinearLayout btn_autofocus;
    HorizontalScrollView hrs_frame;
    LinearLayout lin_frame1;
    LinearLayout lin_frame2;
    LinearLayout lin_frame3;
    LinearLayout lin_frame4;
    LinearLayout lin_frame5;
    LinearLayout lin_frame6;
    LinearLayout linearFlash;
    LinearLayout linearhorizontalframe;

    boolean isSpotadShow = false;

    Constants constants = Constants.getInstance();
    ImageView header = null;
    CameraView cameraView = null;
    boolean allowTouch = true;
    int framecode = 1;
    public Method Exposure = null;
    AlphaAnimation alphaImgExposure = null;


    // This updates the configuration of constants.context's resources, which are not necessarily
    // this activity's own. Views that are already inflated keep their text until they reload their
    // strings.
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = constants.context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }


    // Detaches click listeners and clears pluseoneclick. The buttons stay enabled, so they still
    // look active while ignoring taps. btnclick undoes this.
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


    // Counterpart of btnclicknull. It reattaches this activity as the listener and sets
    // pluseoneclick again.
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

    // Full lock of the screen. It disables the buttons, blocks touch through allowTouch, hides the
    // progress and exposure views and detaches the preview's touch listener. workbutton reverses
    // it.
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
        // The exposure hint animation exists only if Exposersupport created it. Setting the
        // background alpha to 0 also hides the static image left after the animation is cancelled.
        if (alphaImgExposure != null) {
            constants.imgExposure.getBackground().setAlpha(0);
            alphaImgExposure.cancel();
        }
        // Below API 23 the listener is always detached. On 23 and above it is detached only when
        // camera permission is granted; otherwise the preview's touch listener is left untouched.
        if (!constants.checkOsVersion(23))
            cameraView.setOnTouchListener(null);
        else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            cameraView.setOnTouchListener(null);
        constants.pluseoneclick = false;
    }

    // Lighter lock than notworkbutton. It also disables btneffect but leaves allowTouch, the touch
    // listener and pluseoneclick unchanged.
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

    // Reverses btnnull only. It does not restore touch handling.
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

    // Reverses notworkbutton. The same API 23 permission rule decides whether the preview gets its
    // touch listener back. btneffect is not re-enabled here.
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
        if (!constants.checkOsVersion(23)) cameraView.setOnTouchListener(this);
        else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            cameraView.setOnTouchListener(this);
        constants.pluseoneclick = true;
    }


    public void viewinvisibale() {
        btnSettings.setVisibility(View.INVISIBLE);
        // The switch camera button is only ever shown with two or more cameras, so it only needs
        // hiding on those devices.
        if (Camera.getNumberOfCameras() >= 2) btnChangeCamera.setVisibility(View.INVISIBLE);
        btnFrame.setVisibility(View.INVISIBLE);
    }

    // Restores the normal toolbar after a capture or preview mode. Save is always hidden here.
    // Flash is shown only for the back camera and only if it has a flash.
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
        // With no open camera, isAutoFoucsSupported and the autofocus button keep their previous
        // state.
        if (constants.mCamera != null) {
            List<String> focusModes = constants.mCamera.getParameters().getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                constants.isAutoFoucsSupported = true;
                // The autofocus button is hidden while the frame strip is visible, even when focus
                // is supported.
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

    // Chooses the exposure handler by method name through reflection and stores it in Exposure. If
    // the lookup fails, Exposure keeps its previous value. Once isBrightness is true it stays
    // true, so the brightness path wins on every later call.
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
            } else if (constants.checkOsVersion(16)) {
                // On API 16 and above, auto exposure lock support is what selects
                // manipulateExposure. Every other case falls back to Brightness.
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
            // The hint animation is built only once. It is built only while the exposureHelpShown
            // counter, which defaults to 1, is at most 2, and only for the exposure path. It fades
            // 1 to 0 over 500 ms, then reverses, forever.
            if (alphaImgExposure == null && constants.preference.getInt("exposureHelpShown", 1) <= 2 && constants.isExposerSupported) {
                alphaImgExposure = new AlphaAnimation(1f, 0f);
                alphaImgExposure.setRepeatCount(Animation.INFINITE);
                alphaImgExposure.setRepeatMode(Animation.REVERSE);
                alphaImgExposure.setDuration(500);
            }
        }
    }

    // Picks the largest supported preview size and the largest picture size by pixel area. For
    // example, 1920x1080 (2073600) beats 1280x720 (921600). On equal area the earlier list entry
    // is kept. Nothing reaches the camera until setParameters at the end.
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

        // Scene, white balance and exposure are reset to automatic, with exposure compensation 0.
        // Each is set only where the camera reports support.
        if (constants.parameter.getSupportedSceneModes() != null
                && constants.parameter.getSupportedSceneModes().contains(Camera.Parameters.SCENE_MODE_AUTO))
            constants.parameter.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);

        if (constants.checkOsVersion(14)) {
            if (constants.parameter.isAutoWhiteBalanceLockSupported())
                constants.parameter.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);

            if (constants.parameter.isAutoExposureLockSupported())
                constants.parameter.setExposureCompensation(0);
        }
        constants.parameter.setPictureFormat(ImageFormat.JPEG);
        // 100 is the top JPEG quality, which gives the largest files.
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
        // All parameter changes are applied in this one call.
        constants.mCamera.setParameters(constants.parameter);
    }

    // Mutates and returns the same drawable instance. Any other user of that drawable sees the
    // filter too.
    private Drawable setColorFilter(Drawable drawable, int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        return drawable;
    }


    // Sets dontshowagain before showing the dialog. allbuttonvisibale reads this flag to keep the
    // rate button hidden from then on.
    public void Rateus(){
        if(constants.preference==null){
            constants.preference =PreferenceManager.getDefaultSharedPreferences(this);
            constants.editor=constants.preference.edit();
        }
        constants.editor.putBoolean("dontshowagain", true);
        constants.editor.apply();
        constants.showRateUs();
    }

    // The bottom bitmap, normally the frame, is scaled to the top bitmap's size and drawn over it.
    // RGB_565 has no alpha, so transparent areas of the result end up opaque. The scaled bottom is
    // recycled, while top is left for the caller. A null bottom is replaced by the header's
    // drawing cache after settingframe rebuilds it.
    public Bitmap combineImages(Bitmap bottom, Bitmap top) {
        if (bottom == null) {
            settingframe();
            bottom = header.getDrawingCache();
        }
        Bitmap bmOverlay = null;
        bottom = Bitmap.createScaledBitmap(bottom, top.getWidth(), top.getHeight(), true);
        bmOverlay = Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, 0, null);
        if (bottom != null) {
            bottom.recycle();
        }
        Runtime.getRuntime().gc();
        return bmOverlay;
    }


    // Builds six frame thumbnails from drawables named s1 to s6. Parents get ids 101 to 106 and
    // buttons get ids 1001 to 1006. Sizes scale from a 640x960 reference with integer division;
    // for example, a 720 wide screen gives 114*720/640 = 128 px.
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
            // The strip container is looked up only once and then reused for every thumbnail.
            if (linearhorizontalframe == null)
                linearhorizontalframe = (LinearLayout) findViewById(R.id.linearhorizontal);
            linearhorizontalframe.addView(frameparent);
        }
        // These lookups only work after the loop above has added views with ids 101 to 106.
        lin_frame1 = (LinearLayout) findViewById(101);
        lin_frame2 = (LinearLayout) findViewById(102);
        lin_frame3 = (LinearLayout) findViewById(103);
        lin_frame4 = (LinearLayout) findViewById(104);
        lin_frame5 = (LinearLayout) findViewById(105);
        lin_frame6 = (LinearLayout) findViewById(106);
    }

    // Hides the controls, for example while a captured image is shown. Flash is touched only for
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

    // Unlike viewvisibale, the switch camera button returns here only when there are exactly two
    // cameras.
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
        // The rate button stays hidden once dontshowagain is set, and also while the frame strip
        // is visible.
        if (constants.preference.getBoolean("dontshowagain", false))
            btnRate.setVisibility(View.INVISIBLE);
        else if (hrs_frame.getVisibility() == View.VISIBLE)
            btnRate.setVisibility(View.INVISIBLE);
        else
            btnRate.setVisibility(View.VISIBLE);
        // Autofocus follows the flag set in viewvisibale and, like there, is hidden while the
        // frame strip shows.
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
        // Does nothing until setframe has created the six containers. framecode 1 to 6 highlights
        // the matching container with color_four and resets the rest to color_three. Any other
        // value leaves them as they are.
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

    // Applies framecode to the header overlay. Code 1 clears and hides it and unselects btnFrame.
    // Codes 2 to 6 show frame1 to frame5 and select btnFrame. buildDrawingCache is what
    // combineImages reads when it has no bottom bitmap. Nothing happens while header is null.
    public void settingframe() {
        if (header != null) {
            if (framecode == 1) {
                // setBackground exists only from API 16; older versions use the deprecated
                // setBackgroundDrawable.
                if (constants.checkOsVersion(16))
                    header.setBackground(null);
                else
                    header.setBackgroundDrawable(null);

                btnFrame.setSelected(false);
                header.setVisibility(View.INVISIBLE);
            } else if (framecode == 2) {
                try {
                    header.setVisibility(View.VISIBLE);
                    btnFrame.setSelected(true);

                    if (constants.checkOsVersion(16)) {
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
                    header.setVisibility(View.VISIBLE);
                    btnFrame.setSelected(true);

                    if (constants.checkOsVersion(16)) {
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

                    if (constants.checkOsVersion(16)) {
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

                    if (constants.checkOsVersion(16)) {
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

                    if (constants.checkOsVersion(16)) {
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

    // Returns true when the offset pair from CountryCode matches one of the listed values. A null
    // result returns false.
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
}
