/*
 * Shows a dialog listing languages through Adapter_Language and applies the one tapped. The choice
 * becomes constants.language and the adapter's selection, the previously stored language moves to
 * "prelanguage", and the new one is saved under "language". The app resources then switch locale
 * and any OnLanguageChanged listener is told. The list is rebuilt on every onStart, and on
 * regaining window focus the language is read back from preferences so the highlighted row follows
 * the saved value. Each dismissal adds one to the "languagePopupShown" counter.
 */
package com.briletia.mirror;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.briletia.template.Constants;

import java.util.Locale;

public class Language extends Dialog implements DialogInterface.OnDismissListener,
		android.view.View.OnClickListener {
	/**
	 * Callback fired after a tap has saved and applied a new language. Only one listener is held,
	 * and a later set replaces it.
	 */
	public static interface OnLanguageChanged {
		void OnLanguageChanged();
	}

	OnLanguageChanged listener;

	Constants constants = null;
	Adapter_Language adapter;
	boolean isFirstTime = false;
	SettingsDialog setting = null;
	Context context;

	public Language(Context context, int theme, boolean isFirstTime,
			SettingsDialog setting) {
		super(context, theme);
		constants = Constants.getInstance();
		this.context = context;
		// Preferences and their editor are created here if nothing has created the editor yet, so
		// the editor used below is never null.
		if (constants.preference == null || constants.editor == null) {
			constants.preference = PreferenceManager
					.getDefaultSharedPreferences(this.context);
			constants.editor = constants.preference.edit();
		}
		this.isFirstTime = isFirstTime;
		if (setting != null)
			this.setting = setting;
		setOnDismissListener(this);
	}

	public void setOnLanguageChangedListener(OnLanguageChanged listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.language);
	}

	@Override
	protected void onStart() {
		super.onStart();
		setImages();
	}

	@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
	private void setImages() {

		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText(getContext().getResources().getStringArray(
				R.array.selectlanguage)[0]);
		// The selectlanguage string array carries the title at index 0 and its text size as a
		// whole number at index 1. A non-integer entry there throws NumberFormatException.
		txtTitle.setTextSize(Integer.parseInt(getContext().getResources().getStringArray(
				R.array.selectlanguage)[1]));

		ListView originalListView = (ListView) findViewById(R.id.listViewLang);
		adapter = new Adapter_Language(context);
		originalListView.setAdapter(adapter);

		originalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				constants.language = adapter.languageSelected = constants.names.get(position);

				// The old saved value is read before the new one is put, so "prelanguage" holds
				// the language active before this tap, or "en" when none was saved.
				constants.editor.putString("prelanguage",
						constants.preference.getString("language", "en"));

				constants.editor.putString("language", constants.names.get(position));

				constants.editor.apply();

				setLocale(adapter.languageSelected);
				refreshActivity();

				adapter.notifyDataSetChanged();

				// The title is read and set again after setLocale, so it is taken from the
				// resources under the new configuration.
				TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
				txtTitle.setText(getContext().getResources().getStringArray(
						R.array.selectlanguage)[0]);
				txtTitle.setTextSize(Integer.parseInt(getContext().getResources().getStringArray(
						R.array.selectlanguage)[1]));
			}
		});

		findViewById(R.id.viewClose).setOnClickListener(this);

	}

	private void refreshActivity() {
		refreshingTexts();
		if (listener != null)
			listener.OnLanguageChanged();

	}

	void refreshingTexts() {

	}

	public void setLocale(String locale) {
		// The code is used as a language only, so "en" gives a locale with no country.
		// updateConfiguration changes the configuration of the resources obtained from the context
		// passed to the constructor.
		Locale myLocale = new Locale(locale);
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		Configuration conf = resources.getConfiguration();
		conf.locale = myLocale;
		resources.updateConfiguration(conf, dm);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

		if (constants.editor != null) {
			// Counts up from 0: the first dismissal stores 1, the second 2, and so on.
			constants.editor.putInt("languagePopupShown",
					constants.preference.getInt("languagePopupShown", 0) + 1);
			constants.editor.apply();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			constants.language = constants.preference.getString("language",
					"en");
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.viewClose:
			dismiss();
			break;
		default:
			break;
		}
	}
}
