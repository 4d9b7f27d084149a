/*
 * Returns the language code of the default locale, such as "en" for en_US, after logging it. If
 * wrapping fails on the wrong thread, null is returned.
 */
package com.midedor.nativeExtensions.extra.function;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.util.Locale;

public class PreferredLanguageFunction implements FREFunction {
		
	protected static final String LOG_TAG = "PreferredLanguageFunction";

@Override
public FREObject call(FREContext context, FREObject[] args) {
	String preferredLanguage = Locale.getDefault().getLanguage();
	Log.d(LOG_TAG,"Preferred Language is "+preferredLanguage);
	
	FREObject object = null;
	
	try {
		object = FREObject.newObject(preferredLanguage);
	} catch (FREWrongThreadException e) {
		e.printStackTrace();
	}
	
	return object;

	}
}
