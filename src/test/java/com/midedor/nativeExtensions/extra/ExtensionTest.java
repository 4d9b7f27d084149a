/*
 * Checks through the ExampleHost rule that the extension keeps a single context until it or the
 * context is disposed, that the context offers a function for exactly the expected names, and that
 * GetVersionCode prints the app version.
 */
package com.midedor.nativeExtensions.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import air.com.gartenia.photofeed.GetVersionCode;

import com.adobe.fre.FREContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

	@Rule
	public final ExampleHost host = new ExampleHost();

	@Test
	public void oneContextUntilEitherDispose() {
		// createContext returns the one live context whatever type string it is given. Disposing
		// the extension drops it, so the next call builds a new context that later calls reuse;
		// disposing that context itself likewise makes the next call build another.
		assertSame(host.context, host.extension.createContext("other"));

		host.extension.dispose();
		FREContext fresh = host.extension.createContext("");
		assertNotSame(host.context, fresh);
		assertSame(fresh, host.extension.createContext(""));

		fresh.dispose();
		assertNotSame(fresh, host.extension.createContext(""));
	}

	@Test
	public void everyNameHasItsFunction() {
		Map<String, ?> functions = host.context.getFunctions();
		// Comparing TreeSets ignores order, so the check is that the names match exactly, none
		// missing and none extra; the loop then demands a function object behind every name.
		assertEquals(new TreeSet<String>(Arrays.asList("ActionSheetA", "AlertView", "Comment", "TableView",
				"DeviceTypeA", "DeviceIOSVersion", "getDeviceModel", "UUID", "getDeviceId", "GarteniaUUID",
				"GetCustomUUID", "getAndroidId", "CustomUUID", "SessionUUID", "isNewUUID", "MacAddress",
				"BundleVersion", "PreferredLanguage", "getDensityScalingFactor", "getDisplayResolution",
				"getCameraDetails", "ConnectionType", "getNetworkConnectionType", "InternetAccess", "CanOpenURI",
				"ConsoleTraceA", "flash", "exitApp", "reportMdotM", "HasOffersIdAndKey", "trackAction",
				"trackActionWithArray", "facebookAuth", "facebookExtendAccessTokenIfNeeded", "facebookLogout",
				"getFacebookAccessTokenInfo", "shouldSetupFacebook")), new TreeSet<String>(functions.keySet()));
		for (Object function : functions.values())
			assertNotNull(function);
	}

	@Test
	public void getVersionCodePrintsTheVersion() {
		// System.out is swapped for a buffer to capture what main prints, then restored in finally
		// so later output still reaches the console; trim drops the line end.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("1.1.4", printed.toString().trim());
	}
}
