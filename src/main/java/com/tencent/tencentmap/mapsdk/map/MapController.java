/*
 * Adapts a listener- and GeoPoint-based API onto a MapDelegate core. Camera moves are packed into
 * CameraUpdate objects and passed to animateCameraDefault. Listener registration wraps each user
 * listener in an anonymous MapDelegate subclass that forwards one callback.
 */
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.core.CameraUpdate;
import com.tencent.mapsdk.core.MapDelegate;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;

/**
 * 地图控制器：缩放、移动与点击监听
 */
public final class MapController {
	/**
	 * MapView passes in the same core it hosts, so camera and listener changes made here act on
	 * the map that view shows.
	 */
	private final MapDelegate core;

	MapController(MapDelegate core) {
		this.core = core;
	}

	/**
	 * The level is clamped to the map's range.
	 */
	public void setZoom(int zoom) {
		CameraUpdate update = new CameraUpdate();
		update.type = 6;
		update.zoom = zoom;
		core.animateCameraDefault(update);
	}

	public void animateTo(GeoPoint point) {
		CameraUpdate update = new CameraUpdate();
		update.type = 3;
		// E6 integers become degrees by dividing by 1E6, so 39970230 becomes 39.97023; passing the
		// current zoom level means only the centre moves.
		update.cameraPosition = new CameraPosition(new LatLng(point.getLatitudeE6() / 1E6, point.getLongitudeE6() / 1E6), core.getZoomLevel());
		core.animateCameraDefault(update);
	}

	public void setOnMapHitListener(final OnMapHitListener listener) {
		// A null listener clears the core's click listener rather than installing a wrapper.
		core.setOnMapClickListener(listener == null ? null : new MapDelegate() {
			@Override
			public void onMapClick(LatLng latLng) {
				listener.onMapClick(latLng);
			}
		});
	}

	public void setOnMarkerClickListener(final OnMarkerPressListener listener) {
		core.setOnMarkerClickListener(listener == null ? null : new MapDelegate() {
			@Override
			public void onMarkerClick(Marker marker) {
				listener.onMarkerPressed(marker);
			}
		});
	}
}
