/*
 * Registers an anonymous receiver with the game SDK's event registry when an AIR native-extension
 * call arrives. The receiver logs on events 1 and 2. On event 15 it finishes the calling activity,
 * launches the home screen and kills the current process. The call returns a string object to the
 * ActionScript side.
 */
package com.uc.game;

import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.SDKEventRegistry;
import cn.uc.gamesdk.even.Subscribe;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class SDKListener implements FREFunction {

	private static String TAG = "**MyLog**";

	/**
	 * Overwritten on every call, so each call registers one more receiver.
	 */
	private SDKEventReceiver sdkReceiver = null;

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		Log.w(TAG, "注册UC游戏SDK监听开始============");
		// The handlers capture the caller's context and use its activity later, when the events
		// fire.
		sdkReceiver = new SDKEventReceiver() {
			@Subscribe(event = 1)
			private void initSucc() {
				Log.w(TAG, "初始化游戏SDK成功============");
			}

			@Subscribe(event = 2)
			private void initFail() {
				Log.w(TAG, "初始化游戏SDK失败============");
			}
			
			@Subscribe(event=15)
			private void exitSucc() {			
				context.getActivity().finish();
					
				Intent intent=new Intent(Intent.ACTION_MAIN);    
				intent.addCategory(Intent.CATEGORY_HOME);    
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 				
				context.getActivity().startActivity(intent);			  					  
				android.os.Process.killProcess(android.os.Process.myPid());    

				Log.w(TAG, "退出接口调取成功============");
			}
			
			
		};
		SDKEventRegistry.register(sdkReceiver);
		Log.w(TAG, "注册UC游戏SDK监听结束============");
		// Stays null if object creation throws on the wrong thread, so the caller then gets null.
		FREObject ret = null;
		try {
			ret = FREObject.newObject("Ane测试");
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return ret;
	}

}
