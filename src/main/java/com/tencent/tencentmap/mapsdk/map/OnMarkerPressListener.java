/*
 * Single callback; the implementer receives the Marker object that was pressed.
 */
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.Marker;

/**
 * 点击标注
 */
public interface OnMarkerPressListener {
	void onMarkerPressed(Marker marker);
}
