// Stand-in for the GDT ad SDK (ad service, not rebuilt): a placeholder ad, one solid colour with the word 广告;
// a click on it reports a click, its small × control a close.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

import stubs.AdPlaceholder;

public class NativeExpressADView extends FrameLayout {
	private final NativeExpressAD.NativeExpressADListener listener;
	private final AdData data;

	NativeExpressADView(Context context, ADSize size, final String posId,
			NativeExpressAD.NativeExpressADListener listener) {
		super(context);
		this.listener = listener;
		float density = context.getResources().getDisplayMetrics().density;
		setLayoutParams(new LayoutParams(size.width < 0 ? size.width : (int) (size.width * density),
				size.height < 0 ? size.height : (int) (size.height * density)));
		TextView ad = AdPlaceholder.create(context, Color.rgb(0x1E, 0x60, 0xC8), 0, (int) (60 * density));
		ad.setOnClickListener(v -> listener.onADClicked(this));
		addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		TextView close = new TextView(context);
		close.setText("×");
		close.setTextColor(Color.WHITE);
		close.setBackgroundColor(Color.BLACK);
		close.setOnClickListener(v -> listener.onADClosed(this));
		addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.END));
		data = new AdData() {
			public String getTitle() {
				return "广告";
			}

			public String getDesc() {
				return posId;
			}

			public int getAdPatternType() {
				return 1;
			}

			public <T> T getProperty(Class<T> type) {
				return null;
			}
		};
	}

	public AdData getBoundData() {
		return data;
	}

	/**
	 * Ignores the listener, so no video event ever arrives, whereas the GDT SDK reports these
	 * events for video ads.
	 */
	public void setMediaListener(NativeExpressMediaListener mediaListener) {
	}

	/**
	 * Always reports success, whereas the GDT SDK may call onRenderFail instead.
	 */
	public void render() {
		new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(this));
	}

	public void destroy() {
		removeAllViews();
	}
}
