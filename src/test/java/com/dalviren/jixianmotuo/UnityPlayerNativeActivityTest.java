/*
 * Drives UnityPlayerNativeActivity under Robolectric through its public methods and checks each
 * effect in three places: the messages logged under the "Unity" tag, the SDK stubs' log lines
 * under "opposdk" and "UnityPlayer", and the dialogs they show. Each test builds a fresh activity.
 * The HttpUtils switches are static, so the After method puts them back to GDT.
 * DKPlatform.setNextPayStatus steers one order only, because the stub falls back to its closed
 * status after each answer.
 */
package com.dalviren.jixianmotuo;

import static com.privera.jixianmotuo.sw.TestHost.idle;
import static com.privera.jixianmotuo.sw.TestHost.lastUnity;
import static com.privera.jixianmotuo.sw.TestHost.logs;
import static com.privera.jixianmotuo.sw.TestHost.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalviren.jixianmotuo.baidu.R;
import com.duoku.platform.single.DKPlatform;
import com.privera.jixianmotuo.sw.HttpUtils;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {
	private ActivityController<UnityPlayerNativeActivity> controller;
	private UnityPlayerNativeActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
		activity = controller.get();
		// The SDK stubs post their init answers and ad-load callbacks to the main looper. Letting
		// 800 ms pass runs them, so every test starts with both reward videos already loaded.
		idle(800);
	}

	/**
	 * Without this reset, a test that called chooseTT would leave TT chosen for every later test,
	 * since the switches outlive the activity.
	 */
	@After
	public void gdtChosen() {
		HttpUtils.isGDT = true;
		HttpUtils.isTT = false;
	}

	private void chooseTT() {
		HttpUtils.isGDT = false;
		HttpUtils.isTT = true;
	}

	@Test
	public void startsWithUnityViewAndPreloadsBothRewardVideos() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		// The stub's bdgameInit answer carries function_code 5002. The onADLoad and
		// onRewardVideoCached lines show that the GDT and TT reward videos were both loaded during
		// setup.
		assertTrue(logs("opposdk").contains("bggameInit successparamString:{\"function_code\":5002}"));
		assertTrue(logs("opposdk").contains("onADLoad===========！"));
		assertTrue(logs("opposdk").contains("onRewardVideoCached"));
		controller.pause();
		assertTrue(logs("UnityPlayer").contains("pause"));
	}

	@Test
	public void loginSendsZeroToLoginPanel() {
		// No idle is needed here: the check passes straight after the call, so the message reaches
		// Unity synchronously.
		activity.login();
		assertEquals("LoginPanel.GetDataByJava(0)", lastUnity());
	}

	@Test
	public void orderSendsOkWhenPaidCancelWhenClosedAndFailOtherwise() {
		DKPlatform.setNextPayStatus(3010);
		activity.OrderPrice(1);
		// idle(0) runs the pay-center answer that the stub posted, and that answer is what
		// produces the Unity message.
		idle(0);
		assertEquals("InAppPayments.GetJavaResulte(STATE_COMPLETE_OK)", lastUnity());
		// No status is set for this order, so the stub answers its default 3014 and Unity gets
		// CANCEL. In the same way, 3010 above gave OK, and 9999 below matches neither, so it gives
		// FAIL.
		activity.OrderPrice(1);
		idle(0);
		assertEquals("InAppPayments.GetJavaResulte(STATE_COMPLETE_CANCEL)", lastUnity());
		DKPlatform.setNextPayStatus(9999);
		activity.OrderPrice(1);
		idle(0);
		assertEquals("InAppPayments.GetJavaResulte(STATE_COMPLETE_FAIL)", lastUnity());
	}

	@Test
	public void exitGameShowsExitDialog() {
		// The stub's bdgameExit only shows the dialog, so the activity is not finishing until its
		// 退出 button is pressed.
		activity.ExitGame();
		idle(0);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void infoPagesShowTheirTitleAndCloseButtonRemovesThem() {
		activity.xy();
		idle(0);
		TextView title = activity.findViewById(R.id.info_name);
		assertEquals(activity.getString(R.string.title_xy), title.getText().toString());
		// After the close click, info_name can no longer be found, so the whole page is removed
		// rather than hidden. zc then builds its own page with its own title.
		activity.findViewById(R.id.info_close).performClick();
		assertEquals(null, activity.findViewById(R.id.info_name));
		activity.zc();
		idle(0);
		title = activity.findViewById(R.id.info_name);
		assertEquals(activity.getString(R.string.title_zc), title.getText().toString());
	}

	@Test
	public void showADShowsGdtInterstitialOrTtWhenChosen() {
		activity.showAD(1);
		idle(0);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// On the GDT path the dialog is the stub UnifiedInterstitialAD, and 广告展示 is not logged. On
		// the TT path below, that log line is what tells the two shows apart.
		assertFalse(logs("opposdk").contains("广告展示"));
		ShadowDialog.getLatestDialog().dismiss();
		chooseTT();
		activity.showAD(2);
		idle(0);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(logs("opposdk").contains("广告展示"));
	}

	@Test
	public void showVideoADRewardsThroughGdtAndThroughTT() {
		activity.showVideoAD(3);
		idle(0);
		assertEquals("InAppPayments.VideoSuccessPanel(3)", lastUnity());
		chooseTT();
		// This marks where the TT show's log lines begin, so that the check below looks only at
		// lines written after the switch.
		int gdtShows = logs("opposdk").size();
		activity.showVideoAD(5);
		idle(0);
		assertEquals("InAppPayments.VideoSuccessPanel(5)", lastUnity());
		assertFalse(logs("opposdk").subList(gdtShows, logs("opposdk").size()).contains("VideoAD_GDT===========！"));
	}

	@Test
	public void quickVideoRequestsWithNothingLoadedShowNothingMore() {
		// All three calls run before the looper does. Only two rewards reach Unity, so the third
		// request finds nothing loaded and shows nothing.
		activity.showVideoAD(1);
		activity.showVideoAD(1);
		activity.showVideoAD(1);
		idle(0);
		assertEquals(2, unity().stream().filter(m -> m.contains("VideoSuccessPanel")).count());
	}

	@Test
	public void failedTTReloadShowsNoUnrequestedVideo() {
		// With no active network, the TT stub's loadRewardVideoAd answers onError. Only the
		// preloaded video may reward, and the failed reload must not show another.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		chooseTT();
		activity.showVideoAD(4);
		idle(0);
		assertEquals(1, unity().stream().filter(m -> m.contains("VideoSuccessPanel")).count());
	}
}
