/*
 * Main Cocos2d-x activity that connects the game engine to the map helper, the channel SDK and the
 * web and video screens. onCreate stores the activity in the static app field, which the
 * engine-called commands and SDK methods depend on; most of them hop onto the UI thread with
 * runOnUiThread before acting. Lifecycle callbacks are forwarded to the MapHelper and GameSDK
 * singletons. Results go back to the engine as comma-joined strings through runNativeCallback and
 * sendToEngine.
 */
package com.lorvaria.conan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaria.conan.lbs.BuildInMapObj;
import com.lorvaria.conan.lbs.BuildInfo;
import com.lorvaria.conan.lbs.LbsInfo;
import com.lorvaria.conan.lbs.MapHelper;
import com.lorvaria.conan.sdk.MoyoSDKConfig;
import com.lorvaria.conan.utils.AppUtils;
import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.sdk.GameSDK;
import com.lorvaria.sdk.MoyoPayInfo;
import com.tencent.map.geolocation.TencentLocation;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity implements LbsInfo {
	/**
	 * Command codes the engine passes to callPlatform, alongside the other PLATFORM_ codes the
	 * switch uses.
	 */
	public static final int PLATFORM_SHOW_PLACARD = 15;   //公告
	public static final int PLATFORM_PLAY_MOVIE = 20;     //片头动画
	public static final int PLATFORM_SHOW_PROPOSAL = 201; //建议页面

	/**
	 * Null until onCreate runs; every static command and SDK method dereferences it, so calling
	 * one earlier throws NullPointerException.
	 */
	public static AppActivity app = null;
	/**
	 * Empty until a proposal command supplies a "url"; a later command without one keeps the
	 * previous value.
	 */
	public static String proposalUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this;
		// The channel number is copied into GlobalData before the SDK is created from this
		// activity.
		GlobalData.curCh = MoyoSDKConfig.channelId;
		GameSDK.getInstance().create(this);
		Display d = getWindowManager().getDefaultDisplay();
		// The default display's size in pixels, plus the saved state, initialises the map helper.
		MapHelper.getInstance().init(this, d.getWidth(), d.getHeight(), savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		MapHelper.getInstance().onStart();
		GameSDK.getInstance().start(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MapHelper.getInstance().resume();
		GameSDK.getInstance().resume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MapHelper.getInstance().onPause();
		GameSDK.getInstance().pause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		MapHelper.getInstance().onStop();
		GameSDK.getInstance().stop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MapHelper.getInstance().destroy();
		GameSDK.getInstance().destroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		GameSDK.getInstance().onNewIntent(intent);
	}

	//引擎调用: code 命令码, json 参数
	public static void callPlatform(final int code, final String json) {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// json is parsed even for commands that read nothing from it, so it must
					// always be a JSON object string; a parse error or a missing required key is
					// printed and the command dropped, and unknown codes do nothing.
					JSONObject obj = new JSONObject(json);
					MapHelper map = MapHelper.getInstance();
					switch (code) {
					// The three show-map codes share one call and pass the code on to choose the
					// map.
					case PLATFORM_SHOW_MAP:
					case PLATFORM_SHOW_GB_MAP:
					case PLATFORM_SHOW_PB_MAP:
						map.showMap(code);
						break;
					case PLATFORM_HIDLE_MAP:
						map.hidleMap();
						break;
					case PLATFORM_LOCATION:
						map.location();
						break;
					case PLATFORM_CREATE_BUILD:
						BuildInMapObj poi = new BuildInMapObj();
						poi.keyword = obj.getString("keyword");
						poi.id = obj.getInt("id");
						map.searchPoiForKeystring(poi);
						break;
					case PLATFORM_CREATE_BUILD_SUCESSFUL:
						BuildInfo info = new BuildInfo();
						info.initBuildInfo(obj);
						map.addBuild(info);
						break;
					case PLATFORM_BUILD_REBUILD:
						map.rebuildBuild(obj.getInt("id_l"), obj.getInt("file"), obj.getString("build_name"), obj.getInt("build_level"));
						break;
					case PLATFORM_SHOW_NEAR_BUILD:
					case PLATFORM_SHOW_PB_IN_MAP:
					case PLATFORM_SHOW_GB_IN_MAP:
						map.initInfo(obj.getJSONArray("data"), code);
						break;
					case PLATFORM_LOCATION_BUILD:
						map.localBuildAndShowInfo(obj.getInt("index"));
						break;
					case PLATFORM_SHOW_DIALOG:
						new CustomDialog(app).showDialog(obj.getString("msg"), obj.getInt("parmes"), obj.getInt("type"));
						break;
					case PLATFORM_GET_LOCATION:
						TencentLocation location = map.getLocation();
						if (location != null) {
							// Coordinates are scaled by a million and truncated, so longitude
							// 116.397128 is sent as 116397128 in a "309,lon,lat" message; nothing
							// is sent when no location is known.
							runNativeCallback("309", (int) (location.getLongitude() * 1e6) + "", (int) (location.getLatitude() * 1e6) + "");
						}
						break;
					case PLATFORM_UPDATA_DATA:
						// A "data" array updates markers; without it, index, relation_state and
						// hint_state must all be present.
						if (obj.has("data")) {
							map.setCurBuildMarker(obj.getJSONArray("data"));
						} else {
							map.updataRelation(obj.getInt("index"), obj.getInt("relation_state"), obj.getInt("hint_state"));
						}
						break;
					case PLATFORM_HIDE_PLAYER_INFO_VIEW:
						map.onMapClick(null); //同点击地图: 隐藏玩家信息
						break;
					case PLATFORM_JS_TO_JAVA:
						map.jsToJava(obj);
						break;
					case PLATFORM_SHOW_PROPOSAL:
						// No break: the proposal case falls through and opens the web page with
						// type 201.
						proposalUrl = obj.optString("url", proposalUrl); //接着打开页面
					case PLATFORM_SHOW_PLACARD:
						Intent web = new Intent(app, WebViewActivity.class);
						// WebViewActivity receives 15 for the placard or 201 for the proposal
						// page.
						web.putExtra("type", code);
						app.startActivity(web);
						break;
					case PLATFORM_PLAY_MOVIE:
						Intent movie = new Intent(app, VideoActivity.class);
						movie.putExtra("MovieFileName", obj.getString("MovieFileName"));
						// optBoolean gives false when the key is absent, while MovieFileName is
						// required.
						movie.putExtra("TransitToTitleScreen", obj.optBoolean("TransitToTitleScreen"));
						app.startActivity(movie);
						break;
					default:
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	//渠道SDK, 引擎调用: 结果经 runNativeCallback(功能名, GameSDK.Const 结果码, 数据) 回给引擎
	private static OnMoyoProcessListener toEngine(final String job) {
		// Every SDK callback is reported to the engine as "job,type,data", e.g. "login,1,abc".
		return new OnMoyoProcessListener() {
			@Override
			public void callback(int type, String data) {
				runNativeCallback(job, "" + type, data);
			}
		};
	}

	public static void sdkInit() {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameSDK.getInstance().initSDK(app, toEngine("init"));
			}
		});
	}

	public static void sdkLogin() {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameSDK.getInstance().loginSDK(app, toEngine("login"));
			}
		});
	}

	public static void sdkChangeAccount() {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameSDK.getInstance().changeAccount(app, toEngine("changeAccount"));
			}
		});
	}

	public static void sdkPay(int price, int count, String productName, String productId, String roleName,
			String roleId, String mid, String orderId, String userInfo) {
		// The pay info is built on the caller's thread; only the pay call moves to the UI thread.
		final MoyoPayInfo info = new MoyoPayInfo(price, count, productName, productId, roleName, roleId, mid, orderId, userInfo);
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameSDK.getInstance().pay(app, info, toEngine("pay"));
			}
		});
	}

	public static void sdkQuit() {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameSDK.getInstance().quit(app, toEngine("quit"));
			}
		});
	}

	public static void sdkAddiction() {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameSDK.getInstance().addiction(app, toEngine("addiction"));
			}
		});
	}

	public static void sdkRealNameRegister() {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// No listener is passed here, so nothing is reported back to the engine.
				GameSDK.getInstance().realNameRegister(app);
			}
		});
	}

	//分享截图(图片文件路径)到微信朋友圈
	public static void sdkShareToWX(final String imagePath) {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// BitmapFactory.decodeFile returns null for a missing or unreadable image, and
				// that null is passed on.
				GameSDK.getInstance().shareToWX(app, BitmapFactory.decodeFile(imagePath));
			}
		});
	}

	/**
	 * These three calls run on the caller's thread rather than the UI thread.
	 */
	public static void sdkShareToSMS(String text) {
		GameSDK.getInstance().sendToSMS(app, text);
	}

	public static void sdkEnterAction(String actionName) {
		GameSDK.getInstance().enterAction(actionName);
	}

	public static void sdkQuitAction(String actionName) {
		GameSDK.getInstance().quitAction(actionName);
	}

	//以下回传给引擎
	public static void runNativeCallback(String code, String a) {
		// Each overload joins its values with commas, e.g. ("309", 1, 2, 3) becomes "309,1,2,3".
		sendToEngine(code + "," + a);
	}

	public static void runNativeCallback(String code, String a, String b) {
		sendToEngine(code + "," + a + "," + b);
	}

	public static void runNativeCallback(String code, int id, int lon, int lat) {
		sendToEngine(code + "," + id + "," + lon + "," + lat);
	}

	/**
	 * The string is sent unchanged, without a code prefix.
	 */
	public static void runNativeCallback2(String json) {
		sendToEngine(json);
	}

	//加载框(不显示)
	public static Dialog createLoadingDialog(Context context, String msg) {
		// Layout, view ids, animation and style are looked up by name at runtime. The dialog is
		// returned unshown and cannot be cancelled with the back key, so the caller must show and
		// dismiss it.
		View v = LayoutInflater.from(context).inflate(AppUtils.getIdByName(context, "layout", "loading_dialog"), null);
		ImageView img = (ImageView) v.findViewById(AppUtils.getIdByName(context, "id", "img"));
		TextView tipview = (TextView) v.findViewById(AppUtils.getIdByName(context, "id", "tipview"));
		img.startAnimation(AnimationUtils.loadAnimation(context, AppUtils.getIdByName(context, "anim", "loading_animation")));
		tipview.setText(msg);
		Dialog loadingDialog = new Dialog(context, AppUtils.getIdByName(context, "style", "loading_dialog"));
		loadingDialog.setCancelable(false);
		loadingDialog.setContentView(v);
		return loadingDialog;
	}

	//地图隐藏时关闭地图上的加载框
	public void hidleViewInMap() {
		MapHelper.getInstance().hideDialog();
	}
}
