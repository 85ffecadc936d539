/*
 * Bridges the game's Unity player to the Android payment SDK, the native ad library and a few
 * device services. Most public methods only store an argument and post a message code to the
 * handler, so the real work runs on the main thread. A purchase goes from OrderPrice to baiduBuy,
 * which opens the DKPlatform pay center; RechargeCallback turns the JSON status into a result
 * code, and PayResult reports it to the Unity object InAppPayments. Ads run only when
 * HttpUtils.isAdState is set: each show method builds a new container, keeps its inner layout in
 * mContainer and loads one NativeExpressAD, whose callbacks here fill, hide and reward from that
 * shared container. onCreate must run first, because it sets the static activity references and
 * starts SDK initialization.
 */
package com.privera.jixianmotuo.sw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.tywx.chinamobileoperators.TywxCheckSimtype;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import gmshxli.dqctoapqqt.IzY;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own ad listener, so every ad load, click and close lands in the callbacks below,
 * which share mContainer, nativeExpressADView and isQuanTu.
 */
public class MainActivity extends UnityPlayerActivity implements NativeExpressAD.NativeExpressADListener {

	/**
	 * Static so that the static SetTool can show toasts; it is set in onCreate, and anything that
	 * reads it before then sees null.
	 */
	public static Activity mActivity;
	private static Context mContext;
	/**
	 * Last payment outcome: -1 none pending, 0 cancelled, 1 success, 2 failure; PayResult reads it
	 * and resets it to -1.
	 */
	private int Resulte = 0;
	private final String TAG = "baidu";
	/**
	 * One row per purchasable item, chosen by the index given to OrderPrice (valid range 0 to 7);
	 * baiduBuy passes the first three strings of the row to GamePropsInfo and also keeps the first
	 * as mPaycode and the second as payprice.
	 */
	public static String[][] baiduPayCodeStr = { { "6943", "5", "跳过本关" },
			{ "35908", "15", "150体力" }, { "35907", "8", "60体力" },
			{ "35906", "3", "18体力" }, { "8547", "2", "立即复活" },
			{ "35909", "5", "复活加3张" }, { "35910", "10", "复活加8张" },
			{ "35911", "20", "复活加20张" }

	};
	private ProgressDialog mProgressDialog;
	private String pathData = "";
	boolean AlertHadShow = false;
	/**
	 * Set only by baiduBuy, so before the first purchase it is null and appears as the text "null"
	 * in the strings sent to Unity.
	 */
	private static String mPaycode;
	private int CurrentCP;
	private int index;
	/**
	 * Counts ad clicks for the life of the process, not per activity, because it is static.
	 */
	private static int showNum=0;

