/*
 * Reports whether the first argument parses as a URL with an http or https scheme. It checks only
 * the string, not whether an app on the device can open it.
 */
package com.midedor.nativeExtensions.extra.function;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.net.URL;

public class CanOpenURIFunction implements FREFunction
{
	private static String TAG="CanOpenURIFunction";
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Boolean canOpenBoolean = false;
		
		String stringvalue = "";
		
		if(args!=null&&args.length>0) 
		{
			try
			{
				// If this fails, stringvalue stays "", new URL("") throws, and the result is
				// false.
				stringvalue = args[0].getAsString();
			}
			catch(Exception e)
			{
				Log.e(TAG,"Wrong object passed for CanOpenURI. Object expected : String.");
			}
			try 
			{
				URL url = new URL(stringvalue);
				
				if(url.getProtocol().equals("http") || url.getProtocol().equals("https"))
					canOpenBoolean = true;
			}
			catch(Exception e)
			{
			}
		}
		
		FREObject resultBoolean = null;
		try 
		{
			resultBoolean = FREObject.newObject(canOpenBoolean);
		} 
		catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}
		
		return resultBoolean;
	}
}
