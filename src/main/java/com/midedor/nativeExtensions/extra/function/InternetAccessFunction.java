/*
 * Returns true only when there is an active network that is both available and connected, and
 * false otherwise, logging the outcome.
 */
package com.midedor.nativeExtensions.extra.function;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class InternetAccessFunction implements FREFunction {

  private static String LOG_TAG = "InternetAccessFunction";
  
  @Override
  public FREObject call(FREContext context, FREObject[] args) {
	  
	Log.d(LOG_TAG, "Getting internet access status...");
	  
	ConnectivityManager cm = (ConnectivityManager) context.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
	NetworkInfo ni = cm.getActiveNetworkInfo();
	// Short-circuiting means a null ni gives false without calling any method on it.
	Boolean internetAccess = ni != null && ni.isAvailable() && ni.isConnected();
	
	Log.d(LOG_TAG, "internetAccess: " + internetAccess);
	
	FREObject frobj = null;
    try {
      // The Boolean is unboxed so a primitive boolean is wrapped for the runtime.
      frobj = FREObject.newObject(internetAccess.booleanValue());
	} catch (FREWrongThreadException e) {
      e.printStackTrace();
    } 
    
    return frobj;
  }

}
