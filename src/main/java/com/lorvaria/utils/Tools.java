package com.lorvaria.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Tools {

	private static final String RMS_NAME = "moyo_push";

	public static int verCode = 1; // 与AndroidManifest的versionCode一致

	public static void saveRMS(Context context, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(RMS_NAME, Context.MODE_PRIVATE);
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
		return Build.MODEL + "_" + Build.VERSION.RELEASE;
	}

	// 默认的整点消息表 {"小时":"内容"}，"-1"为首次推送
	public static String getPushMsg(Context context) {
		String name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
		JSONObject json = new JSONObject();
		try {
			json.put("-1", "欢迎来到" + name + "，快来开始冒险吧！");
			json.put("12", "午饭时间到，上线领取体力吧！");
			json.put("18", "晚饭时间到，上线领取体力吧！");
			json.put("20", "公会战即将开始，快来集合！");
		} catch (JSONException e) {
		}
		return json.toString();
	}

	public static String getImei(Context context) {
		String imei = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
		} catch (Exception e) {
		}
		if (imei == null) {
			imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return imei;
	}

	// 渠道ID，来自assets/lorvaria.ltd（"x:渠道ID"），读取为空时返回-1
	public static int getCid(Context context) {
		String str = "";
		try {
			InputStream in = context.getAssets().open("lorvaria.ltd");
			byte[] buf = new byte[in.available()];
			in.read(buf);
			in.close();
			str = new String(buf, "UTF-8").trim();
		} catch (Exception e) {
		}
		String cid = str.substring(str.indexOf(":") + 1);
		return cid.equals("") ? -1 : Integer.parseInt(cid);
	}
}
