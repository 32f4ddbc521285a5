/*
 * Mutable fluent options for a marker: each setter stores its value and returns this for chaining.
 * Every field starts null or false, and nothing is validated.
 */
package com.tencent.mapsdk.raster.model;

/**
 * 标注的参数
 */
public final class MarkerOptions {
	private String title;
	private String snippet;
	private LatLng position;
	/**
	 * Null until icon is called; this class sets no default image.
	 */
	private BitmapDescriptor icon;
	private boolean draggable;

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public LatLng getPosition() {
		return position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public boolean isDraggable() {
		return draggable;
	}
}
