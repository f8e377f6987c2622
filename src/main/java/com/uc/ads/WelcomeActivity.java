/*
 * Splash activity that shows an NGA SDK welcome ad for the app id and slot id carried in the
 * launching intent's extras. Layout and view ids are looked up by name at runtime. Two seconds
 * after creation the ad is requested into the container, onShowAd hides the placeholder image, and
 * after five seconds the page closes itself if that image is still visible. canCloseAd, toggled by
 * onResume, onPause and the ad's close callback, decides when the page may leave, and finish sets
 * the result and calls ShowSplash.callBack before closing.
 */
package com.uc.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.uc.ad.manage.ShowSplash;

public class WelcomeActivity extends Activity {
	private static final String TAG = "**MyLog**";
	private static final String SKIP_TEXT = "点击跳过 %d";

	// 开屏容器布局
 	private ViewGroup container;
	// 开屏占位图
	private ImageView splashHolder;
	private NGAWelcomeProperties properties;
	private boolean canCloseAd = false;
	private static String uc_appid = "";
	private static String uc_welcomeid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.w(TAG, "进入开屏界面");
		// getIdentifier returns 0 when no resource of that name exists in this package.
		int layoutId = getResources().getIdentifier("activity_splash","layout", getPackageName());
		Log.w(TAG, "layoutId的值为："+layoutId);
		setContentView(layoutId);

		// 获取传递的参数中的参数
		Intent intent = getIntent();
		// The launching intent must carry extras holding both ids, as getExtras returns null
		// otherwise.
		Bundle bd = intent.getExtras();
		uc_appid = bd.getString("uc_appid");
		uc_welcomeid = bd.getString("uc_welcomeid");

		Log.w(TAG, "UC的adappid为："+ uc_appid+"||UC的welcomeid为："+uc_welcomeid);
		int mSplashContainerId = getResources().getIdentifier("splash_container","id", getPackageName());
		Log.w(TAG, "mSplashContainerId的值为："+mSplashContainerId);
		container = findViewById(mSplashContainerId);

		// 加载开屏的screen
		int mSplashHolder = getResources().getIdentifier("splash_holder","id", getPackageName());
		Log.w(TAG, "mSplashHolder的值为："+mSplashHolder);
		splashHolder = findViewById(mSplashHolder);

		// The ad is requested two seconds after the layout is set, which leaves three seconds
		// before the timeout below.
		splashHolder.postDelayed(new Runnable() {
			@Override
			public void run() {

				showAd(WelcomeActivity.this);
			}
		}, 2000);

		// 做个定时关闭页面的功能
		splashHolder.postDelayed(new Runnable() {
			@Override
			public void run() {

				// If the placeholder still shows after five seconds, no ad appeared, so the page
				// closes itself.
				if (splashHolder.getVisibility() == View.VISIBLE) {
					finish();
				}
			}
		}, 5000);

	}

	/**
	 * 广告监听
	 */
	NGAWelcomeListener mAdListener = new NGAWelcomeListener() {

		@Override
		public void onTimeTickAd(final long millisUntilFinished) {
			Log.w(TAG, "进入onTimeTickAd方法========");
		}

		@Override
		public void onShowAd() {
			// 开屏广告显示，把初始图片隐藏
			splashHolder.setVisibility(View.INVISIBLE);
			Log.w(TAG, "进入onShowAd方法========");

		}

		@Override
		public void onRequestAd() {
			Log.w(TAG, "进入onRequestAd方法========");
		}

		@Override
		public void onErrorAd(int retCode, String errorMes) {
			Log.w(TAG, "进入onErrorAd方法========"+retCode+"||"+errorMes);
		}

		@Override
		public void onCloseAd() {
			Log.w(TAG, "进入onCloseAd方法========");
			closeAd();
		}

		@Override
		public void onClickAd() {
			Log.w(TAG, "进入onClickAd方法========");
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T adController){}
	};

	/**
	 * 请求开屏广告
	 */
	public void showAd(Activity activity) {
		Log.w(TAG, "进入showAd方法========");
		// 创建开屏广告请求
		properties =  new NGAWelcomeProperties(activity, uc_appid, uc_welcomeid, container);
		// 设置开屏广告事件监听器
		properties.setListener(mAdListener);
		// 获取NGASDK 贴片服务的实例
		NGASDK ngasdk = NGASDKFactory.getNGASDK();
		// 请求开屏广告
		ngasdk.loadAd(properties);
	}

	/**
	 * 关闭广告
	 */
	private void closeAd() {
		Log.w(TAG, "进入closeAd方法========");
		// A close while the activity is in the foreground finishes at once, since onResume already
		// set the flag. A close that arrives while paused, e.g. after an ad click, only sets the
		// flag, and the next onResume then finishes.
		if (canCloseAd) {
			finish();
		} else {
			canCloseAd = true;
		}
	}

	@Override
	protected void onPause() {
		Log.w(TAG, "进入onPause方法========");
		super.onPause();
		// Cleared so that a close arriving while the activity is hidden waits for onResume.
		canCloseAd = false;
	}

	@Override
	protected void onResume() {
		Log.w(TAG, "进入onResume方法========");
		super.onResume();
		if (canCloseAd) {
			finish();
		}
		canCloseAd = true;
	}

	@Override
	public void finish() {
		Log.w(TAG, "进入finish方法========");
		// The listener is dropped, and result code 2 with extra result=splashFinish is returned to
		// the caller when the activity was started for a result.
		mAdListener = null;
		Intent intent = getIntent();
		intent.putExtra("result", "splashFinish");
		setResult(2, intent);		
		ShowSplash.callBack();
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.w(TAG, "进入onKeyDown方法========");
		// Back and Home are consumed so no key press leaves the splash; other keys keep default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_HOME) {
			
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
