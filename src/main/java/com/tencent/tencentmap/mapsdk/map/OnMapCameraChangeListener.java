/*
 * Two callbacks, each handed a CameraPosition: one named for a change and one for its finish.
 */
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.CameraPosition;

/**
 * 地图视角变化
 */
public interface OnMapCameraChangeListener {
	void onCameraChange(CameraPosition position);
	void onCameraChangeFinish(CameraPosition position);
}
