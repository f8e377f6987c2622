// Stand-in for the ad SDK's controller of a ready video.
package cn.sirius.nga.properties;

public interface NGAVideoController extends NGAdController {
}
