/*
 * Binds five switches to boolean preferences. Each switch is loaded from the stored value, and any
 * change is written back and then copied into the flags in Constants, which the rest of the app
 * reads. The language row opens the Language dialog over the given activity. constants.preference
 * and constants.editor must be set before the dialog is created.
 */
package com.briletia.mirror;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.briletia.template.Constants;

/**
 * Settings screen: a switch for each camera preference the mirror screen reads back, and a row
 * that opens the language picker.
 */
public class SettingsDialog extends Dialog implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    Constants constants = Constants.getInstance();
    Activity activity;

    public SettingsDialog(Context context, int theme, Activity activity) {
        super(context, theme);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_dialog);
        bind(R.id.switchAutoFocusFace, "AutoFocusFace", false);
        bind(R.id.switchAutoBrightness, "AutoBrightness", false);
        bind(R.id.switchAutoExposer, "AutoExposer", false);
        bind(R.id.switchFrameView, "FrameView", false);
        // Capture sound is the one setting on by default; onCheckedChanged must reload it with the
        // same default.
        bind(R.id.switchCapturesoundView, "CapturesoundView", true);
        findViewById(R.id.rowLanguage).setOnClickListener(this);
    }

    // The switch shows the stored value; the key travels in its tag.
    private void bind(int id, String key, boolean defaultValue) {
        Switch row = (Switch) findViewById(id);
        row.setTag(key);
        // The value is set before the listener is attached, so loading it does not trigger a
        // write.
        row.setChecked(constants.preference.getBoolean(key, defaultValue));
        row.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        constants.editor.putBoolean((String) button.getTag(), isChecked);
        // apply updates the in-memory preferences at once, so the reads below already see the new
        // value.
        constants.editor.apply();
        // All five flags are reloaded, not only the changed one, with the same defaults as bind.
        constants.isAutofocusFace = constants.preference.getBoolean("AutoFocusFace", false);
        constants.isAutoBrightness = constants.preference.getBoolean("AutoBrightness", false);
        constants.isAutoExposer = constants.preference.getBoolean("AutoExposer", false);
        constants.isFrameView = constants.preference.getBoolean("FrameView", false);
        constants.isCapturesoundView = constants.preference.getBoolean("CapturesoundView", true);
    }

    @Override
    public void onClick(View v) {
        Language language = new Language(activity, R.style.Theme_Gangully, false, this);
        if (activity instanceof Language.OnLanguageChanged) {
            language.setOnLanguageChangedListener((Language.OnLanguageChanged) activity);
        }
        language.show();
    }
}
