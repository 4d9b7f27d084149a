/*
 * Returns the wifi MAC address from WifiManager's connection info. When either the info or the
 * address is null, an empty string is returned instead.
 */
package com.midedor.nativeExtensions.extra.function;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class MacAddressFunction implements FREFunction {

  @Override
  public FREObject call(FREContext context, FREObject[] args) {

		WifiManager wifiMan      = (WifiManager) context.getActivity().getSystemService(Context.WIFI_SERVICE);
		WifiInfo    wifiInf      = wifiMan.getConnectionInfo();
		String      macAddress;
		
		// getMacAddress is called a second time below only after this null check has passed.
		if (wifiInf != null && wifiInf.getMacAddress() != null) {
			macAddress = wifiInf.getMacAddress();
		} else {
			// The empty string stands for "unavailable", so the caller gets a string rather than
			// null.
			macAddress = "";
		}

    FREObject frobj = null;
	try {
		frobj = FREObject.newObject(macAddress);
	} catch (FREWrongThreadException e) {
		e.printStackTrace();
	} 
	
	return frobj;
  }

}
