/*
 * An AIR native function that starts WelcomeActivity for a result, passing the app id and welcome
 * id that ActionScript sent. It keeps the calling context in a static field. callBack later uses
 * that field to send a splashFinish status event back to ActionScript when the splash ends. call
 * must therefore have run before callBack can reach any context.
 */
package com.uc.ad.manage;

import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.uc.ads.WelcomeActivity;

public class ShowSplash implements FREFunction{
	private static String TAG = "**MyLog**";
	/**
	 * Static so that the static callBack can reach it. Each call overwrites it, so the event goes
	 * to whichever context called most recently.
	 */
	private static FREContext mContext;

	public FREObject call(FREContext pContext, FREObject[] pArgs) {
		//开屏结束时的回调标示符
		mContext = pContext;
		Intent intent = new Intent(pContext.getActivity(), WelcomeActivity.class);
		try {
			// pArgs[0] is the app id and pArgs[1] the welcome id. A conversion failure only prints
			// a stack trace, and the activity still starts without the extras that were not yet
			// set.
			Log.w(TAG,"UC的uc_appid为："+pArgs[0].getAsString()+"||UC的uc_welcomeid为："+pArgs[1].getAsString());
			intent.putExtra("uc_appid", pArgs[0].getAsString());
			intent.putExtra("uc_welcomeid", pArgs[1].getAsString());
		} catch (IllegalStateException | FRETypeMismatchException
				| FREInvalidObjectException | FREWrongThreadException e1) {
			e1.printStackTrace();
		}
		// Request code 2 marks this activity's result when it comes back to the host activity.
		pContext.getActivity().startActivityForResult(intent, 2);
		FREObject result = null;
		try {
			// A fixed reply, the same string that every function of this extension returns to the
			// caller.
			result = FREObject.newObject("Ane测试");
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * WelcomeActivity.finish调用，通知AS开屏结束
	 */
	public static void callBack() {
		Log.w(TAG, "splash finish");
		mContext.dispatchStatusEventAsync("splashFinish","status");
	}
}
