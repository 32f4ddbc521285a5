/*
 * Grows a box to cover every included point by keeping the running minimum and maximum on each
 * axis.
 */
package com.tencent.mapsdk.raster.model;

/**
 * 逐点扩展的范围构造器；没有点时build返回null
 */
public final class LatLngBoundsBuilder {
	/**
	 * Infinite starting values let the first included point set all four edges.
	 */
	private double south = Double.POSITIVE_INFINITY;
	private double north = Double.NEGATIVE_INFINITY;
	private double west = Double.POSITIVE_INFINITY;
	private double east = Double.NEGATIVE_INFINITY;

	public LatLngBoundsBuilder include(LatLng point) {
		south = Math.min(south, point.getLatitude());
		north = Math.max(north, point.getLatitude());
		west = Math.min(west, point.getLongitude());
		east = Math.max(east, point.getLongitude());
		return this;
	}

	public LatLngBounds build() {
		if (south > north) {
			return null;
		}
		return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
	}
}
