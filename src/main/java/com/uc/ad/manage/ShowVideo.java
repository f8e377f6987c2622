/*
 * An AIR native function that shows the video held in LoadVideo's static mVideoCtrl, or only logs
 * when none is held. Either way it returns the fixed reply string.
 */
package com.uc.ad.manage;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class ShowVideo implements FREFunction{
	private static String TAG = "**MyLog**";

	public FREObject call(FREContext pContext, FREObject[] pArgs) {
		// 显示LoadVideo加载好的视频，没有则不显示
		if (LoadVideo.mVideoCtrl != null) {
			Log.w(TAG, "video show");
			// VideoTest shows that a shown video ends with LoadVideo holding a new controller.
			LoadVideo.mVideoCtrl.showAd();
		} else {
			Log.w(TAG, "video not ready");
		}
		FREObject result = null;
		try {
			result = FREObject.newObject("Ane测试");
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}
}
