/*
 * Shows a localized dialog for a camera permission that can now only be granted from the app's
 * system settings page. onStart makes sure the shared Constants preference object exists and
 * applies the stored language to the context's resources. It then calls setLayoutNeverAskDialog to
 * fill the texts and wire the buttons. The allow button closes the dialog and opens the
 * application-details settings screen through the owning activity with request code 114.
 * Constants.popShown is set in onCreate and cleared in onStop.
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

public class Neverask_dialogCamera extends Dialog{
	/**
	 * Activity that starts the settings screen and so receives its result; mContext supplies
	 * resources and default preferences.
	 */
	Activity mActivity;
	Context mContext;
	
	public Neverask_dialogCamera( Activity act,Context context,int theme) {
		super(context,theme);
		 mActivity=act;
		 mContext=context;
	}
    
	
 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_neveraskcamera);
		// Cleared again in onStop; other code can read it to tell whether one of these popups is
		// up.
		Constants.getInstance().popShown=true;
		
 }

 @Override
protected void onStart() {
	super.onStart();
	 // The locale step and the layout both read "language" from this shared field, so it is filled
	 // here with the default shared preferences if nothing else has set it yet.
	 if(Constants.getInstance().preference==null)
	 {
		 Constants.getInstance().preference=PreferenceManager.getDefaultSharedPreferences(mContext); 
	 }
	 // setLocale runs before the layout is filled, so the texts use the stored language.
	 setLocale( Constants.getInstance().preference.getString("language",Constants.getInstance().language),mContext);
	 // onStart runs on every showing, so each one re-reads the language and re-applies texts, text
	 // sizes and listeners.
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
		
		TextView header_title=(TextView)findViewById(R.id.txtHeader);
		header_title.setText(mContext.getResources().getString(R.string.permission_header1));
		// A stored language of "el" or "ro" (matched case-insensitively, so "EL" also counts)
		// shrinks the header to 10sp; any other value keeps the layout's size, and an unset key
		// falls back to Constants.language.
		if( Constants.getInstance().preference.getString("language",Constants.getInstance().language).equalsIgnoreCase("el"))
		{
			header_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}else
			if( Constants.getInstance().preference.getString("language",Constants.getInstance().language).equalsIgnoreCase("ro"))
			{
				header_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			}
		TextView contact_title=(TextView)findViewById(R.id.txtContacts);
		// Only "el" shrinks the contacts text; "ro" leaves it at the layout size.
		if( Constants.getInstance().preference.getString("language",Constants.getInstance().language).equalsIgnoreCase("el"))
		{
			contact_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}		
		Button btnAllowAccess=(Button)findViewById(R.id.btnAllowAccess);
		btnAllowAccess.setText(mContext.getResources().getString(R.string.allow_accesss));
		btnAllowAccess.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Taps are ignored whenever Constants.allowTouch() returns false.
				 if (Constants.getInstance().allowTouch()) { 
				// Dismissing first runs onStop, which clears popShown, before the settings screen
				// is launched.
				Neverask_dialogCamera.this.dismiss();
				Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);	
				// The package name is a fixed literal, not read from the context, so this always
				// opens the settings page of that one package.
				intent.setData(Uri.fromParts("package", "com.briletia.mirror", null));
		        // The activity must match 114 in onActivityResult to handle the return from
		        // settings; the storage variant uses 115.
		        mActivity.startActivityForResult(intent,114);
				 }
					
			}
		});
		// The close button and the viewClose area only dismiss, with no allowTouch check.
		Button btnClose=(Button)findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Neverask_dialogCamera.this.dismiss();
			}
		});
		RelativeLayout viewClose=(RelativeLayout)findViewById(R.id.viewClose);
		viewClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Neverask_dialogCamera.this.dismiss();
			}
		});
	}

 /**
  * Builds a Locale from a bare language code and writes it into the configuration of the given
  * context's Resources, so later getString calls on those Resources resolve in that language. For
  * example, "el" makes R.string.apps come from Greek resources where they exist and from the
  * defaults otherwise. The configuration object is changed in place, so the effect reaches beyond
  * this dialog.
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
