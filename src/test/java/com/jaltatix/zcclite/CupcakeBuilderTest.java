/*
 * Drives the cupcake builder screen under Robolectric with native graphics and checks what it does
 * by drawing the cupcake view into a bitmap and reading pixels back. Each test begins with
 * start(), which runs the activity through setup and then advances the main looper 200 ms so
 * posted work has run. The select and click helpers likewise idle after acting, so every assertion
 * sees a settled screen. Shake tests add an accelerometer after start and then pause and resume
 * the builder, and they space readings with real sleeps. Preferences written before start() shape
 * how the builder behaves, and they persist across restarts within one test.
 */
package com.jaltatix.zcclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.jaltatix.zcclite.greeting.CupcakeGreeting;
import com.jaltatix.zcclite.images.Component;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CupcakeBuilderTest {

	/**
	 * Positions in the part spinner, also passed to Component.getUsesColors; STRAWBERRY is a
	 * position in the colour list, which the tests expect to tint as rgb(255, 67, 164).
	 */
	private static final int CAKE = 0, WRAPPER = 1, FROSTING = 2, TOPPING = 3;
	private static final int STRAWBERRY = 8;

	/**
	 * Kept so tests can pause, resume or destroy the same activity that builder points at.
	 */
	private ActivityController<CupcakeBuilder> controller;
	private CupcakeBuilder builder;

	/**
	 * setup() runs create, start and resume; the idle afterwards lets anything the builder posts
	 * while starting finish before any check.
	 */
	private CupcakeBuilder start() {
		controller = Robolectric.buildActivity(CupcakeBuilder.class).setup();
		builder = controller.get();
		idle();
		return builder;
	}

	/**
	 * idleFor moves Robolectric's clock forward and runs every main-looper task that falls due
	 * within those 200 ms, including delayed ones.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	private View view(int id) {
		return builder.findViewById(id);
	}

	/**
	 * Idling after setSelection lets whatever the selection triggers run before the screen is
	 * read.
	 */
	private void select(int spinner, int position) {
		((Spinner) view(spinner)).setSelection(position);
		idle();
	}

	private void click(int button) {
		view(button).performClick();
		idle();
	}

	/** A pixel of the cupcake view, at a point of the 320 x 480 placeholder art. */
	private int pixel(int x, int y) {
		View cupcake = view(R.id.cupcake);
		// The bitmap matches the view's own size, so art points land on view pixels.
		Bitmap b = Bitmap.createBitmap(cupcake.getWidth(), cupcake.getHeight(), Bitmap.Config.ARGB_8888);
		cupcake.draw(new Canvas(b));
		// Only y is scaled to the display: with a display 800 px high, art row 240 maps to 240 *
		// 800 / 480 = 400; x is used as given.
		int height = builder.getWindowManager().getDefaultDisplay().getHeight();
		return b.getPixel(x, y * height / 480);
	}

	/** The frosting's style shows in its untinted top layer, the tint on the dome around it. */
	private int frostingStyleColor() {
		return pixel(160, 240);
	}

	private int frostingTint() {
		return pixel(100, 240);
	}

	/**
	 * Only VISIBLE counts, so both INVISIBLE and GONE read as hidden.
	 */
	private boolean shown(int id) {
		return view(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Compares RGB only and ignores alpha; each channel must differ by less than 12, so red 255
	 * against 244 passes (11) but 243 fails (12).
	 */
	private static boolean near(int expected, int actual) {
		return Math.abs(Color.red(expected) - Color.red(actual)) < 12
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 12
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
	}

	/**
	 * commit() writes synchronously, so the value is stored before start() reads it.
	 */
	private static void prefs(String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putBoolean(key, value).commit();
	}

	@Test
	public void pickingAPartShowsTheColourControlsAndArrowsThatPartNeeds() {
		start();
		// the cake has five single-layer styles: arrows, no colours
		assertTrue(shown(R.id.switch_left) && shown(R.id.switch_right));
		assertFalse(shown(R.id.component_color) || shown(R.id.switch_color) || shown(R.id.component_color2));

		// The wrapper takes one colour: its list and hue slider show, the second list and slider
		// do not, and it has no arrows.
		select(R.id.cupcake_component, WRAPPER);
		assertTrue(shown(R.id.component_color) && shown(R.id.switch_color));
		assertFalse(shown(R.id.component_color2) || shown(R.id.switch_color2));
		assertFalse(shown(R.id.switch_left) || shown(R.id.switch_right));

		// topping 1 is "none": no layers, no colours; topping 2 has two tints
		select(R.id.cupcake_component, TOPPING);
		assertFalse(shown(R.id.component_color) || shown(R.id.component_color2));
		assertTrue(shown(R.id.switch_right));
		// One step right reaches topping 2, which the test expects to bring up both colour lists
		// and the second slider.
		click(R.id.switch_right);
		assertTrue(shown(R.id.component_color) && shown(R.id.component_color2) && shown(R.id.switch_color2));
		// A point on topping 2 drawn in its first default tint.
		assertTrue(near(Color.parseColor("#3E2723"), pixel(160, 180)));

		// a part's colour count, asked while another part (the cake) is selected
		assertEquals(1, new Component(builder, 320, 480).getUsesColors(WRAPPER));
	}

	/**
	 * Starting on the first frosting style (white), right gives the next (#FFEB3B); two lefts pass
	 * back over the first to the last style (#00BCD4), and right from the last wraps to white.
	 */
	@Test
	public void arrowsStepThroughTheStylesAndWrapAtBothEnds() {
		start();
		select(R.id.cupcake_component, FROSTING);
		assertEquals(Color.WHITE, frostingStyleColor());
		click(R.id.switch_right);
		assertEquals(Color.parseColor("#FFEB3B"), frostingStyleColor());
		click(R.id.switch_left);
		click(R.id.switch_left);
		assertEquals(Color.parseColor("#00BCD4"), frostingStyleColor());
		click(R.id.switch_right);
		assertEquals(Color.WHITE, frostingStyleColor());

		// Left from the first cake style wraps to the last, checked at one point of the cake.
		select(R.id.cupcake_component, CAKE);
		click(R.id.switch_left);
		assertEquals(Color.parseColor("#B71C1C"), pixel(98, 290));
	}

	@Test
	public void colourListsTintThePartAndMoveItsHueSlider() {
		start();
		select(R.id.cupcake_component, FROSTING);
		select(R.id.component_color, STRAWBERRY);
		float[] hsv = new float[3];
		// colorToHSV gives hue in degrees; dividing by 3.6 maps 0..360 onto 0..100, so rgb(255,
		// 67, 164), hue about 329, should put the slider at 91.
		Color.colorToHSV(Color.rgb(255, 67, 164), hsv);
		SeekBar hue = (SeekBar) view(R.id.switch_color);
		assertEquals(Math.round(hsv[0] / 3.6f), hue.getProgress());
		assertTrue(near(Color.rgb(255, 67, 164), frostingTint()));

		// the second colour tints the topping's second layer
		select(R.id.cupcake_component, TOPPING);
		click(R.id.switch_right);
		// Position 5 in the second list tints the topping's second layer, read at (160, 195).
		select(R.id.component_color2, 5);
		assertTrue(near(Color.rgb(50, 205, 50), pixel(160, 195)));
	}

	/**
	 * Progress 50 is 50 * 3.6 = 180 degrees, so the tint's hue must come out within 3 degrees of
	 * 180.
	 */
	@Test
	public void hueSliderChangesTheTintsHue() {
		start();
		select(R.id.cupcake_component, FROSTING);
		select(R.id.component_color, STRAWBERRY);
		((SeekBar) view(R.id.switch_color)).setProgress(50);
		idle();
		float[] hsv = new float[3];
		Color.colorToHSV(frostingTint(), hsv);
		assertEquals(180f, hsv[0], 3f);
	}

	/**
	 * The sensor is added after start, so pausing and resuming gives the builder a resume at which
	 * the accelerometer exists.
	 */
	private SensorManager addAccelerometer() {
		SensorManager sensors = (SensorManager) builder.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller.pause().resume();
		return sensors;
	}

	/**
	 * Sends one reading with x and y both set to the given value and z held at 9.8.
	 */
	private static void shake(SensorManager sensors, float x) throws InterruptedException {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {x, x, 9.8f}).build());
	}

	/**
	 * Polls for up to about 10 s in 50 ms steps; the real sleep gives work on other threads
	 * wall-clock time, and idle runs what they post back to the main looper.
	 */
	private static void waitForMixer(ProgressDialog mixing) throws InterruptedException {
		for (int wait = 0; mixing.isShowing() && wait < 10000; wait += 50) {
			Thread.sleep(50);
			idle();
		}
		assertFalse(mixing.isShowing());
	}

	/**
	 * A baseline reading, then a small change 150 ms later that must not start mixing, then a jump
	 * to 100 that must show the mixing dialog and vibrate.
	 */
	@Test
	public void shakingPastTheThresholdMixesARandomCupcakeAndVibrates() throws Exception {
		start();
		SensorManager sensors = addAccelerometer();
		shake(sensors, 0f);
		Thread.sleep(150);
		idle();
		shake(sensors, 1f);
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		Thread.sleep(150);
		idle();
		shake(sensors, 100f);
		Dialog mixing = ShadowDialog.getLatestDialog();
		assertTrue(mixing instanceof ProgressDialog && mixing.isShowing());
		assertTrue(shadowOf((Vibrator) builder.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		waitForMixer((ProgressDialog) mixing);
	}

	@Test
	public void shakeMixerOffInOptionsMeansNoMixing() {
		// With the mixer off before start, the builder must not register itself as a sensor
		// listener even after a sensor exists and it has resumed.
		prefs("cupcakeBatterMixer", false);
		start();
		SensorManager sensors = addAccelerometer();
		assertFalse(shadowOf(sensors).hasListener(builder));
	}

	/**
	 * The first start shows no full-version dialog and the second does; Yes opens the store page,
	 * while No on the third start begins mixing.
	 */
	@Test
	public void fullVersionDialogOnLaterStartsOpensTheStoreOrMixes() throws Exception {
		start();
		assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
		// Destroying the first instance makes the next start() a later start of the app.
		controller.pause().stop().destroy();

		start();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent store = shadowOf(builder).getNextStartedActivity();
		assertEquals("market://details?id=com.jaltatix.zcc", store.getDataString());

		start();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		waitForMixer((ProgressDialog) ShadowDialog.getLatestDialog());
	}

	/** The options menu, shared by the builder and the greeting screen. */
	public static void assertMenuOpensInstructionsOptionsStoreAndAbout(Activity screen) {
		shadowOf(screen).clickMenuItem(R.id.instructions);
		assertEquals(Instructions.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		shadowOf(screen).clickMenuItem(R.id.options);
		assertEquals(Options.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		shadowOf(screen).clickMenuItem(R.id.full_version);
		assertEquals("market://details?id=com.jaltatix.zcc", shadowOf(screen).getNextStartedActivity().getDataString());
		shadowOf(screen).clickMenuItem(R.id.about);
		assertEquals(About.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuOpensInstructionsOptionsStoreAndAbout() {
		assertMenuOpensInstructionsOptionsStoreAndAbout(start());
	}

	@Test
	public void finishSavesThePrivatePngAndOpensTheGreeting() throws Exception {
		start();
		// platforms from Android 7 on refuse files that other apps may read
		builder.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		click(R.id.finish);
		// The picture is read back from the app's private files under the name the builder uses.
		Bitmap cupcake = BitmapFactory.decodeStream(builder.openFileInput("zcc1"));
		assertNotNull(cupcake);
		assertEquals(view(R.id.cupcake).getWidth(), cupcake.getWidth());
		Intent greeting = shadowOf(builder).getNextStartedActivity();
		assertEquals(CupcakeGreeting.class.getName(), greeting.getComponent().getClassName());
		// The greeting receives the file name as an extra rather than the bitmap itself.
		assertEquals("zcc1", greeting.getStringExtra("com.jaltatix.zcc.FileOutputStream"));
		// With no preference written, hideStatusBar arrives as true.
		assertTrue(greeting.getBooleanExtra("hideStatusBar", false));
	}
}
