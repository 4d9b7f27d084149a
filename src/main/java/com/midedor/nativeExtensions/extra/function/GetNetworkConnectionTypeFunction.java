/*
 * Asks ConnectivityManager for the active network and returns its kind as an int code, logging
 * before and after. Having no active network, or a type other than wifi or mobile such as
 * ethernet, gives 0.
 */
package com.midedor.nativeExtensions.extra.function;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetNetworkConnectionTypeFunction implements FREFunction {
	
	protected static final String LOG_TAG = "GetNetworkConnectionTypeFunction";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
	
		Log.d(LOG_TAG, "Getting connection type");
		ConnectivityManager cm = (ConnectivityManager)context.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// This is null when no network is active, so the code stays at 0.
		NetworkInfo ni = cm.getActiveNetworkInfo();
		
		// 0 = none, 1 = wifi, 2 = mobile
		int networkConnectionType = 0;
		
		if (ni != null) {		
			if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
				networkConnectionType = 1;
			}
			else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
				networkConnectionType = 2;
			}
		}
		
		Log.d(LOG_TAG, "Returned connection type was " + networkConnectionType);
		
		FREObject frobj = null;
		try {
			frobj = FREObject.newObject(networkConnectionType);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} 
		
		return frobj;
	}
}
