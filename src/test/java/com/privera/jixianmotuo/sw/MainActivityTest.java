/*
 * Drives MainActivity under Robolectric and checks what each public method sends to Unity, the SDK
 * stubs' log lines, toasts, dialogs and ad views. Each test builds a fresh activity and idles
 * once, so the DKPlatform stub's posted init answer has arrived. The After method turns isAdState
 * back on because HttpUtils is static. An ad counts as on screen when a NativeExpressADView is
 * found under the decor view, and null means none is there.
 */
package com.privera.jixianmotuo.sw;

import static com.privera.jixianmotuo.sw.TestHost.find;
import static com.privera.jixianmotuo.sw.TestHost.idle;
import static com.privera.jixianmotuo.sw.TestHost.lastUnity;
import static com.privera.jixianmotuo.sw.TestHost.logs;
import static com.privera.jixianmotuo.sw.TestHost.unity;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.view.View;

import com.duoku.platform.single.DKPlatform;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle(0);
	}

	@After
	public void adsOn() {
		HttpUtils.isAdState = true;
	}

	/**
	 * Searches the whole window depth-first and returns the first ad view found, so a closed ad
	 * reads as null.
	 */
	private NativeExpressADView ad() {
		return find(activity.getWindow().getDecorView(), NativeExpressADView.class);
	}

	@Test
	public void startsFullScreenWithSdkInitAndStatistics() {
		assertTrue(logs("baidu").contains("bggameInit success"));
		assertTrue(logs("DKPlatform").contains("resumeBaiduMobileStatistic"));
		// Only the fullscreen bit is masked and compared, so any other system UI flags the
		// activity sets do not affect the test.
		int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
		assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, flags & View.SYSTEM_UI_FLAG_FULLSCREEN);
		controller.pause();
		assertTrue(logs("DKPlatform").contains("pauseBaiduMobileStatistic"));
	}

	@Test
	public void queriesGiveChannelCarrierAndSimState() {
		assertEquals("baidu", activity.GetChannel(""));
		assertEquals(0, activity.GetGameCPType(""));
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// A second activity, built after the SIM shadow is changed, reports CP type 2 and
		// SIM_STATE_ABSENT. The first activity, built with Robolectric's default SIM, gave 0.
		shadowOf(tm).setSimOperator("46001");
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		MainActivity unicom = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(2, unicom.GetGameCPType(""));
		assertEquals(TelephonyManager.SIM_STATE_ABSENT, unicom.GetPhoneSimState(""));
	}

	@Test
	public void orderSendsStatusWithRowPayCodeAndCarrier() {
		DKPlatform.setNextPayStatus(3010);
		activity.OrderPrice(2);
		idle(0);
		// Row 2 gives PayCodeJd[2], "35907". Rows 0 and 7 below give "6943" and "35911". The
		// status follows the stub: 3010 gives OK, the default 3014 gives CANCEL, and 3013 gives
		// FAIL. The last field is 0 under the default SIM.
		assertEquals("InAppPayments.GetJavaResulte(STATE_COMPLETE_OK|35907|0)", lastUnity());
		activity.OrderPrice(0);
		idle(0);
		assertEquals("InAppPayments.GetJavaResulte(STATE_COMPLETE_CANCEL|6943|0)", lastUnity());
		DKPlatform.setNextPayStatus(3013);
		activity.OrderPrice(7);
		idle(0);
		assertEquals("InAppPayments.GetJavaResulte(STATE_COMPLETE_FAIL|35911|0)", lastUnity());
		// PayByMMResult(1) reports OK with the code of the last ordered row, here row 7's 35911,
		// without a new order.
		activity.PayByMMResult(1);
		idle(0);
		assertEquals("InAppPayments.GetJavaResulte(STATE_COMPLETE_OK|35911|0)", lastUnity());
	}

	@Test
	public void unknownStatusAndRepeatedResultSendNothing() {
		activity.OrderPrice(1);
		idle(0);
		// The count is taken after the first, cancelled order. An order answered with the unknown
		// status 9999 and an empty message 9 sent straight to activity.handler must add nothing.
		int sent = unity().size();
		DKPlatform.setNextPayStatus(9999);
		activity.OrderPrice(3);
		idle(0);
		activity.handler.sendEmptyMessage(9);
		idle(0);
		assertEquals(sent, unity().size());
	}

	@Test
	public void sendDataUmengSendsPriceAndCodeOfOrderedRow() {
		activity.OrderPrice(6);
		idle(0);
		activity.SendDataUmeng();
		// Row 6 was ordered last, so the message carries the price 10 and PayCodeJd[6], "35910".
		// SendDataUmeng sends synchronously, with no idle in between.
		assertEquals("InAppPayments.SendDataToUmeng(10|35910|0)", lastUnity());
	}

	@Test
	public void exitGameShowsExitDialog() {
		activity.ExitGame("");
		idle(0);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void showAD1PutsInterstitialInOverlay() {
		activity.showAD1();
		idle(0);
		assertTrue(ad().isShown());
	}

	@Test
	public void showAD2CountsDownAndClosesAfterFiveSeconds() {
		activity.showAD2();
		// Timeline: at 1 s the ad and the view with text 倒计时 are shown, and at 4 s both are still
		// up. By 6 s the ad view is gone and the countdown view is hidden.
		idle(1000);
		assertTrue(ad().isShown());
		ArrayList<View> countdown = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(countdown, "倒计时", View.FIND_VIEWS_WITH_TEXT);
		assertTrue(countdown.get(0).isShown());
		idle(3000);
		assertTrue(ad().isShown());
		idle(2000);
		assertNull(ad());
		assertFalse(countdown.get(0).isShown());
	}

	@Test
	public void bannerClosesByCloseBannerAndByItsCloseControl() {
		activity.showBannerAD1();
		idle(0);
		assertTrue(ad().isShown());
		activity.closeBanner();
		idle(0);
		assertNull(ad());
		activity.showBannerAD3();
		idle(0);
		// Child 1 of the stub's ad view is its × control, which reports onADClosed. Child 0 is the
		// ad body.
		ad().getChildAt(1).performClick();
		idle(0);
		assertNull(ad());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("点击广告1次"));
	}

	@Test
	public void adClicksCloseTheAdAndGrantTiliTwiceThenFuhuo() {
		for (int i = 0; i < 3; i++) {
			activity.showBannerAD2();
			idle(0);
			// Each click on the ad body closes that ad. The first two clicks reward tili and the
			// third rewards fuhuo.
			ad().getChildAt(0).performClick();
			idle(0);
			assertNull(ad());
		}
		assertEquals(Arrays.asList("AndroidManager.GetTheAD(tili)", "AndroidManager.GetTheAD(tili)",
				"AndroidManager.GetTheAD(fuhuo)"), unity());
		assertEquals("恭喜您免费获得1个体力和额外的1张原地复活券！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noAdWhileAdStateIsOff() {
		// With isAdState off, neither the interstitial nor the banner is added.
		HttpUtils.isAdState = false;
		activity.showAD1();
		activity.showBannerAD1();
		idle(0);
		assertNull(ad());
	}

	@Test
	public void showToastShowsItsText() {
		activity.showToast("你好");
		idle(0);
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void waitViewShowsCancelableThenUncancelableDialog() {
		activity.showWaitView("");
		idle(0);
		// The same Dialog object is checked again after showUnCancelWaitView, so both wait views
		// share one dialog and differ only in whether it can be cancelled.
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertTrue(shadowOf(wait).isCancelable());
		activity.closeWaitView("");
		idle(0);
		assertFalse(wait.isShowing());
		activity.showUnCancelWaitView("");
		idle(0);
		assertTrue(wait.isShowing());
		assertFalse(shadowOf(wait).isCancelable());
	}

	@Test
	public void callPhoneDialsNumberAndSkipsBlankOrNull() {
		activity.callPhone("10086");
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
		// A blank number and a null number both start no activity, so no dial intent is queued
		// after the first one.
		activity.callPhone(" ");
		activity.callPhone(null);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void bmpToByteArrayGivesPng() {
		// A 4×4 bitmap is enough: the first four bytes must be the PNG signature. Passing true
		// recycles the source bitmap.
		Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		byte[] png = MainActivity.bmpToByteArray(bmp, true);
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf(png, 4));
		assertTrue(bmp.isRecycled());
	}
}
