/*
 * Shows a localized storage-permission prompt and passes the allow action to a callback supplied
 * by the caller. The caller registers a ButtonClickListener through setOnbuttonclick before
 * showing the dialog. onStart then prepares Constants.preference, applies the stored language and
 * builds the layout. Allow calls OnButtonClickStorage and then dismisses; the close area only
 * dismisses. Constants.popShown marks the dialog from onCreate to onStop.
 */
package com.briletia.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.mirror.R;
import com.briletia.template.Constants;

import java.util.Locale;

public class Permision_dialogStorage extends Dialog{
	Activity mActivity;
	Context mContext;
	Constants constants= Constants.getInstance();
	public Permision_dialogStorage( Activity act,Context context,int theme) {
		super(context,theme);
		 mActivity=act;
		 mContext=context;
	}
     
	 String[] str=null; 
	 /**
	  * Needs to be registered before allow is tapped, since the handler calls it directly.
	  */
	 public Permision_dialogStorage.ButtonClickListener buttonClickListener=null;

	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dialog_permissionstorage);
			Constants.getInstance().popShown=true;
	 }

	 @Override
	protected void onStart() {
		super.onStart();
		 // The language lookups in onStart and in the layout depend on this shared field, so it
		 // gets the default shared preferences when still null.
		 if(Constants.getInstance().preference==null)
		 {
			 Constants.getInstance().preference=PreferenceManager.getDefaultSharedPreferences(mContext); 
		 }
		 setLocale( Constants.getInstance().preference.getString("language",Constants.getInstance().language),mContext);
		
		 // Runs on every showing, so text size and listeners are applied again each time.
		 setLayoutPermissionDialog();
	}

	void setLayoutPermissionDialog() {
		TextView txtContact=(TextView)findViewById(R.id.txtContact);
		TextView txtTitle=(TextView)findViewById(R.id.txtTitle);
		TextView txtallow=(TextView)findViewById(R.id.txtallow);
		// A stored "el" (any case) shrinks the allow label to 15sp; other languages, "ro"
		// included, keep the layout's size.
		if( Constants.getInstance().preference.getString("language",Constants.getInstance().language).equalsIgnoreCase("el"))
		{
			txtallow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		}
		RelativeLayout access=(RelativeLayout)findViewById(R.id.btnAllowAccess);   // Allow Access
		access.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps are dropped unless Constants.allowTouch() returns true.
				if (Constants.getInstance().allowTouch()) {	
				// Called before dismiss, so the callback sees popShown still true.
				buttonClickListener.OnButtonClickStorage();
				Permision_dialogStorage.this.dismiss();
				}
			}
		});
		
		// Dismisses without the touch gate and without calling the listener.
		RelativeLayout viewClose=(RelativeLayout)findViewById(R.id.viewClose);
		viewClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Permision_dialogStorage.this.dismiss();
			}
		});
		
	}
	
	 public  void setOnbuttonclick(ButtonClickListener listner) {
         this.buttonClickListener = listner;
     }
	 /**
	  * One-method callback for allow; kept apart from the camera dialog's interface.
	  */
	 public interface ButtonClickListener {
		 
		 public void OnButtonClickStorage();
	 }
	 
	 /**
	  * Writes a Locale made from the bare code into the context's Resources configuration in
	  * place, so the change reaches every later lookup through those Resources.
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
		// Clears the flag set in onCreate.
		Constants.getInstance().popShown=false;
	}

}
