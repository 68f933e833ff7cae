package com.briletia.template;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.briletia.mirror.R;

@SuppressLint("NewApi")
/**
 * This class is used for showing MOPUB banner/Interstitial Ads
 *
 */
public class Mopub implements MoPubView.BannerAdListener,MoPubInterstitial.InterstitialAdListener{

	private static volatile Mopub mopub;
	private Constants constants=null;
	private ViewGroup parent = null;
	private MoPubView moPubView = null;
	private MopubBannerListener mBannerAdListener = null;
	private MopubInterstitialListener mInterstitialAdListener = null;
	private MoPubInterstitial mInterstitial = null;
	
	/**
     * Private constructor; the single instance is obtained through getInstance().
     */
	private Mopub(){
		constants = Constants.getInstance();
	}
	public static Mopub getInstance(){
		// This check is not synchronized, so two threads calling it at the same time can each
		// create an instance despite the volatile field.
		if(mopub == null){
			mopub = new Mopub();
		}
		return mopub;
	}
	/**
	 * To create a interstitial ad and start loading it
	 * Interstitial ads can be loaded and shown by calling loadInterstitialAd() and showInterstitialAd() method.
	 */
	public void createInterstitialAd() {
			// The interstitial unit is chosen by scale values, while the banner uses the isTablet
			// resource, so the two can pick different unit types on one device.
			if (constants.scaleX >= 728 && constants.scaleY >= 1024) {			    	
		    	mInterstitial = new MoPubInterstitial((Activity)constants.context, constants.context.getResources().getString(R.string.mopub_tablet_interstitial_id));
				} else {					
					mInterstitial = new MoPubInterstitial((Activity)constants.context, constants.context.getResources().getString(R.string.mopub_phone_interstitial_id));
				}
			mInterstitial.setInterstitialAdListener(this);
		loadInterstitialAd();
	}
	/**
	 * To create a Display Banner Ad
	 * @param layout : The layout on which the banner ad is shown
	 * Banner ads can be loaded by calling loadBannerAd(), to show the banner ad pass the layout on which you want to show ad
	 */
	public void createBannerAd(ViewGroup layout) {	
		// With a null layout only an error is logged; a later parent.getLayoutParams() then fails
		// unless an earlier call already set parent.
		if(layout!=null){
			parent = layout;
		}else {
			Log.e("Error","The Layout in which you wish to show ad is Null");
		}		
		moPubView = new MoPubView(constants.context);	    			
		// The banner gets its own copy of the container's layout params, so the height and width
		// written next leave the container as it is.
		moPubView.setLayoutParams(new ViewGroup.LayoutParams(parent.getLayoutParams()));
		moPubView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		moPubView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
		if (constants.context.getResources().getBoolean(R.bool.isTablet)) {	    	
	        moPubView.setAdUnitId(constants.context.getResources().getString(R.string.mopub_tablet_banner_id));
				} else {					
					moPubView.setAdUnitId(constants.context.getResources().getString(R.string.mopub_phone_banner_id));
				}
		moPubView.setBannerAdListener(this);
	}
	
	/**
	 * To load Banner ad, need to call this method after createBannerAd() Method
	 */
	public void loadBannerAd(){
		// moPubView is null until createBannerAd() has run.
		moPubView.loadAd();
	}
	/**
	 * To load interstitial ad
	 */
	public void loadInterstitialAd(){
		if(mInterstitial!=null){
			mInterstitial.load();
		}
	}
	
