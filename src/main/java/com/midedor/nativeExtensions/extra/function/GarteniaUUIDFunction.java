/*
 * Returns UDIDManager.getUDID as an ActionScript string. On API level 8 or lower this is a random
 * UUID stored in shared preferences on first use; otherwise it is the Settings.Secure ANDROID_ID.
 * It returns null if the string object cannot be created.
 */
package com.midedor.nativeExtensions.extra.function;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.midedor.nativeExtensions.extra.UDIDManager;

public class GarteniaUUIDFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Activity activity = context.getActivity();
		
		UDIDManager udidManager = new UDIDManager(activity);
		String udid = udidManager.getUDID();

		FREObject object = null;
		try
		{
			object = FREObject.newObject(udid);
		} 
		catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}
		return object;
	}

}
