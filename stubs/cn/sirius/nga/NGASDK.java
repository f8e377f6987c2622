// Stand-in for the ad SDK: serves no real ads. A request with an app id and a position id is
// answered at once with a plain ad of its kind; one without either gets an error.
package cn.sirius.nga;

import cn.sirius.nga.properties.NGAProperties;

public class NGASDK {
	private static final int ERROR_NO_ID = 1;

	public void loadAd(NGAProperties<?> properties) {
		properties.getListener().onRequestAd();
		if (properties.getAppId() == null || properties.getAppId().isEmpty()
				|| properties.getPositionId() == null || properties.getPositionId().isEmpty()) {
			properties.getListener().onErrorAd(ERROR_NO_ID, "empty app id or position id");
			return;
		}
		properties.ready();
	}
}
