/*
 * Requests an NGA SDK video ad when ActionScript calls this AIR native-extension function, using
 * the app id and video slot id passed as its first two arguments. The listener stores the ready
 * controller in the static mVideoCtrl, and loadVideoAd sends no request while that field is set. A
 * load error clears it and retries five seconds later on a single-thread scheduler, a close clears
 * it and reloads at once, and completion is reported back to ActionScript as a status event. The
 * context, ids and controller are static, so all instances share them.
 */
package com.uc.ad.manage;

import android.util.Log;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class LoadVideo implements FREFunction{

	/**
	 * Set when an ad is ready and cleared on error or close; being public and static, the ready
	 * controller can be reached outside this class.
	 */
	public static NGAVideoController mVideoCtrl;
	private static FREContext mContext;
	private static String TAG = "**MyLog**";
	private static String uc_appid;
	private static String uc_videoid;
	/**
	 * One worker thread for each LoadVideo instance, used only for delayed reloads.
	 */
	private ScheduledThreadPoolExecutor threadPoolExecutor = new ScheduledThreadPoolExecutor(1, new AdThreadFactory());
	/**
	 * Names each thread from a per-factory pool number, a per-factory thread counter and a counter
	 * across all factories, e.g. the first thread of the first factory is
	 * pool-id-1-thread-id-1-total-thread-num1.
	 */
	public static class AdThreadFactory implements ThreadFactory {

        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        //用来记录线程池编号
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        // 用来记录总的线程使用编号
        private static final AtomicInteger TOTAL_THREAD_NUMBER = new AtomicInteger(1);

        public AdThreadFactory(){
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = "pool-id-" + POOL_NUMBER.getAndIncrement();
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the choice to the VM; daemon status and priority are then
            // forced back to non-daemon and normal, because a new Thread inherits both from the
            // thread creating it.
            Thread t = new Thread(group, r, namePrefix + "-thread-id-" + threadNumber.getAndIncrement() + "-total-thread-num" + TOTAL_THREAD_NUMBER.getAndIncrement(), 0);
            if (t.isDaemon()) {
                t.setDaemon(false);
            }

            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }

            return t;
        }
    }
	/**
	 * Stores the context for later callbacks and the two ids, then starts a load. If reading the
	 * arguments fails, only the stack trace is printed and the load uses whatever ids were stored
	 * before. Returns a fixed string, or null if building it fails.
	 */
	public FREObject call(FREContext pContext, FREObject[] pArgs) {
		//初始化时的回调标示符
		mContext = pContext;
		try {
			Log.w(TAG,"UC的uc_appid为："+pArgs[0].getAsString()+"||UC的uc_videoid为："+pArgs[1].getAsString());
			uc_appid = pArgs[0].getAsString();
			uc_videoid = pArgs[1].getAsString();
		} catch (IllegalStateException | FRETypeMismatchException
				| FREInvalidObjectException | FREWrongThreadException e1) {
			e1.printStackTrace();
		}
		loadVideoAd(pContext);
		FREObject result = null;
		try {
			result = FREObject.newObject("Ane测试");
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Called from onErrorAd so a failed load is retried after five seconds rather than
	 * immediately.
	 */
	public void loadAd() {
		threadPoolExecutor.schedule(new Runnable() {
			@Override
			public void run() {
				loadVideoAd(mContext);
			}
		}, 5, TimeUnit.SECONDS);
	}
	/*
	 * 视频广告监听
	 * 
	 * */
	NGAVideoListener mVideoAdLis = new NGAVideoListener() {
		
		@Override
		public void onShowAd() {
			Log.w(TAG, "video showing");
		}
		
		@Override
		public void onRequestAd() {
			Log.w(TAG, "video request");
		}
		
		@Override
		public <T extends NGAdController> void onReadyAd(T adController) {
			// While this is held, loadVideoAd sends no new request.
			mVideoCtrl = (NGAVideoController)adController;
			Log.w(TAG, "video ready");
		}
		
		@Override
		public void onErrorAd(int retCode, String errorMessage) {
			Log.w(TAG, "video errorcode: "+retCode+"  mes:  "+errorMessage);
			mVideoCtrl  = null;
			loadAd();
		}
		
		@Override
		public void onCloseAd() {
			Log.w(TAG, "video close");
			mVideoCtrl  = null;
			loadVideoAd(mContext);
		}
		
		@Override
		public void onClickAd() {
			Log.w(TAG, "video click");
		}

		@Override
		public void onCompletedAd() {
			Log.w(TAG, "video compl");
			// Tells ActionScript that playback finished, with code videoComplete and level status.
			mContext.dispatchStatusEventAsync("videoComplete","status");
		}
	};
	/**
	 * Builds a request for the stored ids on the context's activity and hands it to the SDK; the
	 * answer arrives through mVideoAdLis.
	 */
	private void loadVideoAd(FREContext pContext) {
		if (mVideoCtrl == null) {
			NGAVideoProperties videoProps = new NGAVideoProperties(pContext.getActivity(), uc_appid, uc_videoid);
	        videoProps.setListener(mVideoAdLis);
	        NGASDK videoSDK = NGASDKFactory.getNGASDK();
	        videoSDK.loadAd(videoProps);
		}
	}
	


}
