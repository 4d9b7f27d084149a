/*
 * Reads a stored access token and its expiry from the activity's private preferences and returns
 * them as a JSON string, {"accessToken":..., "accessExpires":...}. Both values must be present;
 * otherwise null is passed to newObject in place of a string.
 */
package com.midedor.nativeExtensions.extra.function;

import android.app.Activity;
import android.content.SharedPreferences;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFacebookAccessTokenInfoFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		SharedPreferences mPrefs = context.getActivity().getPreferences(Activity.MODE_PRIVATE);
		String access_token = mPrefs.getString("access_token", null);
		// 0 is the default for a missing key, so a stored expiry of 0 is also treated as "no
		// token".
		long expires = mPrefs.getLong("access_expires", 0);

		JSONObject accessTokenInfo = null;
		// For a token with expiry 0, or an expiry with no token, accessTokenInfo stays null.
		if (access_token != null && expires != 0) {
			accessTokenInfo = new JSONObject();
			try {
				accessTokenInfo.put("accessToken", access_token);
				accessTokenInfo.put("accessExpires", expires);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		FREObject frobj = null;
		try {
			frobj = FREObject.newObject((accessTokenInfo != null) ? accessTokenInfo.toString() : null);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} 
		
		return frobj;
	}

}
