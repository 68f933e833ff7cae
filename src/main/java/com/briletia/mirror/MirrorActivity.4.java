package com.briletia.mirror;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.hardware.Camera.Parameters;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.af.experiments.FxCameraApp.View.CameraView;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.briletia.Dialog.Permision_dialogCamera;
import com.briletia.Dialog.Permision_dialogStorage;
import com.briletia.template.Constants;
import com.briletia.template.Facebook;
import com.briletia.template.Mopub;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

// Main mirror screen: activity lifecycle, camera resume and switching,
// preference storage and ad display.
@SuppressLint({ "ClickableViewAccessibility", "NewApi" })
public class MirrorActivity extends Activity implements
        GestureDetector.OnGestureListener, View.OnTouchListener,
        Mopub.MopubInterstitialListener, View.OnClickListener, Language.OnLanguageChanged , Permision_dialogCamera.ButtonClickListener ,Permision_dialogStorage.ButtonClickListener {

    Constants constants = Constants.getInstance();
    ImageButton btnFrame, btnCapture;
    int brightnessLevel;

    ImageButton btnRate;

    ImageView img_captureimage = null;
    LinearLayout rootlayout;
    CameraView cameraView = null;


    boolean isFlash = false;
    boolean isAutoFocus = true;
    boolean isCaptureImage = true;
    boolean onPauseFromPlusOne = false;

    boolean ZoomSuport = true;

    boolean imgfream = true;
	boolean frameshow = false;

    boolean Effect = true;
    LinearLayout btn_autofocus;
    int no = 0;
    LinearLayout linearFlash;
    int ANIMATIONDURATION = 1000;

    HorizontalScrollView hrs_frame;
    LinearLayout lin_frame1;

    CallbackManager callbackmanager;

    int zoomValue = 1;
    int zoomFactor = 0;
    int exposerLevel = 0;
    int currentZoom = 0;
    int minexposer;
    int maxexposer;
    int midexposer;
    int mzoom;

    RelativeLayout relative_upview;

    String className;
	int framecode =1,framecount =1;


    @Override
    protected void onStop() {
        super.onStop();

        // onStop can run before anything has created the shared preferences, so they are created
        // here before the editor is used.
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
            setBrightness((int) constants.DefBrightnessValue);
        }

    }

    Animation exitAnimation = null;
    Mopub mopub = null;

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
		// framecount is saved under the "framecode" key. resumed() reads both framecode and
		// framecount back from that one key.
		constants.editor.putInt("framecode", framecount);
        constants.editor.apply();

        // On API 23 and up, the background time is recorded only when camera permission is
        // granted. Below 23, permissions are granted at install, so it is always recorded.
        if (constants.checkOsVersion(23)) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                constants.isappbackground = true;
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

        if(!constants.checkOsVersion(23)){
            cameraView.setVisibility(View.GONE);
        }else {
            checkSelfPermission(Manifest.permission.CAMERA);
        }

        // paused() inverts isFlash for the back camera, and resumeCamera() inverts it again when
        // it turns the torch on or off. Together they leave the torch in the state it had before
        // the pause.
        if (constants.isCameraBack) {
            if (isFlash)
                isFlash = false;
            else
                isFlash = true;

        }

        if (constants.isBrightness) {
            setBrightness((int) constants.DefBrightnessValue);
        }

        // Clearing this flag makes the next resumed() reload framecode and framecount from
        // preferences.
        constants.oncreatecalled = false;

        // If the media directory cannot be created, the temporary picture cleanup is skipped.
        File mediaStorageDir = getDir();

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
    public boolean restartCalled = false;

    // Used to show interstitial ads
    public void showinterstatialads() {
        if (constants.interstatialadsshown == false) {
            // An interstitial is requested only on the second launch or when launch_count is a
            // multiple of 4 (0, 4, 8, ...), and only if none has been shown yet and no popup is
            // up.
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

            SimpleDateFormat separate_time_format1 = new SimpleDateFormat("HH:mm");
            Date firstDate = separate_time_format1.parse(constants.preference
                    .getString("Backgoundtime", "00:00"));
            Date secondDate = separate_time_format1.parse(separate_time_format1
                    .format(Calendar.getInstance().getTime()));

            // "00:00" is the default and reset value and means no pending background time, so a
            // real background time of exactly midnight is also skipped.
            if (!constants.preference.getString("Backgoundtime", "00:00")
                    .equalsIgnoreCase("00:00")) {
                // The stored background time and the current time both become times of day on the
                // same base date, so a negative difference means the clock passed midnight while
                // the app was in the background.
                long diff = secondDate.getTime() - firstDate.getTime();
                // Across midnight the gap is split into time until midnight plus time since
                // midnight. For example, backgrounded at 23:58 and resumed at 00:01 gives 2 + 1 =
                // 3 minutes. A lenient SimpleDateFormat reads "24:00" as the next day's 00:00.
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
                // Days and hours are taken out first so that mins holds only the minute part of
                // the gap. A gap of 1 h 5 min therefore gives mins = 5.
                int days = (int) (diff / (1000 * 60 * 60 * 24));
                diff = diff - (1000 * 60 * 60 * 24) * days;
                int hours = (int) (diff / (1000 * 60 * 60));
                diff = diff - (1000 * 60 * 60) * hours;
                int mins = (int) (diff / (1000 * 60));
                // At least 2 minutes in the background starts a new session ad. A shorter gap
                // resets the stored time to "00:00", which the check above treats as "no
                // background time recorded".
                if (mins >= 2) {
                    constants.interstatialadsshown = false;
                    constants.isappbackground = false;
                    mopub.createInterstitialAd();
                    mopub.loadInterstitialAd();
                    mopub.setOnInterstitalAdListener(this);
                } else {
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

    @Override
    @SuppressLint("InlinedApi")
    protected void onResume() {
        super.onResume();


        // The stored value is read but then overridden, so sessionads() and showinterstatialads()
        // do not run from here.
        boolean rmads = constants.preference.getBoolean("RemoveAds", false);
        // Ads are always treated as removed
        rmads = true;
        if (!rmads) {
            sessionads();
            showinterstatialads();
        }
        if (constants.checkOsVersion(23)) {

            ActivityManager mngr = (ActivityManager) getSystemService( ACTIVITY_SERVICE );

            // getAppTasks() lists this app's tasks. Index 0 is taken as the current one and must
            // exist.
            List<ActivityManager.AppTask> taskList = mngr.getAppTasks();
            className = taskList.get( 0 ).getTaskInfo().topActivity.getClassName();
        }

        btnFrame = (ImageButton) this.findViewById(R.id.btn_frame);
        btnFrame.setVisibility(View.VISIBLE);

        if(!constants.checkOsVersion(23)){
            cameraView.setVisibility(View.VISIBLE);
        }else if(checkSelfPermission(Manifest.permission.CAMERA) ==  PackageManager.PERMISSION_GRANTED) {
            cameraView.setVisibility(View.VISIBLE);
        }else{
            // Losing camera permission is written back so that paused() and resumed() stop opening
            // or releasing the camera.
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

        // The SDK is initialised only when a Facebook helper already exists. A new helper with a
        // fresh CallbackManager is then created on every resume.
        if (constants.fb != null) {

            FacebookSdk.sdkInitialize(this);

        }
        callbackmanager = CallbackManager.Factory.create();

        constants.fb = new Facebook(this, callbackmanager, getResources());

    }

    private void resumed() {


        // Ad banner setup runs first, before the camera and layout state below are restored.
        spotAdBanner();

        if(!constants.checkOsVersion(23)){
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


        constants.isAutofocusFace = constants.preference.getBoolean("AutoFocusFace", false);
        constants.isAutoBrightness = constants.preference.getBoolean("AutoBrightness", false);
        constants.isAutoExposer = constants.preference.getBoolean("AutoExposer", false);
        constants.removeAds = constants.preference.getBoolean("RemoveAds", false);
        // Ad removal is forced on, whatever the stored "RemoveAds" value is.
        constants.removeAds=true;
        constants.isFrameView = constants.preference.getBoolean("FrameView", false);
        constants.isCapturesoundView = constants.preference.getBoolean("CapturesoundView", true);
        constants.language = constants.preference.getString("language", constants.language);
        setLocale(constants.language);

        zoomValue = constants.preference.getInt("zoomvalue", 1);
        currentZoom = constants.preference.getInt("currentZoom", 0);
        brightnessLevel = constants.preference.getInt("brightness", 1);
        exposerLevel = constants.preference.getInt("Exposer", 1);

        constants.Effectcode = constants.preference.getInt("Effect",
                constants.Effectcode);
        rootlayout = (LinearLayout) findViewById(R.id.rootlayout);

        if (rootlayout != null)

        {

            rootlayout.setKeepScreenOn(true);

        }
        // The locale is applied a second time only while the language picker has not been shown.
        if (!constants.isLanguageShown) {

            constants.language = constants.preference.getString("language",
                    constants.language);
            setLocale(constants.language);

        }


        // Frame state is read from preferences only when onCreate has not just set it. paused()
        // always clears the flag.
        if(!constants.oncreatecalled){
            framecode = constants.preference.getInt("framecode", 1);
            framecount = constants.preference.getInt("framecode", 1);
        }



        // The camera is reopened only when permission was recorded as granted, which keeps the
        // camera calls below from running without access.
        if (constants.preference.getBoolean("camerapermission",false)) {
                resumeCamera();
        }

        if (constants.isBrightness) {
            setBrightness((int) constants.DefBrightnessValue);

        }

        reverseTopAnimation();
        reverseBottomAnimation();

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


        // A captured image still on screen means the app was left during preview. It is hidden and
        // the live camera controls and listeners are restored.
        if (img_captureimage.getVisibility() == View.VISIBLE) {

			img_captureimage.setVisibility(View.GONE);
            viewvisibale();
			btnCapture.setVisibility(View.VISIBLE);
            constants.btneffect.setVisibility(View.VISIBLE);
			isCaptureImage = true;

			btnFrame.setOnClickListener(this);
			linearFlash.setOnClickListener(this);

            if(!constants.checkOsVersion(23)){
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
		// With no open camera, the frame strip is closed and the frame and effect flags go back to
		// their idle values.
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

        if (constants.mCamera != null && constants.dialog != null)
            constants.dialog.cancel();

        if (constants.mCamera != null && constants.isAutoFoucsSupported) {
            btn_autofocus.setVisibility(View.VISIBLE);
        }

        if (constants.mCamera != null
                && constants.hasFlash(constants.mCamera)
                && constants.isCameraBack) {
            linearFlash.setVisibility(View.VISIBLE);
            if (isFlash)
                onTourch();
            else
                offTourch();
        }
        
        // While the frame strip is open, the spot ad button stays hidden so it does not overlap
        // the strip.
        if(hrs_frame.getVisibility() == View.VISIBLE)
        constants.btn_spotads.setVisibility(View.GONE);


        // The autofocus button's selected state is the inverse of isAutoFocus. Face autofocus on
        // means isAutoFocus is false.
        if (constants.isAutofocusFace) {
            btn_autofocus.setSelected(true);
            isAutoFocus = false;
        } else {
            btn_autofocus.setSelected(false);
            isAutoFocus = true;

        }
    }

    private void resumeCamera() {
        try {


            if (constants.isCameraBack) {
                // Camera id 0 is opened for the back camera and id 1 for the front camera. The
                // preview placeholder is hidden once opening succeeds.
                constants.cameraHelper.openCamera(0);
                constants.lin_preview.setVisibility(View.INVISIBLE);


                if (constants.hasFlash(constants.mCamera)) {
                    linearFlash.setVisibility(View.VISIBLE);
                    // Paired with the inversion in paused(). Here a false isFlash means the torch
                    // was on before the pause, so it is turned back on and the flag is restored to
                    // true.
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



            GetCameraandParameter();

            if (constants.mCamera != null) {

                // Zoom is stepped in fifths of the maximum. For example, maxZoom 30 gives
                // zoomFactor 6. This is computed only when maxZoom is above 5, so the zero guard
                // keeps it at least 1.
                if (constants.cameraHelper.getMaxZoom() > 5) {
                    zoomFactor = constants.cameraHelper.getMaxZoom() / 5 ;
                    if (zoomFactor == 0) {
                        zoomFactor = 1;
                    }

                }

                // mzoom is the number of screen pixels per zoom step. For example, screenHeight
                // 1920 and maxZoom 30 give 64. Dividing is skipped when zoom is unsupported
                // (maxZoom 0).
                if (constants.cameraHelper.getMaxZoom() > 0) {
                    mzoom = constants.screenHeight / constants.cameraHelper.getMaxZoom();

                }


                maxexposer = constants.cameraHelper.getMaxExposureCompensation();
                minexposer = constants.cameraHelper.getMinExposureCompensation();


                // Integer percentage per exposure step. For example, maxexposer 12 gives 100 / 12
                // = 8. A zero maximum falls back to 100 so that division by zero cannot happen.
                if (maxexposer != 0) {
                    midexposer = 100 / maxexposer;

                } else {
                    midexposer = 100;

                }
                Exposersupport();

            }

            if (constants.Effectcode == 0) {
                constants.btneffect.setSelected(false);
            } else {
                // The shader is cleared first, and the saved effect is applied 1 s later, after
                // the reopened camera preview has started.
                constants.setShader(0);
                Handler handle = new Handler();
                handle.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        constants.setShader(constants.Effectcode);
                        constants.btneffect.setSelected(true);
                    }
                }, 1000);


            }

            // The camera and its parameters are fetched again before each block that reads
            // constants.mCamera, since the steps above may replace it.
            GetCameraandParameter();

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

            GetCameraandParameter();
            if (constants.isAutoFoucsSupported) {
                setFocus();

            }

            // If mCamera is null here, the resulting NullPointerException is a RuntimeException.
            // The catch below then shows the preview placeholder and clears mCamera.
            if (constants.mCamera.getParameters() != null) {

                if (constants.cameraHelper.isZoomSupported()) {
                    ZoomSuport = true;

                    // Zoom is applied 250 ms later, once the preview is running. A null camera at
                    // that point is caught inside the runnable.
                    Handler handle = new Handler();
                    handle.postDelayed(new Runnable() {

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


            // The saved "no" value is used only in auto exposure mode. Manual mode resets it to
            // 50.
            int i = constants.preference.getInt("no", 1);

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
                    // Manual exposure uses half the maximum compensation. For example, max 12
                    // gives 6.
                    constants.DefaultExposer = constants.cameraHelper.getMaxExposureCompensation() / 2;
                    constants.cameraHelper.setExposureCompensation(constants.DefaultExposer);
                    no = 50;

                }

            }

        // Frame settings are built only once, while lin_frame1 has not been created yet.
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

	// Switches between the back camera (id 0) and the front camera (id 1). If the switch fails, an
	// error dialog is shown and isCameraAvailable is cleared, which skips the quality, exposure
	// and zoom setup below.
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
					// The front camera has no torch control, so the flash button is hidden on
					// switching to it.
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

				Handler handle = new Handler();
				// Flash visibility is decided 500 ms later, after the switched camera has settled.
				// It is shown only for a back camera that has flash.
				handle.postDelayed(new Runnable() {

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


                if (constants.isCameraAvailable) {

                    QualityImprovement();

                    Exposersupport();


                    if (constants.cameraHelper.isZoomSupported()) {
                        ZoomSuport = true;
                        constants.cameraHelper.setZoom(currentZoom);
                    } else {
                        ZoomSuport = false;
                    }
                    // mzoom is filled in here only if it was never set and the back camera reports
                    // a nonzero maximum zoom.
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

}
