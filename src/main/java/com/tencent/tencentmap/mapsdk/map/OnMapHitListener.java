/*
 * Single callback; the implementer receives the point that was clicked as a LatLng.
 */
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;

/**
 * 点击地图空白处
 */
public interface OnMapHitListener {
	void onMapClick(LatLng latLng);
}
