/*
 * Stretches an image over a latitude/longitude rectangle, at a transparency, rotated about its
 * anchor. The rectangle can be set directly, or refresh can derive it from a position plus a width
 * and height in metres. updateBounds works the other way, deriving the position and the metre size
 * from the rectangle. Each change posts a redraw of the map view, and draw projects the
 * rectangle's corners to the screen on every frame.
 */
package com.tencent.mapsdk.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.LatLngBounds;
import com.tencent.mapsdk.raster.model.MapHelpers;

/**
 * 地面图层：图片铺在bounds范围上（或按position、宽高(米)与锚点算出的范围），
 * 按transparency半透明，绕锚点旋转
 */
final class GroundOverlay implements MapDelegate {
	/**
	 * Metres of arc per degree on a circle of radius Projection.EARTH_RADIUS; a degree of latitude
	 * is this long everywhere.
	 */
	private static final double METRES_PER_DEGREE = 2 * Math.PI * Projection.EARTH_RADIUS / 360.0;
	final MapDelegateView mapView;
	float anchorX = 0.5F;
	float anchorY = 0.5F;
	float width;
	float height;
	BitmapDescriptor image;
	LatLng position;
	LatLngBounds bounds;
	float transparency;
	private float rotation;

	GroundOverlay(MapDelegateView mapView) {
		this.mapView = mapView;
	}

	/**
	 * Bounds from position, size in metres and anchor.
	 */
	void refresh() {
		if (position == null || width <= 0 || height <= 0) {
			return;
		}
		double latSpan = height / METRES_PER_DEGREE;
		// A degree of longitude shrinks with cos(latitude), so the same width spans more degrees:
		// at 60° it spans twice what it spans at the equator.
		double lngSpan = width / (METRES_PER_DEGREE * Math.cos(Math.toRadians(position.getLatitude())));
		// anchorX is measured from the west edge and anchorY from the north edge. With anchorY
		// 0.25, a quarter of the height lies north of position and three quarters lie south.
		LatLng southwest = new LatLng(position.getLatitude() - latSpan * (1 - anchorY), position.getLongitude() - lngSpan * anchorX);
		LatLng northeast = new LatLng(position.getLatitude() + latSpan * anchorY, position.getLongitude() + lngSpan * (1 - anchorX));
		bounds = new LatLngBounds(southwest, northeast);
		mapView.postInvalidate();
	}

	/**
	 * Position (at the anchor) and size in metres from the bounds.
	 */
	void updateBounds() {
		if (bounds == null) {
			return;
		}
		LatLng sw = bounds.southwest;
		LatLng ne = bounds.northeast;
		// This inverts refresh: position lies anchorX of the way east from the west edge and
		// anchorY of the way south from the north edge.
		position = new LatLng(ne.getLatitude() - (ne.getLatitude() - sw.getLatitude()) * anchorY, sw.getLongitude() + (ne.getLongitude() - sw.getLongitude()) * anchorX);
		// Width is measured along the position's latitude and height along the west edge, both
		// through MapHelpers.distance.
		width = (float) MapHelpers.distance(new LatLng(position.getLatitude(), sw.getLongitude()), new LatLng(position.getLatitude(), ne.getLongitude()));
		height = (float) MapHelpers.distance(new LatLng(sw.getLatitude(), sw.getLongitude()), new LatLng(ne.getLatitude(), sw.getLongitude()));
		mapView.postInvalidate();
	}

	@Override
	public void setPosition(LatLng position) {
		this.position = position;
		refresh();
		// refresh returns early without a redraw when position is null or the size is not
		// positive, so this call still gets the new state drawn.
		mapView.postInvalidate();
	}

	void setRotation(float rotation) {
		this.rotation = rotation;
		mapView.postInvalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		if (bounds == null || image == null || image.getBitmap() == null) {
			return;
		}
		Projection projection = mapView.getProjection();
		Point sw = projection.toScreenPoint(MapPoint.of(bounds.southwest), new Point());
		Point ne = projection.toScreenPoint(MapPoint.of(bounds.northeast), new Point());
		// Screen y grows downward, so the north-east corner gives the top and the south-west
		// corner gives the bottom.
		RectF rect = new RectF(sw.x, ne.y, ne.x, sw.y);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		// transparency 0 is opaque and 1 is invisible; 0.25 gives alpha (0.75 × 255) = 191.
		paint.setAlpha((int) ((1.0F - transparency) * 255));
		canvas.save();
		// The pivot is the anchor's place inside the screen rectangle, so the image turns around
		// its geographic anchor.
		canvas.rotate(rotation, rect.left + rect.width() * anchorX, rect.top + rect.height() * anchorY);
		canvas.drawBitmap(image.getBitmap(), null, rect, paint);
		canvas.restore();
	}
}
