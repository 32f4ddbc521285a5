/*
 * Adapts the 360 game-center Matrix SDK to the game's OnMoyoProcessListener callbacks: most public
 * methods build an Intent for ContainerActivity carrying a function_code and display flags, hand
 * it to Matrix, and turn the JSON result into a listener code. init360SDK must run first, because
 * it calls Matrix.init and stores the landscape and transparency flags that later intents read.
 * Login and account switching send the 360 access token to the game's own server through
 * NetManager. They then store the token and the returned user id in GlobalData.initData. Pay,
 * anti-addiction and real-name calls read those values back, so they rely on a prior successful
 * login.
 */
package com.lorvaria.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.net.HttpResponseEx;
import com.lorvaria.net.NetManager;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.platform.UtilsMoyo;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360平台实现类
 *
 */
class SDK360Channel {
	
	protected static final String RESPONSE_TYPE_CODE = "code";
	
	/**
	 * Lazily created single instance; getInstance checks and assigns it without synchronization,
	 * so first use is expected from one thread.
	 */
	private static SDK360Channel instance;
	/**
	 * Both flags stay false until init360SDK copies them from its config bundle, and every intent
	 * built afterwards reads them.
	 */
	private boolean isLandScape;
	private boolean isTransparent;
	
	private SDK360Channel() {
		
	}
	
	public static SDK360Channel getInstance() {
		if(instance == null) {
			instance = new SDK360Channel();
		}
		
		return instance;
	}

	/**
	 * 初始化SDK
	 * @param context
	 * @param config 配置参数.
	 * @param initListener 初始化回调接口
	 */
	public void init360SDK(final Context context, Bundle config, OnMoyoProcessListener initListener) {
		// Missing keys read as false, so a config without these entries gives portrait,
		// non-transparent screens.
		this.isLandScape = config.getBoolean("isLandScape");
		this.isTransparent = config.getBoolean("isTransparent");
		
		// The context is cast to Activity, so init360SDK must be given an Activity context;
		// success is reported as soon as Matrix.init returns.
		Matrix.init((Activity)context);
		initListener.callback(GameSDK.Const.SUCCESS, null);
	}

