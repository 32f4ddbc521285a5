/*
 * One-method listener interface; implementers get onMapLoaded, which takes no arguments.
 */
package com.tencent.tencentmap.mapsdk.map;

/**
 * 地图载入完成
 */
public interface OnLoadedListener {
	void onMapLoaded();
}
