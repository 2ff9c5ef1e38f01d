/*
 * Opens the greeting options from the greeting screen and checks what the settings do once the
 * greeting receives their result. Each test reaches the greeting through the builder, opens
 * Options from Change greeting, changes preferences, then calls back() to finish Options and
 * return result 0. The greeting is measured through textIn, which boxes pixels of one exact colour
 * in the view's top 150 rows. Tests also cover the font size field's filtering, its cap at 99, and
 * the standard greeting list.
 */
package com.jaltatix.zcclite.greeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.jaltatix.zcclite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreetingOptionsTest {

	private CupcakeGreeting greeting;
	/**
	 * Kept so back() can deliver the result against the intent the greeting started.
	 */
	private Intent optionsIntent;

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	private void openGreeting() {
		greeting = CupcakeGreetingTest.openFromBuilder().get();
	}

	/** Opens the options from the greeting's Change greeting button. */
	private GreetingOptions openOptions() {
		greeting.findViewById(R.id.change_greeting).performClick();
		optionsIntent = shadowOf(greeting).getNextStartedActivity();
		GreetingOptions options = Robolectric.buildActivity(GreetingOptions.class, optionsIntent).setup().get();
		idle();
		return options;
	}

	/**
	 * Finishes Options, then hands the greeting result 0 as if Options had returned.
	 */
	private void back(GreetingOptions options) {
		options.finish();
		shadowOf(greeting).receiveResult(optionsIntent, 0, null);
	}

	/** The box around the pixels of the greeting's colour. */
	private Rect textIn(int color) {
		View view = greeting.findViewById(R.id.cupcake_message_view);
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		Rect box = new Rect(b.getWidth(), b.getHeight(), -1, -1);
		for (int y = 0; y < 150; y++) {
			for (int x = 0; x < b.getWidth(); x++) {
				if (b.getPixel(x, y) == color) box.union(x, y);
			}
		}
		return box;
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(greeting);
	}

	@Test
	public void optionsChangeTheGreetingTextColourSizeAndStyleOnReturn() {
		openGreeting();
		GreetingOptions options = openOptions();
		// Blue text is absent before the options change anything.
		assertTrue(textIn(Color.BLUE).isEmpty());
		((EditTextPreference) options.findPreference("customGreeting")).setText("Hello there");
		((ListPreference) options.findPreference("fontColor")).setValue(Integer.toString(Color.BLUE));
		((ListPreference) options.findPreference("greetingStyle")).setValue("1");
		back(options);
		Rect small = textIn(Color.BLUE);
		// The line style at the starting size gives a single row between 15 and 45 px high.
		assertTrue(small.height() > 15 && small.height() < 45);

		options = openOptions();
		((EditTextPreference) options.findPreference("fontSize")).setText("54");
		back(options);
		// Font size 54 should make the text 1.5 times as wide, within a tenth of the first width.
		assertEquals(small.width() * 1.5f, textIn(Color.BLUE).width(), small.width() / 10f);
	}

	@Test
	public void fontSizeTakesDigitsOnlyAndThreeDigitsBecome99() {
		openGreeting();
		GreetingOptions options = openOptions();
		EditTextPreference fontSize = (EditTextPreference) options.findPreference("fontSize");
		EditText field = fontSize.getEditText();
		// A, 4, minus and 2 typed in turn; only the digits stay, giving "42".
		for (int key : new int[] {KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_2}) {
			field.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
			field.onKeyUp(key, new KeyEvent(KeyEvent.ACTION_UP, key));
		}
		assertEquals("42", field.getText().toString());

		// A three-digit size is stored as "99" once Options returns.
		fontSize.setText("150");
		back(options);
		assertEquals("99", prefs().getString("fontSize", ""));
	}

	@Test
	public void standardGreetingListStoresTheTappedGreetingAndClearsTheCustomOne() {
		openGreeting();
		GreetingOptions options = openOptions();
		// Position 2 in the options list opens the standard greeting list.
		options.getListView().performItemClick(null, 2, 2);
		Intent listIntent = shadowOf(options).getNextStartedActivity();
		assertEquals(StandardGreetings.class.getName(), listIntent.getComponent().getClassName());

		StandardGreetings list = Robolectric.buildActivity(StandardGreetings.class, listIntent).setup().get();
		ExpandableListView groups = list.getExpandableListView();
		assertEquals(5, groups.getExpandableListAdapter().getGroupCount());
		groups.expandGroup(0);
		// With group 0 expanded, flat position 1 is its first child.
		groups.performItemClick(null, 1, 0);
		assertTrue(list.isFinishing());
		assertEquals("Happy Birthday!", prefs().getString("standardGreetingSelection", ""));
		// Picking a standard greeting stores it and clears the custom greeting to an empty string.
		assertEquals("", prefs().getString("customGreeting", "x"));
		back(options);
		// With no colour set here, the chosen greeting is drawn in black and spans more than 100
		// px.
		assertTrue(textIn(Color.BLACK).width() > 100);

		// "No Greeting", with its quotes, shows no text
		list = Robolectric.buildActivity(StandardGreetings.class, listIntent).setup().get();
		groups = list.getExpandableListView();
		groups.expandGroup(4);
		// With only group 4 expanded, groups fill flat positions 0 to 4, so 5 + 2 is the third
		// child of group 4.
		groups.performItemClick(null, 5 + 2, 0);
		assertEquals("\"No Greeting\"", prefs().getString("standardGreetingSelection", ""));
		// The result reaches the greeting again while Options stays open, and the "No Greeting"
		// choice draws no black text.
		shadowOf(greeting).receiveResult(optionsIntent, 0, null);
		assertTrue(textIn(Color.BLACK).isEmpty());
	}
}
