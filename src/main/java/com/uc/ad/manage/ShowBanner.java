/*
 * Shows an NGA SDK banner ad in a window pinned to the bottom of the screen when ActionScript
 * calls this AIR function with an app id and a banner slot id. call builds a listener that
 * captures the calling context, stores the ids and runs showBanner, which replaces any earlier
 * banner window with a new empty layout and requests an ad into it. When the ad is ready the
 * listener shows it and makes the layout visible; after a close it hides the layout and requests
 * again.
 */
package com.uc.ad.manage;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAdController;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class ShowBanner implements FREFunction{
	private static String TAG = "**MyLog**";
	private RelativeLayout mBannerView;
	private NGABannerController mController;
	private NGASDK ngasdk;
	private NGABannerProperties mProperties;
	private ViewManager mWindowManager;
	private String uc_appid;
	private String uc_bannerid;


	public FREObject call(FREContext context, FREObject[] args) {
		
		
		Log.w(TAG, "进入Banner方法=====");
		// The listener must exist before showBanner runs, because showBanner attaches whatever
		// this field holds to the request; it is rebuilt on every call.
		mucBannerAdListener = new NGABannerListener() {
			
			@Override
			public void onRequestAd() {
				Log.w(TAG, "进入onRequestAd方法=====");
			}
			
			@Override
			public <T extends NGAdController> void onReadyAd(T controller) {
				Log.w(TAG, "进入onReadyAd方法=====");
				mController = (NGABannerController)controller;
	            // Visibility is restored here because onCloseAd sets the layout to GONE.
	            if(mController != null) {
	                mController.showAd();
	                mBannerView.setVisibility(View.VISIBLE);
	            }	
			}
			
			@Override
			public void onShowAd() {
				Log.w(TAG, "进入onShowAd方法=====");
			}
			
			@Override
			public void onCloseAd() {
				Log.w(TAG, "进入onCloseAd方法=====");
				mBannerView.setVisibility(View.GONE);
				// After a close the banner is hidden and a fresh one is requested six seconds
				// later, with the context captured from this call.
				// Handler() binds to the calling thread's Looper, so onCloseAd must run on a
				// thread that has one.
				new Handler().postDelayed(new Runnable() {
	                public void run() {
	                	
	                	showBanner(context);
	                }
	            }, 6000);       
			}
			
			@Override
			public void onErrorAd(int retCode, String errorMes) {
				// Errors are only logged; unlike a close, they schedule no new request.
				Log.w(TAG, "进入onCloseAd方法====="+retCode+"||"+errorMes);
			}
			
			@Override
			public void onClickAd() {
				Log.w(TAG, "进入onClickAd方法=====");
			}
		};
		// If reading either id fails, showBanner is skipped and only the stack trace is printed.
		try {
			Log.w(TAG,"UC的adappid为："+args[0].getAsString()+"||UC的uc_bannerid为："+args[1].getAsString());
			uc_appid = args[0].getAsString();
			uc_bannerid = args[1].getAsString();
			showBanner(context);
		} catch (IllegalStateException | FRETypeMismatchException
				| FREInvalidObjectException | FREWrongThreadException e1) {
			e1.printStackTrace();
		}
		
		 FREObject result = null;
	        try {
	            result = FREObject.newObject("Ane测试");
	        } catch (FREWrongThreadException e) {
	            e.printStackTrace();
	        }
	        
	        return result;
	}
	private void showBanner(FREContext pContext) {
		// mWindowManager still holds the manager from the previous showBanner call, the one the
		// old layout was added to.
		if (mBannerView != null) {
            if (mBannerView.getParent() != null) {
                mWindowManager.removeView(mBannerView);
            }
        }
        // A fresh full-width, wrap-height layout is added at the bottom centre; FLAG_NOT_FOCUSABLE
        // leaves key input with the app's own window.
        mBannerView = new RelativeLayout(pContext.getActivity());
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        p.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWindowManager = (WindowManager)pContext.getActivity().getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(mBannerView, p);

		
        // The banner is requested into the layout just added to the window.
        mProperties = new NGABannerProperties(pContext.getActivity(), uc_appid, uc_bannerid, mBannerView);
        mProperties.setListener(mucBannerAdListener);
        ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(mProperties);
	}
	/**
	 * 广告监听
	 */
	private NGABannerListener mucBannerAdListener = null;
}
