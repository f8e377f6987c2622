// Stand-in for the ad SDK's splash (welcome) listener.
package cn.sirius.nga.properties;

public interface NGAWelcomeListener extends NGAdListener {
	void onTimeTickAd(long millisUntilFinished);
}
