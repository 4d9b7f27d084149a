/*
 * Checks, through the ExampleHost rule, that calling extension functions by name with JSON
 * argument arrays makes the tracker log the install and then each action.
 */
package com.midedor.nativeExtensions.extra;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

	@Rule
	public final ExampleHost host = new ExampleHost();

	/**
	 * Reads back, in order, the messages the tracker stub logged under its tag.
	 */
	private static List<String> reported() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobileAppTracker"))
			messages.add(item.msg);
		return messages;
	}

	@Test
	public void reportsTheInstallThenEachAction() throws Exception {
		host.call("HasOffersIdAndKey", "[]");
		host.call("trackAction", "[\"level_up\"]");
		// The second argument is a JSON string of key/value objects, expected as the map
		// {item=coins}.
		host.call("trackActionWithArray", "[\"purchase\", \"[{\\\"key\\\":\\\"item\\\",\\\"value\\\":\\\"coins\\\"}]\"]");
		assertEquals(List.of("install of air.com.gartenia.photofeed",
				"action level_up of air.com.gartenia.photofeed",
				"action purchase of air.com.gartenia.photofeed with {item=coins}"), reported());
	}

	@Test
	public void aBadPropertyListStillTracksTheAction() throws Exception {
		host.call("HasOffersIdAndKey", "[]");
		host.call("trackActionWithArray", "[\"purchase\", \"not json\"]");
		// A null action name must log nothing, leaving two messages.
		host.call("trackAction", "[null]");
		assertEquals("action purchase of air.com.gartenia.photofeed with null", reported().get(1));
		assertEquals(2, reported().size());
	}
}
