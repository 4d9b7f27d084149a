/*
 * Forwards a single action name from the AIR side to the static tracker held by
 * HasOffersIdAndKeyFunction. The first argument is read as a string. Any exception while reading
 * it is logged and leaves the key null, so nothing is tracked, and the call returns null either
 * way.
 */
package com.midedor.nativeExtensions.extra.function;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class TrackActionFunction implements FREFunction {

	/**
	 * Constants
	 */
	protected static final String LOG_TAG = TrackActionFunction.class.getSimpleName();
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		Log.d(LOG_TAG, "Starting "+LOG_TAG);
		
		String actionKey = null;
		
		try {
			
			if (args[0] != null)
				actionKey = args[0].getAsString().toString();
			
		} catch(IllegalStateException e) {
			Log.e(LOG_TAG, "An exception occured ", e);
		} catch (FRETypeMismatchException e) {
			Log.e(LOG_TAG, "An exception occured ", e);
		} catch (FREInvalidObjectException e) {
			Log.e(LOG_TAG, "An exception occured ", e);
		} catch (FREWrongThreadException e) {
			Log.e(LOG_TAG, "An exception occured ", e);
		} catch (Exception e) {
			Log.e(LOG_TAG, "An exception occured ", e);
		}
		
		// A null first argument also lands here, so only a key that was read successfully reaches
		// the tracker.
		if (actionKey != null) {
			HasOffersIdAndKeyFunction.mobileAppTracker.trackAction(actionKey);
		}
		
		Log.d(LOG_TAG, "Finished "+LOG_TAG);
		return null;
	}

}
