// Stand-in for the ad SDK's controller of a ready ad.
package cn.sirius.nga.properties;

public interface NGAdController {
	void showAd();
}
