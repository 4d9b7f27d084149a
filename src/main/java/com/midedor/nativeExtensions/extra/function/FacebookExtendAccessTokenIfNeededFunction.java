package com.midedor.nativeExtensions.extra.function;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.facebook.android.Facebook;

/**
 * Restores the stored session of the app id in args[0] and asks Facebook to extend its token when
 * needed; a new token and expiry are stored. Always returns null.
 */
public class FacebookExtendAccessTokenIfNeededFunction implements FREFunction {

	protected static final String LOG_TAG = "FacebookExtendAccessTokenIfNeededFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		final Activity activity = context.getActivity();
		final Facebook facebook;
		try {
			facebook = FacebookAuthFunction.restoreSession(activity, args[0].getAsString());
		} catch (Exception e) {
			Log.e(LOG_TAG, "An exception occured ", e);
			return null;
		}

		facebook.extendAccessTokenIfNeeded(activity, new Facebook.ServiceListener() {
			@Override
			public void onComplete(Bundle values) {
				FacebookAuthFunction.storeSession(activity, facebook).commit();
			}
		});
		return null;
	}
}
