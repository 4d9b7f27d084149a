/*
 * Returns the identifier from UDIDManager.getUDID for the current activity as a runtime string. If
 * wrapping fails on the wrong thread, the stack trace is printed and null is returned.
 */
package com.midedor.nativeExtensions.extra.function;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.midedor.nativeExtensions.extra.UDIDManager;

public class GetAndroidIdFunction implements FREFunction {

  @Override
  public FREObject call(FREContext context, FREObject[] args) {

	  Activity activity = context.getActivity();

	  // A new manager is built from the activity on every call.
	  UDIDManager udidManager = new UDIDManager(activity);

	  FREObject frobj = null;
	try {
		frobj = FREObject.newObject(udidManager.getUDID());
	} catch (FREWrongThreadException e) {
		e.printStackTrace();
	} 
	
	return frobj;
  }

}
