// Stand-in for the ad SDK: the events that every kind of ad tells its listener.
package cn.sirius.nga.properties;

public interface NGAdListener {
	void onRequestAd();

	<T extends NGAdController> void onReadyAd(T controller);

	void onShowAd();

	void onCloseAd();

	void onErrorAd(int retCode, String errorMessage);

	void onClickAd();
}
