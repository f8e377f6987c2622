/*
 * Robolectric tests of LoadVideo and ShowVideo, which share the static LoadVideo.mVideoCtrl.
 * Logged "video request" lines are counted to check three things. A load while a video is held
 * makes no new request. Showing a video sends one videoComplete event and loads a replacement. A
 * failed load asks again after about five seconds, on a real thread rather than the main looper.
 */
package com.uc.ad.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.sirius.nga.properties.NGAVideoController;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** In name order: the last test starts a retry loop, and ends it by holding a video. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VideoTest {
	private final AirHost host = new AirHost();

	@Before
	public void noVideoHeld() {
		// The field is static and outlives each test instance, so it is cleared before every test.
		LoadVideo.mVideoCtrl = null;
	}

	private long requests() {
		// Counts the request lines LoadVideo has logged under the project's tag.
		return ShadowLog.getLogsForTag("**MyLog**").stream().filter(item -> item.msg.equals("video request")).count();
	}

	@Test
	public void showVideoWithoutVideoDoesNothing() throws Exception {
		assertEquals("Ane测试", host.call("ShowVideo"));
		assertTrue(host.events.isEmpty());
	}

	@Test
	public void videoIsLoadedOnceShownCompletedAndTheNextLoaded() throws Exception {
		assertEquals("Ane测试", host.call("LoadVideo", "app", "video"));
		NGAVideoController first = LoadVideo.mVideoCtrl;
		assertNotNull(first);
		host.call("LoadVideo", "app", "video");
		// The second load is skipped because a video is held: the controller is the same and there
		// is still one request.
		assertSame(first, LoadVideo.mVideoCtrl);
		assertEquals(1, requests());

		host.call("ShowVideo");
		assertEquals(Collections.singletonList("videoComplete/status"), host.events);
		assertNotNull(LoadVideo.mVideoCtrl);
		assertNotSame(first, LoadVideo.mVideoCtrl);
	}

	@Test
	public void videoWithEmptyIdRetriesAfterFiveSeconds() throws Exception {
		long start = System.nanoTime();
		host.call("LoadVideo", "app", "");
		assertNull(LoadVideo.mVideoCtrl);
		assertEquals(1, requests());
		// Polls in real time for up to 8 s, since the retry runs on its own thread and the looper
		// cannot advance it.
		while (requests() < 2 && System.nanoTime() - start < 8_000_000_000L) {
			Thread.sleep(50);
		}
		assertEquals(2, requests());
		// At least 4.9 s must have passed, which rules out an immediate retry.
		assertTrue(System.nanoTime() - start >= 4_900_000_000L);
		assertNull(LoadVideo.mVideoCtrl);

		// A held video ends the retries.
		host.call("LoadVideo", "app", "video");
		assertNotNull(LoadVideo.mVideoCtrl);
	}
}
