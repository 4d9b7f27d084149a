/*
 * Returns the device model string from Build.MODEL to the runtime, or null if wrapping fails on
 * the wrong thread.
 */
package com.midedor.nativeExtensions.extra.function;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetDeviceModelFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		FREObject object = null;
		
		try {
		object = FREObject.newObject(Build.MODEL);
		} catch (FREWrongThreadException e) {
		e.printStackTrace();
		}
		
		return object;
	}

}
