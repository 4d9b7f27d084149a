/*
 * Builds a UDIDManager from the current activity and returns its getUDID value as a runtime
 * string. If wrapping fails on the wrong thread, the trace is printed and null is returned.
 */
package com.midedor.nativeExtensions.extra.function;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.midedor.nativeExtensions.extra.UDIDManager;

public class GetCustomUUIDFunction implements FREFunction {

  @Override
  public FREObject call(FREContext context, FREObject[] args) {

	  Activity activity = context.getActivity();

	  // A new manager is made on each call.
	  UDIDManager udidManager = new UDIDManager(activity);
	  String uuid = udidManager.getUDID();
	
	  FREObject frobj = null;
	try {
		frobj = FREObject.newObject(uuid);
	} catch (FREWrongThreadException e) {
		e.printStackTrace();
	} 
	
	return frobj;
  }

}
