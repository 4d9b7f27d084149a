package com.midedor.nativeExtensions.extra.function;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * Returns MANUFACTURER and PRODUCT joined by "_". For example, "abc" and "xyz" give "abc_xyz".
 */
public class DeviceTypeAFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		String Android_Device2 =
		new StringBuilder().append(Build.MANUFACTURER).append("_")
		.append(Build.PRODUCT).toString();
						
		FREObject fre_date2 = null;
		try 
		{
			fre_date2 = FREObject.newObject(Android_Device2);
		}
		catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}
		return fre_date2;
	}

}
