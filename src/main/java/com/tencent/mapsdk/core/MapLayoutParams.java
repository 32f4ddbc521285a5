/*
 * Layout params for a MapContainer child, carrying a map position, a pixel offset (x, y) and a
 * gravity. The copy constructor sets none of them.
 */
package com.tencent.mapsdk.core;

import android.view.ViewGroup;

import com.tencent.mapsdk.raster.model.LatLng;

/**
 * MapContainer的布局参数：有position时子视图按gravity放在该地图位置加(x, y)处，否则铺满
 */
final class MapLayoutParams extends ViewGroup.LayoutParams {
	LatLng position;
	int x;
	int y;
	int gravity;

	MapLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

	MapLayoutParams(int width, int height, LatLng position, int x, int y, int gravity) {
		super(width, height);
		this.position = position;
		this.x = x;
		this.y = y;
		this.gravity = gravity;
	}
}
