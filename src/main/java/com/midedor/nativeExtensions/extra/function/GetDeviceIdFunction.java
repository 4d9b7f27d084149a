/*
 * Returns the telephony device identifier from TelephonyManager as a runtime string. If wrapping
 * fails on the wrong thread, null is returned.
 */
package com.midedor.nativeExtensions.extra.function;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetDeviceIdFunction implements FREFunction {

  @Override
  public FREObject call(FREContext context, FREObject[] args) {

	 TelephonyManager mTelephonyManager = (TelephonyManager)context.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
	 // This can be null where no identifier is available, and that null is passed to newObject
	 // unchanged.
	 String deviceId = mTelephonyManager.getDeviceId();
	 
	 FREObject object = null;
	 try {
			object = FREObject.newObject(deviceId);
	 } catch (FREWrongThreadException e){
			 e.printStackTrace();
	 }
	 
	 return object;
  }

}
