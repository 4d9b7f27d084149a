/*
 * Ignores its arguments and always returns null to the caller, with no side effects.
 */
package com.midedor.nativeExtensions.extra.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ConnectionTypeFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		return null;
	}
}
