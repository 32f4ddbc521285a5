/*
 * Holds a polyline's style and points and draws it onto the map canvas. Each setter stores its
 * value and asks the map view to redraw, and setZIndex also clears the view's tile cache. draw
 * projects the points to screen pixels through the view's projection and joins them into one Path;
 * with geodesic on it adds great-circle points inside each segment. The point list is copied on
 * both set and get, so the overlay's list is never shared with callers.
 */
package com.tencent.mapsdk.core;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.tencent.mapsdk.raster.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线覆盖物；测地线时每段沿大圆弧画，虚线时用短划线
 */
final class PolylineOverlay implements MapDelegate {
	/**
	 * Each segment is split into 16 pieces, so 15 interpolated points are added per segment.
	 */
	private static final int GEODESIC_STEPS = 16;
	private final MapDelegateView mapView;
	/**
	 * Holds LatLng elements; draw casts each one when building the path.
	 */
	private final List points = new ArrayList();
	private int color;
	private float width;
	private float zIndex;
	private boolean visible = true;
	private boolean dottedLine;
	private boolean geodesic;

	PolylineOverlay(MapDelegateView mapView) {
		this.mapView = mapView;
	}

	void setColor(int color) {
		this.color = color;
		mapView.postInvalidate();
	}

	void setWidth(float width) {
		this.width = width;
		mapView.postInvalidate();
	}

	void setDottedLine(boolean dottedLine) {
		this.dottedLine = dottedLine;
		mapView.postInvalidate();
	}

	void setGeodesic(boolean geodesic) {
		this.geodesic = geodesic;
		mapView.postInvalidate();
	}

	@Override
	public void setPoints(List points) {
		// Null clears the line; the given list's elements are copied, so later changes to that
		// list do not reach the overlay.
		this.points.clear();
		if (points != null) {
			this.points.addAll(points);
		}
		mapView.postInvalidate();
	}

	@Override
	public List getPoints() {
		return new ArrayList(points);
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

	/**
	 * Projects one point to whole screen pixels; the first point starts the path with moveTo and
	 * all later points extend it.
	 */
	private void lineTo(Path path, LatLng latLng, boolean first) {
		Point point = mapView.getProjection().toScreenPoint(MapPoint.of(latLng), new Point());
		if (first) {
			path.moveTo(point.x, point.y);
		} else {
			path.lineTo(point.x, point.y);
		}
	}

	/**
	 * Point at fraction f of the great-circle arc from a to b.
	 */
	private static LatLng interpolate(LatLng a, LatLng b, double f) {
		// Spherical linear interpolation: d is the central angle from the spherical law of
		// cosines, clamped at 1 so rounding cannot push acos outside its domain.
		double lat1 = Math.toRadians(a.getLatitude()), lng1 = Math.toRadians(a.getLongitude());
		double lat2 = Math.toRadians(b.getLatitude()), lng2 = Math.toRadians(b.getLongitude());
		double d = Math.acos(Math.min(1.0, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1)));
		// Identical points give d = 0, which would divide by sin(0), so a is returned as is.
		if (d == 0) {
			return a;
		}
		// Weights for a and b on the unit sphere; at f = 0.5 both equal sin(d/2)/sin(d).
		double s1 = Math.sin((1 - f) * d) / Math.sin(d), s2 = Math.sin(f * d) / Math.sin(d);
		double x = s1 * Math.cos(lat1) * Math.cos(lng1) + s2 * Math.cos(lat2) * Math.cos(lng2);
		double y = s1 * Math.cos(lat1) * Math.sin(lng1) + s2 * Math.cos(lat2) * Math.sin(lng2);
		double z = s1 * Math.sin(lat1) + s2 * Math.sin(lat2);
		// Converts the 3D unit vector back to degrees; atan2 keeps longitude within -180..180.
		return new LatLng(Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))), Math.toDegrees(Math.atan2(y, x)));
	}

	@Override
	public void draw(Canvas canvas) {
		// Fewer than two points draw nothing.
		if (points.size() < 2) {
			return;
		}
		Path path = new Path();
		lineTo(path, (LatLng) points.get(0), true);
		for (int i = 1; i < points.size(); i++) {
			LatLng from = (LatLng) points.get(i - 1);
			LatLng to = (LatLng) points.get(i);
			// Example: with geodesic on, a segment from (0,0) to (0,90) gains points every 5.625
			// degrees of longitude before the end point.
			if (geodesic) {
				for (int k = 1; k < GEODESIC_STEPS; k++) {
					lineTo(path, interpolate(from, to, k / (double) GEODESIC_STEPS), false);
				}
			}
			lineTo(path, to, false);
		}
		// A new stroke-only Paint is built on every draw, so style changes apply at the next
		// redraw.
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);
		paint.setStrokeWidth(width);
		if (dottedLine) {
			// Dashes and gaps are each twice the stroke width, so a 10 px line gets 20 px dashes
			// and 20 px gaps.
			paint.setPathEffect(new DashPathEffect(new float[] {width * 2, width * 2}, 0));
		}
		canvas.drawPath(path, paint);
	}
}
