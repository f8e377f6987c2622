// Stand-in for the ad SDK's video request: its ad plays no video, it shows, completes and closes.
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties extends NGAProperties<NGAVideoListener> {
	public NGAVideoProperties(Activity activity, String appId, String positionId) {
		super(activity, appId, positionId);
	}

	@Override
	public void ready() {
		listener.onReadyAd(new NGAVideoController() {
			@Override
			public void showAd() {
				listener.onShowAd();
				listener.onCompletedAd();
				listener.onCloseAd();
			}
		});
	}
}
