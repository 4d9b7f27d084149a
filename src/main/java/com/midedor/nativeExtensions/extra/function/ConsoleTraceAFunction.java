/*
 * Writes the first argument to the Android log at error level under the "Flash" tag. With no
 * arguments, a null string or a failed conversion, nothing is written there. The call always
 * returns null.
 */
package com.midedor.nativeExtensions.extra.function;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ConsoleTraceAFunction implements FREFunction
{
	private static String TAG = "ConsoleTraceAFunction";
	/**
	 * Tag for the forwarded text, kept apart from TAG, which marks this class's own messages.
	 */
	private static String CONSOLE_LOG_TAG = "Flash";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Log.d(TAG,"ConsoleTraceAFunction.call");
		
		if(args != null && args.length != 0)
		{
			String logText;
			try
			{
				logText = args[0].getAsString();
				if(logText == null)
				{
					return null;
				}
			}
			catch(Exception e)
			{
				Log.e(TAG, "Wrong object passed for logging. Object expected : String.");
				return null;
			}
			Log.e(CONSOLE_LOG_TAG, logText);
		}
		return null;
	}
}
