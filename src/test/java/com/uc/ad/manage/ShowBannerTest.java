/*
 * Robolectric tests of ShowBanner called through AirHost. They find the banner container among the
 * views the window manager holds. They check that a call shows one ad, that the ad's close button
 * hides the container, and that a new container appears exactly 6000 ms later on the main looper.
 * They also check that a second call replaces the container instead of adding one.
 */
package com.uc.ad.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowBannerTest {
	private final AirHost host = new AirHost();

	/**
	 * Requires exactly one RelativeLayout attached to the window, so a leftover or duplicate
	 * container fails the test.
	 */
	private RelativeLayout onlyBannerContainer() {
		ShadowWindowManagerImpl windowManager = Shadow.extract(host.activity.getSystemService(Context.WINDOW_SERVICE));
		List<RelativeLayout> containers = new ArrayList<RelativeLayout>();
		for (View view : windowManager.getViews()) {
			if (view instanceof RelativeLayout) {
				containers.add((RelativeLayout) view);
			}
		}
		assertEquals(1, containers.size());
		return containers.get(0);
	}

	@Test
	public void bannerShowsHidesOnCloseAndComesBackSixSecondsLater() throws Exception {
		assertEquals("Ane测试", host.call("ShowBanner", "app", "banner"));
		RelativeLayout container = onlyBannerContainer();
		assertEquals(View.VISIBLE, container.getVisibility());
		assertEquals(1, container.getChildCount());

		// The ad view holds its text and then its close button, so child 1 is the button that
		// reports the close.
		ViewGroup ad = (ViewGroup) container.getChildAt(0);
		((Button) ad.getChildAt(1)).performClick();
		assertEquals(View.GONE, container.getVisibility());

		// At 5999 ms the hidden container is still the only one. The next millisecond reaches 6000
		// ms, where a fresh visible container with one ad takes its place.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5999));
		assertSame(container, onlyBannerContainer());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		RelativeLayout next = onlyBannerContainer();
		assertNotSame(container, next);
		assertEquals(View.VISIBLE, next.getVisibility());
		assertEquals(1, next.getChildCount());
	}

	@Test
	public void secondCallReplacesTheContainer() throws Exception {
		host.call("ShowBanner", "app", "banner");
		RelativeLayout first = onlyBannerContainer();
		host.call("ShowBanner", "app", "banner");
		// The second call leaves one container, not two, and it is a different object from the
		// first.
		assertNotSame(first, onlyBannerContainer());
	}
}
