/*
 * Reports a named action with string properties to the static tracker on
 * HasOffersIdAndKeyFunction. The second argument, JSON text, is read only when the first, the
 * action name, is present.
 */
package com.midedor.nativeExtensions.extra.function;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackActionWithArrayFunction implements FREFunction {
	
	/**
	 * Constants
	 */
	protected static final String LOG_TAG = TrackActionWithArrayFunction.class.getSimpleName();
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		Log.d(LOG_TAG, "Starting "+LOG_TAG);
		
		String actionKey = null;
		Map<String, String> properties = null;
		
		try {
			
			if (args[0] != null) {
				
				actionKey = args[0].getAsString().toString();
				
				if (args[1] != null) {
					// Expects an array of objects with string "key" and "value" fields. For
					// example, [{"key":"level","value":"3"}] yields {level=3}, and a repeated key
					// keeps its last value.
					final JSONArray rawActionsArray = new JSONArray(args[1].getAsString());
					
					if (rawActionsArray != null) {
						// The map exists before the loop, so a failing entry leaves the earlier
						// ones in it and the action is still tracked with that partial map.
						properties = new HashMap<String, String>();
						
						for (int i = 0; i < rawActionsArray.length(); i++) {
		                    JSONObject values = rawActionsArray.getJSONObject(i);
		                    properties.put(values.getString("key"), values.getString("value"));
						}
					}
				}
			}
			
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
		
		// properties stays null when the second argument is null or its JSON could not be parsed
		// at all.
		if (actionKey != null) {
			HasOffersIdAndKeyFunction.mobileAppTracker.trackAction(actionKey, properties);
		}
		
		Log.d(LOG_TAG, "Finished "+LOG_TAG);
		return null;
	}

}
