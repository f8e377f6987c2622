// Stand-in for the AIR runtime's FREContext: the host hands it the app's activity and takes its
// status events, as the runtime would.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {
	/** The host's part: what the runtime does with a status event. */
	public interface StatusEventListener {
		void onStatusEvent(String code, String level);
	}

	private Activity activity;
	private StatusEventListener listener;

	public abstract Map<String, FREFunction> getFunctions();

	/** Called by the host before any function runs. */
	public void setHost(Activity activity, StatusEventListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Synchronous here, unlike AIR, which dispatches it asynchronously.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		listener.onStatusEvent(code, level);
	}
}
