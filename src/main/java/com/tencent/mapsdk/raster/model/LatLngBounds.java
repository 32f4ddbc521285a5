/*
 * Immutable pair of corners exposed as public fields; equality and hash come from both corners.
 */
package com.tencent.mapsdk.raster.model;

/**
 * 经纬度矩形范围
 */
public final class LatLngBounds {
	public final LatLng southwest;
	public final LatLng northeast;

	public LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	public static LatLngBoundsBuilder builder() {
		return new LatLngBoundsBuilder();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof LatLngBounds)) {
			return false;
		}
		LatLngBounds other = (LatLngBounds) o;
		// Two bounds are equal only when both corners match exactly by LatLng.equals.
		return southwest.equals(other.southwest) && northeast.equals(other.northeast);
	}

	@Override
	public int hashCode() {
		return southwest.hashCode() * 31 + northeast.hashCode();
	}
}
