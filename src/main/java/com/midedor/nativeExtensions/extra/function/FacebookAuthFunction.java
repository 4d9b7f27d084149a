package com.midedor.nativeExtensions.extra.function;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.facebook.android.Facebook;

/**
 * Signs in to Facebook with the app id in args[0] and the comma-separated permissions in args[1]
 * unless the stored session is still valid. The session lives in the activity's private
 * preferences, where GetFacebookAccessTokenInfoFunction and ShouldSetupFacebookFunction read it.
 * Always returns null.
 */
public class FacebookAuthFunction implements FREFunction {

	protected static final String LOG_TAG = "FacebookAuthFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		final Activity activity = context.getActivity();
		String[] permissions = new String[0];
		final Facebook facebook;
		try {
			facebook = restoreSession(activity, args[0].getAsString());
			String permissionList = (args.length > 1 && args[1] != null) ? args[1].getAsString() : null;
			if (permissionList != null)
				permissions = permissionList.split(",");
		} catch (Exception e) {
			Log.e(LOG_TAG, "An exception occured ", e);
			return null;
		}

		if (!facebook.isSessionValid()) {
			facebook.authorize(activity, permissions, new Facebook.DialogListener() {
				@Override
				public void onComplete(Bundle values) {
					SharedPreferences.Editor editor = storeSession(activity, facebook);
					editor.putBoolean("shouldSetupFacebook", true);
					editor.commit();
				}
			});
		}
		return null;
	}

	/** A session of the app id with the stored token and expiry, if any. */
	static Facebook restoreSession(Activity activity, String appId) {
		SharedPreferences mPrefs = activity.getPreferences(Activity.MODE_PRIVATE);
		Facebook facebook = new Facebook(appId);
		String access_token = mPrefs.getString("access_token", null);
		long expires = mPrefs.getLong("access_expires", 0);
		if (access_token != null)
			facebook.setAccessToken(access_token);
		if (expires != 0)
			facebook.setAccessExpires(expires);
		return facebook;
	}

	/** An editor that stores the session's token and expiry once committed. */
	static SharedPreferences.Editor storeSession(Activity activity, Facebook facebook) {
		SharedPreferences.Editor editor = activity.getPreferences(Activity.MODE_PRIVATE).edit();
		editor.putString("access_token", facebook.getAccessToken());
		editor.putLong("access_expires", facebook.getAccessExpires());
		return editor;
	}
}
