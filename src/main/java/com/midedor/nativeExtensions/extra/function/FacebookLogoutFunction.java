package com.midedor.nativeExtensions.extra.function;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Logs the stored session of the app id in args[0] out of Facebook and removes the stored token
 * and expiry. Always returns null.
 */
public class FacebookLogoutFunction implements FREFunction {

	protected static final String LOG_TAG = "FacebookLogoutFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Activity activity = context.getActivity();
		try {
			FacebookAuthFunction.restoreSession(activity, args[0].getAsString()).logout(activity);
		} catch (Exception e) {
			Log.e(LOG_TAG, "An exception occured ", e);
			return null;
		}

		activity.getPreferences(Activity.MODE_PRIVATE).edit()
				.remove("access_token")
				.remove("access_expires")
				.commit();
		return null;
	}
}
