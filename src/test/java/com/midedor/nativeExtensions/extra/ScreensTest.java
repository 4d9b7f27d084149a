/*
 * Opens the action sheet, alert and comment dialogs through the ExampleHost rule, answers them as
 * a user would, and checks the status events each answer sends, which the rule records as code and
 * level. Views are found by names the context resolves to resource ids. The main looper is idled
 * before events are compared, so any queued callback has run.
 */
package com.midedor.nativeExtensions.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Rule
	public final ExampleHost host = new ExampleHost();

	/**
	 * Looks a view up by the name the context resolves to an id, in the form id.<name>.
	 */
	private TextView view(Dialog dialog, String id) {
		return (TextView) dialog.findViewById(host.context.getResourceId("id." + id));
	}

	private Dialog actionSheet() throws Exception {
		// The arguments are the title, the cancel label and the label of the one button.
		host.call("ActionSheetA", "[\"Share photo\", \"Not now\", \"Share\"]");
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void actionSheetShowsItsLabelsAndAnswersEachWay() throws Exception {
		Dialog sheet = actionSheet();
		assertEquals("Share photo", view(sheet, "tvActionSheetTitle").getText().toString());
		assertEquals("Not now", view(sheet, "tvCancel").getText().toString());
		assertEquals("Share", view(sheet, "tvButtonExample").getText().toString());
		// The button answers 0 and closes the sheet; cancel and the back key both answer 1.
		view(sheet, "tvButtonExample").performClick();
		assertFalse(sheet.isShowing());

		view(actionSheet(), "tvCancel").performClick();
		// The back press goes through the dialog, and the looper is idled so its event arrives
		// before the comparison.
		actionSheet().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(List.of("ACTIONSHEET 0", "ACTIONSHEET 1", "ACTIONSHEET 1"), host.events);
	}

	@Test
	public void alertViewCanOnlyBeAnswered() throws Exception {
		String args = "[\"Quit?\", \"Stay\", \"Your game is saved.\", \"Quit\"]";
		host.call("AlertView", args);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit?", shadowOf(alert).getTitle().toString());
		assertEquals("Your game is saved.", shadowOf(alert).getMessage().toString());
		// Not cancelable, so only a button can dismiss it; the positive button answers 1 and the
		// negative 0.
		assertFalse(shadowOf(alert).isCancelable());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		host.call("AlertView", args);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(List.of("ALERTVIEW 1", "ALERTVIEW 0"), host.events);
	}

	@Test
	public void commentSendsTheTypedTextOrNothing() throws Exception {
		// Done must send the typed text as the level of SUBMITCOMMENT and close the dialog; cancel
		// sends CANCELCOMMENT with an empty level, hence the trailing space.
		host.call("Comment", "[]");
		Dialog comment = ShadowDialog.getLatestDialog();
		((EditText) view(comment, "commentBox")).setText("Nice photo");
		view(comment, "commentDone").performClick();
		assertFalse(comment.isShowing());

		host.call("Comment", "[]");
		view(ShadowDialog.getLatestDialog(), "commentCancel").performClick();

		assertEquals(List.of("SUBMITCOMMENT Nice photo", "CANCELCOMMENT "), host.events);
	}
}
