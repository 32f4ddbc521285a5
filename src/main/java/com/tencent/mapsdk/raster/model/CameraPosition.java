/*
 * Immutable camera state. The Builder collects target and zoom and build returns a new instance
 * each time, so one builder can produce several positions.
 */
package com.tencent.mapsdk.raster.model;

/**
 * 地图视角：中心点与缩放级别
 */
public final class CameraPosition {
	private final LatLng target;
	private final float zoom;

	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
		return new CameraPosition(target, zoom);
	}

	public static Builder builder() {
		return new Builder();
	}

	public LatLng getTarget() {
		return target;
	}

	public float getZoom() {
		return zoom;
	}

	public static final class Builder {
		private LatLng target;
		/**
		 * Zoom stays 0 and target null if they are never set.
		 */
		private float zoom;

		public Builder target(LatLng target) {
			this.target = target;
			return this;
		}

		public Builder zoom(float zoom) {
			this.zoom = zoom;
			return this;
		}

		public CameraPosition build() {
			return new CameraPosition(target, zoom);
		}
	}
}
