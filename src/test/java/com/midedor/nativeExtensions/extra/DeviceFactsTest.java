/*
 * Calls the extension's device-fact functions through the ExampleHost rule, each with a JSON
 * argument array, and compares the results as text with values each test first plants in
 * Robolectric's shadows of Build, TelephonyManager, Settings.Secure and WifiManager, or in the
 * default locale. The rule builds a fresh activity and context before each test. Calls within one
 * test share that context, which the UUID tests rely on to see state kept between calls.
 */
package com.midedor.nativeExtensions.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceFactsTest {

	@Rule
	public final ExampleHost host = new ExampleHost();

	/**
	 * String.valueOf never throws on a null result; it gives the text "null", so a missing value
	 * fails the comparison instead of the test crashing.
	 */
	private String call(String name, String args) throws Exception {
		return String.valueOf(host.call(name, args));
	}

	@Test
	public void buildFacts() throws Exception {
		// DeviceTypeA is expected to join manufacturer and product with an underscore, so acme and
		// rocket give acme_rocket; the release and the model come back unchanged.
		ShadowBuild.setManufacturer("acme");
		ShadowBuild.setProduct("rocket");
		ShadowBuild.setVersionRelease("4.0.3");
		ShadowBuild.setModel("R-1");
		assertEquals("acme_rocket", call("DeviceTypeA", "[]"));
		assertEquals("4.0.3", call("DeviceIOSVersion", "[]"));
		assertEquals("R-1", call("getDeviceModel", "[]"));
	}

	@Test
	public void telephonyDeviceId() throws Exception {
		// The phone-state permission is granted before the device id is planted; both UUID and
		// getDeviceId must then return that telephony id as it stands.
		shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) host.activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		assertEquals("356938035643809", call("UUID", "[]"));
		assertEquals("356938035643809", call("getDeviceId", "[]"));
	}

	@Test
	public void androidIdUnderEachName() throws Exception {
		// All three names must return the same ANDROID_ID value, so they read one setting.
		Settings.Secure.putString(host.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		for (String name : List.of("GarteniaUUID", "GetCustomUUID", "getAndroidId"))
			assertEquals("9774d56d682e549c", call(name, "[]"));
	}

	@Test
	public void customUuidIsMadeOnceAndKept() throws Exception {
		// CustomUUID is expected to keep its value in a preferences file named like its key. The
		// first call must store a parseable UUID, since UUID.fromString throws otherwise; the
		// second must leave it unchanged, so the value is only made when none is stored.
		String key = "com.gartenia.fuzzle.uuid";
		host.call("CustomUUID", "[]");
		String stored = host.activity.getSharedPreferences(key, 0).getString(key, null);
		assertNotNull(UUID.fromString(stored));
		host.call("CustomUUID", "[]");
		assertEquals(stored, host.activity.getSharedPreferences(key, 0).getString(key, null));
	}

	@Test
	public void sessionUuidIsNewEachCallAndIsNewUuidOnlyOnce() throws Exception {
		// Two SessionUUID calls on one context must give different UUIDs, while isNewUUID answers
		// true on its first call and false on the next, so that flag is state kept on the context.
		String first = call("SessionUUID", "[]");
		assertNotEquals(UUID.fromString(first), UUID.fromString(call("SessionUUID", "[]")));
		assertEquals("true", call("isNewUUID", "[]"));
		assertEquals("false", call("isNewUUID", "[]"));
	}

	@Test
	public void macAddressOrEmpty() throws Exception {
		// The WifiManager comes from the application context, and the planted connection info is
		// what MacAddress reads back.
		WifiManager wifi = (WifiManager) host.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("0c:1d:af:00:12:34");
		shadowOf(wifi).setConnectionInfo(info);
		assertEquals("0c:1d:af:00:12:34", call("MacAddress", "[]"));

		// The same info object is changed in place, so the next call sees the null address; it
		// must come back as the empty string, not the text "null".
		shadowOf(info).setMacAddress(null);
		assertEquals("", call("MacAddress", "[]"));
	}

	/**
	 * The qualifiers give a 400 by 640 dp screen at hdpi, density 1.5, so the resolution in pixels
	 * is 400*1.5=600 by 640*1.5=960; BundleVersion must equal the 1.1.4 that GetVersionCode prints
	 * in ExtensionTest.
	 */
	@Test
	@Config(qualifiers = "w400dp-h640dp-hdpi")
	public void appAndScreenFacts() throws Exception {
		assertEquals("1.1.4", call("BundleVersion", "[]"));
		assertEquals("1.5", call("getDensityScalingFactor", "[]"));
		JSONObject resolution = new JSONObject(call("getDisplayResolution", "[]"));
		assertEquals(600, resolution.getInt("width"));
		assertEquals(960, resolution.getInt("height"));

		// The default locale is shared by the whole JVM, so it is restored in finally even when
		// the assertion fails; Locale.GERMANY must give the language code de.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("de", call("PreferredLanguage", "[]"));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void canOpenOnlyWebUrls() throws Exception {
		// Only http and https URLs may open; another scheme, text that is no URL and a missing
		// argument must all give false rather than an exception.
		assertEquals("true", call("CanOpenURI", "[\"https://example.com/photo\"]"));
		assertEquals("true", call("CanOpenURI", "[\"http://example.com\"]"));
		assertEquals("false", call("CanOpenURI", "[\"ftp://example.com\"]"));
		assertEquals("false", call("CanOpenURI", "[\"not a url\"]"));
		assertEquals("false", call("CanOpenURI", "[]"));
	}

	@Test
	public void consoleTraceLogsUnderFlash() throws Exception {
		// The call without a message must log nothing: exactly one entry under the tag Flash, at
		// error level, holding the first call's text.
		host.call("ConsoleTraceA", "[\"score 42\"]");
		host.call("ConsoleTraceA", "[]");
		List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("Flash");
		assertEquals(1, logged.size());
		assertEquals("score 42", logged.get(0).msg);
		assertEquals(Log.ERROR, logged.get(0).type);
	}

	@Test
	public void exitAppMovesTheTaskBack() throws Exception {
		// exitApp must move the task to the back and leave the activity running, not finish it.
		host.call("exitApp", "[]");
		assertTrue(shadowOf(host.activity).isTaskMovedToBack());
		assertFalse(host.activity.isFinishing());
	}
}
