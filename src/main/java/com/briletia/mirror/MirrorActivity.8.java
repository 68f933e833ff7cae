package com.briletia.mirror;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.imagezoom.ImageAttacher;
import com.briletia.Dialog.Neverask_dialogStorage;
import com.briletia.Dialog.Permision_dialogCamera;
import com.briletia.Dialog.Permision_dialogStorage;
import com.briletia.inapp.INAPP;
import com.briletia.inapp.IabHelper;
import com.briletia.inapp.IabResult;
import com.briletia.inapp.Inventory;
import com.briletia.template.Constants;
import com.briletia.template.Mopub;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

@SuppressLint({"ClickableViewAccessibility", "NewApi"})
public class MirrorActivity extends Activity implements
		GestureDetector.OnGestureListener, View.OnTouchListener, Mopub.MopubInterstitialListener,
		View.OnClickListener, Language.OnLanguageChanged, Permision_dialogCamera.ButtonClickListener,
		Permision_dialogStorage.ButtonClickListener {

	Constants constants = Constants.getInstance();
	ImageButton btnFrame;
	HorizontalScrollView hrs_frame;
	LinearLayout linearhorizontalframe;
	RelativeLayout relative_upview;
	ImageView header = null;
	boolean allowTouch = true;
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		}
	};
	Permision_dialogStorage permision_dialogStorage;
	public Neverask_dialogStorage dialogNeverAskStorage;

	// Chooses one package from a fixed list and configures the shared spot-ad button for it. The
	// button lives in Constants, so every screen sees the same instance.
	private void spotAdBanner() {

		// The result of this read is discarded. Visibility does not depend on it.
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
			// Sizes are scaled from a 640x960 reference layout. For example, with a 1080x1920
			// screen the width is 89*1080/640 = 150 and the height is 108*1920/960 = 216. Screens
			// taller than 1920 get the narrower 75-unit width.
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

			// Walks backwards so that remove(i) does not shift the entries still to be checked. An
			// entry drops out if its package is installed or its preference flag is already true.
			// That flag is the one the click handlers set.
			for (int i = listAd.size() - 1; i >= 0; i--) {

				if (constants.isAppInstalled(getApplicationContext(),
						listAd.get(i))
						|| constants.preference.getBoolean(listAd.get(i),
						false)) {

					listAd.remove(i);

				}

			}
			// When every entry has been filtered out, the button stays hidden. No background or
			// click handler is attached.
			if (listAd.size() == 0) {
				constants.btn_spotads = (ImageView) findViewById(R.id.btn_spotads);
				constants.btn_spotads.setVisibility(View.GONE);

			} else {
				constants.btn_spotads = (ImageView) findViewById(R.id.btn_spotads);
				constants.btn_spotads.setVisibility(View.VISIBLE);

				// This always holds inside this branch, because the size was just checked to be
				// non-zero. The else branch below is never reached.
				if (listAd.size() != 0) {
					int spot_ad;

					// add_launch_count picks which remaining entry to show, wrapping with modulo.
					// A remainder of 0 maps to the last entry, and any other remainder r maps to
					// index r - 1. With 3 entries, counts 1, 2, 3, 4 give indices 0, 1, 2, 0.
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
						spotAd_Mirror("com.briletia.flashlight");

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

	// Sets the button image, size and click handler for one spot-ad target. On click, the package
	// flag is saved before the store page opens, so the next filtering pass in spotAdBanner drops
	// this entry. The four siblings below follow the same pattern.
	void spotAd_SpeedBooster(final String packageName) {
		constants.btn_spotads.setBackgroundDrawable(new BitmapDrawable(
				getResources(), BitmapFactory.decodeResource(getResources(),
				R.drawable.speed_booster_spot_ads)));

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
				// With no connection, a dialog is shown and the flag is left unset, so the ad
				// keeps appearing.
				if (constants.checkInternetConnection()) {
					// The flag is saved and the store is opened only when Constants allows the
					// touch. Otherwise the click does nothing beyond the animation.
					if (constants.allowTouch()) {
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

	void spotAd_FlashAlert(final String packageName) {

		// Decode failures are caught so the button can still be sized and wired without an image.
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

	// Despite its name, this opens the store page for the flashlight package.
	void spotAd_Mirror(final String packageName) {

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

	// Only one storage permission dialog is kept. Any open one is dismissed and replaced, so
	// repeated calls do not stack windows.
	public void setDialogPermissionStorage() {
		if (permision_dialogStorage != null && permision_dialogStorage.isShowing())
		{
			permision_dialogStorage.dismiss();
			permision_dialogStorage=null;
		}
		permision_dialogStorage=new Permision_dialogStorage(this, this,R.style.Gangully);
		// requestWindowFeature has to run before setContentView, or the framework throws.
		permision_dialogStorage.requestWindowFeature(Window.FEATURE_NO_TITLE);
		permision_dialogStorage.setContentView(R.layout.dialog_permissionstorage);
		permision_dialogStorage.setCanceledOnTouchOutside(false);
		permision_dialogStorage.setOnbuttonclick(this);
		permision_dialogStorage.show();
		// The dismiss listener is attached after show(), and it does nothing.
		permision_dialogStorage.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {

			}
		});
	}

	// The given activity serves both as the context and as the second constructor argument. As
	// with the storage dialog, a showing instance is dismissed before a new one is created.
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

	// The camera is opened only after the stored permission flag is set. Parameters are read only
	// when getCamera returned non-null. If either check fails, the previous values in Constants
	// stay as they are.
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

	public void framsetting() {
		hrs_frame = (HorizontalScrollView) findViewById(R.id.hrs_frame);
		RelativeLayout.LayoutParams hparams = (RelativeLayout.LayoutParams) hrs_frame
				.getLayoutParams();
		// The top margin is 1080/960 of the screen height, so the strip starts below the bottom
		// edge until it is moved. On a 1920-high screen this is 2160.
		hparams.setMargins(0, 1080 * (constants.screenHeight) / (960), 0, 0);

		hrs_frame.setLayoutParams(hparams);

		hrs_frame.setBackgroundColor(android.R.color.transparent);
		linearhorizontalframe = (LinearLayout) findViewById(R.id.linearhorizontal);
		// A failure to build the frame list is swallowed, and the stack trace is printed only in
		// debug builds. The rest of the layout is still set up.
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
		// The negative margin of -100/960 of the height places the header bar above the top edge.
		// It is -200 on a 1920-high screen, and the bar's height is 81/960 of the screen height.
		rparam.setMargins(0, -100 * (constants.screenHeight) / (960), 0, 0);

		relative_upview.setLayoutParams(rparam);
		relative_upview.setVisibility(View.INVISIBLE);
		btnFrame = (ImageButton) findViewById(R.id.btn_frame);
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) btnFrame
				.getLayoutParams();

		// Width and height both scale by screen width, which keeps the button square. Tablets get
		// 50 units and phones get 88, in the 640-wide reference.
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

			// In-app billing starts only when the market name contains "google". Any exception
			// from setup is swallowed, and the stack trace is printed only in debug builds.
			if (constants.MARKET_PLACE.contains("google")) {

				INAPP.init(MirrorActivity.this, true,
						mGotInventoryListener);
			}

		} catch (Exception e) {
			if (constants.DEBUG_BUILD)
				e.printStackTrace();
		}

	}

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

	// The file argument is not used. Instead, a media scan is broadcast for the whole public
	// Pictures directory, or a media-mounted broadcast for external storage on API levels below
	// 19.
	public void deletefile(final File file) {
		if (Build.VERSION.SDK_INT >= 19) {


			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			java.io.File f = new java.io.File("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);
			this.sendBroadcast(mediaScanIntent);
		} else {
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
					+ Environment.getExternalStorageDirectory())));
		}
	}



	// Looks up a drawable by resource name in the app package. An unknown name gives identifier 0.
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
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			// A BitmapDrawable's own bitmap is returned directly, not copied. Changes to the
			// result affect the drawable.
			if (bitmapDrawable.getBitmap() != null) {
				return bitmapDrawable.getBitmap();
			}
		}

		// creating Bitmap instance with specified size
		Bitmap bitmap = null;
		// Drawables with no intrinsic size, such as colors, are rendered into a 1x1 bitmap, so
		// createBitmap never gets a zero dimension.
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
		// The bounds have to match the canvas, or draw() paints nothing or only part of the image.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);

		//returning the Bitmap
		return bitmap;
	}

	private class PhotoTapListener implements ImageAttacher.OnPhotoTapListener {

		@Override
		public void onPhotoTap(View view, float x, float y) {

		}

	}

	private class MatrixChangeListener implements ImageAttacher.OnMatrixChangedListener {

		@Override
		public void onMatrixChanged(RectF rect) {
		}
	}

	// Rebuilt on every spotAdBanner call that reaches the ad branch. It holds only packages that
	// are neither installed nor already clicked.
	private ArrayList<String> listAd;
	long add_launch_count;

}
