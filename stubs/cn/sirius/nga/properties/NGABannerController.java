// Stand-in for the ad SDK's controller of a ready banner.
package cn.sirius.nga.properties;

public interface NGABannerController extends NGAdController {
}
