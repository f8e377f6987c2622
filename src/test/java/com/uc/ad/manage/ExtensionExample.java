package com.uc.ad.manage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.uc.ads.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The example (see README): plays the AIR runtime's part once with the ids given on the command
 * line, and prints what each function returns, every status event and the project's log. Left out
 * of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionExample {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		// An unset id is empty, so that request takes the SDK's error path instead of serving an
		// ad.
		String appid = System.getProperty("appid", "");
		AirHost host = new AirHost();
		// LoadVideo comes before ShowVideo so a video can be held. ShowSplash is last because its
		// activity is started below.
		String[][] calls = {
				{"ShowBanner", appid, System.getProperty("bannerid", "")},
				{"LoadVideo", appid, System.getProperty("videoid", "")},
				{"ShowVideo"},
				{"SDKListener"},
				{"ShowSplash", appid, System.getProperty("welcomeid", "")}};
		for (String[] call : calls) {
			System.out.println(call[0] + " returned: " + host.call(call[0], Arrays.copyOfRange(call, 1, call.length)));
		}
		// Robolectric only records the started activity, so WelcomeActivity is built by hand from
		// ShowSplash's intent.
		Intent splash = shadowOf(host.activity).getNextStartedActivityForResult().intent;
		Robolectric.buildActivity(WelcomeActivity.class, splash).setup();
		// Seven seconds of looper time covers the splash closing at five seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		// LoadVideo retries on its own thread, in real time.
		Thread.sleep(6000);
	}
}
