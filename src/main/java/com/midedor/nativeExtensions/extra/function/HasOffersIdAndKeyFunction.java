/*
 * Creates a MobileAppTracker on the activity's base context, keeps it in the public static field
 * and calls trackInstall, then returns null. Each call replaces the stored tracker and tracks the
 * install again.
 */
package com.midedor.nativeExtensions.extra.function;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mobileapptracker.MobileAppTracker;

public class HasOffersIdAndKeyFunction implements FREFunction {
	
	protected static final String LOG_TAG = "HasOffersIdAndKeyFunction";
	public static MobileAppTracker mobileAppTracker = null;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
	
		Log.d(LOG_TAG, "Starting HasOffersIdAndKeyFunction");
		
		mobileAppTracker = new MobileAppTracker(context.getActivity().getBaseContext());
		
		mobileAppTracker.trackInstall();
		
		Log.d(LOG_TAG, "Finished HasOffersIdAndKeyFunction");
		
		return null;
	}	
}
