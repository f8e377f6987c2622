// Stand-in for the ad SDK's banner request: its ad is a plain view with a close button, put into
// the given container.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NGABannerProperties extends NGAProperties<NGABannerListener> {
	private final ViewGroup container;

	public NGABannerProperties(Activity activity, String appId, String positionId, ViewGroup container) {
		super(activity, appId, positionId);
		this.container = container;
	}

	@Override
	public void ready() {
		listener.onReadyAd(new NGABannerController() {
			@Override
			public void showAd() {
				LinearLayout ad = new LinearLayout(activity);
				ad.setBackgroundColor(Color.rgb(255, 193, 7));
				TextView text = new TextView(activity);
				text.setText("Banner ad");
				text.setTextColor(Color.BLACK);
				Button close = new Button(activity);
				close.setText("Close");
				close.setOnClickListener(v -> listener.onCloseAd());
				ad.addView(text);
				ad.addView(close);
				container.addView(ad);
				listener.onShowAd();
			}
		});
	}
}
