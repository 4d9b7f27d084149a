/*
 * Stand-in for the Adobe AIR runtime's Java API, which only runs inside AIR: a context of the
 * extension. The host gives it its activity and receives its status events through
 * setActivity and setStatusEventListener.
 */
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {

	/** The host's side of dispatchStatusEventAsync. */
	public interface StatusEventListener {
		void onStatusEvent(String code, String level);
	}

	private Activity activity;
	private StatusEventListener statusEventListener;

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setStatusEventListener(StatusEventListener statusEventListener) {
		this.statusEventListener = statusEventListener;
	}

	/** Resolves "type.name", e.g. "layout.main", to the app's resource id, or 0 when it has none. */
	public int getResourceId(String resourceName) {
		int dot = resourceName.indexOf('.');
		return activity.getResources().getIdentifier(resourceName.substring(dot + 1),
				resourceName.substring(0, dot), activity.getPackageName());
	}

	/** Hands the event to the host; nothing happens when no host listens. */
	public void dispatchStatusEventAsync(String code, String level) {
		if (statusEventListener != null)
			statusEventListener.onStatusEvent(code, level);
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();
}
