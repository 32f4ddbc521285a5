/*
 * A single marker. Title, snippet and draggable are fixed at construction, while position and icon
 * can change, and each change redraws the marker layer. getAnchorOffset gives the anchor's point
 * inside the bitmap, getBounds subtracts it from the projected screen point, and draw paints the
 * bitmap at the bounds' top-left corner.
 */
package com.tencent.mapsdk.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;

/**
 * 一个标注：图标的底边中点落在标注位置上
 */
final class MarkerOverlay implements MapDelegate {
	private static final float ANCHOR_U = 0.5F;
	private static final float ANCHOR_V = 1.0F;
	private final MarkerManager manager;
	private final MapDelegateView mapView;
	private final String title;
	private final String snippet;
	private final boolean draggable;
	private LatLng position;
	private BitmapDescriptor icon;

	/**
	 * The options are read once here; the marker keeps its own fields from then on.
	 */
	MarkerOverlay(MarkerOptions options, MarkerManager manager, MapDelegateView mapView) {
		this.manager = manager;
		this.mapView = mapView;
		this.title = options.getTitle();
		this.snippet = options.getSnippet();
		this.draggable = options.isDraggable();
		this.position = options.getPosition();
		this.icon = options.getIcon();
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getSnippet() {
		return snippet;
	}

	@Override
	public boolean isDraggable() {
		return draggable;
	}

	@Override
	public LatLng getPosition() {
		return position;
	}

	@Override
	public void setPosition(LatLng position) {
		this.position = position;
		manager.postInvalidate();
		// Only a position change moves the info window; an icon change just redraws.
		mapView.refreshInfoWindowPosition();
	}

	@Override
	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
		manager.postInvalidate();
	}

	/**
	 * Null when there is no icon or the descriptor holds no bitmap; every size query goes through
	 * this check.
	 */
	private Bitmap bitmap() {
		return icon == null ? null : icon.getBitmap();
	}

	@Override
	public int getWidth() {
		return bitmap() == null ? 0 : bitmap().getWidth();
	}

	@Override
	public AnchorOffset getAnchorOffset() {
		AnchorOffset offset = new AnchorOffset();
		if (bitmap() != null) {
			// A 48×64 icon gives an offset of (24, 64).
			offset.offsetX = bitmap().getWidth() * ANCHOR_U;
			offset.offsetY = bitmap().getHeight() * ANCHOR_V;
		}
		return offset;
	}

	/**
	 * The icon's rectangle on screen; empty without a position or icon.
	 */
	@Override
	public Rect getBounds() {
		Bitmap bitmap = bitmap();
		if (position == null || bitmap == null) {
			return new Rect();
		}
		// The position is projected on every call, so the rectangle follows the current camera;
		// hit tests and drawing both rely on it.
		Point point = mapView.getProjection().toScreenPoint(MapPoint.of(position), new Point());
		AnchorOffset offset = getAnchorOffset();
		// For a position at screen (200, 300) and a 48×64 icon, the rectangle runs from (176, 236)
		// to (224, 300).
		int left = point.x - (int) offset.offsetX;
		int top = point.y - (int) offset.offsetY;
		return new Rect(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
	}

	@Override
	public void draw(Canvas canvas) {
		Bitmap bitmap = bitmap();
		if (position != null && bitmap != null) {
			Rect bounds = getBounds();
			// A null Paint draws the bitmap with no filtering and at full opacity.
			canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
		}
	}
}
