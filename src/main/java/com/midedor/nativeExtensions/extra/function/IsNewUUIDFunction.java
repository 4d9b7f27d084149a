/*
 * Uses a private preferences file named IsNewUUID as a marker to report whether this is the first
 * call for the app's stored data. The first call writes the key and returns true, and later calls
 * find the key. Clearing the app's data removes the file and resets the result.
 */
package com.midedor.nativeExtensions.extra.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class IsNewUUIDFunction implements FREFunction {

	private static final String IS_NEW_UUID = "IsNewUUID";
	protected static final String LOG_TAG = "IsNewUUIDFunction";

  @Override
  public FREObject call(FREContext context, FREObject[] args) {
      // True only on the first call: afterwards the marker preference exists.
      Boolean isNewUUID = false;
      SharedPreferences sharedPrefs = context.getActivity().getSharedPreferences(IS_NEW_UUID, Context.MODE_PRIVATE);
      if (!sharedPrefs.contains(IS_NEW_UUID)) {
      	SharedPreferences.Editor editor = sharedPrefs.edit();
      	// The stored value is never read; only whether the key exists matters.
      	editor.putBoolean(IS_NEW_UUID, false);
      	// commit writes synchronously, so the marker is saved before true is returned.
      	editor.commit();
      	isNewUUID = true;
      }
    
    FREObject frobj = null;
	try {
		frobj = FREObject.newObject(isNewUUID);
	} catch (FREWrongThreadException e) {
		e.printStackTrace();
	} 
	
	return frobj;
  }

}
