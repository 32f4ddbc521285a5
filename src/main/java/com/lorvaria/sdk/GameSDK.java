/*
 * Acts as a single entry point that routes a game's SDK calls (init, login, pay, account switch,
 * quit and the lifecycle hooks) to a channel implementation chosen by GlobalData.curCh; only the
 * CH_360 channel is forwarded to SDK360Channel, and every other channel falls through to an empty
 * default. initSDK reads an encrypted asset config and copies that channel's fields into
 * GlobalData.initData, which later calls read back. Login results pass through the internal
 * loginListener, which may hold the caller's callback until an activation-code dialog is resolved.
 * Static lists record per-action visit counts and average durations; quit logs them.
 */
package com.lorvaria.sdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.net.HttpResponseEx;
import com.lorvaria.net.NetManager;
import com.lorvaria.platform.Des;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.platform.UtilsMoyo;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameSDK {
	/**
	 * Created lazily by getInstance on first use; after that every caller shares this object, so
	 * the context, listener, token and dialog fields always hold whatever the most recent caller
	 * set.
	 */
	private static GameSDK instance = null;
	private Context context;
	private static boolean isInitSuccess = false;
	private static final String DATA_KEY = "YOUR_DES_KEY";
	private static final String MOYO_SDK_JSON = "Moyo_SDK.json";
	private final static String MOYO_LTD = "lorvaria.ltd";
	/**
	 * Holds the data string from the last successful channel login so the activation dialog can
	 * return it to onLoginListener once the code is accepted.
	 */
	private String token = "";
	/**
	 * The activation dialog currently on screen, or null; both loginListener and the dialog
	 * buttons dismiss it and then clear it.
	 */
	private Dialog dialog;
	private AlertDialog.Builder builder;

	/**
	 * 时间测算部分
	 */
	private static ArrayList<String> actionName = new ArrayList<String>();
	/**
	 * actionName, actionNum and actionTime are parallel lists: index i holds one action's name,
	 * how many times it was entered, and its average duration in whole seconds.
	 */
	private static ArrayList<Integer> actionNum = new ArrayList<Integer>();
	private static ArrayList<Integer> actionTime = new ArrayList<Integer>();
	/**
	 * Only one start and one end timestamp exist for all actions, so a duration always runs from
	 * the most recent enterAction call of any name.
	 */
	private static long inActionTime = 0;
	private static long outActionTime = 0;

	/**
	 * Shared constants: the dialog endpoint, the result codes that are passed to
	 * OnMoyoProcessListener.callback, and the channel ids that are compared against
	 * GlobalData.curCh.
	 */
	public static class Const {
		// url部分
		public static String URL = "http://open.sdk-host.example/dialog.php";
		/**
		 * URL is not final, because initSDK replaces it with QQURL when the current channel is
		 * CH_QQ.
		 */
		public static final String QQURL = "http://qqopen.sdk-host.example/dialog.php";

		// 返回部分
		public final static int SUCCESS = 1;
		/**
		 * loginListener compares against the literal 1, which is the same value as SUCCESS.
		 */
		public final static int FAILURE = 2;
		public final static int CANCEL = 3;
		public final static int OVERTIME = 4;
		public final static int ERROR = 5;
		public final static int OTHER = 6;
		public final static int MAINTENANCE = 7;
		public final static int SUCCESS_CHANGE = 8;

		// 渠道列表
		public final static byte CH_UC = 11;
		/**
		 * Channel ids are bytes; only CH_360 has real dispatch in this class, and a few others
		 * appear in the isSupport checks.
		 */
		public final static byte CH_DJ = 12;
		public final static byte CH_QQ = 13;
		public final static byte CH_CMCC = 14;
		public final static byte CH_UNICOM = 15;
		@Deprecated
		public final static byte CH_91 = 16;
		public final static byte CH_XIAOMI = 17;
		public final static byte CH_QIANCHI = 18;
		public final static byte CH_CT = 19;
		@Deprecated
		public final static byte CH_WALI = 20;
		public final static byte CH_ANZHI = 21;
		public final static byte CH_360 = 22;
		public final static byte CH_WDJ = 23;
		public final static byte CH_91DJ = 24;
		public final static byte CH_MOYO = 25;
		public final static byte CH_LENOVO = 26;
		public final static byte CH_HUAWEI = 27;
		@Deprecated
		public final static byte CH_DUOKU = 28;
		public final static byte CH_OPPO = 29;
		public final static byte CH_91ND = 30;
		public final static byte CH_MZW = 31;
		public final static byte CH_SOUGOU = 32;
		public final static byte CH_178 = 33;
		public final static byte CH_TB = 34;
		public final static byte CH_VIVO = 35;
		public final static byte CH_KUPAI = 36;
		public final static byte CH_37WAN = 37;
		public final static byte CH_PIPA = 38;
		public final static byte CH_YYH = 39;
		public final static byte CH_AB_SMS = 40;
		public final static byte CH_BAIDU = 41;
		public final static byte CH_YOUKU = 42;
		public final static byte CH_4399 = 43;
		public final static byte CH_PPS = 44;
		public final static byte CH_TUITUI = 45;
		public final static byte CH_COOLPAD = 46;

		// 其他
		public final static boolean debugMode = false;
		public final static boolean showLog = false;
	}

	private GameSDK() {
	}

	public static GameSDK getInstance() {
		if (instance == null) {
			instance = new GameSDK();
		}

		return instance;
	}

	/**
	 * 初始化SDK的方法， 默认取GlobalData.initData中的数据来进行初始化
	 * 
	 * @param context
	 * @param onInitListener
	 */
	public void initSDK(Context context, OnMoyoProcessListener onInitListener) {
		// Delegates with GlobalData.initData as the data bundle; the longer overload writes into
		// GlobalData.initData directly no matter which bundle it is given.
		initSDK(context, GlobalData.initData, onInitListener);
	}

	private static IWXAPI api;

	/**
	 * 初始化SDK的方法
	 * 
	 * @param context
	 * @param data
	 * @param onInitListener
	 */
	public void initSDK(Context context, Bundle data,
			OnMoyoProcessListener onInitListener) {
		UtilsMoyo.setVersionCode(context);
		this.context = context;
        // The test-environment toast is checked before the QQ URL swap below, so on the first init
        // the swap alone does not trigger the toast.
        if(!Const.URL.equals("http://open.sdk-host.example/dialog.php")){
        	UtilsMoyo.showToast(context, "测试环境");
        } 
        if(GlobalData.curCh==Const.CH_QQ){
        	Const.URL =Const.QQURL;
        }
		/** 给GlobalData.initData赋cid **/
		GlobalData.initData.putInt("cid", getCid(context));
		// The WX API is registered only for CH_MOYO and CH_360. shareToWX(Context, Bitmap) depends
		// on the static api that is set here.
		if (GlobalData.curCh == Const.CH_MOYO || GlobalData.curCh == Const.CH_360) {
			try {
				// 微信初始化
				api = WXAPIFactory.createWXAPI(context, null);
				api.registerApp("YOUR_WX_APP_ID");
			} catch (Exception e) {
				Log.e("GAMESDK", "无微信第三方包");
			}
		}

		// The config asset is DES-encrypted JSON keyed by channel name. An empty read reports
		// ERROR, a decryption failure reports ERROR and returns, and a JSON failure reports
		// FAILURE.
		String encryptedConfig = UtilsMoyo.getFromAssets(context, MOYO_SDK_JSON);
		if (encryptedConfig.equals("")) {
			onInitListener.callback(Const.ERROR, null);
			Log.e("GAME_SDK", MOYO_SDK_JSON + "文件读取失败1");
		} else {
			String jsonStr = null;
			try {
				jsonStr = Des.decryptDES(encryptedConfig, DATA_KEY);
			} catch (Exception e) {
				Log.e("GAME_SDK", MOYO_SDK_JSON + "文件读取失败2");
				e.printStackTrace();
				onInitListener.callback(Const.ERROR, null);
				return;
			}

			JSONObject initObj;
			try {
				initObj = new JSONObject(jsonStr);
				// Only CH_360 reads its section. Every other channel parses the JSON but never
				// calls onInitListener, so callers on those channels get no init result.
				switch (GlobalData.curCh) {
				case Const.CH_360:
					JSONObject ch360 = initObj.getJSONObject("360");
					GlobalData.initData.putInt("moyoAppId", ch360.getInt("moyoAppId"));
					GlobalData.initData.putString("moyoAppKey", ch360.getString("moyoAppKey"));
					GlobalData.initData.putString("appName", ch360.getString("appName"));
					GlobalData.initData.putInt("sdkType", ch360.getInt("sdkType"));
					GlobalData.initData.putString("app", "360");

					// For example, a sdkType of 0 stores isLandScape true, and any other value
					// such as 1 stores false.
					if (GlobalData.initData.getInt("sdkType") == 0) {// 横竖判断
						GlobalData.initData.putBoolean("isLandScape", true);
					} else {
						GlobalData.initData.putBoolean("isLandScape", false);
					}
					GlobalData.initData.putBoolean("isTransparent", false);
					// From here the init result comes from SDK360Channel through the same
					// onInitListener.
					SDK360Channel.getInstance().init360SDK(context,
							GlobalData.initData, onInitListener);
					break;

				default:

					break;
				}
			} catch (JSONException e) {
				Log.e("GAME_SDK", "初始化失败");
				onInitListener.callback(Const.FAILURE, null);
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取渠道ID的方法
	 * 
	 * @param context
	 * @return 渠道ID，读取为空时返回-1
	 */
	public int getCid(Context context) {
		// The asset text is read and everything after the first colon is kept. For example,
		// "xx:25" gives 25. With no colon, indexOf returns -1, so the whole string is parsed. An
		// empty result gives -1, and non-numeric text throws NumberFormatException.
		String moyo_cid = UtilsMoyo.getFromAssets(context, 1, MOYO_LTD);
		String cid = moyo_cid.substring(moyo_cid.indexOf(":") + 1,
				moyo_cid.length());
		return cid.equals("") ? -1 : Integer.parseInt(cid);
	}

	/**
	 * 用户登陆接口
	 * 
	 * @param context
	 */
	public void loginSDK(Context context, OnMoyoProcessListener onLoginListener) {
		this.context = context;
		GlobalData.initData.putInt("cid", getCid(context));
		
		// A missing network only shows a toast; the login still goes ahead.
		if(!UtilsMoyo.isNetworkAvailable(context)){
			UtilsMoyo.showToast(context, "当前无网络!");
		}
		// The caller's listener is stored before dispatch, because the channel reports to the
		// internal loginListener, which forwards to this field.
		this.onLoginListener = onLoginListener;
		switch (GlobalData.curCh) {

		case Const.CH_360:
			SDK360Channel.getInstance().loginSDK(context, loginListener);
			break;

		default:
			break;
		}
	}

	/**
	 * 构建事件的Id
	 * 
	 * @param type
	 * @return
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	/**
	 * QQ登录接口
	 * 
	 * @param context
	 * @param onLoginListener
	 */
	public void loginQQSDK(Context context, int loginType, OnMoyoProcessListener onLoginListener) {

	}

	/**
	 * 快速登录接口
	 * 
	 * @param context
	 * @param onLoginListener
	 */
	public void loginFast(Context context, OnMoyoProcessListener onLoginListener) {

	}

	private OnMoyoProcessListener onLoginListener;
	/**
	 * Sits between the channel and the game: it closes any open activation dialog, and on success
	 * stores the token and mid and may hold back the callback while the account is checked.
	 */
	private OnMoyoProcessListener loginListener = new OnMoyoProcessListener() {

		@Override
		public void callback(int code, String data) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			if (code == 1) {
				token = data;
				// The mid is the text after the first underscore. For example, "abc_123" gives mid
				// "123". Data with no underscore is used whole.
				String mid = data.substring(data.indexOf("_") + 1,
						data.length());
				GlobalData.initData.putString("mid", mid);

				// When isVerifyAccount returns true, a dialog has been posted and it makes the
				// callback later. When it returns false, the success is passed on here right away.
				if (!isVerifyAccount(mid)) {
					onLoginListener.callback(code, data);
				}
			} else {
				onLoginListener.callback(code, data);
			}
		}

	};

	/**
	 * 支付接口
	 * 
	 * @param context
	 * @param data
	 */
	public void pay(Context context, MoyoPayInfo data,
			OnMoyoProcessListener payListener) {
		// Only CH_360 forwards the payment. On any other channel payListener is never called.
		this.context = context;

		switch (GlobalData.curCh) {

		case Const.CH_360:
			SDK360Channel.getInstance().pay360SDK(context, data, payListener);
			break;

		default:
			break;
		}
	}

	/**
	 * 获取该渠道是否支持登出操作
	 * 
	 * @return
	 */
	public boolean isSupportLogout() {
		// Always returns false.
		boolean result = false;

		return result;
	}

	/**
	 * 登出接口
	 * 
	 * @param context
	 */
	public void logout(Context context, OnMoyoProcessListener logoutListener) {
		this.context = context;
	}

	/**
	 * 退出游戏的方法，退出前输出行为统计数据
	 * 
	 * @param context
	 * @param quitListener
	 */
	public void quit(Context context, OnMoyoProcessListener quitListener) {
		this.context = context;
		// 时间功能交互部分
		org.json.JSONObject jsonObj = new org.json.JSONObject();
		try {
			for (int i = 0; i < actionName.size(); i++) {
				org.json.JSONObject json = new org.json.JSONObject();
				json.put("num", actionNum.get(i));
				json.put("time", actionTime.get(i));
				jsonObj.put(actionName.get(i), json);
			}
			Log.i("GameSDK", jsonObj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		switch (GlobalData.curCh) {

		case Const.CH_360:
			SDK360Channel.getInstance().quit360SDK(context, quitListener);
			break;

		default:
			break;
		}
	}

	/**
	 * 判断该渠道是否支持切换账号
	 * 
	 * @return
	 */
	public boolean isSupportChangeAccount() {
		boolean result = false;
		// Returns true for CH_360, CH_91DJ, CH_4399 and CH_91ND.
		if (GlobalData.curCh == Const.CH_360
				|| GlobalData.curCh == Const.CH_91DJ
				|| GlobalData.curCh == Const.CH_4399
				|| GlobalData.curCh == Const.CH_91ND) {
			result = true;
		}
		return result;
	}

	/**
	 * 切换账号接口
	 * 
	 * @param context
	 * @param onLoginListener
	 */
	public void changeAccount(Context context,
			OnMoyoProcessListener onLoginListener) {
		this.context = context;
		// Same listener routing as loginSDK: the channel reports to loginListener, so the account
		// check also runs on a switched account.
		this.onLoginListener = onLoginListener;
		switch (GlobalData.curCh) {

		case Const.CH_360:
			SDK360Channel.getInstance().change360Account(context, loginListener);
			break;

		default:
			break;
		}
	}

	/**
	 * 防沉迷接口
	 * 
	 * @param context
	 * @param addictionListener
	 */
	public void addiction(Context context,
			OnMoyoProcessListener addictionListener) {
		this.context = context;
		switch (GlobalData.curCh) {

		case Const.CH_360:
			SDK360Channel.getInstance().addiction(context, addictionListener);
			break;

		default:
			break;
		}
	}

	/**
	 * 实名注册接口(目前只有360有)
	 * 
	 * @param context
	 */
	public void realNameRegister(Context context) {
		this.context = context;
		switch (GlobalData.curCh) {

		case Const.CH_360:
			SDK360Channel.getInstance().realNameRegister(context);
			break;

		default:
			break;
		}
	}

	/**
	 * 判断该渠道是否有个人中心
	 * 
	 * @return
	 */
	public boolean isSupportPersnalCenter() {
		boolean result = false;
		// Returns true only for CH_XIAOMI and CH_91DJ.
		if (GlobalData.curCh == Const.CH_XIAOMI || GlobalData.curCh == Const.CH_91DJ) {
			result = true;
		}
		return result;
	}

	/**
	 * 进入个人中心的方法
	 * 
	 * @param context
	 */
	public void enterPersonalCenter(Context context,
			OnMoyoProcessListener centerListener) {
		this.context = context;

	}

	/**
	 * 初始化SDK时需要调用的生命周期方法
	 * 
	 * @param context
	 * 
	 * */
	public void create(Context context) {
		switch (GlobalData.curCh) {

		default:
			break;
		}
	}

	/**
	 * 游戏启动时需要调用的生命周期方法
	 * 
	 * @param context
	 * 
	 * */
	public void start(Context context) {

		switch (GlobalData.curCh) {

		default:
			break;
		}
	}

	/**
	 * 游戏隐藏时需要调用的生命周期方法
	 * 
	 * @param context
	 * 
	 * */
	public void stop(Context context) {
		switch (GlobalData.curCh) {

		default:
			break;
		}
	}

	/**
	 * 游戏恢复时需要调用的生命周期方法
	 * 
	 * @param context
	 * 
	 * */
	public void resume(Context context) {

		switch (GlobalData.curCh) {

		default:
			break;
		}
	}

	/**
	 * 游戏暂停时需要调用的生命周期方法
	 * 
	 * @param context
	 * 
	 * */
	public void pause(Context context) {
		switch (GlobalData.curCh) {

		default:
			break;
		}
	}

	/**
	 * 悬浮窗登出的回调处理
	 * 
	 * @param logoutListener
	 * 
	 * */
	public void floatLogoutListener(OnMoyoProcessListener logoutListener) {
		switch (GlobalData.curCh) {

		default:
			break;
		}
	}

	/**
	 * 全局悬浮窗的回调处理
	 * 
	 * @param changeListener
	 */
	public void floatChangeListener(Context cnt,
			OnMoyoProcessListener changeListener) {
		this.context = cnt;
		// Replaces the stored login listener, so later loginListener results go to changeListener.
		onLoginListener = changeListener;
		switch (GlobalData.curCh) {

		default:
			break;
		}
	}

	/**
	 * 退出游戏的生命周期方法
	 * 
	 * */
	@Deprecated
	public void destroy() {
		switch (GlobalData.curCh) {

		default:
			break;
		}
	}

	/**
	 * 退出游戏的生命周期方法
	 * 
	 * @param context
	 * 
	 * */
	public void destroy(Context context) {
		switch (GlobalData.curCh) {

		case Const.CH_360:
			// Only the overload that takes a Context forwards destroy to the CH_360 channel.
			SDK360Channel.getInstance().destroy(context);
			break;

		default:
			break;
		}
	}

	/**
	 * 显示全局悬浮窗
	 * 
	 * 
	 * */
	public void showFloatView(Context context) {
		switch (GlobalData.curCh) {
		default:
			break;
		}
	}

	public void submitExtendData() {
		switch (GlobalData.curCh) {

		default:
			break;
		}
	}

	/**
	 * 分享到QQ空间
	 */
	public void shareToQZone(Context context, String title, String summary,
			String imgUrl, OnMoyoProcessListener inviteListener) {

		switch (GlobalData.curCh) {

		default:
			break;
		}
	}

	/**
	 * 分享到微信的数据传递
	 * 
	 * @param context
	 *            上下文
	 * @param bmp
	 *            bitmap数据
	 * @param shareListener
	 *            分享回调接口
	 */
	public void shareToWX(Context context, Bitmap bmp,
			OnMoyoProcessListener shareListener) {

		switch (GlobalData.curCh) {

		default:
			break;
		}
	}

	private static final int THUMB_SIZE = 150;
	/**
	 * This threshold is compared against the value the WX app reports from getWXAppSupportAPI.
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	/**
	 * 分享图片到微信朋友圈
	 * 
	 * @param context
	 */
	public void shareToWX(Context context, Bitmap bmp) {
		// api is set only when initSDK ran for these same two channels. On other channels this
		// method does nothing.
		if (GlobalData.curCh == Const.CH_MOYO || GlobalData.curCh == Const.CH_360) {
			if (!api.isWXAppInstalled()) {
				Toast.makeText(context, "请先安装微信", Toast.LENGTH_LONG).show();
			} else if (!api.isWXAppSupportAPI()
					&& !(api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION)) {
				Toast.makeText(context, "微信4.2以上支持分享至朋友圈",
						Toast.LENGTH_LONG).show();
			} else {
				try {
					// 初始化一个WXImageObject对象
					WXImageObject imgObj = new WXImageObject(bmp);

					// 用WXImageObject对象初始化一个WXMediaMessage对象
					WXMediaMessage msg = new WXMediaMessage();
					msg.mediaObject = imgObj;
					// 设置缩略图
					Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp,
							THUMB_SIZE, THUMB_SIZE, true);
					bmp.recycle();
					msg.thumbData = UtilsMoyo.bmpToByteArray(thumbBmp, true);

					// 构造一个Req
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					// Produces "img" followed by the current millisecond time.
					req.transaction = buildTransaction("img");// 向微信发送一个唯一的标识，类似于校验码
					req.message = msg;
					req.scene = 1;
					// 调用api接口发送数据到微信
					api.sendReq(req);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 重新获取从哪个activity传来的数据方法
	 * 
	 * @param intent
	 * 
	 * */
	public void onNewIntent(Intent intent) {
		switch (GlobalData.curCh) {

		default:
			break;
		}
	}

	public String getpayMData(String zoneid, String payitem) {
		String mDataResult = "";

		return mDataResult;
	}

	public void sendToWX(String text, boolean isPengYouQuan) {
	}

	/**
	 * 进入某个action之前调用 ，写有时间的功能的
	 * 
	 * @param actionName
	 *            :需要统计的行为
	 */
	public void enterAction(String actionName) {
		// Records the start time and bumps the count for a name already in the list. A new name
		// starts with count 1 and time 0.
		inActionTime = System.currentTimeMillis();
		for (int i = 0; i < GameSDK.actionName.size(); i++) {
			if (GameSDK.actionName.get(i).equals(actionName)) {
				GameSDK.actionNum.set(i, GameSDK.actionNum.get(i) + 1);
				return;
			}
		}
		GameSDK.actionName.add(actionName);
		GameSDK.actionNum.add(1);
		GameSDK.actionTime.add(0);
	}

	/**
	 * 离开某个action之后调用 ，写有时间的功能的
	 * 
	 * @param actionName
	 *            :需要统计的行为
	 */
	public void quitAction(String actionName) {
		// Updates a running average. The stored average times (count minus 1) recovers the earlier
		// total, the new span is added, and the sum is divided by the count.
		outActionTime = System.currentTimeMillis();
		for (int i = 0; i < GameSDK.actionName.size(); i++) {
			if (GameSDK.actionName.get(i).equals(actionName)) {
				if (GameSDK.actionNum.get(i) > 0) {
					// Worked example: count 3, stored average 10, span 16 gives sumTime 20, and
					// (20+16)/3 = 12.
					int sumTime = GameSDK.actionTime.get(i)
							* (GameSDK.actionNum.get(i) - 1);
					int dif = getSeconds(inActionTime, outActionTime);
					int totalAvgTime = (sumTime + dif) / GameSDK.actionNum.get(i);
					GameSDK.actionTime.set(i, totalAvgTime);
					inActionTime = 0;
					outActionTime = 0;
					return;
				} else {
					break;
				}
			}
		}
		int totalAvgTime = getSeconds(inActionTime, outActionTime);
		GameSDK.actionTime.add(totalAvgTime);
		inActionTime = 0;
		outActionTime = 0;
	}

	private int getSeconds(long startTime, long endTime) {
		// Integer division drops partial seconds. For example, 1999 ms gives 1.
		return (int) ((endTime - startTime) / 1000);
	}

	/**
	 * 判断是否开启账号验证，是则显示输入激活码框，验证激活码，如果成功则mid存入激活记录文件，再返回给回调；
	 * 否则返回回调。
	 * 
	 * @param mid
	 * @return
	 */
	private boolean isVerifyAccount(String mid) {
		// Returns true only when isCode equals 1 and this mid is not in the saved activation file.
		// In that case the dialog is shown and the callback waits for it. Without isCode, or with
		// any other value, it returns false.
		if (GlobalData.initData.containsKey("isCode")) {
			if (GlobalData.initData.containsKey("isCode")
					&& GlobalData.initData.getInt("isCode") != 1) {
				return false;
			} else {
				// The activation file name holds the app id. For example, moyoAppId 1001 gives
				// "lorvaria1001.code". It stores a JSON array of {mid, code} objects.
				String codeFileName = "lorvaria"
						+ GlobalData.initData.getInt("moyoAppId") + ".code";
				String code = UtilsMoyo.readToSDCard(codeFileName);
				if (code == null || code.equals("")) {
					showVerifyDialog();
					return true;
				} else {
					try {
						JSONArray jsonArray = new JSONArray(code);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject json = jsonArray.getJSONObject(i);
							if (json.getString("mid").equals(
									GlobalData.initData.getString("mid"))) {
								return false;
							}
						}
						showVerifyDialog();
						return true;
					} catch (JSONException e) {
						e.printStackTrace();
						showVerifyDialog();
						return true;
					}
				}
			}
		}
		return false;
	}

	private void saveVerifyData(JSONObject json) {
		// Adds the new record at the end of the existing array, or starts a new one-element array,
		// and then rewrites the whole file.
		String codeFileName = "lorvaria" + GlobalData.initData.getInt("moyoAppId") + ".code";
		String code = UtilsMoyo.readToSDCard(codeFileName);
		try {
			JSONArray jsonArray;
			if (code == null || code.equals("")) {
				jsonArray = new JSONArray();
				jsonArray.put(0, json);
			} else {
				jsonArray = new JSONArray(code);
				jsonArray.put(jsonArray.length(), json);
			}
			UtilsMoyo.saveToSDCard(codeFileName, jsonArray.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示输入激活码的dialog
	 */
	private void showVerifyDialog() {
		// Posts to the main looper so the dialog is built on the UI thread even when the login
		// callback arrives on another thread. It uses the context field from the latest entry
		// call.
		Handler mainHandler = new Handler(context.getMainLooper());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				final EditText inputServer = new EditText(context);
				builder = new AlertDialog.Builder(context);
				builder.setView(inputServer);
				builder.setTitle("请输入激活码");
				// The dialog cannot be cancelled, so a result only comes from one of its two
				// buttons.
				builder.setCancelable(false);
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								try {
									Field field = builder.getClass()
											.getSuperclass()
											.getDeclaredField("mShowing");
									field.setAccessible(true);

									field.set(builder, false);
								} catch (Exception e) {
									e.printStackTrace();
								}
								// The code is trimmed before it is sent.
								final String inputStr = inputServer.getText()
										.toString().trim();

								// The activation request carries the app id and key, the trimmed
								// code, the channel id and the mid read from GlobalData.initData.
								JSONObject json = new JSONObject();
								try {
									json.put("mod", "tool");
									json.put("appid",
											GlobalData.initData
													.getInt("moyoAppId"));
									json.put("appkey",
											GlobalData.initData
													.getString("moyoAppKey"));
									json.put("code", inputStr);
									json.put("cid", GlobalData.curCh);
									json.put("app", "cp_appinfo");
									json.put("opt", "activate");
									json.put("mid",
											GlobalData.initData
													.getString("mid"));
									NetManager.getInstance().httpRequestEx(
											json.toString(), null,
											(byte) 3,
											new HttpResponseEx() {

												@Override
												public void streamDataArrived(
														InputStream is,
														String encode) {
												}

												@Override
												public void plainDataArrived(
														ByteArrayOutputStream baos) {
												}

												@Override
												public void jsonDataArrived(
														JSONObject json) {
													try {
														// msg_code 1 means the code was accepted, -1 means
														// the code is already bound, and any other value
														// means the code does not exist. Each outcome shows
														// a toast and makes exactly one callback.
														int msgCode = json.getInt("msg_code");
														if (msgCode == 1) {
															JSONObject codeJson = new JSONObject();
															codeJson.put("mid",
																	GlobalData.initData
																			.getString("mid"));
															codeJson.put("code",
																	inputStr);
															UtilsMoyo
																	.showToast(
																			context,
																			"您已成功激活游戏账号");
															// On success the dialog is closed, then the {mid,
															// code} record is saved, then the stored token is
															// returned. Because of the saved record, this mid
															// skips the dialog on later logins.
															GameSDK.this.dialog.dismiss();
															GameSDK.this.dialog = null;
															saveVerifyData(codeJson);
															onLoginListener
																	.callback(Const.SUCCESS,
																			token);
														} else if (msgCode == -1){
															onLoginListener
																	.callback(
																			Const.FAILURE,
																			null);
															UtilsMoyo
																	.showToast(
																			context,
																			"激活码已被绑定");
														}else{
															onLoginListener
																	.callback(
																			Const.FAILURE,
																			null);
															UtilsMoyo
																	.showToast(
																			context,
																			"不存在的激活码");
														}

													} catch (JSONException e) {
														e.printStackTrace();
														UtilsMoyo
																.showToast(
																		context,
																		"激活失败，请重试！"
																				+ e.getMessage());
														onLoginListener.callback(
																Const.FAILURE, null);
													}
												}
											});
								} catch (JSONException e) {
									e.printStackTrace();
									UtilsMoyo.showToast(context, "激活失败，请重试！"
											+ e.getMessage());
									onLoginListener.callback(Const.FAILURE, null);
								}
							}
						});
				// Cancel closes the dialog and reports FAILURE.
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								GameSDK.this.dialog.dismiss();
								GameSDK.this.dialog = null;
								onLoginListener.callback(Const.FAILURE, null);
							}
						});
				builder.create();
				// The Dialog returned by show is stored so that loginListener and both button
				// handlers can dismiss it.
				dialog = builder.show();
			};
		});
	}

	public void sendToSMS(Context context, String text) {
		// An smsto: URI with no number opens the SMS composer with only the body filled in.
		Uri smsToUri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		intent.putExtra("sms_body", text);
		context.startActivity(intent);
	}
}
