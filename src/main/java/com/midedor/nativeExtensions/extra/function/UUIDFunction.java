/*
 * Returns the device identifier reported by Android's TelephonyManager to the AIR side as a
 * string, or null if creating the FRE result fails on the wrong thread.
 */
package com.midedor.nativeExtensions.extra.function;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class UUIDFunction implements FREFunction {

	@Override
    public FREObject call(FREContext context, FREObject[] args) {
		TelephonyManager tel = (TelephonyManager) context.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		FREObject result = null;
		String uuid = tel.getDeviceId();
		
		try {	
			result = FREObject.newObject(uuid);
		} catch (FREWrongThreadException e) {
	        e.printStackTrace();
		}
		
		return result;
    }
}
