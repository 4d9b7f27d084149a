/*
 * Drives the Facebook functions through the ExampleHost rule and checks the session they leave in
 * the activity's private preferences under access_token and access_expires, the keys
 * FacebookAuthFunction reads and writes. Each check reads the store only after host.call has
 * returned, which idles the main looper. Tests may also plant a session directly in those keys to
 * start from a known state.
 */
package com.midedor.nativeExtensions.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	/**
	 * One day in milliseconds, matching expiry times that are compared with
	 * System.currentTimeMillis.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	@Rule
	public final ExampleHost host = new ExampleHost();

	/**
	 * getFacebookAccessTokenInfo is expected to give a JSON string with accessToken and
	 * accessExpires, or null when no token is stored; null is passed on instead of being parsed.
	 */
	private JSONObject tokenInfo() throws Exception {
		String info = host.call("getFacebookAccessTokenInfo", "[]").getAsString();
		return info == null ? null : new JSONObject(info);
	}

	private SharedPreferences preferences() {
		return host.activity.getPreferences(Activity.MODE_PRIVATE);
	}

	/**
	 * Writes a session under the keys restoreSession reads, so the next function call starts from
	 * it.
	 */
	private void storeToken(String token, long expires) {
		preferences().edit().putString("access_token", token).putLong("access_expires", expires).commit();
	}

	@Test
	public void signInStoresTheTokenAndAsksForSetupOnce() throws Exception {
		// facebookAuth returns null. The new expiry must lie more than a day ahead, and the setup
		// flag stored in onComplete must read true once and then false, so reading it clears it.
		assertNull(host.call("facebookAuth", "[\"123\", \"email,user_friends\"]"));

		JSONObject info = tokenInfo();
		assertTrue(info.getString("accessToken").length() > 0);
		assertTrue(info.getLong("accessExpires") > System.currentTimeMillis() + DAY);
		assertTrue(host.call("shouldSetupFacebook", "[]").getAsBool());
		assertFalse(host.call("shouldSetupFacebook", "[]").getAsBool());
	}

	@Test
	public void aValidStoredSessionNeedsNoSignIn() throws Exception {
		long expires = System.currentTimeMillis() + 10 * DAY;
		storeToken("stored", expires);
		// A JSON null second argument leaves the permission list empty; with a token valid for ten
		// days no sign-in runs, so the stored token stays and no setup is asked for.
		host.call("facebookAuth", "[\"123\", null]");

		assertEquals("stored", tokenInfo().getString("accessToken"));
		assertFalse(host.call("shouldSetupFacebook", "[]").getAsBool());
	}

	@Test
	public void anExpiredSessionSignsInAgain() throws Exception {
		// An expiry 1000 ms after the epoch is long past, so the session is invalid and a sign-in
		// replaces the token and sets the setup flag.
		storeToken("old", 1000);
		host.call("facebookAuth", "[\"123\", null]");

		assertNotEquals("old", tokenInfo().getString("accessToken"));
		assertTrue(host.call("shouldSetupFacebook", "[]").getAsBool());
	}

	@Test
	public void extendRenewsOnlyASessionCloseToItsExpiry() throws Exception {
		// A token ten days from expiry is left as it is, while one expiring within an hour is
		// renewed to more than a day beyond its old expiry.
		long far = System.currentTimeMillis() + 10 * DAY;
		storeToken("far", far);
		host.call("facebookExtendAccessTokenIfNeeded", "[\"123\"]");
		assertEquals(far, tokenInfo().getLong("accessExpires"));

		long near = System.currentTimeMillis() + 60 * 60 * 1000;
		storeToken("near", near);
		host.call("facebookExtendAccessTokenIfNeeded", "[\"123\"]");
		JSONObject info = tokenInfo();
		assertNotEquals("near", info.getString("accessToken"));
		assertTrue(info.getLong("accessExpires") > near + DAY);
	}

	@Test
	public void logoutLeavesNoTokenInfo() throws Exception {
		// After a sign-in, logout must leave neither token info nor the access_token key.
		host.call("facebookAuth", "[\"123\", null]");
		host.call("facebookLogout", "[\"123\"]");
		assertNull(tokenInfo());
		assertFalse(preferences().contains("access_token"));
	}
}
