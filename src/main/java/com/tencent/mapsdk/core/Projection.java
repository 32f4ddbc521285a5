package com.tencent.mapsdk.core;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * 墨卡托投影（Web Mercator）。世界像素宽度为256·2^zoom；origin加offset是地图中心的世界像素坐标，
 * centerPoint是它在屏幕上的位置。
 */
final class Projection implements MapDelegate {
	static final double EARTH_RADIUS = 6378137.0;
	private static final double MAX_LATITUDE = 85.05112878;
	final double[] pixelScales = new double[23];
	final Point centerPoint = new Point();
	final Point origin = new Point();
	final PointF offset = new PointF();
	private int zoom;
	private int centerLatE6;
	private int viewWidth;
	private int viewHeight;

	Projection() {
		for (int z = 0; z < pixelScales.length; z++) {
			pixelScales[z] = 256.0 * (1 << z);
		}
	}

	/**
	 * Overlays keep E6 values as their projected form, so this returns the point unchanged.
	 */
	static MapPoint toProjected(MapPoint point) {
		return point;
	}

	static double worldX(int lngE6, double scale) {
		return (lngE6 / 1E6 + 180.0) / 360.0 * scale;
	}

	static double worldY(int latE6, double scale) {
		double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latE6 / 1E6));
		double sin = Math.sin(Math.toRadians(lat));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
	}

	static MapPoint fromWorld(double x, double y, double scale) {
		double lng = x / scale * 360.0 - 180.0;
		lng = ((lng + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
		double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / scale))));
		return new MapPoint((int) Math.round(lat * 1E6), (int) Math.round(lng * 1E6));
	}

	/**
	 * Called by the model whenever its centre or zoom changes.
	 */
	void update(MapPoint center, int zoom) {
		this.zoom = zoom;
		this.centerLatE6 = center.latE6;
		double x = worldX(center.lngE6, pixelScales[zoom]);
		double y = worldY(center.latE6, pixelScales[zoom]);
		origin.set((int) Math.floor(x), (int) Math.floor(y));
		offset.set((float) (x - origin.x), (float) (y - origin.y));
	}

	PointF toScreenPoint(MapPoint point, Point center, Point origin, double scale) {
		float x = (float) (worldX(point.lngE6, scale) - origin.x - offset.x + center.x);
		float y = (float) (worldY(point.latE6, scale) - origin.y - offset.y + center.y);
		return new PointF(x, y);
	}

	MapPoint toMapPoint(PointF screen, Point center, Point origin, double scale, PointF offset) {
		return fromWorld(origin.x + offset.x + screen.x - center.x, origin.y + offset.y + screen.y - center.y, scale);
	}

	@Override
	public Point toScreenPoint(MapPoint point, Point out) {
		PointF screen = toScreenPoint(point, centerPoint, origin, pixelScales[zoom]);
		if (out == null) {
			out = new Point();
		}
		out.set(Math.round(screen.x), Math.round(screen.y));
		return out;
	}

	MapPoint toMapPoint(int x, int y) {
		return toMapPoint(new PointF(x, y), centerPoint, origin, pixelScales[zoom], offset);
	}

	/**
	 * Takes world pixel coordinates at the current zoom.
	 */
	@Override
	public MapPoint toGeoPoint(int worldX, int worldY) {
		return fromWorld(worldX + offset.x, worldY + offset.y, pixelScales[zoom]);
	}

	/**
	 * Screen pixels per metre at the given latitude and longitude.
	 */
	float getPixelScale(double latitude, double longitude) {
		return (float) (pixelScales[zoom] / (2 * Math.PI * EARTH_RADIUS * Math.cos(Math.toRadians(latitude))));
	}

	float scaleToPixels(float metres) {
		return metres * getPixelScale(centerLatE6 / 1E6, 0);
	}

	int getViewSize(boolean height) {
		return height ? viewHeight : viewWidth;
	}

	void setViewSize(int width, int height) {
		this.viewWidth = width;
		this.viewHeight = height;
	}

	void setCenterPoint(Point point) {
		centerPoint.set(point.x, point.y);
	}
}
