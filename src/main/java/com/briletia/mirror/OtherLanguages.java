/*
 * Shows a popup that invites the user to open the language dialog. onCreate sets
 * constants.popShown and builds a Language dialog on constants.currentActivity, and onStart sizes
 * and styles every view as a share of the screen size and wires the clicks. Tapping the text row
 * or the close icon plays a shrink-and-grow animation. After three animation durations the text
 * row shows the Language dialog and dismisses this popup, while the close icon only dismisses it.
 * allowTouch lets just the first accepted tap act, and dismissal clears popShown again.
 */
package com.briletia.mirror;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.template.Constants;

import java.lang.ref.WeakReference;

@SuppressLint("NewApi")
public class OtherLanguages extends Dialog implements View.OnClickListener,
		DialogInterface.OnDismissListener {

	Constants constants = Constants.getInstance();

	/**
	 * Set to false by the first accepted tap and by Back. Nothing in this class sets it back to
	 * true, so each instance acts on at most one tap.
	 */
	boolean allowTouch = true;

	public Language language;

	public OtherLanguages(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_language);
		constants.popShown = true;
		// Created here, before any tap, so the delayed click handler only has to show it. It is
		// built on the current activity rather than on this dialog, so it stays open after this
		// popup is dismissed.
		language = new Language(constants.currentActivity,
				R.style.Theme_Gangully, true, null);
	}

	@Override
	protected void onStart() {
		super.onStart();
		setImages();
		// The dismiss listener is registered on each start, so a restart registers this same
		// instance again.
		setOnDismissListener(this);
	}

	public void setImages() {

		RelativeLayout relativeOtherLanguageRoot = (RelativeLayout) findViewById(R.id.relativeOtherLanguageRoot);
		relativeOtherLanguageRoot.setBackgroundColor(Color.BLACK);
		// Alpha 229 of 255 makes the black backdrop about 90% opaque.
		relativeOtherLanguageRoot.getBackground().setAlpha(229);

		ImageView imgBg = (ImageView) findViewById(R.id.imgOtherLanguageBg);

		try {
			WeakReference<Bitmap> bg = new WeakReference<Bitmap>(
					BitmapFactory.decodeResource(getContext().getResources(),
							R.drawable.pop_up_bg));
			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)) {
				imgBg.setBackground(new BitmapDrawable(constants.context
						.getResources(), bg.get()));
			} else {
				imgBg.setBackgroundDrawable(new BitmapDrawable(
						constants.context.getResources(), bg.get()));
			}

		} catch (Exception e) {
			if (constants.DEBUG_BUILD)
				e.printStackTrace();
		}

		// Sizes here use 320x480 or 640x960 references, which give the same proportion. On a
		// 1080x1920 screen the background is 300*1080/320 = 1012 wide (1012.5 truncated) and
		// 120*1920/480 = 480 high.
		imgBg.getLayoutParams().height = (120 * constants.screenHeight) / 480;
		imgBg.getLayoutParams().width = (300 * constants.screenWidth) / 320;

		TextView txtTitle = (TextView) findViewById(R.id.txtOtherLanguageTitle);
		txtTitle.setTextColor(Color.rgb(25, 25, 25));
		// Text size scales linearly with constants.scaleX against a base of 320, so a scaleX of
		// 640 gives 36.
		txtTitle.setTextSize((18.0f * constants.scaleX) / 320.0f);

		RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) txtTitle
				.getLayoutParams();
		titleParams
				.setMargins((30 * constants.screenWidth) / 640, (20 * constants.screenHeight) / 960, 0, 0);
		txtTitle.setLayoutParams(titleParams);

		TextView txtMessage = (TextView) findViewById(R.id.txtOtherLanguageMessage);
		txtMessage.setTextColor(Color.rgb(25, 25, 25));
		txtMessage.setTextSize((12.0f * constants.scaleX) / 320.0f);

		RelativeLayout.LayoutParams messageParams = (RelativeLayout.LayoutParams) txtMessage
				.getLayoutParams();
		messageParams.width = (260 * constants.screenWidth) / 320;
		messageParams.setMargins(0,  (5 * constants.screenHeight) / 480, (5 * constants.screenWidth) / 320, 0);
		txtMessage.setLayoutParams(messageParams);

		LinearLayout linearOtherLanguageText = (LinearLayout) findViewById(R.id.linearOtherLanguageText);
		RelativeLayout.LayoutParams relativeOtherLanguageDone = (RelativeLayout.LayoutParams) linearOtherLanguageText
				.getLayoutParams();
		relativeOtherLanguageDone.height = (35 * constants.screenHeight) / 480;
		relativeOtherLanguageDone.setMargins(0, 0, (15 * constants.screenWidth) / 320, 0);
		linearOtherLanguageText.setLayoutParams(relativeOtherLanguageDone);
		linearOtherLanguageText.setOnClickListener(this);

		TextView txtOtherLanguageText = (TextView) findViewById(R.id.txtOtherLanguageText);
		txtOtherLanguageText.setTextColor(Color.rgb(0, 122, 255));
		txtOtherLanguageText.setTextSize((17.0f * constants.scaleX) / 320.0f);
		// Made non-clickable so taps on the label fall through to the enclosing row, whose click
		// listener handles them.
		txtOtherLanguageText.setClickable(false);

		ImageView imgClose = (ImageView) findViewById(R.id.imgOtherLanguageClose);

		try {
			WeakReference<Bitmap> cancle = new WeakReference<Bitmap>(
					BitmapFactory.decodeResource(getContext().getResources(),
							R.drawable.cancle_icon));
			if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)) {
				imgClose.setBackground(new BitmapDrawable(constants.context
						.getResources(), cancle.get()));
			} else {
				imgClose.setBackgroundDrawable(new BitmapDrawable(
						constants.context.getResources(), cancle.get()));
			}

		} catch (Exception e) {
			if (constants.DEBUG_BUILD)
				e.printStackTrace();
		}

		RelativeLayout.LayoutParams relativeOtherLanguageCancle = (RelativeLayout.LayoutParams) imgClose
				.getLayoutParams();

		relativeOtherLanguageCancle.width = (16 * constants.screenWidth) / 320;
		relativeOtherLanguageCancle.height = (14 * constants.screenHeight) / 480;
		relativeOtherLanguageCancle.setMargins(0, (15 * constants.screenHeight) / 480,
				(15 * constants.screenWidth) / 320, 0);
		imgClose.setLayoutParams(relativeOtherLanguageCancle);
		imgClose.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.linearOtherLanguageText:
			if (allowTouch) {
				allowTouch = false;
				buttonAnimation(v);
				// The delay of three durations lets the shrink and grow phases, one duration each,
				// finish before the popup reacts.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// The Language dialog is shown before this popup is dismissed, so
						// onDismiss clears popShown only after the replacement is up.
						language.show();
						dismiss();
					}
				}, constants.ButtonAnimationDuration * 3);
			}
			break;
		case R.id.imgOtherLanguageClose:
			if (allowTouch) {
				allowTouch = false;
				buttonAnimation(v);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						dismiss();
					}
				}, constants.ButtonAnimationDuration * 3);
			}
			break;
		}
	}

	private void buttonAnimation(final View v) {
		// Shrinks the view to half size about its centre over one animation duration. When that
		// ends, a second animation grows it back from half to full over another duration.
		ScaleAnimation scale = new ScaleAnimation(1, 0.5f, 1, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(constants.ButtonAnimationDuration);
		scale.setInterpolator(new LinearInterpolator());
		v.startAnimation(scale);
		// The listener is attached after startAnimation. The animation only begins on a later
		// frame of this thread, so the listener is in place before onAnimationEnd can fire.
		scale.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ScaleAnimation scale = new ScaleAnimation(0.5f, 1, 0.5f, 1,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
				scale.setDuration(constants.ButtonAnimationDuration);
				scale.setInterpolator(new LinearInterpolator());
				v.startAnimation(scale);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back dismisses through the base class first. allowTouch is then cleared so no later tap
		// on either view can start an action.
		super.onBackPressed();
		allowTouch = false;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		constants.popShown = false;
	}
}
