/*
 * Bridges the Unity player to payment, login, exit, analytics and two families of ad SDKs inside a
 * NativeActivity. onCreate hosts the UnityPlayer, starts the payment platform, and 800 ms later
 * preloads one reward video from each ad source. Unity calls public methods such as showAD,
 * showVideoAD, OrderPrice or ExitGame, which post numbered messages to handler so that view and
 * SDK work runs on the main thread. Payment and reward results come back through SDK callbacks and
 * are sent to Unity with UnitySendMessage, with reward views also logged to MobclickAgent. Ad
 * routing depends on static flags read from HttpUtils.
 */
package com.dalviren.jixianmotuo;

import android.app.NativeActivity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;
import com.dalviren.jixianmotuo.baidu.R;
import com.privera.jixianmotuo.sw.HttpUtils;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class UnityPlayerNativeActivity extends NativeActivity {

	protected UnityPlayer mUnityPlayer;
	/**
	 * Static handle to the latest created activity, set in onCreate; the video-ad code passes it
	 * to SDK calls as the hosting Activity.
	 */
	private static UnityPlayerNativeActivity instance;
	private TTAdNative mTTAdNative;
	private TTNativeExpressAd mTTAd;

	/**
	 * Used only by the GDT-named interstitial and reward-video constructors below.
	 */
	private static final String APPID = "YOUR_GDT_APP_ID";
	private static final String InterteristalPosID = "YOUR_GDT_INTERSTITIAL_POS_ID";
	private static final String videoPosID = "YOUR_GDT_REWARD_VIDEO_POS_ID";

	private NativeExpressAD nativeExpressAD;
	private NativeExpressADView nativeExpressADView;
	private ExpressRewardVideoAD rewardVideoAD;
	private TTRewardVideoAd mttRewardVideoAd;

	private ViewGroup mGDTContainer;
	private UnifiedInterstitialAD iad;
	private TTAdNative mTTVideoAd;

	private RelativeLayout LoginContainer;
	private RelativeLayout InterstitialContainer;
	private ViewGroup mAppInfoView;

	/**
	 * Static Context, set to this activity in onCreate and passed to every MobclickAgent.onEvent
	 * call.
	 */
	private static Context mContext;
	/**
	 * Decimal string of the slot number last passed to showVideoAD; it is read only when a reward
	 * is granted, to choose the analytics event and the value sent to Unity.
	 */
	String videoResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate and setContentView, because window features can't be
		// requested once content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mContext = this;
		instance = this;

		// 获得主窗口
		Window window = getWindow();
		// make sure nothing is carried over from prior to adding views
		window.takeSurface(null);
		// 设置无标题全屏
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		// Gives the window an opaque 32-bit surface format, so the window has no alpha channel.
		window.setFormat(PixelFormat.RGBX_8888);

		// The player setting "hide_status_bar" defaults to true when absent, so the window is made
		// full-screen unless Unity's settings turn it off.
		mUnityPlayer = new UnityPlayer(this);
		// 通过可以获得的"hide_status_bar"字段来判断是否要隐藏状态栏
		if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The UnityPlayer becomes the whole content view; the pay and info dialogs are later
		// stacked over it with addContentView.
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		// The platform SDK starts first; ad init runs later from initcompletelistener, and the
		// reward videos load after VideoLoad's 800 ms delay.
		initSDk();
		VideoLoad();

	}

	@Override
	protected void onDestroy() {
		// Unity is shut down before the activity's own teardown, and the last loaded express
		// interstitial (if any) is released afterwards.
		mUnityPlayer.quit();
		super.onDestroy();

		if (mTTAd != null) {
			mTTAd.destroy();
		}

	}

	// Pause Unity
	@Override
	protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
		// Both analytics sessions are paused here and resumed in onResume, so time spent in the
		// background isn't counted.
		MobclickAgent.onPause(this);
		DKPlatform.getInstance().pauseBaiduMobileStatistic(this);
	}

	// Resume Unity
	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
		MobclickAgent.onResume(this);// 友盟
		DKPlatform.getInstance().resumeBaiduMobileStatistic(this);
	}

	// This ensures the layout will be correct.
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	// Notify Unity of the focus change.
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	// For some reason the multiple keyevent type is not supported by
	// the ndk.
	// Force event injection by overriding dispatchKeyEvent().
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	// Pass any events not handled by (unfocused) views straight to UnityPlayer
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Every key, including Back, goes to Unity, so leaving the game depends on Unity calling
		// ExitGame.
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	/* API12 */
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	private void showPayDialog() {
		// Each call adds a new wrap-content layer over the Unity view; the buttons clear that
		// layer's children rather than remove the layer itself.
		LoginContainer = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		addContentView(LoginContainer, params);
		View view_login = LayoutInflater.from(LoginContainer.getContext())
				.inflate(R.layout.login_activity, null);
		ImageView ali = (ImageView) view_login.findViewById(R.id.ali);
		ImageView wechat = (ImageView) view_login.findViewById(R.id.wechat);
		ImageView close = (ImageView) view_login.findViewById(R.id.close);

		// The three buttons above are looked up before this check, so the inflated layout is
		// expected to contain ali, wechat and close.
		if (view_login != null) {

			// 移除当前界面
			LoginContainer.removeAllViews();

			// 添加支付界面
			LoginContainer.addView(view_login);
		}

		// ali posts message 5 and wechat posts 6; both end up in doPay, so the same payment
		// request opens whichever is tapped.
		ali.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(5);
				LoginContainer.removeAllViews();
			}
		});

		wechat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(6);
				LoginContainer.removeAllViews();
			}
		});

		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginContainer.removeAllViews();
			}
		});

	}

	/**
	 * Entry point Unity can call; it does the same as message 3 but runs directly on the calling
	 * thread.
	 */
	public void login() {
		Log.d(TAG, "java  login");
		loginGame();
	}

	
	private final String TAG = "opposdk";

	/**
	 * Sends "0" to the GetDataByJava method of Unity's LoginPanel object; the HttpUtils flag is
	 * only logged.
	 */
	public void loginGame() {
		UnityPlayer.UnitySendMessage("LoginPanel", "GetDataByJava", "0");
		Log.d(TAG, " HttpUtils.isBtnVisable:"+HttpUtils.isBtnVisable);
	}

	// SDK 初始化完成后(function_code 5001)再初始化广告
	IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {
		@Override
		public void onResponse(String paramString) {
			Log.d(TAG, paramString);
			try {
				// Only function_code 5001 starts ad init; other codes are just logged, and
				// unparsable JSON is caught and printed.
				if (new JSONObject(paramString).getInt("function_code") == 5001) {
					initAds();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private void initSDk() {
		// true and SDK_PAY are passed to the platform init; the listener receives its JSON
		// responses, including the 5001 completion.
		DKPlatform.getInstance().init(this, true, DKPlatformSettings.SdkMode.SDK_PAY, initcompletelistener);
	}

	/**
	 * The price argument is only logged; doPay always requests the same fixed item.
	 */
	public void OrderPrice(int price) {
		Log.d(TAG, "java  OrderPrice:" + price);
		handler.sendEmptyMessage(0);
	}

	public void MoreGames() {
		Log.d(TAG, "java  MoreGames");
	}

	/**
	 * Exit goes through message 1 so the platform's exit dialog is opened on the main thread.
	 */
	public void ExitGame() {
		handler.sendEmptyMessage(1);
	}

	/**
	 * Built with the no-argument Handler constructor when the activity is created, so it is bound
	 * to the main thread's Looper; each msg.what selects one action and unknown codes are ignored.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// 支付
				doPay();
				break;
			case 1:
				// 退出游戏
				exitApp();
				break;

			case 3:
				// 登录游戏
				loginGame();
				break;
			case 4:
				PayResult();
				break;
			case 5:
				doPay_ali();
				break;
			case 6:
				doPay_weChat();
				break;

			case 9:
				// 插屏广告
				InterstitialAD_TT();
				break;
			case 10:
				// 视频
				VideoAD_tt();
				break;
			case 11:
				// 插屏广告
				InterstitialAD_GDT();
				break;
			case 12:
				// 视频
				VideoAD_GDT();
				break;

			case 14:
				showAppInfo();
				break;
			default:
				break;
			}
		}

	};


	/**
	 * Second stage of platform setup, run only after the 5001 init response; its reply is only
	 * logged.
	 */
	private void initAds() {
		DKPlatform.getInstance().bdgameInit(UnityPlayerNativeActivity.this, new IDKSDKCallBack() {
			@Override
			public void onResponse(String paramString) {

				Log.d("opposdk", "bggameInit successparamString:" + paramString);

			}
		});
	}

	/**
	 * Opens the platform pay center for one fixed item (id, price "19.9", name and extra string);
	 * the outcome arrives in rechargeCallback.
	 */
	public void doPay() {
		GamePropsInfo gamePropsInfo = new GamePropsInfo("82519", "19.9", "SVIP会员", "qpfangshua");
		DKPlatform.getInstance().invokePayCenterActivity(this, gamePropsInfo, null, null, rechargeCallback);

	}
	
	/**
	 * Maps each pay status code to a result for Unity: 3010 is success (1); 3012, 3014 and 3015
	 * are cancel (0); 3011, 3013 and any other code are failure (2). If the JSON lacks
	 * function_status_code, the exception is printed and nothing is sent.
	 */
	IDKSDKCallBack rechargeCallback = new IDKSDKCallBack() {
		@Override
		public void onResponse(String paramString) {
			Log.d("GamePropsActivity", paramString);

			try {
				JSONObject object = new JSONObject(paramString);
				int function_status_code = object.getInt("function_status_code");
				if (function_status_code == 3010) { // 购买成功
					PayByResult(1);
					Log.d(TAG, "道具购买成功!");

				} else if (function_status_code == 3015) { // 用户透传数据不合法 
					PayByResult(0);
					Log.d(TAG, "用户透传数据不合法");
				} else if (function_status_code == 3014) { // 玩家关闭支付中心 
					PayByResult(0);
					Log.d(TAG, "玩家关闭支付中心");
				} else if (function_status_code == 3011) {
					// The result of has is discarded, so this line doesn't change the branch's
					// outcome.
					object.has("bd_order_id");
					Log.d(TAG, "购买失败");
					PayByResult(2);

				} else if (function_status_code == 3013) { // 购买出现异常 
					Log.d(TAG, "购买出现异常");
					PayByResult(2);
				} else if (function_status_code == 3012) { // 玩家取消支付
					PayByResult(0);
					Log.d(TAG, "玩家取消支付");
				} else {
					PayByResult(2);
					Log.d(TAG, "未知情况");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	// ali
	private void doPay_ali() {
		doPay();
	}

	private void doPay_weChat() {
		doPay();
	}

	/**
	 * Stores the result, then posts message 4 so PayResult sends it to Unity from the main thread.
	 */
	private void PayByResult(int Result) {
		Resulte = Result;
		handler.sendEmptyMessage(4);
	}

	/**
	 * Pending pay result for PayResult: 0 cancel, 1 ok, 2 fail, -1 none pending.
	 */
	private int Resulte = 0;

	/**
	 * Example: a 3014 response sets Resulte to 0, so Unity receives "STATE_COMPLETE_CANCEL". Any
	 * value other than 0, 1 or 2 sends nothing.
	 */
	public void PayResult() {
		switch (Resulte) {
		case 0:
			javaResluteFunc("STATE_COMPLETE_CANCEL");
			break;
		case 1:
			javaResluteFunc("STATE_COMPLETE_OK");

			break;
		case 2:
			javaResluteFunc("STATE_COMPLETE_FAIL");

			break;
		}
		// Reset to -1 after each send, so an extra message 4 with no new result sends nothing to
		// Unity.
		Resulte = -1;
	}

	/**
	 * Every payment result goes to GetJavaResulte on Unity's InAppPayments object as one of three
	 * STATE_COMPLETE_ strings.
	 */
	public void javaResluteFunc(String Result) {
		UnityPlayer.UnitySendMessage("InAppPayments", "GetJavaResulte", Result);
		Log.d(TAG, "javaResluteFunc Java Send = " + Result);
	}

	private void exitApp() {
		// Exit happens only inside the platform's exit callback: the activity finishes, then the
		// VM exits; killProcess runs only if System.exit returns.
		DKPlatform.getInstance().bdgameExit(UnityPlayerNativeActivity.this, new IDKSDKCallBack() {
			@Override
			public void onResponse(String paramString) {
				UnityPlayerNativeActivity.this.finish();
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	/**
	 * zc and xy store which text to show, then post message 14, so showAppInfo reads infoStr on
	 * the main thread.
	 */
	public void zc() {
		Log.d(TAG, "zc:");
		infoStr = "ZC";
		handler.sendEmptyMessage(14);
	}

	public void xy() {
		Log.d(TAG, "xy:");
		infoStr = "XY";
		handler.sendEmptyMessage(14);

	}

	/**
	 * Written by zc or xy, which set "ZC" or "XY"; showAppInfo calls equals on it.
	 */
	private String infoStr;

	/**
	 * Lays a full-screen panel over the game with a scrollable body; each call adds a new layer,
	 * and close removes only the panel's content.
	 */
	public void showAppInfo() {
		mAppInfoView = new RelativeLayout(UnityPlayerNativeActivity.this);

		View view_info = LayoutInflater.from(UnityPlayerNativeActivity.this)
				.inflate(R.layout.activity_info, null);
		ImageView im_close = (ImageView) view_info.findViewById(R.id.info_close);
		TextView info_name = (TextView) view_info.findViewById(R.id.info_name);
		TextView info_msg = (TextView) view_info.findViewById(R.id.info);

		// Only "XY" selects the xy strings; every other value shows the zc strings.
		if (infoStr.equals("XY")) {
			info_name.setText(R.string.title_xy);
			info_msg.setText(R.string.show_xy);
		} else {
			info_name.setText(R.string.title_zc);
			info_msg.setText(R.string.show_zc);
		}

		info_msg.setMovementMethod(ScrollingMovementMethod.getInstance());

		im_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAppInfoView.removeAllViews();
			}
		});

		mAppInfoView.addView(view_info);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		addContentView(mAppInfoView, params);

	}

	/**
	 * Routes interstitial requests: num 1 is gated by isAllinterAd and num 2 by isLevelAd; other
	 * values do nothing. Example: isAdState, isTT and isLevelAd true, isPingBi false, num 2 posts
	 * message 9, the TT interstitial.
	 */
	public void showAD(int num) {
		Log.d(TAG, "java  showAD:" + num);
		if (HttpUtils.isAdState){
			if (HttpUtils.isGDT) {
				if (num == 1) {
					if (HttpUtils.isAllinterAd) {
						handler.sendEmptyMessage(11);
					}
				} else if (num == 2) {
					if (HttpUtils.isLevelAd) {
						handler.sendEmptyMessage(11);
					}
				}
			} else if (HttpUtils.isTT) {
				// With the TT source and isPingBi set, requests go to the GDT interstitial
				// (message 11) instead.
				if (HttpUtils.isPingBi) {
					if (num == 1) {
						if (HttpUtils.isAllinterAd) {
							handler.sendEmptyMessage(11);
						}
					} else if (num == 2) {
						if (HttpUtils.isLevelAd) {
							handler.sendEmptyMessage(11);
						}
					}
				} else {
					if (num == 1) {
						if (HttpUtils.isAllinterAd) {
							handler.sendEmptyMessage(9);
						}
					} else if (num == 2) {
						if (HttpUtils.isLevelAd) {
							handler.sendEmptyMessage(9);
						}
					}
				}

			}
		}

	}

	public void showBannerAD(int num) {
		Log.d(TAG, "java  showBannerAD:" + num);

	}

	public void closeBanner() {
		Log.d(TAG, "java  closeBanner:");

	}

	/**
	 * Records the slot number, then picks a source: GDT, or TT with isPingBi, posts 12; TT alone
	 * posts 10. Nothing happens unless isAdState is true.
	 */
	public void showVideoAD(int num) {
		Log.d(TAG, "java  num:" + num);
		// Example: showVideoAD(3) stores "3", which VideoResultAndUmeng later matches when the
		// reward is granted.
		videoResult =  ""+num;
		if (HttpUtils.isAdState){
			if (HttpUtils.isGDT) {
				handler.sendEmptyMessage(12);
			} else if (HttpUtils.isTT) {
				if (HttpUtils.isPingBi) {
					handler.sendEmptyMessage(12);
				} else {
					handler.sendEmptyMessage(10);
				}
			}
		}

	}

	public void jg(){
		Log.d(TAG, "java  jg");
	}

	private String interstitialId = "YOUR_TT_INTERSTITIAL_CODE_ID";
	// TT
	private String videoId = "YOUR_TT_REWARD_VIDEO_CODE_ID";

	/**
	 * Uses a local Handler on the calling thread to load both reward videos 800 ms after onCreate,
	 * separate from the field handler.
	 */
	private void VideoLoad() {
		Handler handler = new Handler();
		// 当你希望执行这个任务的时候，使用Handler的postDelayed函数
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				VideoAD_GDT_Init();
				initVideo();
			}
		}, 800);
	}

	// TT 插屏广告
	private void InterstitialAD_TT() {
		// A new TTAdNative is created on each request, and the permission request is repeated
		// before loading.
		mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
		TTAdManagerHolder.get().requestPermissionIfNecessary(this);
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int screenWidth = display.getWidth();
		// 450 dp wide; height 0 lets the ad pick its height. screenWidth is read but not passed
		// on.
		loadExpressAd(interstitialId, 450, 0);// 期望view的渲染大小(单位dp), 高度设置为0，则高度会自适应
	}

	/**
	 * Requests one express interstitial for codeId with deep links enabled; render and display
	 * then follow in bindAdListener's callbacks.
	 */
	private void loadExpressAd(String codeId, int expressViewWidth, int expressViewHeight) {
		AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1)
				.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight).build();

		mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.d(TAG, "load error : " + code + ", " + message);
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				// An empty or null list ends the request silently; otherwise only the first ad is
				// used and kept in mTTAd so onDestroy can release it.
				if (ads == null || ads.size() == 0) {
					return;
				}
				mTTAd = ads.get(0);
				bindAdListener(mTTAd);
				mTTAd.render();
			}
		});
	}

	/**
	 * The listener must be attached before render, since the ad is shown only from
	 * onRenderSuccess; the other callbacks only log.
	 */
	private void bindAdListener(TTNativeExpressAd ad) {
		ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
			@Override
			public void onAdDismiss() {
				Log.d(TAG, "广告关闭");
			}

			@Override
			public void onAdClicked(View view, int type) {
				Log.d(TAG, "广告被点击");
			}

			@Override
			public void onAdShow(View view, int type) {
				Log.d(TAG, "广告展示");
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
				Log.d(TAG, msg + " code:" + code);
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				// 返回view的宽高 单位 dp
				Log.d(TAG, "渲染成功");
				// Displays the field mTTAd, which the load callback set to this same ad just
				// before render.
				mTTAd.showInteractionExpressAd(UnityPlayerNativeActivity.this);
			}
		});

		if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
		}
	}

	/** 初始化视频 */
	private void initVideo() {

		Log.d(TAG, "===333===InitVideo======");
		// Uses the static instance as the context; the native loader is kept in mTTVideoAd for
		// later loadAd calls.
		mTTVideoAd = TTAdManagerHolder.get().createAdNative(instance);
		TTAdManagerHolder.get().requestPermissionIfNecessary(instance);
		loadAd();
	}

	// 视频广告
	public void VideoAD_tt() {
		// A loaded TT video is shown once and the field cleared, since a shown ad isn't reused;
		// the next video comes from loadAd below.
		if (mttRewardVideoAd != null) {
			mttRewardVideoAd.showRewardVideoAd(instance, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
			mttRewardVideoAd = null;
		} else {
			// With no TT video loaded, falls back to GDT; VideoAD_GDT calls back here only when
			// mttRewardVideoAd is non-null, so the two don't loop.
			VideoAD_GDT();
		}
		// Runs after both branches, so a new TT video is requested after every show attempt.
		loadAd();
	}

	/**
	 * Requests one vertical reward video with a 500 by 500 accepted size; the loaded ad is stored
	 * for VideoAD_tt to show.
	 */
	private void loadAd() {
		AdSlot adSlot = new AdSlot.Builder().setCodeId(videoId).setExpressViewAcceptedSize(500, 500)
				.setOrientation(TTAdConstant.VERTICAL).build();

		mTTVideoAd.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				// A failed TT load starts a new GDT video load, so a fallback is ready.
				VideoAD_GDT_Init();
				Log.d(TAG, "onError: " + code + ", " + message);
			}

			@Override
			public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
				// Replaces any earlier unshown TT video; only the latest one is kept.
				mttRewardVideoAd = ad;
				mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

					@Override
					public void onAdShow() {

					}

					@Override
					public void onAdVideoBarClick() {

					}

					@Override
					public void onAdClose() {

					}

					@Override
					public void onVideoComplete() {

					}

					@Override
					public void onVideoError() {

					}

					@Override
					public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
							String errorMsg) {
						// The reward goes to Unity only when the SDK verifies it; otherwise only
						// the error message is logged.
						if (rewardVerify) {
							// 播放完毕
							VideoResultAndUmeng();
						} else {
							Log.d(TAG, "onRewardVerify:" + errorMsg);
						}
					}

					@Override
					public void onSkippedVideo() {

					}
				});

			}

			@Override
			public void onRewardVideoCached() {
				Log.d(TAG, "onRewardVideoCached");
			}
		});
	}

	/** GDT 插屏广告代码 */
	private void InterstitialAD_GDT() {
		// 创建插屏
		if (iad == null) {
			// Created only when no interstitial exists; calls while one is pending or open are
			// ignored.
			iad = new UnifiedInterstitialAD(UnityPlayerNativeActivity.this, InterteristalPosID,
					new UnifiedInterstitialADListener() {
						@Override
						public void onADReceive() {
							// The ad is shown as soon as it is received, not held for later.
							iad.show();
						}

						@Override
						public void onVideoCached() {
						}

						@Override
						public void onNoAD(AdError adError) {
							Log.i(TAG, String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
									adError.getErrorCode(), adError.getErrorMsg()));
						}

						@Override
						public void onADOpened() {
						}

						@Override
						public void onADExposure() {
						}

						@Override
						public void onADClicked() {
						}

						@Override
						public void onADLeftApplication() {
						}

						@Override
						public void onADClosed() {
							// Closing destroys the ad and clears iad, so the next request builds
							// and loads a new one.
							iad.close();
							iad.destroy();
							iad = null;

						}
					});
			iad.loadAD();
		}

	}

	// gdt视频广告
	private void VideoAD_GDT_Init() {
		// 创建广告实例
		Log.i(TAG, "VideoAD_GDT_Init=========！");
		// Each call replaces rewardVideoAD with a new instance and starts loading it; nothing is
		// shown here.
		rewardVideoAD = new ExpressRewardVideoAD(this, videoPosID, new ExpressRewardVideoAdListener() {
			@Override
			public void onAdLoaded() {
				Log.i(TAG, "onADLoad===========！");
			}

			@Override
			public void onShow() {

			}

			@Override
			public void onExpose() {

			}

			@Override
			public void onReward(Map<String, Object> map) {
				// The only GDT path that grants a reward to Unity and analytics.
				VideoResultAndUmeng();
				// 播放完毕回调
			}

			@Override
			public void onClick() {

			}

			@Override
			public void onVideoCached() {
			}

			@Override
			public void onVideoComplete() {

			}

			@Override
			public void onClose() {

			}

			@Override
			public void onError(AdError adError) {
				Log.i(TAG, "adError===========！:" + adError.getErrorMsg());
			}
		});

		ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
				.setCustomData("APP's custom data") // 测试应用内透传的数据，在下发给服务端验证时会原样返回，该字段可以不填
				.setUserId("APP's user id for server verify") // 测试应用向广点通高级验证中传入的 userId，该字段可以不填
				.build();
		rewardVideoAD.setServerSideVerificationOptions(options);
		rewardVideoAD.loadAD();
	}

	// gdt视频
	public void VideoAD_GDT() {
		Log.i(TAG, "VideoAD_GDT===========！");
		if (rewardVideoAD != null) {
			VideoAdValidity validity = rewardVideoAD.checkValidity();
			// SHOWED and OVERDUE have no break, so after logging they continue into NONE_CACHE,
			// which reloads, tries TT and returns early. VALID continues into default and shows.
			switch (validity) {

			case SHOWED:
				Log.i(TAG, "onClick: " + validity.getMessage());
			case OVERDUE:
				Log.i(TAG, "onClick: " + validity.getMessage());
			case NONE_CACHE:
				VideoAD_GDT_Init(); // 由于一个广告实例仅支持用作一次广告展示，再次点击展示时需调用loadAD加载新的广告，否则调用showAD会导致展示失败
				// While the GDT video isn't ready, a loaded TT video is shown in its place.
				if (mttRewardVideoAd != null) {
					VideoAD_tt();
				}
				Log.i(TAG, "广告素材未缓存成功: ");
				return;
			case VALID:
				Log.i(TAG, "onClick: " + validity.getMessage());
			default:
				rewardVideoAD.showAD(instance);
			}
		}else if (mttRewardVideoAd != null) {
			VideoAD_tt();
		}
		// Reached after a show or the TT fallback, not after NONE_CACHE's return; it loads a fresh
		// instance because one instance serves one showing.
		VideoAD_GDT_Init();
	}
	
	
	/**
	 * Rewards granted by this activity instance; it starts at 0 and is never reset.
	 */
	int count = 0;
	String videoInde = null;
	/**
	 * Called by both reward sources: tells Unity's InAppPayments VideoSuccessPanel which slot paid
	 * out, then logs a per-slot event and a combined event.
	 */
	private void VideoResultAndUmeng(){
		count++;
		UnityPlayer.UnitySendMessage("InAppPayments", "VideoSuccessPanel", videoResult);
		// Slots "0" to "5" each set a six-digit one-hot string and a per-slot event; any other
		// value leaves videoInde empty and skips the per-slot event.
		switch (videoResult) {
		case "0":
			videoInde = "1_0_0_0_0_0";
			MobclickAgent.onEvent(mContext, "baidu_mainPower", videoResult);
			break;
		case "1":
			videoInde = "0_1_0_0_0_0";
			MobclickAgent.onEvent(mContext, "baidu_mainRevive", videoResult);
			break;
		case "2":
			videoInde = "0_0_1_0_0_0";
			MobclickAgent.onEvent(mContext, "baidu_jump", videoResult);
			break;
		case "3":
			videoInde = "0_0_0_1_0_0";
			MobclickAgent.onEvent(mContext, "baidu_power", videoResult);
			break;
		case "4":
			videoInde = "0_0_0_0_1_0";
			MobclickAgent.onEvent(mContext, "baidu_revive", videoResult);
			break;
		case "5":
			videoInde = "0_0_0_0_0_1";
			MobclickAgent.onEvent(mContext, "baidu_overRevive", videoResult);
			break;
		default:
			videoInde = "";
			break;
		}
		
		// Example: the second reward for slot "3" sends "mPhoneImei_" plus HttpUtils.mPhoneImei,
		// then "_video_0_0_0_1_0_0_videoCount_2".
		MobclickAgent.onEvent(mContext, "RewardVideo_baidu", 
				"mPhoneImei_"+HttpUtils.mPhoneImei +"_video_"+videoInde+"_videoCount_"+count);
		
	}

}
