// Stand-in for the ad SDK's request properties: what every kind of ad request holds.
package cn.sirius.nga.properties;

import android.app.Activity;

public abstract class NGAProperties<L extends NGAdListener> {
	protected final Activity activity;
	private final String appId;
	private final String positionId;
	protected L listener;

	protected NGAProperties(Activity activity, String appId, String positionId) {
		this.activity = activity;
		this.appId = appId;
		this.positionId = positionId;
	}

	public void setListener(L listener) {
		this.listener = listener;
	}

	public L getListener() {
		return listener;
	}

	public String getAppId() {
		return appId;
	}

	public String getPositionId() {
		return positionId;
	}

	/** Called by the SDK when the request is served: hands the listener a controller of its kind. */
	public abstract void ready();
}
