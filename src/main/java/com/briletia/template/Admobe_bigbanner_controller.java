/*
 * Creates and loads a single shared medium-rectangle AdView, with the same structure as the
 * adaptive banner controller. getInstance, setOnAdsShowingListner and add_init are used in that
 * order. The load result and clicks are forwarded to the registered listener. Unlike the banner
 * controller, it does not retry failed loads and writes no Constants flags, so its state is only
 * whether mAdView is null.
 */
package com.briletia.template;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.briletia.mirror.R;

public class Admobe_bigbanner_controller
{
    /**
     * This field is separate from the one in Admobe_Banner_controller, so each class keeps its own
     * instance.
     */
    public static Admobe_bigbanner_controller admobe_banner_controler;
    public AdView mAdView;

    private SharedprefrenceApplication sh = new SharedprefrenceApplication();
    private AdRequest adRequest;

    private AdmobeAdsListner admobeAdsListner;
    /**
     * Adds onAdClicked to the two load callbacks that the banner listener also has.
     */
    public interface AdmobeAdsListner
    {
        void onAdLoaded();
        void onAdFailedToLoad(int errorCode);

        void onAdClicked();
    }

    public void setOnAdsShowingListner(AdmobeAdsListner admobeAdsListner) {
        this.admobeAdsListner = admobeAdsListner;
    }

    public static Admobe_bigbanner_controller getInstance()
    {
        if (admobe_banner_controler == null)
        {
            admobe_banner_controler= new Admobe_bigbanner_controller();
        }
        return admobe_banner_controler;
    }

    /**
     * Replaces mAdView after destroying the old one; afterEveryClick is not read.
     */
    public void add_init(final Activity context, Boolean afterEveryClick)
    {
        // Destroys any earlier view first, so repeat calls leave only the newest one alive.
        if(mAdView != null)
        {
            mAdView.destroy();
            mAdView=null;
        }
        Boolean check_ads_is_on= Constants.getInstance().isAdLive;
        mAdView = new AdView(context);
        // Uses the fixed 300x250 dp medium-rectangle size whatever the screen width.
        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        if(check_ads_is_on)
        {
            // Reads the same string resource as the adaptive banner controller when isAdLive is
            // true.
            mAdView.setAdUnitId(context.getResources().getString(R.string.baner_id));
        }
        else
        {
            mAdView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        }

        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener()
        {
            // A failure is reported once and not retried, and mAdView stays non-null, so
            // isAdsshowingornot still returns true.
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                if (admobeAdsListner != null)
                    admobeAdsListner.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded()
            {
                if (admobeAdsListner != null)
                    admobeAdsListner.onAdLoaded();

            }

            // Clicks reach the listener only through this callback; no state changes here.
            @Override
            public void onAdClicked() {
                if (admobeAdsListner != null)
                    admobeAdsListner.onAdClicked();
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
      return mAdView == null;
    }

    public boolean isAdsshowingornot()
    {
        return  mAdView != null;
    }
    /**
     * Only destroys and nulls the view; no shared flag is cleared, unlike the banner version.
     */
    public  void destroyed_Banner()
    {
        if (mAdView != null)
        {
            mAdView.destroy();
            mAdView=null;
        }
    }


}
