/*
 * Draws a filled, outlined circle on the map view around a geographic center. Each setter stores
 * its value and posts an invalidate so the view redraws; setZIndex also clears the view's tile
 * cache. Nothing is drawn until a center is set.
 */
package com.tencent.mapsdk.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.tencent.mapsdk.raster.model.LatLng;

/**
 * 圆形覆盖物，半径以米计
 */
final class CircleOverlay implements MapDelegate {
	private final MapDelegateView mapView;
	private LatLng center;
	private double radius;
	/**
	 * The default 0 is fully transparent, so the fill is invisible until a color is set.
	 */
	private int fillColor;
	private int strokeColor;
	private float strokeWidth;
	private float zIndex;
	private boolean visible = true;

	CircleOverlay(MapDelegateView mapView) {
		this.mapView = mapView;
	}

	void setCenter(LatLng center) {
		this.center = center;
		mapView.postInvalidate();
	}

	void setRadius(double radius) {
		this.radius = radius;
		mapView.postInvalidate();
	}

	void setFillColor(int color) {
		this.fillColor = color;
		mapView.postInvalidate();
	}

	void setStrokeColor(int color) {
		this.strokeColor = color;
		mapView.postInvalidate();
	}

	void setStrokeWidth(float width) {
		this.strokeWidth = width;
		mapView.postInvalidate();
	}

	@Override
	public void setZIndex(float zIndex) {
		this.zIndex = zIndex;
		mapView.clearTileCache();
		mapView.postInvalidate();
	}

	@Override
	public float getZIndex() {
		return zIndex;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
		mapView.postInvalidate();
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void draw(Canvas canvas) {
		if (center == null) {
			return;
		}
		Projection projection = mapView.getProjection();
		Point point = projection.toScreenPoint(MapPoint.of(center), new Point());
		// Meters become pixels via the projection's scale at the center; a scale of 0.5 turns a
		// radius of 100 into 50 pixels.
		float pixels = (float) (radius * projection.getPixelScale(center.getLatitude(), center.getLongitude()));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(fillColor);
		canvas.drawCircle(point.x, point.y, pixels, paint);
		// The same Paint draws the fill first, then switches to stroke for the outline at the same
		// radius.
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(strokeColor);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawCircle(point.x, point.y, pixels, paint);
	}
}
