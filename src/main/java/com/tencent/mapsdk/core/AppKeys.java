/*
 * Reads the META_KEY string from the app's manifest meta-data through SdkContext.context; any
 * exception there, such as an unset context or unknown package, also yields "".
 */
package com.tencent.mapsdk.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 应用在清单meta-data中登记的地图key，没有时为空串
 */
final class AppKeys {
	static final String META_KEY = "TencentMapSDK";

	private AppKeys() {
	}

	static String getAppKey() {
		try {
			ApplicationInfo info = SdkContext.context.getPackageManager().getApplicationInfo(SdkContext.context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.getString(META_KEY) != null) {
				return info.metaData.getString(META_KEY);
			}
		} catch (Exception e) {
		}
		return "";
	}
}
