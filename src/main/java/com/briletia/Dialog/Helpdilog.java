/*
 * Shows a three-page help walkthrough in a dialog fragment, with a Next button that pages forward
 * and a Skip button that closes it. The host activity is kept from onAttach and used for
 * preferences, resources and the dismiss callback. Each onResume applies the saved language to the
 * activity's resources, then rebuilds the pager, adapter and indicator, reopening on the page
 * index kept in pagerfragment. On the last page the Next label becomes the start string and Skip
 * is hidden. Dismissing passes false to constants.sethelpshown.
 */
package com.briletia.Dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.briletia.mirror.Helpscreen1;
import com.briletia.mirror.Helpscreen2;
import com.briletia.mirror.Helpscreen3;
import com.briletia.mirror.MyPageAdapter;
import com.briletia.mirror.R;
import com.briletia.template.Constants;
import com.briletia.template.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Helpdilog extends DialogFragment implements View.OnClickListener {
    public View rootView;
    MyPageAdapter pageAdapter;
    ViewPager pager;
    TextView txt_next, txt_skip;
    /**
     * Last page index reported by onPageScrolled. setlayout reopens the pager on it after each
     * resume.
     */
    int pagerfragment = 0;
    ViewPagerIndicator viewPagerIndicator;
    Constants constants;
    FragmentActivity fragmentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constants = Constants.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.helpdialoglayout, container, false);
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; any other Context throws
        // ClassCastException.
        fragmentActivity = (FragmentActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(constants.preference == null){
            constants.preference = PreferenceManager.getDefaultSharedPreferences(fragmentActivity);
        }
        // The locale is set before setlayout, so the next and start strings looked up later come
        // out in the saved language. The "language" key falls back to constants.language.
        setLocale(constants.preference.getString("language",constants.language));
        setlayout();
    }

    void setlayout() {
        RelativeLayout rel_next = (RelativeLayout) rootView.findViewById(R.id.rel_next);
        rel_next.setOnClickListener(this);
        final RelativeLayout rel_skip = (RelativeLayout) rootView.findViewById(R.id.rel_skip);
        rel_skip.setOnClickListener(this);

        txt_next = (TextView) rootView.findViewById(R.id.txt_next);
        txt_skip = (TextView) rootView.findViewById(R.id.txt_skip);

        setlanguage(constants.preference.getString("language",constants.language));

        List<Fragment> fragments = getFragments();

        pageAdapter = new MyPageAdapter(getChildFragmentManager(), fragments);
        pager = (ViewPager) rootView.findViewById(R.id.viewpager);
        pager.setAdapter(pageAdapter);
        // A limit of 4 exceeds the two neighbours any of the three pages can have, so all pages
        // stay created while the dialog is open.
        pager.setOffscreenPageLimit(4);
        pager.setCurrentItem(pagerfragment);
        // onPageScrolled reports the left-hand page while dragging, so position reaches 2 only
        // once the last page is settled. Dragging back from it reports 1 at once and restores Next
        // and Skip.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pagerfragment = position;
                if (position == 2) {
                    txt_next.setText(fragmentActivity.getResources().getString(R.string.start));
                    rel_skip.setVisibility(View.INVISIBLE);
                    txt_skip.setVisibility(View.INVISIBLE);

                } else {
                    txt_next.setText(fragmentActivity.getResources().getString(R.string.next));
                    rel_skip.setVisibility(View.VISIBLE);
                    txt_skip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

        viewPagerIndicator = (ViewPagerIndicator) rootView.findViewById(R.id.viewPagerIndicator);
        viewPagerIndicator.initWithViewPager(pager);
    }

    private void setlanguage(String s) {
        // Sizes are in sp. "ja" runs on into the "zh" statements, so both end at 13. The listed
        // codes get 10, and "en" or any code not listed keeps the layout's sizes.
        switch (s){
            case "en":
            default:
                break;

            case "ja":
                txt_skip.setTextSize(13);
                txt_next.setTextSize(13);
            case "zh":
                txt_skip.setTextSize(13);
                txt_next.setTextSize(13);
                break;

            case "es":
            case "fr":
            case "de":
            case "el":
            case "ru":
            case "pt":
            case "nl":
            case "ms":
            case "ko":
            case "in":
                txt_skip.setTextSize(10);
                txt_next.setTextSize(10);

        }
    }

    private List<Fragment> getFragments() {
        List<Fragment> fragList = new ArrayList<Fragment>();

        // List order is page order, so index 2 is the last page that onPageScrolled and onClick
        // test for.
        Helpscreen1 helpscreen1 = new Helpscreen1();
        Helpscreen2 helpscreen2 = new Helpscreen2();
        Helpscreen3 helpscreen3 = new Helpscreen3();
        fragList.add(helpscreen1);
        fragList.add(helpscreen2);
        fragList.add(helpscreen3);
        return fragList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rel_skip:
                dismiss();
                break;
            case R.id.rel_next:
                // Next moves one page with smooth scrolling. On the last page it closes the dialog
                // instead.
                switch (pager.getCurrentItem()) {
                    case 0:
                        pager.setCurrentItem(1, true);
                        break;
                    case 1:
                        pager.setCurrentItem(2, true);
                        break;
                    case 2:
                        dismiss();
                        break;
                }
        }
    }

    public void setLocale(String lang) {
        // new Locale takes a language code such as "es". updateConfiguration changes the
        // activity's Resources, so the change reaches every later lookup through them, not only
        // this fragment.
        Locale myLocale = new Locale(lang);
        Resources res = fragmentActivity.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on any dismissal, whether from Skip, from Next on the last page or from a back
        // press.
        constants.sethelpshown(fragmentActivity,false);
    }
}
