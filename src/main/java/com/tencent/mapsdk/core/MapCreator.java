/*
 * Returns a new map view as the MapDelegate. Before that, it stores the application context and
 * the display density in the static SdkContext and Settings fields.
 */
package com.tencent.mapsdk.core;

import android.content.Context;

/**
 * 创建地图内核
 */
public final class MapCreator {
	private MapCreator() {
	}

	public static MapDelegate create(Context context) {
		SdkContext.context = context.getApplicationContext();
		Settings.density = context.getResources().getDisplayMetrics().density;
		return new MapDelegateView(context);
	}
}
