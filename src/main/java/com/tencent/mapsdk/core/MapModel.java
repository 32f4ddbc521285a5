/*
 * Holds the camera state, the centre as a MapPoint and an integer zoom, and pushes it into the
 * Projection through refresh. refresh also redraws the map view and, when present, the marker
 * layer. Each setter changes a field and then calls refresh(false), so redraws are posted. The
 * view size lives in static fields shared by every instance.
 */
package com.tencent.mapsdk.core;

import android.graphics.PointF;

/**
 * 地图状态：中心点、整数缩放级别（下标0..22之内）与视图大小
 */
final class MapModel {
	/**
	 * These bounds are only reported; setZoomLevel stores any value unclamped, and scrollBy
	 * indexes pixelScales with the zoom, so callers keep it in range.
	 */
	private static final int MIN_ZOOM = 3;
	private static final int MAX_ZOOM = 18;
	private static int viewWidth;
	private static int viewHeight;
	final MapDelegateView zoomHelper;
	private final MapDelegateView view;
	private final Projection projection;
	/**
	 * The starting centre is in microdegrees, latitude first, at zoom 11.
	 */
	private MapPoint center = new MapPoint(39909230, 116397428);
	private int zoom = 11;
	private boolean panning;

	MapModel(MapDelegateView view, Projection projection) {
		this.view = view;
		this.zoomHelper = view;
		this.projection = projection;
		// The projection is synchronised at construction, so it is usable before any setter runs.
		projection.update(center, zoom);
	}

	static int getViewWidth() {
		return viewWidth;
	}

	static int getViewHeight() {
		return viewHeight;
	}

	MapPoint getCenter() {
		return center;
	}

	int getZoom() {
		return zoom;
	}

	int getZoomLevel() {
		return zoom;
	}

	int getMinZoom() {
		return MIN_ZOOM;
	}

	int getMaxZoom() {
		return MAX_ZOOM;
	}

	int getScreenWidth() {
		return viewWidth;
	}

	int getScreenHeight() {
		return viewHeight;
	}

	void setZoomLevel(int zoom) {
		this.zoom = zoom;
		refresh(false);
	}

	void setCenter(MapPoint point) {
		this.center = point;
		refresh(false);
	}

	void dragTo(MapPoint point) {
		setCenter(point);
	}

	/**
	 * Moves the centre by the pixel distance from start to end at the given zoom.
	 */
	void scrollBy(PointF start, PointF end, int zoom) {
		// A drag from (100, 100) to (130, 90) adds 30 to the centre's world x and −10 to its world
		// y at that zoom's scale, then converts back to a MapPoint.
		panning = true;
		double scale = projection.pixelScales[zoom];
		double x = Projection.worldX(center.lngE6, scale) + end.x - start.x;
		double y = Projection.worldY(center.latE6, scale) + end.y - start.y;
		setCenter(Projection.fromWorld(x, y, scale));
	}

	void setPanning(boolean panning) {
		this.panning = panning;
	}

	/**
	 * Because the fields are static, the most recent call sets the size reported for every
	 * MapModel.
	 */
	void setViewSize(int width, int height) {
		viewWidth = width;
		viewHeight = height;
		projection.setViewSize(width, height);
	}

	/**
	 * Brings the projection up to date and redraws; immediate invalidates on this thread, otherwise
	 * the redraw is posted.
	 */
	void refresh(boolean immediate) {
		projection.update(center, zoom);
		if (immediate) {
			view.invalidate();
		} else {
			view.postInvalidate();
		}
		if (view.markerManager != null) {
			view.markerManager.postInvalidate();
		}
	}
}
