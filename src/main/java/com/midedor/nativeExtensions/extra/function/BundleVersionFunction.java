/*
 * Returns the app's versionName from the package manager as an ActionScript string. It falls back
 * to "0" when the package lookup fails.
 */
package com.midedor.nativeExtensions.extra.function;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class BundleVersionFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {            
    	FREObject version = null;
        PackageManager manager = context.getActivity().getPackageManager();
        // This default stands when either exception below is caught.
        String versionName = "0";
        try 
        {
            // Flags 0 asks for no extra package details; only versionName is read.
            PackageInfo info = manager.getPackageInfo(context.getActivity().getPackageName(), 0);
            versionName = info.versionName; 
        } 
        catch (PackageManager.NameNotFoundException e) 
        {
            e.printStackTrace();
        } 
        catch (IllegalStateException e) 
        {
            e.printStackTrace();
        }        

        // Returns null instead of a string if this is called off the runtime's thread.
        try {
			version = FREObject.newObject(versionName);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return version;
   }
}
