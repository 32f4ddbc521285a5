/*
 * Thin public handle that forwards position, icon and title calls to the core overlay passed in;
 * it keeps no state of its own.
 */
package com.tencent.mapsdk.raster.model;

import com.tencent.mapsdk.core.MapDelegate;

/**
 * 地图上的标注，操作转给内核中的标注对象
 */
public final class Marker {
	private final MapDelegate overlay;

	public Marker(MapDelegate overlay) {
		this.overlay = overlay;
	}

	public void setPosition(LatLng position) {
		overlay.setPosition(position);
	}

	public LatLng getPosition() {
		return overlay.getPosition();
	}

	public void setIcon(BitmapDescriptor icon) {
		overlay.setIcon(icon);
	}

	public String getTitle() {
		return overlay.getTitle();
	}

}
