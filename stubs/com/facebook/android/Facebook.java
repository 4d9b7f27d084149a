/*
 * Stand-in for the Facebook sign-in SDK, a service that can't be reached here: sign-in completes
 * at once, with no network, giving a new random token that expires some days ahead.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

public class Facebook {

	/** How long a token from sign-in or renewal lasts. */
	private static final long TOKEN_LIFETIME = 60L * 24 * 60 * 60 * 1000;
	/** A session with less than this left is renewed by extendAccessTokenIfNeeded. */
	private static final long EXTEND_BEFORE = 24L * 60 * 60 * 1000;

	public interface DialogListener {
		void onComplete(Bundle values);
	}

	public interface ServiceListener {
		void onComplete(Bundle values);
	}

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAccessExpires(long accessExpires) {
		this.accessExpires = accessExpires;
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		listener.onComplete(newToken());
	}

	/** Renews a valid session close to its expiry; returns whether it did. */
	public boolean extendAccessTokenIfNeeded(Context context, ServiceListener listener) {
		if (!isSessionValid() || accessExpires - System.currentTimeMillis() > EXTEND_BEFORE)
			return false;
		listener.onComplete(newToken());
		return true;
	}

	public void logout(Context context) {
		accessToken = null;
		accessExpires = 0;
	}

	private Bundle newToken() {
		accessToken = appId + "-" + UUID.randomUUID();
		accessExpires = System.currentTimeMillis() + TOKEN_LIFETIME;
		return new Bundle();
	}
}
