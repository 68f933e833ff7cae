/*
 * Pulls settings from Firebase Remote Config and copies them into the app's stored preferences.
 * setremoteconfiguration sets a minimum fetch interval and XML defaults, then starts a fetch. When
 * the fetch completes and Constants reports a connection, it activates the values and calls
 * displaysuccess. displaysuccess reads each key and writes it through a lazily created
 * SharedprefrenceApplication. It may also clear the "dontshowagain" flag in the Constants
 * preferences and reset the rate-us counters.
 */
package com.briletia.template;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.briletia.mirror.R;

public class Firebase_Constants {
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Holds the single instance, created on the first getInstance call and returned on every later
     * call.
     */
    private static Firebase_Constants firebase_constants;
    /**
     * Remote Config key whose string value is stored unchanged as the ads frequency.
     */
    private static String arr_ads = "arr_ads_frequency";
    SharedprefrenceApplication sh;
   /**
    * Captured when the singleton is built; its preference and editor hold the "dontshowagain" flag
    * that displaysuccess may reset.
    */
   Constants constants=Constants.getInstance();
    /**
     * Seconds passed as the minimum fetch interval, so a fetch within 10 seconds of the last one
     * can be served from the cache.
     */
    private  int firebaselimit=10;
    //singleton instatiation
    public static  Firebase_Constants getInstance() {
        if (firebase_constants == null) {
            firebase_constants = new Firebase_Constants();
        }


        return firebase_constants;
    }

    /**
     * Passing the activity scopes the completion listener to it, so the callback is dropped if the
     * activity stops before the fetch finishes.
     */
    public void setremoteconfiguration(final Activity activity, final Context context){
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(firebaselimit)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Defaults give a value for any key the backend leaves unset; the Integer.parseInt calls
        // below throw NumberFormatException unless each numeric key holds an integer string.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        mFirebaseRemoteConfig.fetch()
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // Activation and copying happen only if the connection check passes when
                        // the callback runs.
                        if(Constants.getInstance().checkInternetConnection())
                        {
                            mFirebaseRemoteConfig.activate();
                            displaysuccess(context);
                            }


                    }
                });
    }

    private void displaysuccess(Context context) {
        // Created on first use and then reused by later calls.
        if(sh==null){
            sh=new SharedprefrenceApplication();
        }
        String arr_ad =mFirebaseRemoteConfig.getString(arr_ads);
        sh.setAdsFrequency(context,arr_ad);



        //for delay time for show rate us after first
        sh.setShowRateusDelay(context,mFirebaseRemoteConfig.getString("set_rateus_delay"));


                //rateusdialogfreq
       sh.setRateusDialogFreq(context,mFirebaseRemoteConfig.getString("rate_us"));

        //rateusdays
        sh.setNotshowRateusDays(context,Integer.parseInt(mFirebaseRemoteConfig.getString("rateusdays")));

        //notnowcount
        sh.setNotNowcount(context,Integer.parseInt(mFirebaseRemoteConfig.getString("not_show_rateus_count")));

        sh.setLikeusDays(context,Integer.parseInt(mFirebaseRemoteConfig.getString("show_likeus_days")));
        sh.setSessionminuteforRateus(context,Integer.parseInt(mFirebaseRemoteConfig.getString("session_minute_for_rateus")));

        sh.setAskmeDays(context,Integer.parseInt(mFirebaseRemoteConfig.getString("ask_me_later_days")));

        //count for banner ads to show static or common banner ads
        sh.setAdsstaticshown(context,Long.valueOf(mFirebaseRemoteConfig.getString("count_for_static_banner_shown")));
        // Banner and native ad lists and default names are stored as raw strings, with no parsing
        // here.
        sh.setBannerAdsList(context,mFirebaseRemoteConfig.getString("banner_ads_list"));

        sh.setBannerAdsDname(context,mFirebaseRemoteConfig.getString("banner_ads_defultapp"));

        sh.setNativeAdsList(context,mFirebaseRemoteConfig.getString("native_ads_list"));

        sh.setNativeAdsDname(context,mFirebaseRemoteConfig.getString("native_ads_defultapp"));

        // Only "0", in any case, turns this off; any other value, including an empty string,
        // stores true.
        if(mFirebaseRemoteConfig.getString("show_rateus_purchase_user").equalsIgnoreCase("0"))
        {
            sh.setShowRateusPurchaseUSer(context,false);
        }
        else
        {
            sh.setShowRateusPurchaseUSer(context,true);
        }

        String showrateus=mFirebaseRemoteConfig.getString("show_rateus");
        String versiontoshowrateus=mFirebaseRemoteConfig.getString("version_to_show_rateus");
        String rateusversiondiffrence=   mFirebaseRemoteConfig.getString("rateus_version_diffrence");

        // The reset steps run only when show_rateus parses to 1.
        if(Integer.parseInt(showrateus)==1)
        {
            // Runs only when the stored count is between 1 and 27, version_to_show_rateus is
            // exactly 28, and "dontshowagain" is set. This clears that flag and the rate-us and
            // like-us counters.
            if(sh.getRateus_versioncount(context) !=0&& sh.getRateus_versioncount(context)<28&&28==Integer.parseInt(versiontoshowrateus) && constants.preference.getBoolean("dontshowagain",false))
            {
                constants.editor.putBoolean("dontshowagain",false);
                constants.editor.apply();
                sh.setRateus_versioncount(context,0);
                sh.setNotNowUserClick(context,0);
                sh.setDontshowLikeusForthisVersion(context,false);
                sh.setNotShowLikeus(context,false);
                sh.setNotNowCountforLikedinLikeus(context,0);

            }


            // With a stored count of 20 and a difference of 5, 28 - 20 = 8 > 5, so the flag and
            // rate-us counts are cleared. A stored count of 0 skips the reset.
            if(sh.getRateus_versioncount(context) !=0&&(28 - (sh.getRateus_versioncount(context)))>Integer.parseInt(rateusversiondiffrence) && constants.preference.getBoolean("dontshowagain",false))
            {
                constants.editor.putBoolean("dontshowagain",false);
                constants.editor.apply();
                sh.setRateus_versioncount(context,0);
                sh.setNotNowUserClick(context,0);

            }

           }

        // The like-us thresholds from the backend are stored under separate Firebase setters.
        String dislikecount=   mFirebaseRemoteConfig.getString("dislike_count");
        sh.setDislikeCountforLikeusFirebase(context,Integer.parseInt(dislikecount));




        String likeusnotshowdaysdueto_rateus=   mFirebaseRemoteConfig.getString("likeus_notshowdays_dueto_rateus");
        sh.setDaysforLikeusAfterNotnowRateusFirebase(context,Integer.parseInt(likeusnotshowdaysdueto_rateus));

        String notnowcountforrateus_likeus=   mFirebaseRemoteConfig.getString("notnow_count_for_Likeus");
        sh.setNotNowCountforLikedinLikeusFirebase(context,Integer.parseInt(notnowcountforrateus_likeus));


        // set delay for ad show second time
        sh.setDelayadsTime(context,Integer.parseInt(mFirebaseRemoteConfig.getString("delay_show_ads")));
        // whether to show the dialog banner
        sh.setGoogleDialogShow(context,Integer.parseInt(mFirebaseRemoteConfig.getString("show_dialog_banner")));
    }




}
