/*
 * Checks that settings changed on the options screen take effect in the builder only once it
 * resumes. The test opens Options through the builder's menu and pauses the builder, as leaving it
 * would. It then edits the preferences in place and resumes the builder. Shakes of known size and
 * timing show the new mixer threshold, the vibration switch shows in the vibrator state, and the
 * status-bar choice shows in a newly started builder's window flags.
 */
package com.jaltatix.zcclite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/**
	 * Reads FLAG_FULLSCREEN from the window's layout attributes.
	 */
	private static boolean fullscreen(Activity activity) {
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	/** Two accelerometer readings, the given time apart, whose sums differ by twice x. */
	private static void shake(SensorManager sensors, float x, long millis) throws InterruptedException {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 0f, 9.8f}).build());
		// The real sleep sets the wall-clock gap between the two readings; idle runs what the
		// first one posted.
		Thread.sleep(millis);
		idle();
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {x, x, 9.8f}).build());
	}

	/**
	 * The menu click records the Options intent on the builder, and pausing it means the test's
	 * later resume is what makes the builder read the changed settings.
	 */
	private static Options openOptions(ActivityController<CupcakeBuilder> builder) {
		shadowOf(builder.get()).clickMenuItem(R.id.options);
		builder.pause();
		return Robolectric.buildActivity(Options.class, shadowOf(builder.get()).getNextStartedActivity()).setup().get();
	}

	@Test
	public void optionsChangeWhatTheBuilderDoesFromItsNextResume() throws Exception {
		ActivityController<CupcakeBuilder> controller = Robolectric.buildActivity(CupcakeBuilder.class).setup();
		CupcakeBuilder builder = controller.get();
		// With default settings the builder starts fullscreen.
		assertTrue(fullscreen(builder));
		SensorManager sensors = (SensorManager) builder.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

		Options options = openOptions(controller);
		assertTrue(options.findPreference("ad") instanceof AdPreference);
		((ListPreference) options.findPreference("mixerValue")).setValue("4000");
		((CheckBoxPreference) options.findPreference("mixerVibrate")).setChecked(false);
		((CheckBoxPreference) options.findPreference("hideStatusBar")).setChecked(false);
		// This resume is the builder's first chance to pick up the new threshold, vibration and
		// status-bar settings.
		controller.resume();
		// 300 over a second is at most 3000: past the default 2200 when it comes in time, not past 4000
		shake(sensors, 150f, 1000);
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		// A change of 1000 in the sum within 150 ms clears the 4000 threshold that the 1000 ms
		// shake above did not.
		shake(sensors, 500f, 150);
		ProgressDialog mixing = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(mixing.isShowing());
		// Mixing runs without vibrating once mixerVibrate is off.
		assertFalse(shadowOf((Vibrator) builder.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		// Lets mixing finish before the options screen opens again.
		for (int wait = 0; mixing.isShowing() && wait < 10000; wait += 50) {
			Thread.sleep(50);
			idle();
		}

		options = openOptions(controller);
		((CheckBoxPreference) options.findPreference("cupcakeBatterMixer")).setChecked(false);
		controller.resume();
		// After this resume with the mixer off, the builder no longer listens for the
		// accelerometer.
		assertFalse(shadowOf(sensors).hasListener(builder));

		// A builder started after hideStatusBar was cleared leaves the status bar visible.
		assertFalse(fullscreen(Robolectric.buildActivity(CupcakeBuilder.class).setup().get()));
	}
}
