/*
 * Static helpers that keep strings and longs in the private "moyo_push" preferences file, build
 * the default push message table, and pass UA, IMEI and channel id lookups to UtilsMoyo and
 * GameSDK.
 */
package com.lorvaria.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvaria.platform.UtilsMoyo;
import com.lorvaria.sdk.GameSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class Tools {

	private static final String RMS_NAME = "moyo_push";

	/**
	 * Fixed here rather than read from the package, unlike UtilsMoyo.verCode.
	 */
	public static int verCode = 1; // 与AndroidManifest的versionCode一致

	public static void saveRMS(Context context, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(RMS_NAME, Context.MODE_PRIVATE);
		// commit writes to disk before returning, so the call briefly blocks the calling thread.
		sp.edit().putString(key, value).commit();
	}

	// 未保存时返回""
	public static String readRMS(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(RMS_NAME, Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}

	public static void saveRMSLong(Context context, String key, long value) {
		SharedPreferences sp = context.getSharedPreferences(RMS_NAME, Context.MODE_PRIVATE);
		sp.edit().putLong(key, value).commit();
	}

	// 未保存时返回0
	public static long readRMSLong(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(RMS_NAME, Context.MODE_PRIVATE);
		return sp.getLong(key, 0);
	}

	public static String getUA() {
		return UtilsMoyo.getUA();
	}

	// 默认的整点消息表 {"小时":"内容"}，"-1"为首次推送
	public static String getPushMsg(Context context) {
		// The app's label from the manifest is inserted into the first-push welcome text.
		String name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
		JSONObject json = new JSONObject();
		try {
			json.put("-1", "欢迎来到" + name + "，快来开始冒险吧！");
			json.put("12", "午饭时间到，上线领取体力吧！");
			json.put("18", "晚饭时间到，上线领取体力吧！");
			json.put("20", "公会战即将开始，快来集合！");
		} catch (JSONException e) {
		}
		// Keys are hour strings, so the result looks like
		// {"-1":"...","12":"...","18":"...","20":"..."}.
		return json.toString();
	}

	public static String getImei(Context context) {
		return UtilsMoyo.getImei(context);
	}

	// 渠道ID，与GameSDK读法相同（assets/lorvaria.ltd），读取为空时返回-1
	public static int getCid(Context context) {
		return GameSDK.getInstance().getCid(context);
	}
}
