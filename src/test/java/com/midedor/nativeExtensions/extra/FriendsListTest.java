/*
 * Shows the friends list through the TableView function and inspects the dialog it opens: the
 * ListView found by the context's resource id and the FriendsAdapter behind it. Each friend is
 * given as an array of id, name, avatar URL and playing flag. The tests check sorting and
 * filtering by type, the event a tap sends, avatar loading, the letter index, and that unreadable
 * input opens no dialog.
 */
package com.midedor.nativeExtensions.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.gartenia.fuzzle.ui.FriendRecord;
import com.gartenia.fuzzle.ui.FriendsAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FriendsListTest {

	/**
	 * Four friends, two of them playing; the names differ in case, so sorting must ignore case, as
	 * FriendRecord.compareTo does, giving alice, Amy, Bob, carol.
	 */
	private static final String FRIENDS = "[[\"1\", \"Bob\", \"\", true], [\"2\", \"carol\", \"\", false],"
			+ " [\"3\", \"alice\", \"\", true], [\"4\", \"Amy\", \"\", false]]";

	@Rule
	public final ExampleHost host = new ExampleHost();
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	private Dialog dialog;
	private ListView list;

	/**
	 * The friends and the type go as the two items of one argument array; the dialog is the latest
	 * one Robolectric recorded, so each call to show replaces both fields.
	 */
	private FriendsAdapter show(String friends, int type) throws Exception {
		host.call("TableView", "[" + friends + ", " + type + "]");
		dialog = ShadowDialog.getLatestDialog();
		list = (ListView) dialog.findViewById(host.context.getResourceId("id.scrollView1"));
		return (FriendsAdapter) list.getAdapter();
	}

	private static List<String> names(FriendsAdapter adapter) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++)
			names.add(adapter.getItem(i).getName());
		return names;
	}

	@Test
	public void listsFriendsByNameFilteredByType() throws Exception {
		// Type 0 lists everyone, 1 only players (alice, Bob) and 2 only those not playing (Amy,
		// carol), each in name order.
		assertEquals(List.of("alice", "Amy", "Bob", "carol"), names(show(FRIENDS, 0)));
		assertEquals(List.of("alice", "Bob"), names(show(FRIENDS, 1)));
		assertEquals(List.of("Amy", "carol"), names(show(FRIENDS, 2)));
	}

	@Test
	public void tappingAFriendSendsItsIdAndCloses() throws Exception {
		show(FRIENDS, 0);
		// Position 2 of the sorted list is Bob, id 1, so the status event is TABLEVIEW 1 and the
		// dialog closes; the back button closes a second dialog without sending an event, so the
		// count stays at one.
		shadowOf(list).performItemClick(2);
		assertEquals(List.of("TABLEVIEW 1"), host.events);
		assertFalse(dialog.isShowing());

		show(FRIENDS, 0);
		dialog.findViewById(host.context.getResourceId("id.backButton")).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, host.events.size());
	}

	@Test
	public void avatarLoadsFromItsUrl() throws Exception {
		// A 4x4 PNG written to a temporary file gives a file URL the loader can read without a
		// network.
		File avatar = folder.newFile("avatar.png");
		try (FileOutputStream out = new FileOutputStream(avatar)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		String url = avatar.toURI().toURL().toString();
		FriendRecord friend = show("[[\"7\", \"Dan\", \"" + url + "\", true]]", 0).getItem(0);
		// The avatar arrives asynchronously, so the loop sleeps and runs queued main-looper work
		// up to 200 times, about two seconds at 10 ms each, until the record holds the bitmap.
		for (int i = 0; i < 200 && friend.getImageData() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(friend.getImageData());
		// The row's image must show the very bitmap the record keeps, with the URL as its content
		// description.
		ImageView image = (ImageView) list.getChildAt(0).findViewById(host.context.getResourceId("id.imageView1"));
		assertSame(friend.getImageData(), ((BitmapDrawable) image.getDrawable()).getBitmap());
		assertEquals(url, image.getContentDescription());
	}

	@Test
	public void letterIndexFollowsTheShownList() throws Exception {
		// Sections are upper-cased first letters of the shown list: A, B, C for everyone, where
		// section 2 (C) starts at position 3, carol, and position 2, Bob, lies in section 1 (B).
		// For players only, alice and Bob give A and B, with B at position 1.
		FriendsAdapter all = show(FRIENDS, 0);
		assertEquals(List.of("A", "B", "C"), List.of(all.getSections()));
		assertEquals(3, all.getPositionForSection(2));
		assertEquals(1, all.getSectionForPosition(2));

		FriendsAdapter playing = show(FRIENDS, 1);
		assertEquals(List.of("A", "B"), List.of(playing.getSections()));
		assertEquals(1, playing.getPositionForSection(1));
		assertEquals(1, playing.getSectionForPosition(1));
		assertEquals(0, playing.getSectionForPosition(0));
	}

	@Test
	public void noDialogWhenNoFriendCouldBeRead() throws Exception {
		// A number where the name should be means no friend can be read, and then no dialog is
		// shown at all.
		host.call("TableView", "[[[\"1\", 5, \"\", true]], 0]");
		assertNull(ShadowDialog.getLatestDialog());
	}
}
