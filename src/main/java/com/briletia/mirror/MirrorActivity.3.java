package com.briletia.mirror;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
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
import com.briletia.Dialog.Permision_dialogCamera;
import com.briletia.Dialog.Permision_dialogStorage;
import com.briletia.template.Constants;
import com.briletia.template.Mopub;
import java.io.File;

/**
 * The activity listens for its own clicks and touches, and for ad, language and permission-dialog
 * callbacks. Most shared state lives in the Constants singleton, not in these fields.
 */
@SuppressLint({ "ClickableViewAccessibility", "NewApi" })
public class MirrorActivity extends Activity
		implements GestureDetector.OnGestureListener, View.OnTouchListener, Mopub.MopubInterstitialListener, View.OnClickListener, Language.OnLanguageChanged, Permision_dialogCamera.ButtonClickListener, Permision_dialogStorage.ButtonClickListener {



	Constants constants = Constants.getInstance();
	LinearLayout btn_autofocus;
	LinearLayout linearFlash;
	ImageButton btnCapture;
	ImageButton btn_ecancel;
	ImageButton btnCancel;
	ImageButton btnRate;
	ImageButton btn_eselect;
	RelativeLayout relative_upview;
	RelativeLayout simpleone;


	ImageView img_captureimage = null;
	CameraView cameraView = null;
	boolean isCaptureImage = true;
	boolean allowTouch = true;
	HorizontalScrollView hrs_frame;
	boolean imgfream = true;
	boolean frameshow = false;
	boolean Effect = true;
	// framecode is the frame being previewed (1 to 6). framecount is the last frame the user
	// confirmed, so cancelling the picker can go back to it.
	int framecode = 1;
	int framecount = 1;
  	  RelativeLayout relativePlusOne = null;

	// Every click first moves the help overlay on one step. The button's own action runs only once
	// help is finished (helpShown >= 3) and the relativePlusOne overlay is hidden.
	@Override
	public void onClick(View v) {


		// Showing helpview one by one.

		if (constants.helpShown==1){
			constants.helpShown = 2;
			constants.linearHelp_1.setVisibility(View.GONE);
			Animation fadeIn = AnimationUtils.loadAnimation(constants.currentActivity, R.anim.fade_in);
			constants.linearHelp_2.startAnimation(fadeIn);
			constants.linearHelp_2.setVisibility(View.VISIBLE);
		}else if(constants.helpShown==2){
			constants.helpShown = 3;
			Animation fadeOut = AnimationUtils.loadAnimation(constants.currentActivity, R.anim.fade_out);
			constants.linearHelp_2.startAnimation(fadeOut);
			constants.linearHelp_2.setVisibility(View.GONE);
		}else{
			constants.helpShown = 3;
		}

		// Each case plays buttonAnimation first and runs its action after ButtonAnimationDuration
		// * 3, so the press animation is seen before the screen changes.
		if(constants.relativePlusOne.getVisibility()!=View.VISIBLE && constants.helpShown>=3) {
			switch (v.getId()) {

				case R.id.btn_frame:

					// With no open camera, the button never reaches its action. It only explains
					// why the camera is missing.
					if (constants.mCamera != null) {
						if (constants.allowTouch()) {
							// The touch lock stops a second tap from queuing a second delayed
							// action. mAllowTouch comes back on by itself after 2000 ms, whatever
							// the action does.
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
									showfream();
									btnclick();
								}
							}, constants.ButtonAnimationDuration * 3);

						}
					} else {
						buttonAnimation(v);
						// On API 23+ with CAMERA not granted, show the request dialog unless
						// "NeverAskCamera" is stored. In that case show the dialog that sends the
						// user to settings. Otherwise the permission is not the cause, so show the
						// generic camera message. Every camera-less branch below follows this same
						// pattern.
						if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskOld(this);
							}
						} else {

							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}
					}
					break;

				case R.id.btn_setting:
					// Settings has no 2 second lock. The delayed runnable only checks for a dialog
					// at run time.
					if (constants.allowTouch()) {

						buttonAnimation(v);
						if (constants.mCamera != null) {

							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									if (constants.dialog != null)
										constants.dialog.cancel();
									// The settings dialog is created once, kept in Constants and
									// shown again on later taps.
									if (constants.settings == null)
										constants.settings = new SettingsDialog(MirrorActivity.this, R.style.FadeInFadeout,MirrorActivity.this);
									constants.settings.show();
								}
							}, constants.ButtonAnimationDuration * 3);

						} else {
							if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
								if (!constants.preference.getBoolean("NeverAskCamera", false)) {

									setDialogPermission();
								} else {

									setDialogNeverAskOld(this);
								}

							} else {
								constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
										getResources().getStringArray(R.array.cam_msg)[0],
										true, this);
							}
						}
					}
					break;

				// Ids 1001 to 1006 are the frame thumbnails. Each one sets framecode 1 to 6 for
				// preview only. framecount is left alone until Select confirms the choice.
				case 1001:


					if (constants.mCamera == null) {
						buttonAnimation(v);
						if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskOld(this);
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

						if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {
								setDialogNeverAskOld(this);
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
						if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskOld(this);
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
						if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskOld(this);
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
						if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskOld(this);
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

						if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskOld(this);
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
						if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskOld(this);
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
						if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskOld(this);
							}

						} else {

							constants.showDialog(getResources().getStringArray(R.array.cam_title)[0],
									getResources().getStringArray(R.array.cam_msg)[0],
									true, this);

						}
					}
					break;

				// Capture checks storage permission before the touch lock. A denied write stops
				// the tap before any animation or lock.
				case R.id.btn_capture:
					// capture  image

					if (constants.mCamera != null) {
						// "NeverAskStorage" picks between the request dialog and the settings
						// dialog, the same way "NeverAskCamera" does for the camera.
						if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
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

												// Below API 23, or with CAMERA granted, touches on
												// the camera view are detached while the captured
												// still is shown. Cancel reattaches them under the
												// same conditions.
												if (!constants.checkOsVersion(23)) {
													cameraView.setOnTouchListener(null);

												} else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
													cameraView.setOnTouchListener(null);

												}
												// isCaptureImage guards against a second capture
												// until Cancel sets it back to true. mAllowTouch
												// stays false here until the 2000 ms reset.
												if (isCaptureImage) {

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
						if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskOld(this);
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

					// Cancel waits ButtonAnimationDuration * 5, longer than the other buttons,
					// before restoring the live view.
					if (constants.allowTouch()) {

						buttonAnimation(v);
						new Handler().postDelayed(
								new Runnable() {
									@Override
									public void run() {

										isCaptureImage = true;

										if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
											cameraView.setOnTouchListener(MirrorActivity.this);

										}
										if (!constants.checkOsVersion(23)) {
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

										// Restarting the preview and reapplying the current shader
										// can hit null camera objects. Those are swallowed, and
										// the trace is printed only in debug builds.
										try {
											if (!constants.checkOsVersion(23)) {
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

										// viewvisibale runs outside the try, so the controls are
										// restored even if the preview restart failed.
										viewvisibale();

									}
								},
								constants.ButtonAnimationDuration * 5);


						// This runs at once, before the delayed restore above. If the folder
						// cannot be created the method returns, which skips btnclick, but the
						// restore runnable is already posted and still runs.
						File fil = getDir();
						if (!fil.exists()) {
							if (fil.mkdirs()) {

							} else {

								return;
							}
						}
					// The temporary capture is always stored as Picture.jpg in getDir(), and it is
					// removed on every cancel.
					String tempPath2 = getDir().getPath()+ File.separator+"Picture.jpg";
					File file = new File(tempPath2);
					file.delete();
					deletefile(file);


						btnclick();

					}
					break;

				// Capture save
				case R.id.btn_save:

					// The application context is stored, not the activity, so whatever imagestore
					// uses from Constants is not tied to this activity's lifetime.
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
										// The saved-image message is skipped when the stored
										// language is "el" or "ro". An unset language defaults to
										// "en", so the message shows.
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
							// On a camera without flash the control is just hidden, with no
							// animation and no touch lock.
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
						if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskOld(this);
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

									// A new Effect dialog is built on every tap, replacing the one
									// held in Constants.
									constants.effect = new Effect(MirrorActivity.this, R.style.Theme_Gangully);
									constants.effect.show();
									btnclick();
								}
							}, constants.ButtonAnimationDuration * 3);

						}
					} else {
						buttonAnimation(v);
						if (constants.checkOsVersion(23) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							if (!constants.preference.getBoolean("NeverAskCamera", false)) {

								setDialogPermission();
							} else {

								setDialogNeverAskOld(this);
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
								// The rate button is hidden after one use while this activity
								// lives.
								btnRate.setVisibility(View.GONE);
							}
						}, constants.ButtonAnimationDuration * 3);
					}
					break;

				// Cancel frame selection
				case R.id.btn_ecancel:

					if (constants.allowTouch()) {

						buttonAnimation(v);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								// The picker slides down by 400/960 of the screen height. For
								// example, 1920 px gives 800 px. The top bar slides in from 90/960
								// of the height, 180 px on the same screen. The screen height is
								// multiplied before dividing, so small heights are not truncated
								// to zero early.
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

									// The cancel path runs only when the slide-out animation ends.
									// It brings back the last confirmed frame (framecode =
									// framecount) before redrawing.
									@Override
									public void onAnimationEnd(Animator arg0) {

										hrs_frame.setVisibility(View.GONE);
										relative_upview.setVisibility(View.INVISIBLE);
										// Setting framecode before changeframe and settingframe
										// makes them redraw the confirmed frame, not the preview
										// one.
										framecode = framecount;
										changeframe();
										settingframe();
										allbuttonvisibale();
										// imgfream and frameshow go back to their starting values,
										// so the next Frame tap opens the picker again and Cancel
										// on a capture does not reshow it.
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

										// Select commits the previewed frame as the confirmed one,
										// which is the opposite assignment to Cancel's.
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

}
