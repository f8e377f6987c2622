/*
 * Robolectric tests of the splash flow. ShowSplash is called through AirHost, the started intent
 * is checked for its component and both id extras, and WelcomeActivity is built from that intent.
 * Advancing the main looper by hand pins the timing. The ad appears at 2000 ms, and three
 * one-second ticks later it closes the splash at 5000 ms. With an empty id the splash closes
 * itself at 5000 ms. Back is ignored, and a close that falls during a pause waits for resume.
 */
package com.uc.ad.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import air.com.inline.android.Kaineko.uc.R;

import com.uc.ads.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private final AirHost host = new AirHost();

	/**
	 * Returns the set-up controller so a test can both read the activity and drive its lifecycle.
	 */
	private ActivityController<WelcomeActivity> startSplash(String welcomeId) throws Exception {
		assertEquals("Ane测试", host.call("ShowSplash", "app", welcomeId));
		Intent intent = shadowOf(host.activity).getNextStartedActivityForResult().intent;
		assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("app", intent.getStringExtra("uc_appid"));
		assertEquals(welcomeId, intent.getStringExtra("uc_welcomeid"));
		return Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void assertFinishedWithSplashResult(WelcomeActivity splash) {
		assertTrue(splash.isFinishing());
		assertEquals(2, shadowOf(splash).getResultCode());
		assertEquals("splashFinish", shadowOf(splash).getResultIntent().getStringExtra("result"));
		// singletonList makes a second splashFinish event, or any other event, fail the test.
		assertEquals(Collections.singletonList("splashFinish/status"), host.events);
	}

	@Test
	public void splashAdShowsAtTwoSecondsAndItsCloseEndsTheSplash() throws Exception {
		WelcomeActivity splash = startSplash("welcome").get();
		ViewGroup container = splash.findViewById(R.id.splash_container);
		ImageView holder = splash.findViewById(R.id.splash_holder);
		// Before the ad arrives, the container holds only this placeholder image.
		assertSame(container, holder.getParent());
		assertNotNull(holder.getDrawable());

		// At 1900 ms only the holder is present. At 2000 ms the ad view is added as a second child
		// and the holder turns invisible.
		idle(1900);
		assertEquals(1, container.getChildCount());
		idle(100);
		assertEquals(2, container.getChildCount());
		assertEquals(View.INVISIBLE, holder.getVisibility());

		// The countdown ticks at 3000, 2000 and 1000 ms left and closes on the fourth step, at
		// 2000 + 3000 = 5000 ms. So at 4900 ms the splash is still open.
		idle(2900);
		assertFalse(splash.isFinishing());
		idle(100);
		assertFinishedWithSplashResult(splash);
	}

	@Test
	public void splashWithoutAdClosesItselfAtFiveSeconds() throws Exception {
		// An empty welcome id makes the ad request fail, so no ad is added and the holder stays
		// visible until the splash closes itself.
		WelcomeActivity splash = startSplash("").get();
		idle(4900);
		assertFalse(splash.isFinishing());
		idle(100);
		assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_holder).getVisibility());
		assertFinishedWithSplashResult(splash);
	}

	@Test
	public void backIsSwallowedAndACloseWhilePausedWaitsForTheResume() throws Exception {
		ActivityController<WelcomeActivity> controller = startSplash("welcome");
		WelcomeActivity splash = controller.get();
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(splash.isFinishing());

		idle(2000);
		// Paused at the 2000 ms mark, so the ad's close at 5000 ms falls inside the pause.
		controller.pause();
		idle(3000);
		assertFalse(splash.isFinishing());
		// resume alone finishes the splash, with no further idling.
		controller.resume();
		assertFinishedWithSplashResult(splash);
	}
}
