package com.briletia.mirror;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.af.experiments.FxCameraApp.View.CameraView;
import com.briletia.Dialog.Permision_dialogCamera;
import com.briletia.Dialog.Permision_dialogStorage;
import com.briletia.template.Constants;
import com.briletia.template.Mopub;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

@SuppressLint({"ClickableViewAccessibility", "NewApi"})
@SuppressWarnings("deprecation")
public class MirrorActivity extends Activity implements GestureDetector.OnGestureListener, View.OnTouchListener, Mopub.MopubInterstitialListener, View.OnClickListener, Language.OnLanguageChanged, Permision_dialogCamera.ButtonClickListener, Permision_dialogStorage.ButtonClickListener {
    Constants constants = Constants.getInstance();
    ImageView img_captureimage = null;
    CameraView cameraView = null;
    boolean isCaptureImage = true;

    boolean decideFeature = true;
    private GestureDetectorCompat mDetector;
    boolean mBrightnessActivated = false;
    boolean mZoomActivated = false;
    boolean ZoomSuport = true;
    boolean allowTouch = true;
    ImageButton btnCapture, btnCancel, btnSave;
    LinearLayout linearFlash;
    RelativeLayout simpleone;
    int brightnessLevel;
    boolean imgfream = true;
    boolean frameshow = false;
    HorizontalScrollView hrs_frame;
    RelativeLayout relative_upview;
    boolean doubleBackToExitPressedOnce = false;
    float prevX = 0, prevY = 0, curX = 0, curY = 0;
    int ANIMATIONDURATION = 1000;
    int zoomValue = 1;
    int exposerLevel = 0;
    int framecode = 1;
    int framecount=1;
    Mopub mopub = null;
    LinearLayout linearMoveZoom = null;
    RelativeLayout relativePlusOne = null;
    RelativeLayout relativeTop = null;
    RelativeLayout relativeBottom = null;
    public Method Exposure = null;
    Animation exitAnimation = null;
    TranslateAnimation translate = null, translateBottom = null;
    String back_msg;
    AlphaAnimation alphaImgExposure = null;
    int incrementalValue = 0;


    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The gesture detector sees every event, even when allowTouch is false, so onScroll can
        // still fire while the rest of this handler is skipped.
        mDetector.onTouchEvent(event);
        if (allowTouch) {

            // Camera and parameters are refreshed and focus is set again on every touch event, not
            // only on ACTION_DOWN.
            GetCameraandParameter();
            setFocus();

            // ACTION_DOWN and ACTION_MOVE have no break: when mCamera is null they fall through
            // into the next case, so a DOWN with no camera still runs the ACTION_UP reset and the
            // help-overlay steps below.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (constants.mCamera != null) {
                        prevX = event.getX();
                        prevY = event.getY();
                        if (constants.isBrightness) {
                            // Brightness uses a 0..255 range, the same scale as the value
                            // getBrightnessLevel returns.
                            constants.progress.setMax(255);
                            brightnessLevel = getBrightnessLevel();
                            constants.progress.setProgress(brightnessLevel);
                        } else {
                            // When exposure is supported the bar range is 0..100 but its progress
                            // is not set here, so it keeps its earlier value until the exposure
                            // step updates it.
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
                    if (constants.mCamera != null) {
                        // Clearing the coordinates and setting decideFeature back to true lets the
                        // next drag pick brightness or zoom again from its own first scroll.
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

                        // Both zoom values are saved on each lift of the finger, so the last zoom
                        // is kept across sessions. apply() writes in the background.
                        constants.editor.putInt("ZoomValue1", constants.parameter.getZoom());
                        constants.editor.putInt("ZoomXValue", zoomValue);
                        constants.editor.apply();

                        linearMoveZoom.setVisibility(View.GONE);
                    }
                }
                // This help step sits after the last case label, so it runs for UP, for any other
                // action, and for DOWN or MOVE when mCamera is null. helpShown goes 1 to 2 (help 1
                // hidden, help 2 fades in) and then 2 to 3 (help 2 fades out); it never goes back.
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
        // Touches are always consumed, even when allowTouch is false, so the views behind the
        // preview never receive them.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {

        // A mostly horizontal swipe adjusts brightness/exposure, a vertical one adjusts zoom
        if (decideFeature) {
            if (constants.mCamera != null) {
                // A tie, with |dx| equal to |dy|, counts as horizontal and picks brightness.
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    // mCamera was checked as non-null just above, so this branch cannot run unless
                    // another thread clears it between the two reads.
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
                        // The exposure hint animation runs only while the saved counter is 2 or
                        // less. The counter is read with default 1 when it is increased, so the
                        // first shown hint stores 2.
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
                    decideFeature = false;
                    mBrightnessActivated = true;
                    mZoomActivated = false;
                } else {
                    decideFeature = false;
                    mZoomActivated = true;
                }
            }
        }

