/*
 * Mutable fluent options for a polyline, defaulting to an opaque black 10 px solid line that is
 * visible, at z-index 0 and not geodesic.
 */
package com.tencent.mapsdk.raster.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线的参数
 */
public final class PolylineOptions {
	private final List points = new ArrayList();
	private int color = 0xFF000000;
	private float width = 10.0F;
	private float zIndex;
	private boolean visible = true;
	private boolean dottedLine;
	private boolean geodesic;

	/**
	 * Points keep their call order, and duplicates stay.
	 */
	public PolylineOptions add(LatLng point) {
		points.add(point);
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	public PolylineOptions width(float width) {
		this.width = width;
		return this;
	}

	public PolylineOptions zIndex(float zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public PolylineOptions visible(boolean visible) {
		this.visible = visible;
		return this;
	}

	/**
	 * Unlike the other setters this one has a set prefix, but it still returns this for chaining.
	 */
	public PolylineOptions setDottedLine(boolean dottedLine) {
		this.dottedLine = dottedLine;
		return this;
	}

	public PolylineOptions geodesic(boolean geodesic) {
		this.geodesic = geodesic;
		return this;
	}

	public List getPoints() {
		// Returns the live list, not a copy.
		return points;
	}

	public int getColor() {
		return color;
	}

	public float getWidth() {
		return width;
	}

	public float getZIndex() {
		return zIndex;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isDottedLine() {
		return dottedLine;
	}

	public boolean isGeodesic() {
		return geodesic;
	}
}
