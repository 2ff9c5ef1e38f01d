/*
 * Exercises the greeting screen that the builder's Done button opens. It draws the greeting view
 * into bitmaps and measures where the text lies, through the box of its red pixels, while
 * preferences change and touches arrive. Greeting settings take effect when the screen receives
 * the result of its Change greeting request, which changeGreeting imitates. The Send tests switch
 * the shadowed external storage state and check the shared intent, the written file and the error
 * toasts. The help button and the menu are also checked, the menu through the builder test's
 * shared helper.
 */
package com.jaltatix.zcclite.greeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jaltatix.zcclite.CupcakeBuilder;
import com.jaltatix.zcclite.CupcakeBuilderTest;
import com.jaltatix.zcclite.Help;
import com.jaltatix.zcclite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CupcakeGreetingTest {

	private ActivityController<CupcakeGreeting> controller;
	private CupcakeGreeting greeting;

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/**
	 * Writes a string preference synchronously, as the preference screens store their values.
	 */
	private static void prefs(String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putString(key, value).commit();
	}

	/** Opens the greeting screen as the builder's Done button does. */
	static ActivityController<CupcakeGreeting> openFromBuilder() {
		CupcakeBuilder builder = Robolectric.buildActivity(CupcakeBuilder.class).setup().get();
		idle();
		builder.findViewById(R.id.finish).performClick();
		ActivityController<CupcakeGreeting> opened = Robolectric.buildActivity(CupcakeGreeting.class,
				shadowOf(builder).getNextStartedActivity()).setup();
		idle();
		return opened;
	}

	/** Opens the greeting screen from the builder, with red text. */
	private CupcakeGreeting open() {
		// Red text gives text() pixels it can pick out from the cupcake and background.
		prefs("fontColor", Integer.toString(Color.RED));
		controller = openFromBuilder();
		greeting = controller.get();
		return greeting;
	}

	private Bitmap picture() {
		View view = greeting.findViewById(R.id.cupcake_message_view);
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		return b;
	}

	/** The box around the greeting's red text. */
	private static Rect text(Bitmap b) {
		// Starts as an inverted box, so the first matching pixel sets all four edges; with no red
		// pixel it stays empty.
		Rect box = new Rect(b.getWidth(), b.getHeight(), -1, -1);
		for (int y = 0; y < b.getHeight(); y++) {
			for (int x = 0; x < b.getWidth(); x++) {
				int c = b.getPixel(x, y);
				// Loose thresholds also count anti-aliased edges of the red text as text.
				if (Color.red(c) > 200 && Color.green(c) < 80 && Color.blue(c) < 80) {
					box.union(x, y);
				}
			}
		}
		return box;
	}

	/** Sets a preference, then returns from Change greeting as the options screen does. */
	private void changeGreeting(String key, String value) {
		prefs(key, value);
		greeting.findViewById(R.id.change_greeting).performClick();
		Intent options = shadowOf(greeting).getNextStartedActivity();
		assertEquals(GreetingOptions.class.getName(), options.getComponent().getClassName());
		// Result code 0 with no data, delivered as if Change greeting had returned, makes the
		// greeting apply the new preference.
		shadowOf(greeting).receiveResult(options, 0, null);
	}

	/**
	 * Takes x, y pairs, one per pointer, and gives pointer i the id i.
	 */
	private void touch(int action, float... xy) {
		int pointers = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for (int i = 0; i < pointers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		greeting.dispatchTouchEvent(MotionEvent.obtain(now, now, action, pointers, properties, coords,
				0, 0, 1f, 1f, 0, 0, 0, 0));
	}

	private void drag(float dy) {
		touch(MotionEvent.ACTION_DOWN, 160, 200);
		touch(MotionEvent.ACTION_MOVE, 160, 200 + dy);
		touch(MotionEvent.ACTION_UP, 160, 200 + dy);
	}

	/** Pinches in steps of 20 px: out for positive steps, in for negative ones. */
	private void pinch(int steps) {
		// Pinching in starts 1000 px apart, so even 40 steps of 20 px leave a 200 px spread;
		// pinching out starts at 100.
		float spread = steps > 0 ? 100 : 1000;
		touch(MotionEvent.ACTION_DOWN, 160, 200);
		// The pointer index is shifted into the action so the second finger goes down as index 1.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, 200, 160, 200 + spread);
		for (int i = 0; i < Math.abs(steps); i++) {
			spread += Math.signum(steps) * 20;
			touch(MotionEvent.ACTION_MOVE, 160, 200, 160, 200 + spread);
		}
		touch(MotionEvent.ACTION_UP, 160, 200);
	}

	@Test
	public void showsTheCupcakeWithTheOpeningGreetingAlongAnArcOrALine() {
		open();
		// Opening shows the multi-touch hint as a toast.
		assertEquals(greeting.getString(R.string.multi_touch), ShadowToast.getTextOfLatestToast());
		Bitmap opening = picture();
		// The background colour at a point left of the cupcake.
		assertEquals(Color.parseColor("#FFF4C2"), opening.getPixel(5, 150));
		// the opening greeting is too wide for one row
		assertTrue(text(opening).height() > 55);

		changeGreeting("customGreeting", "Happy Birthday!");
		Rect arc = text(picture());
		changeGreeting("greetingStyle", "1");
		Rect line = text(picture());
		// A line-style greeting fits in one row under 45 px, while the arc version of the same
		// text spans at least 8 px more.
		assertTrue(line.height() < 45);
		assertTrue(arc.height() > line.height() + 8);

		changeGreeting("customGreeting", "Happy birthday to the sweetest friend that I know");
		// A long greeting wraps into more rows and stands over 95 px high.
		assertTrue(text(picture()).height() > 95);
	}

	@Test
	public void dragMovesTheTextUpAndDownOnScreenAndPinchResizesIt() {
		open();
		changeGreeting("greetingStyle", "1");
		changeGreeting("customGreeting", "Hello there");
		Rect start = text(picture());
		drag(100);
		// A 100 px drag moves the text by the same amount, give or take 2 px.
		assertEquals(start.top + 100, text(picture()).top, 2);
		drag(-500);
		// Dragging far up stops at the text's starting top.
		assertEquals(start.top, text(picture()).top);
		drag(1000);
		Bitmap bottom = picture();
		Rect low = text(bottom);
		// Dragging far down stops partway, still more than 36 px above the view's bottom.
		assertTrue(low.top > start.top + 250 && low.bottom < bottom.getHeight() - 36);

		pinch(5);
		// Five steps out should widen the text to 41/36 of its start, within a twentieth of the
		// start width.
		assertEquals(start.width() * 41f / 36, text(picture()).width(), start.width() / 20f);
		pinch(-40);
		// Forty steps in should bring it to 10/36 of its start width.
		assertEquals(start.width() * 10f / 36, text(picture()).width(), start.width() / 20f);
	}

	/**
	 * Polls for up to 5 s for a started activity, but stops as soon as the help button shows,
	 * since a failed send reveals it; the result may then be null.
	 */
	private Intent send() throws InterruptedException {
		greeting.findViewById(R.id.send).performClick();
		Intent next = null;
		for (int wait = 0; next == null && wait < 5000; wait += 50) {
			Thread.sleep(50);
			idle();
			next = shadowOf(greeting).getNextStartedActivity();
			if (greeting.findViewById(R.id.help).getVisibility() == View.VISIBLE) {
				break;
			}
		}
		return next;
	}

	@Test
	public void sendWritesThePictureToStorageAndSharesItTheSameFileAgainWhenUnchanged() throws Exception {
		// Shadowed storage reads as mounted and writable.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		open();
		Intent chooser = send();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		// The chooser's first extra choice is the SEND_MSG intent.
		assertEquals("android.intent.action.SEND_MSG",
				((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getAction());
		Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
		File file = new File(uri.getPath());
		File folder = new File(Environment.getExternalStorageDirectory(), "ZCC");
		assertEquals(folder, file.getParentFile());
		// The file sits in a ZCC folder on external storage and is named Cupcake_ followed by
		// digits.
		assertTrue(file.getName().matches("Cupcake_\\d+\\.png"));

		FileInputStream in = new FileInputStream(file);
		Bitmap sent = BitmapFactory.decodeStream(in);
		in.close();
		assertEquals(Color.parseColor("#FFF4C2"), sent.getPixel(5, 150));
		// The saved picture places the text where the screen draws it.
		assertEquals(text(picture()), text(sent));
		// the two copyright lines, in black at the bottom left
		int dark = 0;
		// Scans the bottom 3/35 of the height, 100 px wide, counting pixels whose channels sum
		// below 120.
		for (int y = sent.getHeight() * 32 / 35; y < sent.getHeight(); y++) {
			for (int x = 0; x < 100; x++) {
				int c = sent.getPixel(x, y);
				if (Color.red(c) + Color.green(c) + Color.blue(c) < 120) dark++;
			}
		}
		assertTrue(dark > 50);

		// Sending an unchanged greeting again shares the same URI and leaves one file in the
		// folder.
		Intent again = send();
		assertEquals(uri, ((Intent) again.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(1, folder.list().length);
	}

	@Test
	public void sendWithoutWritableStorageShowsWhyAndRevealsHelp() throws Exception {
		open();
		View help = greeting.findViewById(R.id.help);
		assertEquals(View.GONE, help.getVisibility());
		// A read-only card gives its own toast and reveals help.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		send();
		assertEquals(greeting.getString(R.string.sdcard_read_only), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, help.getVisibility());

		// A pause and resume hides help again.
		controller.pause().resume();
		assertEquals(View.GONE, help.getVisibility());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		send();
		assertEquals(greeting.getString(R.string.sdcard_unavailable), ShadowToast.getTextOfLatestToast());

		// a file where the ZCC folder should be makes the write fail
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A plain file named ZCC stands where the folder would be created.
		new File(Environment.getExternalStorageDirectory(), "ZCC").createNewFile();
		send();
		assertEquals(greeting.getString(R.string.file_save_error), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, help.getVisibility());

		// a full card takes the file but not the picture: /dev/full refuses every byte
		CupcakeGreeting.CupcakeGreetingView view = greeting.findViewById(R.id.cupcake_message_view);
		assertFalse(view.saveCupcake(new File("/dev"), "/", "full"));
	}

	/**
	 * The screen must still come up with the Send button when the named picture file was never
	 * written, and again with no extras at all.
	 */
	@Test
	public void opensWithoutItsPictureOrAnyExtras() {
		Intent missing = new Intent(RuntimeEnvironment.getApplication(), CupcakeGreeting.class)
				.putExtra("com.jaltatix.zcc.FileOutputStream", "zcc1");
		greeting = Robolectric.buildActivity(CupcakeGreeting.class, missing).setup().get();
		assertEquals(View.VISIBLE, greeting.findViewById(R.id.send).getVisibility());
		greeting = Robolectric.buildActivity(CupcakeGreeting.class).setup().get();
		assertEquals(View.VISIBLE, greeting.findViewById(R.id.send).getVisibility());
	}

	@Test
	public void helpButtonOpensTheHelpText() {
		open();
		// The help button starts Help, which is then built from that same intent.
		greeting.findViewById(R.id.help).performClick();
		Intent intent = shadowOf(greeting).getNextStartedActivity();
		assertEquals(Help.class.getName(), intent.getComponent().getClassName());
		Help help = Robolectric.buildActivity(Help.class, intent).setup().get();
		assertEquals(help.getString(R.string.help_message),
				((TextView) help.findViewById(R.id.help_message)).getText().toString());
	}

	@Test
	public void menuOpensInstructionsOptionsStoreAndAbout() {
		CupcakeBuilderTest.assertMenuOpensInstructionsOptionsStoreAndAbout(open());
	}
}
