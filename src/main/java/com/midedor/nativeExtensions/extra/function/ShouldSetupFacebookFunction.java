/*
 * Reads the one-shot flag "shouldSetupFacebook" from the activity's private preferences and
 * returns it. When the flag is true, the key is removed, so the next call returns false until
 * something stores the flag again.
 */
package com.midedor.nativeExtensions.extra.function;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class ShouldSetupFacebookFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		SharedPreferences mPrefs = context.getActivity().getPreferences(Activity.MODE_PRIVATE);
		// A missing key reads as false.
		Boolean shouldSetupFacebook = mPrefs.getBoolean("shouldSetupFacebook", false);
		// The key is removed only when it is true; a stored false is left as it is.
		if (shouldSetupFacebook)
		{
			Editor ed = mPrefs.edit();
			ed.remove("shouldSetupFacebook");
			// commit writes synchronously, so the flag is cleared before true is returned.
			ed.commit();
		}
		
		FREObject frobj = null;
		try {
			frobj = FREObject.newObject(shouldSetupFacebook);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} 
		
		return frobj;
	}

}