	/**
	 * To Show the Interstitial Ad.
	 * Make sure the ad has successfully loaded before calling this method. 
	 */
	public void showInterstitialAd(){
		// show() is called without checking isReady(); the listener only gets onInterstitialLoaded
		// once the ad reports ready.
		if(mInterstitial != null){
			mInterstitial.show();
		}
	}
	/**
	 * To stop Mopub Ad
	 */
	public void stopMopub(){
		if(moPubView != null){
			moPubView.destroy();
		}
		if(mInterstitial != null){
			mInterstitial.destroy();
		}
	}
	/**
	 * To set a Banner Ad Listener
	 */
	public void setOnBannerAdListener(MopubBannerListener listener){
		// A null listener is ignored, so a listener once set cannot be cleared through these
		// setters.
		if(listener != null){
			mBannerAdListener = listener;
		}
	}
	public void setOnInterstitalAdListener(MopubInterstitialListener listener){
		if(listener != null){
			mInterstitialAdListener = listener;
		}
	}
	//Callbacks for BannerAd Listener
	@Override
	public void onBannerClicked(MoPubView view) {
		if(mBannerAdListener != null){
			mBannerAdListener.onBannerClicked();
		}
	}
	@Override
	public void onBannerCollapsed(MoPubView view) {
		if(mBannerAdListener != null){
			mBannerAdListener.onBannerCollapsed();
		}
	}
	@Override
	public void onBannerExpanded(MoPubView view) {
		if(mBannerAdListener != null){
			mBannerAdListener.onBannerExpanded();
		}
	}
	@Override
	public void onBannerFailed(MoPubView view, MoPubErrorCode code) {
		if(mBannerAdListener != null){
			mBannerAdListener.onBannerFailed(code.toString());
		}
	}
	@Override
	public void onBannerLoaded(MoPubView view) {
		if(mBannerAdListener != null){
			mBannerAdListener.onBannerLoaded();
		}
			
            // When the banner loads, the container is emptied and its background cleared so that
            // only the ad view remains.
            if ( parent != null ) {
                parent.removeAllViews();
                try {
    				// setBackground exists only from Jelly Bean on; older versions use
    				// setBackgroundDrawable.
    				if(constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)){
    					parent.setBackground(null);
    				}else{
    					parent.setBackgroundDrawable(null);
    				}
    			} catch (NoSuchMethodError e) {
    				if(constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)){
    					parent.setBackground(null);
    				}else{
    					parent.setBackgroundDrawable(null);
    				}
    			}
            	// Removing by index while the count shrinks skips every other child, so the
            	// removeAllViewsInLayout() call below does the final clearing.
            	if( parent.getChildCount()>0 )
    				for( int i=0;i< parent.getChildCount();i++)
    					parent.removeViewAt(i);
            	parent.removeAllViewsInLayout();
                // The view is added only to an empty container, and a failed add is only printed.
                if(parent!=null && parent.getChildCount() <=0)
                {
	                try{
	                	parent.addView(view);
	                }catch(Exception e)
	                {
	                	e.printStackTrace();
	                }
                }
            }
        }

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		if(mInterstitialAdListener != null){
			mInterstitialAdListener.onInterstitialClicked();
		}
	}
	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		if(mInterstitialAdListener != null){
			mInterstitialAdListener.onInterstitialDismissed();
		}
	}
	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode code) {
		if(mInterstitialAdListener != null){
			mInterstitialAdListener.onInterstitialFailed(code.toString());
		}
	}
	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		// The loaded event is passed on only when the interstitial also reports it is ready.
		if(mInterstitialAdListener != null && interstitial.isReady()){
			mInterstitialAdListener.onInterstitialLoaded();
		}
	}
	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		if(mInterstitialAdListener != null){
			mInterstitialAdListener.onInterstitialShown();
		}
	}
	//Callback Listener for banner ad 
		public interface MopubBannerListener{
			public abstract void onBannerLoaded();
			public abstract void onBannerFailed(String errorMessage);
			public abstract void onBannerCollapsed();
			public abstract void onBannerExpanded();
			public abstract void onBannerClicked();
		}
		//Callback listener for Interstitial ad
		public interface MopubInterstitialListener{
			public abstract void onInterstitialLoaded();
			public abstract void onInterstitialFailed(String errorMessage);
			public abstract void onInterstitialClicked();
			public abstract void onInterstitialShown();
			public abstract void onInterstitialDismissed();
		}
	
}
