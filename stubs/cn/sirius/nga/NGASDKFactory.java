// Stand-in for the ad SDK's factory: hands out the one plain NGASDK stand-in.
package cn.sirius.nga;

public class NGASDKFactory {
	private static final NGASDK SDK = new NGASDK();

	public static NGASDK getNGASDK() {
		return SDK;
	}
}
