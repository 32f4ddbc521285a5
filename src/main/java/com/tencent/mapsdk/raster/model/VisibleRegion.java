/*
 * Immutable record of four corner positions and one LatLngBounds, all final and set once by the
 * constructor; the trailing byte argument is not kept.
 */
package com.tencent.mapsdk.raster.model;

/**
 * 可视区域的四个角及包含它们的范围
 */
public final class VisibleRegion {
	public final LatLng bottomLeft;
	public final LatLng bottomRight;
	public final LatLng topLeft;
	public final LatLng topRight;
	public final LatLngBounds bounds;

	public VisibleRegion(LatLng bottomLeft, LatLng bottomRight, LatLng topLeft, LatLng topRight, LatLngBounds bounds, byte unused) {
		this.bottomLeft = bottomLeft;
		this.bottomRight = bottomRight;
		this.topLeft = topLeft;
		this.topRight = topRight;
		this.bounds = bounds;
	}
}
