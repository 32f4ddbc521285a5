/*
 * Mutable fluent options for a polygon, defaulting to opaque black fill and stroke, a 10 px
 * stroke, z-index 0 and visible.
 */
package com.tencent.mapsdk.raster.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 多边形的参数
 */
public final class PolygonOptions {
	private final List points = new ArrayList();
	private int fillColor = 0xFF000000;
	private int strokeColor = 0xFF000000;
	private float strokeWidth = 10.0F;
	private float zIndex;
	private boolean visible = true;

	/**
	 * Points keep their call order; duplicates and null are accepted as given.
	 */
	public PolygonOptions add(LatLng point) {
		points.add(point);
		return this;
	}

	public PolygonOptions fillColor(int color) {
		this.fillColor = color;
		return this;
	}

	public PolygonOptions strokeColor(int color) {
		this.strokeColor = color;
		return this;
	}

	public PolygonOptions strokeWidth(float width) {
		this.strokeWidth = width;
		return this;
	}

	public PolygonOptions zIndex(float zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public PolygonOptions visible(boolean visible) {
		this.visible = visible;
		return this;
	}

	public List getPoints() {
		// Returns the live list, so changes made by the caller alter these options.
		return points;
	}

	public int getFillColor() {
		return fillColor;
	}

	public int getStrokeColor() {
		return strokeColor;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public float getZIndex() {
		return zIndex;
	}

	public boolean isVisible() {
		return visible;
	}
}