        if (mBrightnessActivated && !decideFeature && !mZoomActivated) {
            if (constants.mCamera != null) {
                // Exposersupport sets which method Exposure points to. The call by reflection then
                // runs it with no arguments on this activity. Any failure is swallowed, and a
                // stack trace is printed only in debug builds.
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
            if (constants.mCamera != null) {
                // ZoomSuport gates zoom, so a vertical drag on a camera without zoom shows
                // nothing.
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

    @Override
    public void onInterstitialFailed(String arg0) {
        // A failed load asks for another at once, with no backoff or limit, so repeated failures
        // keep loading in a loop.
        mopub.loadInterstitialAd();
    }

    @Override
    public void onInterstitialLoaded() {
        // The ad is not shown while the app is in the background. In that case it stays loaded and
        // interstatialadsshown is left unchanged.
        if (!constants.isappbackground) {
            constants.interstatialadsshown = true;
            mopub.showInterstitialAd();

        }

    }
    // This returns early when there is no camera, no parameters, or no autofocus support.
    // Parameters are only applied to the camera when autofocus is supported.
    public void setFocus() {
        GetCameraandParameter();
        List<String> focusModes;
        if (constants.mCamera == null) {
            return;
        } else if (constants.parameter == null) {
            return;
        } else if (constants.isAutoFoucsSupported) {
            focusModes = constants.parameter.getSupportedFocusModes();
            // The preferred order is continuous-picture, then continuous-video, then auto. If none
            // of these is listed, the current mode is kept.
            if (focusModes != null && (focusModes.contains("continuous-picture"))) {
                constants.parameter.setFocusMode("continuous-picture");
            } else if (focusModes != null && (focusModes.contains("continuous-video"))) {
                constants.parameter.setFocusMode("continuous-video");
            }else if (focusModes != null && (focusModes.contains("auto"))) {
            	constants.parameter.setFocusMode("auto");
            }
            // On API 16 and up with a continuous mode, a focus-move callback is set. It
            // re-registers itself each time movement starts.
            if (constants.checkOsVersion(16)) {
                // focusModes is not null-checked here, unlike above. A null list from
                // getSupportedFocusModes would throw at this point.
                if (focusModes.contains("continuous-picture") || focusModes.contains("continuous-video")) {
                    // The 250 ms delay lets setParameters below apply first. By then mCamera may
                    // have been released or replaced, which is why the RuntimeException is caught.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                constants.mCamera.setAutoFocusMoveCallback(new Camera.AutoFocusMoveCallback() {
                                    @Override
                                    public void onAutoFocusMoving(boolean start, Camera camera) {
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
                                        // A failed autofocus retries right away through the same
                                        // callback. This can repeat for as long as focus keeps
                                        // failing and the camera is present.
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

    private void buttonAnimation(final View view) {
        // The button shrinks to half size around its centre. When that ends, a second animation
        // grows it back, so one tap takes about twice ButtonAnimationDuration.
        ScaleAnimation grow = new ScaleAnimation(1, 0.5f, 1, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(constants.ButtonAnimationDuration);
        grow.setInterpolator(new LinearInterpolator());
        view.startAnimation(grow);
        // The listener is attached after startAnimation, but before the first frame is drawn, so
        // onAnimationEnd still fires.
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
        // fillAfter keeps the bar off-screen after the animation ends. The reverse animation
        // brings it back, and btnnull/btnnotnull switch the buttons off and on around this.
        translate.setFillAfter(true);
        if (relativeTop != null)
            relativeTop.startAnimation(translate);
        btnnull();
    }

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

    // The bitmap is rotated around the origin. With filtering on, the returned bitmap is newly
    // sized to fit the rotated bounds, so 90 or 270 degrees swaps width and height.
    public Bitmap rotateImage(final Bitmap src, final float angle) {
        final Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }


    @Override
    public void onBackPressed() {
        // Back is handled by priority: first the open plus-one popup, then the captured-image
        // preview, then the help steps, then the frame picker, and last the double-press to exit.
        if (constants.relativePlusOne != null && constants.relativePlusOne.getVisibility() == View.VISIBLE && constants.popShown) {
            if (exitAnimation == null) {
                exitAnimation = AnimationUtils.loadAnimation(constants.currentActivity, R.anim.exit_anim);
                exitAnimation.setDuration(ANIMATIONDURATION);
            }
            constants.relativePlusOne.startAnimation(exitAnimation);
            constants.relativePlusOne.setVisibility(View.INVISIBLE);
            constants.popShown = false;
            workbutton();
            // From API 23 the click and touch listeners are set again only if camera permission is
            // granted, so without it the preview stays inert.
            if (!constants.checkOsVersion(23)) {
                cameraView.setOnClickListener(this);
            } else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraView.setOnClickListener(this);
            }
        } else if (img_captureimage != null && img_captureimage.getVisibility() == View.VISIBLE && btnCancel.getVisibility() == View.VISIBLE && btnSave.getVisibility() == View.VISIBLE) {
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
            // Leaving the preview deletes the temporary Picture.jpg. If the directory cannot be
            // created, the method returns before hiding the preview, so the UI stays in
            // capture-review state.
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
            if (!constants.checkOsVersion(23)) {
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
                && hrs_frame.getVisibility() == 0) {
            if (constants.mCamera != null) {
                // The picker slides down by 400/960 of the screen. For example, with screenHeight
                // 1920 that is 800 px. Its state is reset in onAnimationEnd only after the slide
                // finishes.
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
                        // The frame counter is committed as the chosen frame when the picker
                        // closes.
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
                // With no camera open while the picker is visible, back acts as a double-press
                // exit instead of closing the picker.
                if (doubleBackToExitPressedOnce) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        finishAffinity();
                    } else {
                        ActivityCompat.finishAffinity(this);
                    }
                    return;
                }
                // A second back press within 2000 ms ends every activity in the task.
                // finishAffinity exists from API 16, and the compat call covers older versions.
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
            // This branch shows no toast, so the first press gives no visible hint before the 2 s
            // window starts.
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


}