	/**
	 * 登陆360帐号
	 * @param context
	 * @param loginListener 登录回调接口
	 */
	public void loginSDK(final Context context, final OnMoyoProcessListener loginListener) {
		// Passing false selects the plain-login function code (257) instead of the account-switch
		// code.
		Intent intent = getLoginIntent(context, false, isLandScape, isTransparent);		
		Matrix.execute(context, intent, new IDispatcherCallback() {

			@Override
			public void onFinished(String result) {
				// A null result from the login screen is treated as the user backing out, and no
				// server call is made.
				if(result == null) 
					loginListener.callback(GameSDK.Const.CANCEL, null);
				else {
					Log.i("SDK360", result);
					// May be null if the result has no data.access_token; the null is still stored
					// and sent as the token.
					String mAccessToken = parseAccessTokenFromLoginResult(result);
					GlobalData.initData.putString("accessToken", mAccessToken);
					// The server request carries device and app identity from UtilsMoyo and
					// GlobalData plus the 360 token; a JSONException here only logs, and the
					// partly built request is still sent.
					JSONObject request = new JSONObject();
					try {
						request.put("mod", "user_act");
						request.put("system", "android");
						request.put("app", "360");
						request.put("imei", UtilsMoyo.getImei(context));
						request.put("cid", GlobalData.initData.getInt("cid"));
						request.put("ua", UtilsMoyo.getUA() + "_" + UtilsMoyo.getSize(context));
						request.put("appid", GlobalData.initData.getInt("moyoAppId"));
						request.put("appkey", GlobalData.initData.getString("moyoAppKey"));
						request.put("ver", "110");
						request.put("token", mAccessToken);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Only jsonDataArrived matters because the request asks for FT_JSON; the
					// stream and plain callbacks are left empty.
					NetManager.getInstance().httpRequestEx(request.toString(), null, NetManager.CMDData.FT_JSON, new HttpResponseEx() {
					
					@Override
					public void jsonDataArrived(JSONObject jsonObject) {
						try {
							// A null body is reported as ERROR before any field is read.
							if(jsonObject == null) {
								loginListener.callback(GameSDK.Const.ERROR, null);
								return;
							}
							
							// Status 7 shows a maintenance dialog with msg and forwards whatever
							// code that dialog reports to the login listener.
							if(jsonObject.getInt("status") == 7) {
								UtilsMoyo.showMaintenance(context, jsonObject.getString("msg"), new OnMoyoProcessListener() {
									@Override
									public void callback(int code, String data) {
										loginListener.callback(code, null);
									}
								});
								
								return;
							}
							
							// On status 1, sns_id becomes qihooUserId, which pay, addiction and
							// real-name registration later send to 360.
							if(jsonObject.getInt("status") == 1) {
								GlobalData.initData.putInt("qihooUserId", jsonObject.getInt("sns_id"));
								// A missing or null iscode is stored as 0.
								GlobalData.initData.putInt("isCode", jsonObject.isNull("iscode") ? 0 : jsonObject.getInt("iscode"));
								
								loginListener.callback(GameSDK.Const.SUCCESS, jsonObject.getString("token"));
								// The settings screen opens only after the listener has received
								// SUCCESS and the server token, and only on this login path, not
								// on account switching.
								doSdkSettings(context);
							}else { 	
								// Any status other than 1 or 7 shows err_msg and then reports
								// ERROR once the dialog calls back.
								UtilsMoyo.showMaintenance(context, jsonObject.getString("err_msg"), new OnMoyoProcessListener() {
									@Override
									public void callback(int code, String data) {
										loginListener.callback(GameSDK.Const.ERROR, null);
									}
								});
							}
							
						} catch (JSONException e) {
							// Any missing field (status, sns_id, token, msg or err_msg) lands here
							// as FAILURE, so a status-7 reply without msg also reports FAILURE.
							loginListener.callback(GameSDK.Const.FAILURE, null);
							e.printStackTrace();
						}
					}
					
					
					@Override
					public void streamDataArrived(InputStream is, String filename) {
					}
					
					@Override
					public void plainDataArrived(ByteArrayOutputStream plaindata) {
						
					}
				});
				}
			}
		});
	}
	
	/**
	 * 打开SDK设置
	 * @param context
	 */
	public void doSdkSettings(final Context context) {
		// The intent is built on the calling thread and then posted to the context's main looper,
		// so Matrix.execute always runs on the main thread whatever thread the login response
		// arrives on.
		final Intent intent = getSettingIntent(context, isLandScape);
		new Handler(context.getMainLooper()).post(new Runnable() {
			
			@Override
			public void run() {
				// The result of this screen is ignored.
				Matrix.execute(context, intent, new IDispatcherCallback() {
					
					@Override
					public void onFinished(String data) {
						
					}
				});
				
			}
		});
	}
	
	/**
	 * The isLandScape parameter shadows the field; callers pass the field value.
	 */
	private Intent getSettingIntent(Context context, boolean isLandScape) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putInt("function_code", 2053);
		final Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * 360平台支付方法
	 * @param context
	 * @param payInfo 订单信息，由SDK调用传入.
	 * @param payListener 支付结果回调接口
	 */
	public void pay360SDK(Context context, final MoyoPayInfo payInfo, final OnMoyoProcessListener payListener) {
		// function_code 1025 and the transparency flag are added on top of the order bundle from
		// getPayIntent.
		Intent intent = getPayIntent(context, isLandScape, payInfo);
		intent.putExtra("function_code", 1025);
		intent.putExtra("login_bg_transparent", isTransparent);
		
		// A result that is not valid JSON or lacks error_code only logs, and payListener is never
		// called.
		Matrix.invokeActivity(context, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String result) {
				try {
					JSONObject jsonRes = new JSONObject(result);
					// 360 error codes are remapped: 0 gives 1 with the order's user info, -1 gives
					// 2 and 1 gives 3, both with error_msg; any other code produces no callback.
					switch (jsonRes.getInt("error_code")) {
						case 0:
							/*成功*/
							payListener.callback(1, payInfo.getUserInfo());
							break;
				
						case -1:
							payListener.callback(2, jsonRes.getString("error_msg"));
							break;
							
						case 1:
							payListener.callback(3, jsonRes.getString("error_msg"));
						default:
							break;
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 切换帐号
	 * @param context
	 * @param loginListener 登录回调接口
	 */
	public void change360Account(final Context context, final OnMoyoProcessListener loginListener) {
		// Passing true selects function code 258; unlike loginSDK, this path uses
		// Matrix.invokeActivity.
		final Intent intent = getLoginIntent(context, true, isLandScape, isTransparent);
		// Same server exchange and status handling as loginSDK, except that success does not open
		// the settings screen.
		Matrix.invokeActivity(context, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String result) {
				if(result == null) 
					loginListener.callback(GameSDK.Const.CANCEL, null);
				else {
					Log.i("SDK360", result);
					String mAccessToken = parseAccessTokenFromLoginResult(result);
					GlobalData.initData.putString("accessToken", mAccessToken);
					JSONObject request = new JSONObject();
					try {
						request.put("mod", "user_act");
						request.put("system", "android");
						request.put("app", "360");
						request.put("imei", UtilsMoyo.getImei(context));
						request.put("cid", GlobalData.initData.getInt("cid"));
						request.put("ua", UtilsMoyo.getUA() + "_" + UtilsMoyo.getSize(context));
						request.put("appid", GlobalData.initData.getInt("moyoAppId"));
						request.put("appkey", GlobalData.initData.getString("moyoAppKey"));
						request.put("ver", "110");
						request.put("token", mAccessToken);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					NetManager.getInstance().httpRequestEx(request.toString(), null, NetManager.CMDData.FT_JSON, new HttpResponseEx() {
					
					@Override
					public void jsonDataArrived(JSONObject jsonObject) {
						try {
							if(jsonObject == null) {
								loginListener.callback(GameSDK.Const.ERROR, null);
								return;
							}
							
							if(jsonObject.getInt("status") == 7) {
								UtilsMoyo.showMaintenance(context, jsonObject.getString("msg"), new OnMoyoProcessListener() {
									@Override
									public void callback(int code, String data) {
										loginListener.callback(code, null);
									}
								});
								
								return;
							}
							
							if(jsonObject.getInt("status") == 1) {
								GlobalData.initData.putInt("isCode", jsonObject.isNull("iscode") ? 0 : jsonObject.getInt("iscode"));
								GlobalData.initData.putInt("qihooUserId", jsonObject.getInt("sns_id"));
								loginListener.callback(GameSDK.Const.SUCCESS, jsonObject.getString("token"));
							}else { 	
								UtilsMoyo.showMaintenance(context, jsonObject.getString("err_msg"), new OnMoyoProcessListener() {
									@Override
									public void callback(int code, String data) {
										loginListener.callback(GameSDK.Const.ERROR, null);
									}
								});
							}
							
						} catch (JSONException e) {
							loginListener.callback(GameSDK.Const.FAILURE, null);
							e.printStackTrace();
						}
					}
					
					
					@Override
					public void streamDataArrived(InputStream is, String filename) {
					}
					
					@Override
					public void plainDataArrived(ByteArrayOutputStream plaindata) {
						
					}
				});
				}
			}
		});
		
	}

	/**
	 * 退出360平台帐号
	 * @param context
	 * @param quitLositener 退出回调接口
	 */
	public void quit360SDK(final Context context, final OnMoyoProcessListener quitLositener) {
        // Code 2050 opens the 360 logout screen with the current orientation and an empty
        // background picture.
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        bundle.putInt("function_code", 2050); // 退出登陆
        bundle.putString("ui_background_pictrue", "");
        
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(bundle);
        Matrix.invokeActivity(context, intent, new IDispatcherCallback() {
            @Override
            public void onFinished(String data) {
                Log.i("360SDK", data);
                // 0 取消退出，其他均视为退出
            	try {
            		JSONObject json = new JSONObject(data);
            		// A missing which field defaults to -1, which falls into the default branch
            		// and is reported as SUCCESS; only 0 means cancel.
            		int which = json.optInt("which", -1);
            		// If data is not valid JSON, the catch below only logs and quitLositener
            		// receives no callback.
            		switch (which) {
					case 0:
						quitLositener.callback(GameSDK.Const.CANCEL, null);
						break;

					default:
						quitLositener.callback(GameSDK.Const.SUCCESS, null);
						break;
					}
            	} catch (Exception e) {
					e.printStackTrace();
				}
            }
        });
	}

	/**
	 * 查询防沉迷信息
	 * @param context
	 * @param addictionListener 防沉迷回调接口
	 */
	public void addiction(final Context context, final OnMoyoProcessListener addictionListener) {
        Bundle bundle = new Bundle();
        // Both values come from GlobalData after login; qihooUserId is sent as its decimal string.
        bundle.putString("access_token", GlobalData.initData.getString("accessToken"));
        bundle.putString("qihoo_user_id", GlobalData.initData.getInt("qihooUserId") + "");
        bundle.putInt("function_code", 2052); // 防沉迷接口
        
        final Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(bundle);
        // Code 2052 is the anti-addiction query; its result arrives as JSON text in onFinished.
        Matrix.execute(context, intent, new IDispatcherCallback() {
            @Override
            public void onFinished(String result) {
            	try {
					JSONObject jsonRes = new JSONObject(result);
					// On success, the listener's code argument is the status of the first entry in
					// content.ret, for example status 2 arrives as callback(2, null).
					if(jsonRes.getInt("error_code") == 0) {
						JSONObject data = jsonRes
								.getJSONObject("content")
								.getJSONArray("ret")
								.getJSONObject(0);
						addictionListener.callback(data.getInt("status"), null);
					}else {
						// On a non-zero error_code, error_msg is shown as a short toast and the
						// listener is not called; parse errors likewise produce no callback.
						Toast.makeText(context, jsonRes.getString("error_msg"), Toast.LENGTH_SHORT).show();
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
        });
	}

	/**
	 * 实名注册
	 * @param context
	 */
	public void realNameRegister(Context context) {
		// Function code 260 opens the real-name screen for the stored user id; its result is
		// ignored.
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putBoolean("login_bg_transparent", isTransparent);
		bundle.putString("qihoo_user_id", GlobalData.initData.getInt("qihooUserId") + "");
		bundle.putInt("function_code", 260);
		final Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		Matrix.invokeActivity(context, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String result) {
			}
		});
	}

	
	/**
	 * 销毁SDK
	 * @param context
	 */
	public void destroy(Context context) {
		// Releases the Matrix SDK; any later call that needs Matrix requires init360SDK to run
		// again.
		Matrix.destroy(context);
	}
	
	/**
	 * Builds a user_act request from the stored accessToken and qihooUserId and hands the caller's
	 * response handler straight to NetManager; a JSONException only logs, and the request is still
	 * sent.
	 */
	private void getAccessToken(Context context, HttpResponseEx respoise) {
		JSONObject request = new JSONObject();
		try {
			request.put("mod", "user_act");
			request.put("app", "360");
			request.put("imei", UtilsMoyo.getImei(context));
			request.put("cid", GlobalData.initData.getInt("cid"));
			request.put("appid", GlobalData.initData.getInt("moyoAppId"));
			request.put("appkey", GlobalData.initData.getString("moyoAppKey"));
			request.put("ac_token", GlobalData.initData.getString("accessToken"));
			request.put("id", GlobalData.initData.getInt("qihooUserId"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		NetManager.getInstance().httpRequestEx(request.toString(), null, NetManager.CMDData.FT_JSON, respoise);
	}
	
	/**
	 * 获取支付Intent
	 * @param context
	 * @param isLandScape 是否横屏
	 * @param payInfo
	 * @return
	 */
	protected Intent getPayIntent(Context context, boolean isLandScape, MoyoPayInfo payInfo) {
		// Everything 360 needs to start a payment goes into one bundle, keyed by the names the SDK
		// reads.
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putString("access_token", GlobalData.initData.getString("accessToken"));
		bundle.putString("qihoo_user_id", "" + GlobalData.initData.getInt("qihooUserId"));
		// The price is multiplied by 100 before being stringified, so price 6 is sent as "600" if
		// getPrice returns an integer.
		bundle.putString("amount", payInfo.getPrice() * 100 + "");
		// The rate is price divided by count; with integer values, price 6 and count 3 give "2".
		bundle.putString("rate", payInfo.getPrice()/payInfo.getCount() + "");
		bundle.putString("product_name", payInfo.getProductName());
		bundle.putString("product_id", payInfo.getProductId());
		// The notify URI embeds a literal JSON parameter selecting pay_act for the 360 app on the
		// game's server.
		bundle.putString("notify_uri", GameSDK.Const.URL + "?parm={\"mod\":\"pay_act\",\"app\":\"360\"}");
		bundle.putString("app_name", GlobalData.initData.getString("appName"));
		bundle.putString("app_user_name", payInfo.getRoleName()); // 角色名称
		bundle.putString("app_user_id", payInfo.getRoleId()); // 角色id
		
		// Pipe-joined order context returned through 360 to the server, for example mid m, app id
		// 10, cid 5, order o1 and user info u give "m|10|5|o1|u".
		bundle.putString("app_ext_1", payInfo.getMid() + "|" + GlobalData.initData.getInt("moyoAppId") + "|" + GlobalData.initData.getInt("cid") 
				+ "|" + payInfo.getOrderId() + "|" + payInfo.getUserInfo()); // 订单
		
		bundle.putString("app_order_id", payInfo.getOrderId()); // 订单
		final Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * 获取登录Intent
	 * @param context
	 * @param isLandScape 是否横屏
	 * @param changeAccount 是否切换帐号
	 * @return
	 */
	private Intent getLoginIntent(Context context, boolean changeAccount, boolean isLandScape, boolean isBgTransparent) {
		// Argument order is context, changeAccount, isLandScape, isBgTransparent; the result is
		// requested as response_type token, which parseAccessTokenFromLoginResult then reads.
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putBoolean("login_bg_transparent", isBgTransparent);
		bundle.putString("response_type", "token");
		
		if(changeAccount) {
			bundle.putInt("function_code", 258);
		}else {
			bundle.putInt("function_code", 257);
		}
		
		final Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}
	
	/**
	 * Returns data.code only when errno is 0; empty input, a non-zero errno or malformed JSON all
	 * yield null, and the outcome is always logged.
	 */
	private String parseAuthorizationCode(String data) {
		String authorizationCode = null;
		if(!TextUtils.isEmpty(data)) {
			try {
				JSONObject json = new JSONObject(data);
				int errCode = json.getInt("errno");
				if (errCode == 0) {
					JSONObject content = json.getJSONObject("data");
					if(content != null) {
						authorizationCode = content.getString("code");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
				
		Log.d("SDK360Channel", "parseAuthorizationCode=" + authorizationCode);
		return authorizationCode;
	}
	
	/**
	 * For {"data":{"access_token":"t"}} this returns "t"; any parse failure or missing key is
	 * caught and gives null.
	 */
	private String parseAccessTokenFromLoginResult(String loginRes) {
        String accessToken = null;
        try {
            JSONObject jsonRes = new JSONObject(loginRes);
            JSONObject data = jsonRes.getJSONObject("data");
            accessToken = data.getString("access_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        
		return accessToken;
    }
}
