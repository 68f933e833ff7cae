/*
 * Drives a Facebook login-then-share flow for an activity. onFblogin opens the share dialog at
 * once when an access token exists; otherwise it starts a login asking for public_profile and
 * user_friends, and the login success callback opens the share dialog. Login and share results
 * reach their callbacks only through the CallbackManager passed in, which the activity must feed
 * with its activity results. Login errors show a dialog through the shared Constants instance,
 * while every share outcome is only logged. LogoutFB clears the session, so the next onFblogin
 * goes through login again.
 */
package com.briletia.template;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.briletia.mirror.R;

import java.util.Arrays;

/**
 * Handles Facebook login, share and logout
 * @see com.facebook api
 *
 */
public class Facebook {

	Activity mActivity=null;
	/**
	 * Shared singleton, used here only for the login error dialog and the context it is shown on.
	 */
	Constants constants = Constants.getInstance();
	CallbackManager mCallbackManager = null;
	ShareDialog shareDialog;
	Resources resource;
	

	/**
	 * Constructor
	 * @param mActivity Context Reference
	 * @param mCallbackManager callback manager for login and share results
	 * @param resource resources for the dialog and share texts
	 */
	public Facebook(Activity mActivity,CallbackManager mCallbackManager, Resources resource) {
		super();
		this.mActivity = mActivity;
		this.mCallbackManager = mCallbackManager;
		constants = Constants.getInstance();
		this.resource = resource;
	}

	/**
	 * To check whether the user is already logged in to facebook
	 */
	public boolean isAlreadyLoggedIn()
	{
		try{
		// The SDK returns null when no user is logged in; any exception is also treated as logged
		// out.
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		return accessToken != null;
		}catch(Exception ex)
		{
			return false;
		}
	}
	/**
	 * To handle the facebook login
	 */
	public void onFblogin() {

		if(isAlreadyLoggedIn())
		{
			onShare();
		}
		else{
		FacebookSdk.sdkInitialize(mActivity);

		LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile", "user_friends"));
		// The callback is registered after the login call, and each login attempt registers it
		// again on the same manager.
		LoginManager.getInstance().registerCallback(mCallbackManager,new FacebookCallback<LoginResult>()
		{
			@Override
			public void onSuccess(LoginResult loginResult)
			{
				ShowLog("onFblogin  - success");
				onShare();
			}
			@Override
			public void onError(FacebookException e)
			{
				// The dialog shows the first entry of con_err_text and uses the context held by
				// Constants rather than mActivity.
				constants.showDialog(resource.getString(R.string.fb_error),resource.getStringArray(R.array.con_err_text)[0],false,constants.context);
				ShowLog("onFblogin  - onError"+ e.getMessage());
			}
			@Override
			public void onCancel()
			{
				ShowLog("onFblogin  - onCancel");
			}
		});
		}
	}
	/**
	 * To handle the Facebook share dailog
	 */
	void onShare()
	{
		// Each call builds a new dialog and registers a new share callback on the same manager.
		shareDialog = new ShareDialog(mActivity);
		shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>()
		{
			@Override
			public void onCancel() {
				ShowLog("OnShare  - onCancel");
			}
			@Override
			public void onError(FacebookException e) {
				ShowLog("OnShare  - Error "+e);
			}
			@Override
			public void onSuccess(Sharer.Result result) {
				ShowLog("OnShare  - Success "+result);
			}
		});

		// If the dialog cannot show link content, nothing is shown and the callback just
		// registered never fires.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
		    ShareLinkContent linkContent = new ShareLinkContent.Builder()
		    .setContentTitle(resource.getString(R.string.app_name))
		    .setContentDescription(resource.getStringArray(R.array.fb_msg)[0])
		    .setImageUrl(Uri.parse("http://www.appmaker.example/fb/mirror/mirror.png"))
		    .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.mirror"))
		    .build();
		    shareDialog.show(linkContent);
		}
	}
	/**
	 * To handle the Facebook Logout
	 */
	public void LogoutFB() {
		// After this the current token is gone, so isAlreadyLoggedIn returns false.
		LoginManager.getInstance().logOut();
	}
	private static void ShowLog(String message){
		// Every event is logged at error level under one tag.
		Log.e("FacebookSDK","Facebook : >>>> " + message);
	}
}
