/*
 * Static holder with no instances; the field stays null until assigned.
 */
package com.tencent.mapsdk.core;

import android.content.Context;

/**
 * 内核使用的应用Context，在创建地图视图之前设置
 */
final class SdkContext {
	static Context context;

	private SdkContext() {
	}
}
