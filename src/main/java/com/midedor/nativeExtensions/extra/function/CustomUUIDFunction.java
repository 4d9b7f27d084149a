/*
 * Makes sure UDIDManager's stored random ID exists in shared preferences, creating it on the first
 * call. The ID is discarded and the call returns null.
 */
package com.midedor.nativeExtensions.extra.function;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midedor.nativeExtensions.extra.UDIDManager;

public class CustomUUIDFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Activity activity = context.getActivity();
		
		UDIDManager udidManager = new UDIDManager(activity);
		udidManager.generateUDID();
		return null;
	}

}
