/*
 * Returns the manufacturer and product joined by an underscore. A MANUFACTURER of "acme" and a
 * PRODUCT of "p1" give "acme_p1". It returns null if the string object cannot be created.
 */
package com.midedor.nativeExtensions.extra.function;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class DeviceTypeAFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		String deviceType = Build.MANUFACTURER + "_" + Build.PRODUCT;
						
		FREObject object = null;
		try 
		{
			object = FREObject.newObject(deviceType);
		}
		catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}
		return object;
	}

}
