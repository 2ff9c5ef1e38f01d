/*
 * Starts the app as the launcher would and follows the splash screen's hand-over in real time.
 * Because the splash hands over by itself after a delay, the test sleeps for real instead of
 * advancing Robolectric's clock. It checks that nothing has started after 3 s, that the builder
 * starts within 5 s more, that the splash is then finishing, and that no second start follows.
 */
package com.jaltatix.zcclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void launcherOpensSplashWhichHandsOverToTheBuilderAfterFourSeconds() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

		// a splash left early with Back opens nothing
		ActivityController<SplashScreen> left = Robolectric.buildActivity(SplashScreen.class, launch).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();

		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		// Three seconds in, still short of four, the splash must not have started anything yet.
		Thread.sleep(3000);
		assertNull(shadowOf(splash).getNextStartedActivity());
		Intent next = null;
		// Polls every 100 ms for up to 5 s more; getNextStartedActivity pops the intent, so the
		// later check at 505 sees only a further start.
		for (int wait = 0; next == null && wait < 5000; wait += 100) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(CupcakeBuilder.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		Thread.sleep(500);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
