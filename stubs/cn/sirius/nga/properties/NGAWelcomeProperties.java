// Stand-in for the ad SDK's splash (welcome) request: its ad is a plain view put into the given
// container at once, which counts down a few seconds, one tick a second, then closes.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class NGAWelcomeProperties extends NGAProperties<NGAWelcomeListener> {
	private static final long COUNTDOWN_MILLIS = 3000;

	private final ViewGroup container;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public NGAWelcomeProperties(Activity activity, String appId, String positionId, ViewGroup container) {
		super(activity, appId, positionId);
		this.container = container;
	}

	@Override
	public void ready() {
		NGAdController controller = new NGAdController() {
			@Override
			public void showAd() {
				TextView ad = new TextView(activity);
				ad.setText("Splash ad");
				ad.setTextColor(Color.WHITE);
				ad.setGravity(Gravity.CENTER);
				ad.setBackgroundColor(Color.rgb(183, 28, 28));
				container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				listener.onShowAd();
				tick(COUNTDOWN_MILLIS);
			}
		};
		listener.onReadyAd(controller);
		controller.showAd();
	}

	private void tick(final long millisUntilFinished) {
		if (millisUntilFinished <= 0) {
			listener.onCloseAd();
			return;
		}
		listener.onTimeTickAd(millisUntilFinished);
		handler.postDelayed(() -> tick(millisUntilFinished - 1000), 1000);
	}
}
