/*
 * Creates, loads and tracks a single app-wide adaptive banner AdView. Callers take the shared
 * instance from getInstance, may register an AdmobeAdsListner, then call add_init with an
 * Activity. add_init replaces any earlier view, sizes the new one to the screen width, starts the
 * load and attaches a listener. The listener retries failed loads, records the result in the
 * shared Constants flags ad_banner_load and adcountfailbanner, and passes the outcome to the
 * registered listener. The other methods pause, resume or destroy whatever view mAdView holds, and
 * each does nothing when it is null.
 */
package com.briletia.template;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.briletia.mirror.R;

public class Admobe_Banner_controller
{
    /**
     * Shared instance, created lazily by getInstance; it is a separate field from the one in the
     * big-banner controller.
     */
    public static Admobe_Banner_controller admobe_banner_controler;
    /**
     * Replaced on each add_init and set back to null when destroyed or after the final failure, so
     * null means no banner is held.
     */
    public AdView mAdView;

    private SharedprefrenceApplication sh = new SharedprefrenceApplication();
    private AdRequest adRequest;

    /**
     * At most one listener; setting a new one replaces the old, and every call site checks it for
     * null.
     */
    private AdmobeAdsListner admobeAdsListner;
    public interface AdmobeAdsListner
    {
        void onAdLoaded();
        void onAdFailedToLoad(int errorCode);
    }

    public void setOnAdsShowingListner(AdmobeAdsListner admobeAdsListner) {
        this.admobeAdsListner = admobeAdsListner;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Admobe_Banner_controller getInstance()
    {
        if (admobe_banner_controler == null)
        {
            admobe_banner_controler= new Admobe_Banner_controller();
        }
        return admobe_banner_controler;
    }

    /**
     * Builds a fresh adaptive banner and starts loading it; any previous view is destroyed first.
     */
    public void add_init(final Activity context, Boolean afterEveryClick)
    {
        // Destroys the old view before building a new one, so the controller never holds two live
        // banners.
        if(mAdView != null)
        {
            mAdView.destroy();
            mAdView=null;
        }
        // isAdLive chooses the unit id: the string resource when true, the fixed literal id
        // otherwise.
        Boolean check_ads_is_on= Constants.getInstance().isAdLive;
        mAdView = new AdView(context);
        // Width comes from getAdSize, so the banner follows the current screen width in dp.
        mAdView.setAdSize(getAdSize(context));
        if(check_ads_is_on)
        {
            mAdView.setAdUnitId(context.getResources().getString(R.string.baner_id));
        }
        else
        {
            mAdView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        }

        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener is attached just after loadAd, and retries reuse this same view.
        mAdView.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                // The fail counter lives in Constants and is never reset here. From 0, the first
                // failure makes it 1 and the second makes it 2, and both retry; the third makes it
                // 3 and gives up. After that, a later add_init gives up on its first failure.
                Constants.getInstance().adcountfailbanner = Constants.getInstance().adcountfailbanner+1;
                if (Constants.getInstance().adcountfailbanner < 3)
                {

                    adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
                else
                {
                    // Giving up destroys the view and nulls mAdView, so isAdsshowingornot returns
                    // false afterwards.
                    adFaild();
                    if (admobeAdsListner != null)
                        admobeAdsListner.onAdFailedToLoad(errorCode);
                    Constants.getInstance().ad_banner_load = false;
                }
            }

            @Override
            public void onAdLoaded()
            {
                // Sets the shared flag that destroyed_Banner and Reload_Banner clear again.
                Constants.getInstance().ad_banner_load = true;
                if (admobeAdsListner != null)
                    admobeAdsListner.onAdLoaded();

            }

        });
    }

    private void adFaild()
    {
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }

    }

    public void pause_ads()
    {
        if (mAdView != null) {
            mAdView.pause();
        }
    }
    public void resume_ads()
    {
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Returns true when no view is held, the inverse of isAdsshowingornot.
     */
    public boolean checkAddviewNull()
    {
        boolean isAdvieaw_null = true;
        try
        {
            isAdvieaw_null = !(mAdView != null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return isAdvieaw_null;
    }

    public boolean isAdsshowingornot()
    {
        return  mAdView != null;
    }
    /**
     * Clears ad_banner_load together with the view, but only when a view exists.
     */
    public  void destroyed_Banner()
    {
        if (mAdView != null)
        {
            mAdView.destroy();
            mAdView=null;
            Constants.getInstance().ad_banner_load=false;
        }
    }

    /**
     * Destroys the view and clears the reference and the loaded flag, without starting a new load.
     */
    public void Reload_Banner()
    {
        Log.e("mirror setting","yahoo 0.2");
        if (mAdView != null)
        {
            Log.e("mirror setting","yahoo 0.3");
            mAdView.destroy();
            mAdView=null;
            Constants.getInstance().ad_banner_load=false;
        }
    }
    /**
     * Returns an anchored adaptive size for the Activity's current default display width.
     */
    private AdSize getAdSize(Activity context) {
        // Determine the screen width (less decorations) to use for the ad width.

        if (sh == null) {
            sh = new SharedprefrenceApplication();
        }
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives 392.7,
        // so the width is 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.


        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


}
