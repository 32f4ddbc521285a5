/*
 * Routes messages to Android's Log at a level chosen by one character, but only while the static
 * enabled flag is true; a null or empty tag is replaced by a fixed default tag.
 */
package com.tencent.mapsdk.core;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志控制管理类
 *
 */
public final class Logger {
	private static Boolean enabled = true;

	/**
	 * The characters 'e', 'w', 'd' and 'i' map to their own Log calls, and any other character
	 * falls through to verbose.
	 */
	private static void log(String tag, String msg, char level) {
		if (enabled) {
			if(TextUtils.isEmpty(tag)){
				tag= "mapSdk";
			}
			if ('e' == level) {
				Log.e(tag, msg);
			} else if ('w' == level) {
				Log.w(tag, msg);
			} else if ('d' == level) {
				Log.d(tag, msg);
			} else if ('i' == level) {
				Log.i(tag, msg);
			} else {
				Log.v(tag, msg);
			}
		}
	}

	public static void logVerbose(String str) {
		log(null, str, 'v');
	}
	
	public static void logError(String logTag, String logInfo) {
		log(logTag, logInfo, 'e');
	}

	public static void logDebug(String logTag, String logInfo){
		log(logTag, logInfo, 'd');
	}
	
	public static void logVerboseWithTag(String tag, String message){
		log(tag, message, 'v');
	}
}
