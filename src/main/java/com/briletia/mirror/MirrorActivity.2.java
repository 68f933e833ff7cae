package com.briletia.mirror;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.af.experiments.FxCameraApp.View.CameraView;
import com.briletia.Dialog.Permision_dialogCamera;
import com.briletia.Dialog.Permision_dialogStorage;
import com.briletia.template.Constants;
import com.briletia.template.Mopub;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Screen for the mirror camera. It receives gestures, touches, clicks, interstitial, language and
 * permission-dialog callbacks itself, so it is registered as the listener in each of those places.
 */
@SuppressLint({ "ClickableViewAccessibility", "NewApi" }) public class MirrorActivity extends Activity  implements
							GestureDetector.OnGestureListener, View.OnTouchListener,
							Mopub.MopubInterstitialListener, View.OnClickListener, Language.OnLanguageChanged,
							Permision_dialogCamera.ButtonClickListener,
							Permision_dialogStorage.ButtonClickListener {
	
	// Shared singleton. setWidget stores several views in it (lin_preview, progress, imgExposure,
	// help layouts, btneffect, relativePlusOne), so other code reaches this screen's views through
	// these fields.
	Constants constants=Constants.getInstance();	
	
	int ANIMATIONDURATION = 1000;
	
	LinearLayout.LayoutParams linearParams;
	
	// android buttons
	ImageButton btnSettings,btnSave,btn_ecancel,btn_eselect,btnChangeCamera,btnCapture,btnCancel,btnRate;	
	// Guards the plus-one close touch. It is cleared when the exit animation starts and is not set
	// back here, so later taps are ignored until other code resets it.
	boolean animationDone = true;
	boolean allowTouch = true;	
	AlphaAnimation alphaImgExposure = null;
	
	 // home screen buttons
	 LinearLayout linearFlash,btn_autofocus;	
		
	ImageView img_captureimage=null;
	LinearLayout linearMoveZoom =null;
	TextView txtZoomX =null,txt_msg;

	RelativeLayout relativePlusOne = null;
	Animation exitAnimation = null;

	String back_msg;

	CameraView cameraView=null;
	// Finds every view, sizes it and attaches listeners. Sizes are fractions of the screen taken
	// from a 640x960 reference layout, or 320x480 for the popups and help, so the layout scales
	// with the device. It is built as multiply then integer divide: on a 1080-wide screen
	// 1080*42/640 = 45360/640 = 70 px. Dividing first would give 1080/640 = 1, then 1*42 = 42, and
	// the size would be lost. Exceptions while decoding images are caught per block so one failing
	// asset does not stop the rest of the setup.
	public void setWidget() throws IOException {
		
		/* Setting Different Resources According to the device */
		
		boolean isTablet = getResources().getBoolean(R.bool.isTablet);	
		
		/* Preview */
		
		constants.lin_preview=(LinearLayout) findViewById(R.id.lin_preview);
		constants.lin_preview.setBackgroundColor(Color.BLACK);
		// The preview stays hidden, not gone, so it still takes part in layout until other code
		// shows it.
		constants.lin_preview.setVisibility(View.INVISIBLE);
		
		/* Cancel Button,Done Button and Text Style */
		
		btn_ecancel = (ImageButton) findViewById(R.id.btn_ecancel);
		RelativeLayout.LayoutParams Params =(RelativeLayout.LayoutParams) btn_ecancel.getLayoutParams();
		// Square cancel button sized from width alone: 42/640 of the screen width.
		Params.width = constants.screenWidth*42/640;
		Params.height = constants.screenWidth*42/640;
		Params.setMargins(constants.screenWidth*20/640, constants.screenHeight*20/960, 0, 0);
		btn_ecancel.setLayoutParams(Params);
		btn_ecancel.setBackgroundResource(R.drawable.cancle);
		btn_ecancel.setOnClickListener(this);		
		
		btn_eselect = (ImageButton) findViewById(R.id.btn_eselect);
		Params =(RelativeLayout.LayoutParams) btn_eselect.getLayoutParams();
		Params.width = constants.screenWidth*42/640;
		Params.height = constants.screenWidth*42/640;
		Params.setMargins(constants.screenWidth*580/640, constants.screenHeight*20/960, 0, 0);
		btn_eselect.setLayoutParams(Params);
		btn_eselect.setBackgroundResource(R.drawable.done);
		btn_eselect.setOnClickListener(this);
		
		/* Text Message_Layout */
		
		txt_msg=(TextView)findViewById(R.id.txt_msg);
		// The text size scales with scaleX against a 640 base. At scaleX 640 it is 30.
		txt_msg.setTextSize(30.0f*constants.scaleX/640.0f);
		
		/* Zooming */
		
		txtZoomX = (TextView)findViewById(R.id.ZoomText);
		linearMoveZoom = (LinearLayout) findViewById(R.id.ZoomLayout);
		txtZoomX.setTextColor(Color.BLACK);
		txtZoomX.setTextSize(15.0f*constants.scaleX/320.0f);
		linearMoveZoom.setVisibility(View.INVISIBLE);
		
		/* Adjust Brightness */
		
		constants.progress = (ProgressBar) findViewById(R.id.prg_brigtness);
		RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) constants.progress.getLayoutParams();
		params.width =constants.screenWidth*349/640;
		params.height = constants.screenHeight*39/960;
		params.setMargins(0, constants.screenHeight*94/960, 0, 0);
		constants.progress.setLayoutParams(params);
		constants.progress.setVisibility(View.GONE);
		
		/* Auto Exposure */
		
		constants.imgExposure=(ImageView)findViewById(R.id.imgExposureActive);
		try {
			// setBackground exists only from API 16 (Jelly Bean). Older releases must use
			// setBackgroundDrawable, so both paths load the same grey-filtered image.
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
		// setWidget can run while an exposure fade is still going. Its alpha is cleared and the
		// animation cancelled so the icon does not reappear half-faded.
		if(alphaImgExposure != null){
			constants.imgExposure.getBackground().setAlpha(0);
			alphaImgExposure.cancel();
		}
		
		/* Still Image Layout */
		
		img_captureimage=(ImageView)findViewById(R.id.Img_capture);
		params =(RelativeLayout.LayoutParams) img_captureimage.getLayoutParams();
		// -1 is LayoutParams.MATCH_PARENT, so the still image fills its parent in both directions.
		params.width =-1;
		params.height =-1;
		params.setMargins(0, 0, 0, 0);
		img_captureimage.setLayoutParams(params);	
		
		/* Help Layouts */
		
		constants.linearHelp_1=(LinearLayout)findViewById(R.id.linearHelp_1);
		constants.linearHelp_2=(LinearLayout)findViewById(R.id.linearHelp_2);
		
		/* Button On MainPage */
		
		/* Setting Button */
		
		btnSettings = (ImageButton) findViewById(R.id.btn_setting);
		RelativeLayout.LayoutParams btnSetting_params = (RelativeLayout.LayoutParams) btnSettings.getLayoutParams();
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
		// The swap button is wired up only when the device reports at least two cameras. Otherwise
		// it is removed from the layout, and no listener is attached.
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
		// Flash stays hidden and gets a click listener only when the current camera supports
		// flash. Without flash, taps on it do nothing.
		if(constants.hasFlash(constants.mCamera))
			linearFlash.setOnClickListener(this);
		
		btnCancel = (ImageButton) findViewById(R.id.btn_cancel);	
		RelativeLayout.LayoutParams btnCanceled =(RelativeLayout.LayoutParams) btnCancel.getLayoutParams();
		if(isTablet){
			btnCanceled.width = constants.screenWidth*50/640;
			btnCanceled.height = constants.screenWidth*50/640;
			btnCanceled.setMargins(constants.screenWidth*573/640, constants.screenHeight*864/960, 0, 0);
		}else{
			// On phones, cancel and save take their height from screenHeight instead of width, so
			// they are not square. 87/640 wide by 78/960 tall.
			btnCanceled.width = constants.screenWidth*87/640;
			btnCanceled.height = constants.screenHeight*78/960;			
			btnCanceled.setMargins(constants.screenWidth*543/640, constants.screenHeight*864/960, 0, 0);
		}
		btnCancel.setLayoutParams(btnCanceled);
		btnCancel.setBackgroundResource(R.drawable.canclebtn);
		btnCancel.setVisibility(View.INVISIBLE);	
		btnCancel.setOnClickListener(this);
		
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
		// 204 of 255 leaves the popup background at 80 percent opacity.
		constants.relativePlusOne.getBackground().setAlpha(204);
		ImageView imgPlusOneBg=(ImageView)findViewById(R.id.imgPlusOneBg);
		imgPlusOneBg.getLayoutParams().height=constants.screenHeight*142/480;
		imgPlusOneBg.getLayoutParams().width=constants.screenWidth*288/320;
		try {			
			// The BitmapDrawable built from get() holds the bitmap strongly afterwards. The weak
			// reference does not outlive this block.
			WeakReference<Bitmap> hyph_image=new WeakReference<Bitmap>((BitmapFactory.decodeResource(getResources(), R.drawable.bg)));
			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN))
				imgPlusOneBg.setBackground(new BitmapDrawable(getResources(), hyph_image.get()));
			else
				imgPlusOneBg.setBackgroundDrawable(new BitmapDrawable(getResources(), hyph_image.get()));
		} catch (Exception e) {
			if (constants.DEBUG_BUILD) {
				e.printStackTrace();
			}
		}
		final ImageView imgPlusOneArrow=(ImageView)findViewById(R.id.imgPlusOneArrow);
		imgPlusOneArrow.getLayoutParams().height=constants.screenHeight*29/480;
		imgPlusOneArrow.getLayoutParams().width=constants.screenHeight*29/480;
		try {			
			WeakReference<Bitmap> hyph_image=new WeakReference<Bitmap>((BitmapFactory.decodeResource(getResources(), R.drawable.arrowasset)));
			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN))
				imgPlusOneArrow.setBackground(new BitmapDrawable(getResources(), hyph_image.get()));
			else
				imgPlusOneArrow.setBackgroundDrawable(new BitmapDrawable(getResources(), hyph_image.get()));
		} catch (Exception e) {
			if (constants.DEBUG_BUILD) {
				e.printStackTrace();
			}
		}
		params=(RelativeLayout.LayoutParams) imgPlusOneArrow.getLayoutParams();
		params.setMargins(constants.screenWidth*70/320, constants.screenHeight*3/480, constants.screenWidth*25/320,0);
		imgPlusOneArrow.setLayoutParams(params);
		// Moves the arrow from 0 to 20 absolute pixels horizontally with no vertical move. REVERSE
		// with INFINITE repeat makes it bounce back and forth, 500 ms each way, at a constant
		// speed.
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
		// The string array holds the text at index 0 and its size, as an integer string, at index
		// 1. A non-numeric size throws NumberFormatException here, which this statement does not
		// catch. The size is scaled against 320: a value of 16 at scaleX 640 gives 32.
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
		linearPlusOneClose.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only a finger lift closes the popup, and only when no close animation is running
				// and the shared touch gate allows it. The event is consumed in that case.
				if(event.getAction() == MotionEvent.ACTION_UP && animationDone){
					if (constants.allowTouch()) {
						
						animationDone = false;
						// The exit animation is loaded once and reused on every close, with its
						// duration forced to ANIMATIONDURATION (1000 ms).
						if (exitAnimation == null) {
							exitAnimation = AnimationUtils.loadAnimation(
									constants.currentActivity, R.anim.exit_anim);
							exitAnimation.setDuration(ANIMATIONDURATION);
						}
						// workbutton runs before the popup fades, and popShown is cleared so other
						// code knows the popup is gone.
						workbutton();
						constants.relativePlusOne.startAnimation(exitAnimation);
						constants.relativePlusOne.setVisibility(View.INVISIBLE);
						constants.popShown = false;
					}
					return true;
				}
				else if (!constants.checkOsVersion(Build.VERSION_CODES.M)) {			
					// Inside this anonymous class, this is the popup's touch listener, not the
					// activity. The camera view is given the same listener. Before Android M,
					// camera permission is granted at install. From M on, the listener is attached
					// only once CAMERA is granted at runtime.
					cameraView.setOnTouchListener(this);
				} else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
					cameraView.setOnTouchListener(this);
				// Events other than a handled lift are passed on.
				return false;
				
			}
		});
		
		TextView txtPlusOneClose=(TextView)findViewById(R.id.txtPlusOneClose);
		txtPlusOneClose.setTextSize(constants.scaleX*(Integer.parseInt(getResources().getStringArray(R.array.btnPlusOneClose)[1]))/ 320f);
		txtPlusOneClose.setTextColor(Color.rgb(0, 122, 255));
		txtPlusOneClose.setText(getResources()
				.getStringArray(R.array.btnPlusOneClose)[0]);
		// Help popups are laid out against a 320x480 base. Any failure here, including a bad size
		// string, skips the rest of the help setup and also leaves back_msg unset.
		try {
			// linearHelp_1 holds the vertical help
			params = (RelativeLayout.LayoutParams) constants.linearHelp_1.getLayoutParams();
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
			
			// These children sit in a LinearLayout, so the cast is to LinearLayout.LayoutParams,
			// not the RelativeLayout type used above.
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
			// Both margins are taken from screenWidth over 480, unlike the height-based margins
			// nearby. On a 480-wide screen that gives 2 px left and 15 px top.
			linearParams.setMargins(constants.screenWidth * 2 / 480,constants.screenWidth * 15 / 480, 0, 0);
			txt_help_1.setLayoutParams(linearParams);

			// linearHelp_2 holds the horizontal help
			params = (RelativeLayout.LayoutParams) constants.linearHelp_2.getLayoutParams();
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
			// The second help text uses a fixed base of 16 instead of a size read from its string
			// array.
			txt_help_2.setTextSize(16.0f * constants.scaleX / 320f);
			linearParams = (LinearLayout.LayoutParams) txt_help_2.getLayoutParams();
			linearParams.width = constants.screenWidth * 250 / 320;
			linearParams.setMargins(0, constants.screenWidth * 20 / 480, 0, 0);
			txt_help_2.setLayoutParams(linearParams);

			// The first entry of toast_message is kept for later use as the back-press message.
			back_msg = getResources().getStringArray(R.array.toast_message)[0];

		} catch (Exception e) {
			if (constants.DEBUG_BUILD) {
				e.printStackTrace();
			}
		}

	}
}
