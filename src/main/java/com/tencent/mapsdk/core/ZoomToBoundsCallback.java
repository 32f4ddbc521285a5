/*
 * Wraps a caller's animation callback: on finish it fits the bounds into the given area, then
 * passes finish or cancel on to the caller. The fit scans zoom levels downward from the model's
 * maximum, measuring the bounds in world pixels at each level. The map is then centred on the
 * midpoint of the bounds in Mercator space rather than in degrees.
 */
package com.tencent.mapsdk.core;

import com.tencent.mapsdk.raster.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.map.CancelableCallback;

/**
 * 动画结束时把范围放进给定大小：取能放下的最大级别，并以范围中心为地图中心，然后回调调用者
 */
final class ZoomToBoundsCallback implements CancelableCallback {
	private final MapDelegateView view;
	private final LatLngBounds bounds;
	private final int width;
	private final int height;
	private final int padding;
	private final CancelableCallback callback;

	ZoomToBoundsCallback(MapDelegateView view, LatLngBounds bounds, int width, int height, int padding, long durationMs, CancelableCallback callback) {
		this.view = view;
		this.bounds = bounds;
		this.width = width;
		this.height = height;
		this.padding = padding;
		this.callback = callback;
	}

	@Override
	public void onFinish() {
		MapModel model = view.mapEngine.mapModel;
		double[] scales = view.mapEngine.projection.pixelScales;
		MapPoint sw = MapPoint.of(bounds.southwest);
		MapPoint ne = MapPoint.of(bounds.northeast);
		// If no level above the minimum fits, the minimum is used.
		int zoom = model.getMinZoom();
		for (int z = model.getMaxZoom(); z > model.getMinZoom(); z--) {
			double w = Projection.worldX(ne.lngE6, scales[z]) - Projection.worldX(sw.lngE6, scales[z]);
			// South minus north, because Mercator y grows southward.
			double h = Projection.worldY(sw.latE6, scales[z]) - Projection.worldY(ne.latE6, scales[z]);
			// Example: width 500 and padding 20 leave 460 px, so the bounds may span at most 460
			// world pixels across.
			if (w <= width - 2 * padding && h <= height - 2 * padding) {
				zoom = z;
				break;
			}
		}
		double scale = scales[zoom];
		MapPoint center = Projection.fromWorld((Projection.worldX(sw.lngE6, scale) + Projection.worldX(ne.lngE6, scale)) / 2,
				(Projection.worldY(sw.latE6, scale) + Projection.worldY(ne.latE6, scale)) / 2, scale);
		view.keyHandler.setZoomLevel(zoom);
		view.keyHandler.setCenter(center);
		if (callback != null) {
			callback.onFinish();
		}
	}

	@Override
	public void onCancel() {
		if (callback != null) {
			callback.onCancel();
		}
	}
}
