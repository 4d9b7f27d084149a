/*
 * Stand-in for the MobileAppTracker ad-attribution SDK, whose service can't be reached here: it
 * logs what it would report, under the tag "MobileAppTracker".
 */
package com.mobileapptracker;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobileAppTracker {

	private static final String LOG_TAG = "MobileAppTracker";

	private final String packageName;

	public MobileAppTracker(Context context) {
		this.packageName = context.getPackageName();
	}

	public void trackInstall() {
		Log.i(LOG_TAG, "install of " + packageName);
	}

	public void trackAction(String eventName) {
		Log.i(LOG_TAG, "action " + eventName + " of " + packageName);
	}

	public void trackAction(String eventName, Map<String, String> eventItems) {
		Log.i(LOG_TAG, "action " + eventName + " of " + packageName + " with " + eventItems);
	}
}
