package com.midedor.nativeExtensions.extra;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * Gives a per-device ID: a random UUID kept in private preferences on SDK 8 and below, otherwise
 * Settings.Secure.ANDROID_ID read on each call.
 */
public class UDIDManager {
    /**
     * Serves as both the preferences file name and the key. Changing it makes old devices generate
     * a new ID.
     */
    protected static final String PREF_UNIQUE_ID = "com.gartenia.fuzzle.uuid";
	protected Activity activity;
	
    public UDIDManager(Activity aActivity)
    {
    	this.activity = aActivity;
    }
	
	/** Makes the stored ID on the first call, and returns it. */
	public String generateUDID()
	{
            SharedPreferences sharedPrefs = activity.getSharedPreferences(
                PREF_UNIQUE_ID, Context.MODE_PRIVATE);
            String id = sharedPrefs.getString(PREF_UNIQUE_ID, null);
            // Generated only once; later calls return the stored value.
            if (id == null) {
                // Create and save dummy ID
                id = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(PREF_UNIQUE_ID, id);
                // commit writes synchronously, so the ID is saved before it is returned.
                editor.commit();

            }
            return id;
	}
    public String getUDID()
    {
        // Up to 2.2, a generated ID is stored in the shared preferences.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            return generateUDID();
            
        } else {
            return Settings.Secure.getString(activity.getContentResolver(), 
                    Settings.Secure.ANDROID_ID);
        }
    
    }
}
