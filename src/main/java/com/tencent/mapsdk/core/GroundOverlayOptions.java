/*
 * Plain public holder for the settings a ground overlay is built from: image, either bounds or a
 * position with width and height, an anchor that defaults to the centre, and transparency.
 */
package com.tencent.mapsdk.core;

import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.LatLngBounds;

/**
 * 地面图层的参数
 */
public final class GroundOverlayOptions {
	public float anchorU = 0.5F;
	public float anchorV = 0.5F;
	public BitmapDescriptor image;
	public LatLngBounds bounds;
	public float transparency;
	public float width;
	public float height;
	public LatLng position;
}
