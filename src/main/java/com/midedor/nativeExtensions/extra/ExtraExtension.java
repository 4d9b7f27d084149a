/*
 * Hands the AIR runtime one shared ExtraExtensionContext. createContext builds it on first use and
 * then returns the same instance. dispose clears the static field so that a later call builds a
 * new one.
 */
package com.midedor.nativeExtensions.extra;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ExtraExtension implements FREExtension
{
    /**
     * ExtraExtensionContext.dispose also clears this field.
     */
    public static FREContext context; // The current extension context
    private static String TAG = "ExtraExtension";

    public ExtraExtension()
    {
        Log.d(TAG, "Creating the context");
    }

    @Override
    public FREContext createContext(String extId)
    {
        Log.d(TAG, "ExtraExtension.createContext extId: "+extId);
        if (context == null)
            context = new ExtraExtensionContext();
        return context;
    }

    @Override
    public void dispose()
    {
        Log.d(TAG, "ExtraExtension.dispose");
        context = null;
    }

    @Override
    public void initialize()
    {
        Log.d(TAG, "ExtraExtension.initialize");
    }
}
