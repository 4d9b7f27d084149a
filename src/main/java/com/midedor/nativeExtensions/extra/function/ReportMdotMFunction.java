/*
 * Accepts a call from the runtime and returns null without reading its arguments.
 */
package com.midedor.nativeExtensions.extra.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ReportMdotMFunction implements FREFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {		
		// Does nothing.
		return null;
	}
}
