/*
 * Returns the activity's display density from DisplayMetrics as a number, for example 1.5 on a 240
 * dpi screen (240 / 160). If wrapping fails on the wrong thread, null is returned.
 */
package com.midedor.nativeExtensions.extra.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetDensityScalingFactorFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		FREObject object = null;
		
		try {
		object = FREObject.newObject(context.getActivity().getResources().getDisplayMetrics().density);
		} catch (FREWrongThreadException e) {
		e.printStackTrace();
		}
		
		return object;
	}
}
