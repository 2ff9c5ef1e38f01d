/*
 * Opens each information screen under Robolectric and checks what it shows. The Instructions test
 * walks the list adapter row by row, and the About test reads the assembled text. The FullVersion
 * test shows the dialog twice, once for each button. Either button must finish the screen, but
 * only Yes opens the store.
 */
package com.jaltatix.zcclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	@Test
	public void instructionsListSixHeaderAndMessageRowsThenTheImage() {
		Instructions instructions = Robolectric.buildActivity(Instructions.class).setup().get();
		ListAdapter rows = instructions.getListAdapter();
		// Six text rows plus one image row.
		assertEquals(7, rows.getCount());
		for (int i = 0; i < 6; i++) {
			View row = rows.getView(i, null, instructions.getListView());
			// Adding i to the first header and message ids relies on the six ids following each
			// other in order.
			assertEquals(instructions.getText(R.string.instruct_header_0 + i),
					((TextView) row.findViewById(R.id.instructions_header)).getText().toString());
			assertEquals(instructions.getText(R.string.instruct_message_0 + i),
					((TextView) row.findViewById(R.id.instructions_message)).getText().toString());
		}
		View image = rows.getView(6, null, instructions.getListView());
		assertNotNull(((ImageView) image.findViewById(R.id.instuct_image)).getDrawable());
	}

	@Test
	public void aboutShowsTheAboutTextWithTheCopyrightSign() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		String text = ((TextView) about.findViewById(R.id.about_text)).getText().toString();
		assertTrue(text.contains(about.getString(R.string.about_3) + " \u00A9 " + about.getString(R.string.about_4)));
		assertTrue(text.startsWith(about.getString(R.string.about_1)));
		assertTrue(text.endsWith(about.getString(R.string.about_5)));
		assertTrue(about.findViewById(R.id.ad) instanceof AdView);
	}

	@Test
	public void fullVersionYesOpensTheStoreAndClosesNoJustCloses() {
		FullVersion screen = Robolectric.buildActivity(FullVersion.class).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the click posted before the started activity is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.jaltatix.zcc", shadowOf(screen).getNextStartedActivity().getDataString());
		assertTrue(screen.isFinishing());

		screen = Robolectric.buildActivity(FullVersion.class).setup().get();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// No pops nothing, because No opens no activity.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(screen.isFinishing());
	}
}
