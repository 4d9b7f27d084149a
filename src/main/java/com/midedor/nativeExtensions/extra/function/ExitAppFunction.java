/*
 * Sends the app's task to the background with moveTaskToBack(true) rather than finishing the
 * activity, and always returns null.
 */
package com.midedor.nativeExtensions.extra.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ExitAppFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        context.getActivity().moveTaskToBack(true);
        return null;
    }

}
