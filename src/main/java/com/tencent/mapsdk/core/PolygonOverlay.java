/*
 * Keeps a polygon as a list of pixel-space vertices plus their lat/lng bounds, and draws it as a
 * filled, stroked path. setPoints converts each LatLng into a PixelPoint through the map view, and
 * getPoints converts the stored vertices back. draw maps each vertex to a screen point when it
 * draws. The style and visibility setters store their value and call postInvalidate; setZIndex
 * also clears the view's tile cache first.
 */
package com.tencent.mapsdk.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.RemoteException;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.LatLngBounds;
import com.tencent.mapsdk.raster.model.LatLngBoundsBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 多边形Overlay
 *
 */
public final class PolygonOverlay implements MapDelegate {
	/**
	 * 多边形的顶点
	 */
	private List vertices = new ArrayList();
	/**
	 * 多边形的边界
	 */
	private LatLngBounds bounds = null;
	/**
	 * view对象用于接收Overlay的事件
	 */
	private MapDelegateView mapView;
	/**
	 * 是否显示
	 */
	private boolean visible = true;
	/**
	 * 多边形的索引值
	 */
	private float zIndex = 0f;
	/**
	 * overlay的类型
	 */
	private String typeName;
	public int fillColor;

	public float strokeWidth;

	public int strokeColor;
	/**
	 * The type name is cached here; if getType throws, typeName stays null and getType fills it on
	 * its next call.
	 */
	protected PolygonOverlay(final MapDelegateView mapView) {
		this.mapView = mapView;
		try {
			typeName = this.getType();
		} catch (RemoteException e) {
		}
	}

	@Override
	public float getZIndex() throws RemoteException {
		return zIndex;
	}

	@Override
	public int getIdentityHash() throws RemoteException {
		return super.hashCode();
	}

	@Override
	public void onRemove() throws RemoteException {
	}

	@Override
	public String getType() throws RemoteException {
		if (typeName == null) {
			this.typeName = Localizer.localize("Polygon");
		}
		return this.typeName;
	}

	@Override
	public List getPoints() {
		// A new list is built on each call; null entries in vertices are skipped, so the result
		// can be shorter than the stored list.
		if (vertices != null) {
			List tmpList = new ArrayList();
			for (final Iterator it = vertices.iterator(); it.hasNext();) {
				final PixelPoint p = (PixelPoint) it.next();
				if (p != null) {
					MutableLatLng latlng = new MutableLatLng();
					MapDelegateView.toLatLngPoint(p.x, p.y, latlng);
					tmpList.add(new LatLng(latlng.latitude, latlng.longitude));
				}
			}
			return tmpList;
		}
		return null;
	}

	@Override
	public void addToMap() throws RemoteException {
		this.mapView.hasMapFeature(this.getType());
	}

	@Override
	public void setZIndex(float zIndex) {
		this.zIndex = zIndex;
		this.mapView.clearTileCache();
		this.mapView.postInvalidate();
	}

	@Override
	public void setPoints(List geoPoints) {
		final LatLngBoundsBuilder builder = LatLngBounds
				.builder();
		// Old vertices are dropped even when geoPoints is null, which leaves an empty polygon
		// whose bounds are still built from a builder with nothing included.
		vertices.clear();
		if (geoPoints != null) {
			LatLng p = null;
			for (final Iterator iter = geoPoints.iterator(); iter.hasNext();) {
				final LatLng point = (LatLng) iter.next();
				// A point equal to the one just added is skipped, so consecutive duplicates
				// collapse: for A, A, B, A the vertices become A, B, A, and the closing check
				// below then drops the final A.
				if (!point.equals(p)) {
					final PixelPoint pp = new PixelPoint();
					this.mapView.latLngToPoint(point.getLatitude(), point.getLongitude(), pp);
					vertices.add(pp);
					builder.include(point);
					p = point;
				}
			}
			// remove the last vertex if it's the same as the first one
			int len = vertices.size();
			if (len > 1) {
				final PixelPoint first = (PixelPoint) vertices.get(0);
				final PixelPoint last = (PixelPoint) vertices.get(len - 1);
				// Pixel coordinates are compared, not LatLng values, so two distinct points that
				// convert to the same pixel also count as a closing vertex.
				if (first.x == last.x && first.y == last.y) {
					vertices.remove(len - 1);
				}
			}
		}
		bounds = builder.build();
		this.mapView.postInvalidate();
	}

	public void setStrokeWidth(float borderWidth) {
		strokeWidth = borderWidth;
		this.mapView.postInvalidate();
	}

	public void setFillColor(int color) {
		fillColor = color;
		this.mapView.postInvalidate();
	}

	public void setStrokeColor(int color) {
		strokeColor = color;
		this.mapView.postInvalidate();
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
		this.mapView.postInvalidate();
	}

	/**
	 * 是否已设置边界
	 */
	@Override
	public boolean hasBounds() {
		return bounds != null;
	}

	@Override
	public boolean isVisible() throws RemoteException {
		return this.visible;
	}

	/**
	 * Any other overlay whose identity hash equals this one's counts as the same.
	 */
	@Override
	public boolean isSameAs(MapDelegate itemOnMap) throws RemoteException {
		return this.equals(itemOnMap)
				|| itemOnMap.getIdentityHash() == this.getIdentityHash();
	}

	@Override
	public void draw(Canvas canvas) {
		if (vertices == null || vertices.size() == 0) {
			return;
		}
		Path path = new Path();
		// Each MapPoint is built with the stored y first and x second, and the map core then turns
		// it into a screen Point.
		MapPoint p0 = new MapPoint(((PixelPoint) vertices.get(0)).y,
				((PixelPoint) vertices.get(0)).x);
		Point p0ToShow = new Point();
		p0ToShow = mapView.getMapCore().toScreenPoint(p0, p0ToShow);
		path.moveTo(p0ToShow.x, p0ToShow.y);
		for (int i = 1; i < vertices.size(); i++) {
			MapPoint pi = new MapPoint(((PixelPoint) vertices.get(i)).y,
					((PixelPoint) vertices.get(i)).x);
			Point piToShow = new Point();
			piToShow = mapView.getMapCore().toScreenPoint(pi, piToShow);
			path.lineTo(piToShow.x, piToShow.y);
		}

		Paint pt = new Paint();
		pt.setColor(fillColor);
		pt.setAntiAlias(true);
		pt.setStyle(Paint.Style.FILL);
		// The same closed path is drawn twice with one Paint: first filled with fillColor, then
		// outlined on top with strokeColor and strokeWidth.
		path.close();
		canvas.drawPath(path, pt);
		pt.setStyle(Paint.Style.STROKE);
		pt.setColor(strokeColor);
		pt.setStrokeWidth(strokeWidth);
		canvas.drawPath(path, pt);
	}
}