    /**
     * Always points at the inner layout of the most recently built ad container; each ad method
     * replaces it, and the ad callbacks fill or clear whatever it holds at that moment.
     */
    private ViewGroup mContainer;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    private  TextView tv;
	private String ChannelNamestr = "";
	private String payprice = "0";

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				baiduBuy();
				break;
			case 1:
				showMyAlert();
				break;
			case 2:
				// Expects a non-null msg.obj, which showToast supplies.
				Toast.makeText(mActivity, msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			case 3:
				showMyAlert2();
				break;
			case 4:
				goWXShare();
				break;
			case 5:
				showProgressDialog("请稍候...", true);
				break;
			case 55:
				showProgressDialog("请稍候...", false);
				break;
			case 6:
				dismissProgressDialog();
				break;
			case 7:
				more();
				break;
			case 8:
				exit();
				break;
			case 9:
				PayResult();
				break;
            case 11:
                InterstitialAd(chaPing1);
                break;
            case 12:

                AllAd(quantu);
                break;
            case 13:
                BannerAd(banner1);
                break;
            case 14:
                BannerAd(banner1);
                break;
            case 15:
                closeBannerAD();
                break;
			case 16:
			    BannerAd(banner1);
			case 99:
				init("Init");
			}
		}
	};

	/**
	 * Stores the result first and then posts code 9, so PayResult later reads this value on the
	 * main thread; the switch leaves the value unchanged.
	 */
	private void PayByJDResult(int result) {
		Resulte = result;
		switch (Resulte) {
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			default:
				break;
		}
		handler.sendEmptyMessage(9);
	}

	private void PayByDxResult(int result) {
		Resulte = result;
		switch (Resulte) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		default:
			break;
		}
		handler.sendEmptyMessage(9);
	}
	/**
	 * Maps the pay center's function_status_code to a result: 3010 gives 1, 3011, 3013 and 3015
	 * give 2, and 3012 and 3014 give 0. Any other code changes nothing and posts nothing.
	 */
	public IDKSDKCallBack RechargeCallback = new IDKSDKCallBack() {
		@Override
		public void onResponse(String paramString) {
			Log.d("baidu", paramString);
			try {
				JSONObject mOb = new JSONObject(paramString);
				int mStatusCode = mOb.getInt("function_status_code");
				if (mStatusCode == 3010) {
					Log.i("baidu", "=============成功？================");
					PayByJDResult(1);

				} else if (mStatusCode == 3015) {
					PayByJDResult(2);

				} else if (mStatusCode == 3014) {

					PayByJDResult(0);

				} else if (mStatusCode == 3011) {

					PayByJDResult(2);

				}else if (mStatusCode == 3013) {
					PayByJDResult(2);
				}else if (mStatusCode == 3012) {

					PayByJDResult(0);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Posts code 9 exactly as PayByJDResult does, so the game sees the same reporting path
	 * whichever result method is used.
	 */
	public void PayByMMResult(int result) {
		Resulte = result;
		switch (Resulte) {
		case 0:
		case 1:
			break;
		case 2:
			break;
		default:
			break;
		}
		handler.sendEmptyMessage(9);
	}

	/**
	 * When Resulte is -1 nothing is sent. Because it is reset to -1 at the end, a second code 9
	 * that has no new result in between stays silent.
	 */
	public void PayResult() {

		switch (Resulte) {
		case -1:
			break;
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
		
		Log.e("baidu", "Closed Dialog !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! "
				+ "Resulte : [" + Resulte + "]");
		Resulte = -1; // state is NUll
	}

	public void showMyToast(String msg) {
		Log.e("baidu", msg);
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These static references are set before anything else, because the SDK setup, toasts and
		// SetTool rely on them.
		mContext = this;
		mActivity = this;
		hideSystemUI();
		AlertHadShow=false;
		// Cached once at startup; both the operator type getter and every payment report reuse
		// this value.
		CurrentCP = TywxCheckSimtype.getSimType(getApplication());
		//获取渠道信息
		try {
			// Without GET_META_DATA metaData is null. If the manifest has no CHANNEL_NAME entry, the
			// channel name becomes null.
			ChannelNamestr = mActivity.getPackageManager()
			.getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CHANNEL_NAME");
			System.out.println("channel_name" + ChannelNamestr);  
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			System.out.println("得到渠道名字失败！" + ChannelNamestr); 
		}
		// Runs last, once the channel name and SIM type are known; ads start only from its
		// completion callback.
		initSDK();
	}

	/**
	 * The argument is only there for the caller; the method returns the channel name read in
	 * onCreate, which can be null or empty.
	 */
	public String GetChannel(String tar) {
		return ChannelNamestr;
	}

	// 运营商类型的判断回调
	public int GetGameCPType(String tar) {
		Log.e("baidu", "This is Android Java GetGameCPType !!!! :"+ tar + "-" + CurrentCP);
		return CurrentCP;
	}
	
	//得到手机的可支付类型
	public int GetPhoneSimState(String tar) {
		// Unlike GetGameCPType, this queries the SIM state again on every call instead of using
		// the cached value.
		Log.e("baidu", "This is Android Java GetGameCPType !!!! :"+ tar + "-");
		return TywxCheckSimtype.GetSimState(mActivity);
	}

	public int getResulte() {
		return Resulte;
	}

	public void setResulte(int resulte) {
		Resulte = resulte;
	}

	public void init(String tar) {
		Log.e("baidu", "This Android Java Init()v In !!!");
	}

	public  void javaResluteFunc(String tar) { // call back from android
		Log.e("javaResluteFunc", tar);

		// Produces, for example, "STATE_COMPLETE_OK|35908|" followed by the cached SIM type, with
		// the fields separated by "|".
		String datas = tar + "|" + mPaycode + "|" + CurrentCP;
		UnityPlayer.UnitySendMessage("InAppPayments", "GetJavaResulte", datas);
	}

	public void SendDataUmeng() {
		// Same format as the payment result, but with the price first, for example "15|35908|"
		// followed by the SIM type.
		String datas = payprice+"|"+mPaycode + "|" + CurrentCP;
		System.out.println("支付成功上传umeng" + "date" + datas);
		UnityPlayer.UnitySendMessage("InAppPayments", "SendDataToUmeng", datas);
		
	}

	/**
	 * index is only stored here; baiduBuy reads it later on the main thread, so it must be a valid
	 * row of baiduPayCodeStr at that point.
	 */
	public void OrderPrice(int id) {
		index = id;
		handler.sendEmptyMessage(0);
	}

	public void shareWX(String desc) {
		Log.e("baidu", "This is Android Java shareWX()v In !!!! :"
				+ desc);
		handler.sendEmptyMessage(4);
	}

	
	/**
	 * 拨打电话
	 */
	public void callPhone(String tar) {
		// A null or blank number opens nothing.
		if (tar != null && !tar.trim().equals("")) {
			String target = tar.trim();
			// ACTION_DIAL only opens the dialer with the number filled in and does not place the
			// call.
			Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + target));
			startActivity(intent);
		}
	}
	public void MoreGames(String code) {
		Log.e("baidu", "JNI Call MoreGames :" + code);
		handler.sendEmptyMessage(7);
	}


	public void ExitGame(String code) {
		Log.e("baidu", "JNI Call ExitGame :" + code);
		
		handler.sendEmptyMessage(8);
	}

	public void exit() {
		// Shuts down only from the SDK's exit callback, whatever its response string says. Until
		// that callback runs, the game keeps going.
		DKPlatform.getInstance().bdgameExit(this, new IDKSDKCallBack() {

			@Override
			public void onResponse(String paramString) {
				MainActivity.this.finish();
				System.exit(0);

				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	public void more() {
	}

	public void showUnCancelWaitView(String tar) {
		handler.sendEmptyMessage(55);
	}

	public void showWaitView(String tar) {
		handler.sendEmptyMessage(5);
	}

	public void closeWaitView(String tar) {
		handler.sendEmptyMessage(6);
	}

	public void order() {
		Log.d("baidu", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! "
				+ "[ BuyItem : " + mPaycode + " ] !!!!!!!!!!!!!!!!"
				+ "!!!!!!!!!!!!!!!");
	}

	/**
	 * The dialog is built once. Every call sets its message and cancelable setting, then shows it.
	 */
	private void showProgressDialog(String str, boolean canCancel) {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
		}
		mProgressDialog.setCancelable(canCancel);
		mProgressDialog.setMessage(str);
		// Calling this while the dialog is already visible only updates its text and cancel
		// setting; code 5 makes it cancelable and code 55 does not.
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public ProgressDialog getProgressDialog() {
		return mProgressDialog;
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * 将Bitmap压缩为PNG格式的byte数组
	 * 
	 * @param bmp
	 * @param needRecycle
	 * @return
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        System.out.println("==============bmpToByteArray(Util)================");
		ByteArrayOutputStream output = new ByteArrayOutputStream();
 
		// PNG is lossless, so the quality value 100 has no effect. A null bitmap throws here.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);

		// Recycling happens only after compress has written the bytes, so the returned array stays
		// valid while the bitmap can no longer be used.
		if (needRecycle) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();

		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	//显示个Toast
	public  void showToast(String tar) {
		Log.e("baidu", tar);
		// A Toast needs a looper thread, so the text goes to the handler as msg.obj under code 2
		// instead of being shown directly.
		Message msg = new Message();
		msg.what = 2;
		msg.obj = tar;
		handler.sendMessage(msg);
	}
	
	//调试用的
	public  void showDebug(String tar) {
		Log.e("u3d出错", tar);
	}
	

	public void showExchangeCodeAlert(String desc) {
		Log.e("baidu", "This Android Java showExchangeCodeAlert(String str)v In !!!");
		handler.sendEmptyMessage(1);
	}
	
	public void showSubmitPlayerNameAlert(String desc) {
		Log.e("baidu", "This Android Java showSubmitPlayerNameAlert(String str)v In !!!");
		handler.sendEmptyMessage(3);
	}

	public String getRandomName() {
		return "sss";
	}

	// 音效
	public int isMusicEnable(String tar) {
		return 1;
	}

	private String ChannelNameFormat(String ChannelName) {
		// Pads the name on the right with '0' to 16 characters, for example "abc" becomes
		// "abc0000000000000". replace clamps its end to the builder's length, so a name longer
		// than 16 characters comes back unchanged, and a null name throws.
		StringBuilder strB = new StringBuilder("0000000000000000");
		strB.replace(0, ChannelName.length(), ChannelName);
		System.out.println("channel" + strB.toString());
		return strB.toString();       
	}

	
	
	@Override
	protected void onResume() {
		// The SDK statistics resume here and pause in onPause, so the two stay paired with the
		// activity lifecycle.
		DKPlatform.getInstance().resumeBaiduMobileStatistic(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		DKPlatform.getInstance().pauseBaiduMobileStatistic(this);
		super.onPause();
	}

	private void initSDK() {

		IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {
			@Override
			public void onResponse(String result) {
				Log.d("baidu", result);
				try {
					JSONObject jsobject = new JSONObject(result);
					// Only function_code 5001 goes on to initAds; any other code, or a parse
					// error, leaves the ad-side SDK uninitialized.
					if (jsobject.getInt("function_code") == 5001) {
						initAds();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		// Starts the SDK in pay mode; initSDK returns at once, and the result arrives later
		// through the listener.
		DKPlatform.getInstance().init(this, true, DKPlatformSettings.SdkMode.SDK_PAY,
				null, null, null, initcompletelistener);
	}

	private void initAds() {
		DKPlatform.getInstance().bdgameInit(this, new IDKSDKCallBack() {

			@Override
			public void onResponse(String arg0) {
				Log.d("baidu", "bggameInit success");
			}
		});
	}

	public void baiduBuy() {
		// Both values are saved before the pay center opens, so RechargeCallback's result and
		// SendDataUmeng report this item.
		mPaycode = baiduPayCodeStr[index][0];
		payprice = baiduPayCodeStr[index][1];
		GamePropsInfo propsSecond = new GamePropsInfo(baiduPayCodeStr[index][0],
				baiduPayCodeStr[index][1], baiduPayCodeStr[index][2], "");
		DKPlatform.getInstance().invokePayCenterActivity(mActivity,
				propsSecond,null,null,null,null,null,RechargeCallback);
	
		// The log line also indexes ConfigJd.PayCodeJd with the same index, so that array must
		// hold an entry for it, or this line throws after the pay center is already launched.
		Log.d(TAG, "!!!!!!!![ BuyItem ] !!!!!!!!!!"+baiduPayCodeStr[index][0]+"=="+ baiduPayCodeStr[index][1]+"=="+ConfigJd.PayCodeJd[index]);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The system bars come back when the window loses focus, so the immersive flags are set
		// again each time focus returns.
		if (hasFocus) {
			hideSystemUI();
		}
	}

	// 全屏沉浸模式，隐藏状态栏和导航栏
	private void hideSystemUI() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			// Lays the content out behind the status and navigation bars and hides both. With
			// non-sticky IMMERSIVE a swipe brings the bars back until the flags are applied again.
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE);
			// Makes the bars translucent whenever they reappear, so the game stays drawn beneath
			// them.
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}

	public void goWXShare(){}
	public void showMyAlert(){}
	public void showMyAlert2(){}


    /**
     * True only while a full-screen ad from AllAd is pending or on screen; onADLoaded, the
     * countdown and onADClicked read and clear it.
     */
    private boolean isQuanTu= false;
    // 全屏广告倒计时5秒后自动关闭
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        public void onTick(long millisUntilFinished) {
            tv.setVisibility(View.VISIBLE);
            // The division is done on longs before rounding, so the value is truncated: for
            // example 3999 ms left shows "倒计时 3". tv exists here only because the timer is started
            // just after AllAd has created it.
            tv.setText(String.format("倒计时 %d",Math.round(millisUntilFinished / 1000)));
        }

        public void onFinish() {
            // After the 5 seconds, the full-screen ad is closed only if it is still marked as
            // showing; a click has already cleared the flag and cancelled the timer.
            if (isQuanTu)
            {
                closeBannerAD();
                isQuanTu=false;
            }
            tv.setVisibility(View.GONE);
        }
    };


    /**
     * Each ad-unit id selects what refreshAd loads: the interstitial id through code 11, the
     * full-screen id through code 12, and the banner id through codes 13, 14 and 16.
     */
    private String chaPing1="YOUR_INTERSTITIAL_POS_ID"; //插屏广告位id
    private String banner1="YOUR_BANNER_POS_ID"; //横幅广告位id
    private String quantu="YOUR_FULLSCREEN_POS_ID";  //全屏广告位id

    public void showAD1() {
		loadingAd(11);
        Log.d(TAG, "=========showAD=============");
	}

    public void showAD2() {
		loadingAd(12);
		Log.d(TAG, "=========showAD=============");
	}

	public void showBannerAD1() {
		loadingAd(13);
		Log.d(TAG, "=========showAD=============");
	}
	public void showBannerAD2() {
		loadingAd(14);
		Log.d(TAG, "=========showAD=============");
	}

	public void showBannerAD3() {
		loadingAd(16);
		Log.d(TAG, "=========showAD=============");
	}

	/**
	 * When HttpUtils.isAdState is false, the request is dropped and only a log line is written.
	 */
	private void loadingAd(int what) {
		if (HttpUtils.isAdState) {
			handler.sendEmptyMessage(what);
		} else
			Log.d(TAG, "=========NO+AD=============");
	}

	/**
	 * Code 15 is posted only when ads are enabled, but the log line is written either way.
	 */
	public void closeBanner() {
		if (HttpUtils.isAdState) {
			handler.sendEmptyMessage(15);
		}
		Log.d(TAG, "=========closeBanner=============");
	}

	public void closeBannerAD()
	{
		// Only the inner container held in mContainer is emptied and hidden; its outer wrapper
		// stays attached to the content view.
		if ((mContainer != null) && (mContainer.getChildCount() > 0)) {
			mContainer.removeAllViews();
			mContainer.setVisibility(View.GONE);

		}
		Log.d(TAG, "=========closeBanner=============");
	}


	// 点击广告奖励：每累计3次额外赠送复活券
	public static void SetTool()
	{
        // Every third click gives the extra reward. For example, clicks 1 and 2 send "tili", click
        // 3 sends "fuhuo", and clicks 4, 5 and 6 repeat that pattern.
        showNum++;
		int num =showNum%3;
		Log.d("opposdk","showNum=========" +showNum);
		if (num ==0)
        {
            UnityPlayer.UnitySendMessage("AndroidManager", "GetTheAD", "fuhuo");
            Toast.makeText(mActivity,"恭喜您免费获得1个体力和额外的1张原地复活券！",Toast.LENGTH_LONG).show();
        }else
        {
            UnityPlayer.UnitySendMessage("AndroidManager", "GetTheAD", "tili");
            Toast.makeText(mActivity,"恭喜您免费获得1个体力！",Toast.LENGTH_LONG).show();
        }

	}



    /**
     * Static fields that are overwritten on every show, so they always hold the newest wrapper.
     */
    private  static RelativeLayout bannerContainer,InterstitialContainer;
    private void AllAd(String Id)
    {
        // The flag is set before loading, so onADLoaded knows to start the countdown for this ad.
        isQuanTu=true;
        bannerContainer = new RelativeLayout(this);
        RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addContentView(bannerContainer, parentLayoutParams);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        RelativeLayout myRelativeLayout = new RelativeLayout(mContext);
        mContainer=  myRelativeLayout;
        bannerContainer.addView(mContainer, layoutParams);
        tv = new TextView(mContext);
        tv.setText("倒计时 5");
        tv.setTextSize(16);
        tv.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams LP_WW = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, // 组件宽度
                RelativeLayout.LayoutParams.WRAP_CONTENT // 组件高度
        );
        LP_WW.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        LP_WW.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        tv.setLayoutParams(LP_WW); // RelativeLayout关联LayoutParams)
        bannerContainer.addView(tv);
        // Kept INVISIBLE rather than GONE until the first tick, so the label is already laid out
        // in the top-right corner when it appears.
        tv.setVisibility(View.INVISIBLE);
        refreshAd(getBannerADSize(),Id);
    }


    private void InterstitialAd(String Id)
    {
        IzY.nEkcrrfXJ().aWivq(this);
        InterstitialContainer = new RelativeLayout(this);
        RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addContentView(InterstitialContainer, parentLayoutParams);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int adWidth = wm.getDefaultDisplay().getWidth();
        int adHeight = wm.getDefaultDisplay().getHeight();
        // This centres a box that is 1.15 times the screen height wide. For example, on a
        // 1920x1080 screen, 1080*1.15 = 1242, and (1920-1242)/2 = 339 px of left margin. On a
        // screen whose width is less than 1.15 times its height, the margin comes out negative.
        int num=(int)((adWidth-adHeight*1.15)/2);
        layoutParams.setMargins(num, 0, 0, 0);

        RelativeLayout myRelativeLayout = new RelativeLayout(mContext);
        mContainer=  myRelativeLayout;
        InterstitialContainer.addView(mContainer, layoutParams);
        refreshAd(getMyADSize(),Id);
    }

    private void BannerAd(String Id) {
        IzY.nEkcrrfXJ().aWivq(this);
        bannerContainer = new RelativeLayout(this);
        RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addContentView(bannerContainer, parentLayoutParams);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the banner's inner layout to the bottom of its wrapper; the ad itself is requested
        // as full width with automatic height.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        RelativeLayout myRelativeLayout = new RelativeLayout(mContext);
        mContainer=  myRelativeLayout;
        bannerContainer.addView(mContainer, layoutParams);
        refreshAd(getBannerADSize(),Id);
    }
    private void refreshAd(ADSize size, String postId) {
        // Creates a new loader for each show, with this activity as the listener. Video ads
        // autoplay muted, and only on Wi-Fi.
        nativeExpressAD = new NativeExpressAD(this, size,"YOUR_GDT_APP_ID", postId, MainActivity.this);
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI).setAutoPlayMuted(true).build());
        // Requests a single ad, which is why onADLoaded uses only the first entry of the list.
        nativeExpressAD.loadAD(1);
        Log.d("baidu", "refreshAd=========");
    }

    private ADSize getBannerADSize() {
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    }
    private ADSize getMyADSize() {
        WindowManager wm=(WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height  = dm.heightPixels;
        float density = dm.density;
        // The height is divided by density into density-independent units. For example, 1080 px at
        // density 3.0 gives h = 360 and w = (int)(360*1.15) = 414, which, scaled back by the
        // density, matches the 1242 px box that InterstitialAd centres.
        int h=(int)(height/density);
        int w=(int)(h*1.15);
        return new ADSize(w, h);
    }
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        // Used only for logging; returns null when the view has no bound ad data, and adds player
        // details only for video ads.
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                infoBuilder.append(", video info: ").append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            return infoBuilder.toString();
        }
        return null;
    }
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            StringBuilder videoBuilder = new StringBuilder();
            videoBuilder.append("{state:").append(videoPlayer.getVideoState()).append(",");
            videoBuilder.append("duration:").append(videoPlayer.getDuration()).append(",");
            videoBuilder.append("position:").append(videoPlayer.getCurrentPosition()).append("}");
            return videoBuilder.toString();
        }
        return null;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recently loaded ad view is destroyed, because each new load replaces the
        // reference.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i("baidu", "onADLoaded: " + adList.size());
        // The previous ad view is destroyed before the new one takes its place in the shared
        // field.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        // closeBannerAD and onADClosed hide the container, so it is made visible again before the
        // new ad is added.
        if (mContainer.getVisibility() != View.VISIBLE) {
            mContainer.setVisibility(View.VISIBLE);
        }
        if (mContainer.getChildCount() > 0) {
            mContainer.removeAllViews();
        }
        nativeExpressADView = adList.get(0);
        Log.i("baidu", "onADLoaded, video info: " + getAdInfo(nativeExpressADView));
        if (nativeExpressADView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            nativeExpressADView.setMediaListener(mediaListener);
        }
        mContainer.addView(nativeExpressADView);
        nativeExpressADView.render();
        // Only a full-screen ad starts the 5-second countdown; banners and interstitials stay
        // until they are closed or clicked.
        if (isQuanTu)
        {
            countDownTimer.start();
        }
    }
    @Override
    public void onNoAD(AdError error) {
        // Only logs the error; isQuanTu and the empty container are left as they were.
        Log.i(
                "baidu",
                String.format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                        error.getErrorMsg()));
    }
    @Override
    public void onADClicked(NativeExpressADView adView) {
        // For a full-screen ad, the countdown is stopped and the flag cleared first, so that
        // onFinish cannot act later. The click then closes the ad, when ads are enabled, and
        // grants the reward through SetTool.
        if (isQuanTu)
        {
            tv.setVisibility(View.GONE);
            countDownTimer.cancel();
            isQuanTu=false;
        }
        closeBanner();
        SetTool();
        Log.d("baidu", "onADClicked=========" + adView);
    }
    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.d("baidu", "onADClosed=========" + adView);
        // Clears and hides the same shared container as closeBannerAD, then shows a hint about the
        // click rewards.
        if ((mContainer != null) && (mContainer.getChildCount() > 0)) {
            mContainer.removeAllViews();
            mContainer.setVisibility(View.GONE);
        }
        Toast toast=Toast.makeText(mContext, "点击广告1次，免费获得1个体力！\n累计3次点击广告，额外获1张原地复活券！", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM,0,0);
        toast.show();
    }
    /**
     * These callbacks are required by the listener interface and do nothing here.
     */
    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }
    @Override
    public void onRenderSuccess(NativeExpressADView adView) {

    }
    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }
    @Override
    public void onADExposure(NativeExpressADView adView) {

    }
    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {

    }
    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {

    }
    /**
     * Attached in onADLoaded only to video ads. Every callback only logs, so video playback state
     * never changes the layout or the rewards.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(
                    "baidu",
                    "onVideoInit: "
                            + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i("baidu", "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {
            Log.i("baidu", "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(
                    "baidu",
                    "onVideoStart: "
                            + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(
                    "baidu",
                    "onVideoPause: "
                            + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(
                    "baidu",
                    "onVideoComplete: "
                            + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView,
                                 AdError error) {
            Log.i("baidu", "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i("baidu", "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i("baidu", "onVideoPageClose");
        }
    };
}
