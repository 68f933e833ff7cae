/*
 * Shows a localized camera-permission prompt and passes the user's choice to a callback supplied
 * by the caller instead of acting on it. The caller registers a ButtonClickListener with
 * setOnbuttonclick. onStart then ensures Constants.preference exists, applies the stored language
 * and wires the buttons. Tapping allow calls OnButtonClickCamera and dismisses; the close area
 * only dismisses.
 */
package com.briletia.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.mirror.R;
import com.briletia.template.Constants;

import java.util.Locale;

public class Permision_dialogCamera extends Dialog {
	Activity mActivity;
	Context mContext;
	
	public Permision_dialogCamera( Activity act,Context context,int theme) {
		super(context,theme);
		 mActivity=act;
		 mContext=context;
	}
     
	 String[] str=null; 
	 /**
	  * Must be set through setOnbuttonclick before the user can tap allow, because the allow
	  * handler calls it directly.
	  */
	 public Permision_dialogCamera.ButtonClickListener buttonClickListener=null;
	 MediaPlayer buttonSound;

	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dialog_permissioncamera);
			// Stays true until onStop, including while the allow callback runs.
			Constants.getInstance().popShown=true;
	 }

	 @Override
	protected void onStart() {
		super.onStart();
		 // Ensures the shared preference object exists before the language is read from it.
		 if(Constants.getInstance().preference==null)
		 {
			 Constants.getInstance().preference=PreferenceManager.getDefaultSharedPreferences(mContext); 
		 }
		 // The locale is set before the layout is filled, as in the never-ask dialogs.
		 setLocale( Constants.getInstance().preference.getString("language",Constants.getInstance().language),mContext);
		
		 setLayoutPermissionDialog();
	}

	void setLayoutPermissionDialog() {
		TextView txtContact=(TextView)findViewById(R.id.txtContact);
		TextView txtTitle=(TextView)findViewById(R.id.txtTitle);
		TextView txtallow=(TextView)findViewById(R.id.txtallow);
		RelativeLayout access=(RelativeLayout)findViewById(R.id.btnAllowAccess);   // Allow Access
		access.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps pass through only when Constants.allowTouch() returns true.
				if (Constants.getInstance().allowTouch()) {
				// The callback runs before dismiss, so popShown is still true while it executes.
				buttonClickListener.OnButtonClickCamera();
				Permision_dialogCamera.this.dismiss();
				}
			}
		});
		
		// This path skips both the touch gate and the callback.
		RelativeLayout viewClose=(RelativeLayout)findViewById(R.id.viewClose);
		viewClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Permision_dialogCamera.this.dismiss();
			}
		});
		
	}
	
	 public  void setOnbuttonclick(ButtonClickListener listner) {
         this.buttonClickListener = listner;
     }
	 /**
	  * One-method callback for the allow action; the storage dialog declares its own interface
	  * with OnButtonClickStorage.
	  */
	 public interface ButtonClickListener {
		 
		 public void OnButtonClickCamera();
	 }
	 
	 /**
	  * Changes the given context's resource configuration in place to a Locale built from a bare
	  * language code with no country, as the other dialogs do.
	  */
	 public void setLocale(String lang,Context mContext) {
			Locale myLocale = new Locale(lang);
			Resources res = mContext.getResources();
			DisplayMetrics dm = res.getDisplayMetrics();
			Configuration conf = res.getConfiguration();
			conf.locale = myLocale;
			res.updateConfiguration(conf, dm);
			
		}
	 
	 @Override
	protected void onStop() {
		super.onStop();
		// Pairs with the set in onCreate.
		Constants.getInstance().popShown=false;
	}

}
