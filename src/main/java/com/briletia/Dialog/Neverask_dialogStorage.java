/*
 * Shows a localized dialog for a storage permission that can now only be granted from the app's
 * system settings page. onStart makes sure Constants.preference exists and applies the stored
 * language. setLayoutNeverAskDialog then sets the texts and listeners. The allow button dismisses
 * the dialog and opens the application-details settings screen through mActivity with request code
 * 115. Constants.popShown is true between onCreate and onStop.
 */
package com.briletia.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.mirror.R;
import com.briletia.template.Constants;

import java.util.Locale;

public class Neverask_dialogStorage extends Dialog{
	/**
	 * Used only to start the settings activity for a result; mContext drives resources and
	 * preferences.
	 */
	Activity mActivity;
	Context mContext;
	
	public Neverask_dialogStorage( Activity act,Context context,int theme) {
		super(context,theme);
		 mActivity=act;
		 mContext=context;
	}

 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_neveraskstorage);
		Constants.getInstance().popShown=true;
 }

 @Override
protected void onStart() {
	super.onStart();
	 // Lazily fills the shared preference field, because the language lookups below would fail on
	 // null.
	 if(Constants.getInstance().preference==null)
	 {
		 Constants.getInstance().preference=PreferenceManager.getDefaultSharedPreferences(mContext); 
	 }
	 // The locale is applied before the layout is built, so these strings use the stored language.
	 setLocale( Constants.getInstance().preference.getString("language",Constants.getInstance().language),mContext);
	 // Repeated on every showing, so a language changed between showings is picked up.
	 setLayoutNeverAskDialog();
}
 
 void setLayoutNeverAskDialog() {
		TextView txtSettings=(TextView)findViewById(R.id.txtSettings);
		txtSettings.setText(mContext.getResources().getString(R.string.settings_title));
		TextView txtTitle=(TextView)findViewById(R.id.txtTitle);
		TextView txtApps=(TextView)findViewById(R.id.txtAppRet);
		txtApps.setText(mContext.getResources().getString(R.string.apps));
		TextView txtAppName=(TextView)findViewById(R.id.txtAppName);
		txtAppName.setText(mContext.getResources().getString(R.string.app_name));
		TextView txtPermission=(TextView)findViewById(R.id.txtPermission);
		txtPermission.setText(mContext.getResources().getString(R.string.permissions));
		
		TextView contacts=(TextView)findViewById(R.id.txtContacts);	
		TextView txtHeader=(TextView)findViewById(R.id.txtHeader);
		txtHeader.setText(mContext.getResources().getString(R.string.permission_header1));
		// For a stored "el" or "ro" (case-insensitive), the header drops to 10sp; other languages
		// keep the layout's size.
		if( Constants.getInstance().preference.getString("language",Constants.getInstance().language).equalsIgnoreCase("el"))
		{
			txtHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}else
			if( Constants.getInstance().preference.getString("language",Constants.getInstance().language).equalsIgnoreCase("ro"))
			{
				txtHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			}
		
		Button btnAllowAccess=(Button)findViewById(R.id.btnAllowAccess);
		btnAllowAccess.setText(mContext.getResources().getString(R.string.allow_accesss));
		btnAllowAccess.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A tap does nothing unless Constants.allowTouch() returns true.
				if (Constants.getInstance().allowTouch()) {
				// dismiss triggers onStop first, so popShown is already false when the settings
				// screen starts.
				Neverask_dialogStorage.this.dismiss();
				Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
	    		intent.setData(Uri.fromParts("package", "com.briletia.mirror", null));
	            // The activity's onActivityResult tells this return apart by code 115; the camera
	            // variant uses 114.
	            mActivity.startActivityForResult(intent,115);
				}
			}
		});
		
		// Both close paths simply dismiss, with no touch gate.
		Button btnClose=(Button)findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Neverask_dialogStorage.this.dismiss();
			}
		});
		RelativeLayout viewClose=(RelativeLayout)findViewById(R.id.viewClose);
		viewClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Neverask_dialogStorage.this.dismiss();
			}
		});
	}

 /**
  * Puts a Locale built from the bare code into the context's shared Resources configuration in
  * place, so every later lookup through those Resources, not only this dialog's, uses it.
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
	// Undoes the flag set in onCreate.
	Constants.getInstance().popShown=false;
}
}
