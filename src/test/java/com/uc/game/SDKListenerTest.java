/*
 * Robolectric tests of SDKListener. After it is called through AirHost, events are delivered by
 * code through SDKEventRegistry. Code 15 must finish the host activity, start the home screen with
 * CLEAR_TOP and kill the process. Codes 1 and 2 only log the init success and failure messages,
 * and code 99 does nothing.
 */
package com.uc.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.uc.gamesdk.even.SDKEventRegistry;

import com.uc.ad.manage.AirHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SDKListenerTest {
	private final AirHost host = new AirHost();

	@Test
	public void exitEventFinishesTheActivityBringsHomeAndEndsTheProcess() throws Exception {
		assertEquals("Ane测试", host.call("SDKListener"));
		// Delivery calls the receiver's methods directly, so every effect can be checked on the
		// next line.
		SDKEventRegistry.deliver(15);
		assertTrue(host.activity.isFinishing());
		Intent home = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// Masking checks only the CLEAR_TOP bit, whatever other flags are set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void initEventsReachTheirMethodsAndOtherCodesNothing() throws Exception {
		host.call("SDKListener");
		// Cleared so that only the logs from the three deliveries below are compared.
		ShadowLog.clear();
		SDKEventRegistry.deliver(1);
		SDKEventRegistry.deliver(2);
		SDKEventRegistry.deliver(99);
		// Receivers that earlier tests registered get the events too.
		List<String> logged = ShadowLog.getLogsForTag("**MyLog**").stream().map(item -> item.msg).distinct().collect(Collectors.toList());
		assertEquals(List.of("初始化游戏SDK成功============", "初始化游戏SDK失败============"), logged);
		assertFalse(host.activity.isFinishing());
		// No started activity shows that neither the init codes nor code 99 took the exit path.
		assertNull(shadowOf(host.activity).getNextStartedActivity());
	}
}
