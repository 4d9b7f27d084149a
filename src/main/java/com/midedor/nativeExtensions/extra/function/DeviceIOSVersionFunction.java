/*
 * Returns the Android release string from Build.VERSION.RELEASE, such as "4.0.4", as an
 * ActionScript string. It returns null if the object cannot be made on this thread.
 */
package com.midedor.nativeExtensions.extra.function;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class DeviceIOSVersionFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		String androidVersion = Build.VERSION.RELEASE;

		FREObject object = null;
		try {
			object = FREObject.newObject(androidVersion);
		} catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}
		return object;
	}

}
