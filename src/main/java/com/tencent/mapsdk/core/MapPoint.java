/*
 * An immutable map point in integer millionths of a degree. MapPoint.of rounds a LatLng to the
 * nearest microdegree, so 12.3456789 becomes 12345679; ±180° fits easily in an int.
 */
package com.tencent.mapsdk.core;

import com.tencent.mapsdk.raster.model.LatLng;

/**
 * 以百万分之一度为单位的地图点；latitude/longitude与latE6/lngE6同值
 */
public final class MapPoint {
	final int latE6;
	final int lngE6;
	final int latitude;
	final int longitude;

	public MapPoint(int latE6, int lngE6) {
		this.latE6 = latE6;
		this.lngE6 = lngE6;
		this.latitude = latE6;
		this.longitude = lngE6;
	}

	public int getLatE6() {
		return latE6;
	}

	public int getLngE6() {
		return lngE6;
	}

	static MapPoint of(LatLng latLng) {
		return new MapPoint((int) Math.round(latLng.getLatitude() * 1E6), (int) Math.round(latLng.getLongitude() * 1E6));
	}
}
