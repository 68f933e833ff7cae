/*
 * Fragment for one help page that inflates the helpscreen2 layout after switching the app
 * resources to the language saved under the "language" preference, falling back to
 * constants.language. mContext is set in onAttach, which runs before onCreateView, so both the
 * preference fallback and setLocale can use it.
 */
package com.briletia.mirror;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.briletia.template.Constants;

import java.util.Locale;

public class Helpscreen2 extends Fragment {
    Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Constants constants = Constants.getInstance();
        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        String lang_code = constants.preference.getString("language", constants.language);
        // The locale is set before inflating, so the layout's strings are looked up in the chosen
        // language.
        setLocale(lang_code);
        View view = inflater.inflate(R.layout.helpscreen2, container, false);

        TextView txtadjustbrightness = (TextView) view.findViewById(R.id.txt_adjustbrightness);
        TextView txt_help2 = (TextView) view.findViewById(R.id.txt_help2);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Changes the Configuration of mContext's resources in place and pushes it with
     * updateConfiguration, so later lookups through these resources use the new Locale; e.g. "fr"
     * gives French strings where matching resources exist.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
