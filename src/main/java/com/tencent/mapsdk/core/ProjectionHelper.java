/*
 * Wraps a MapDelegate and forwards screen/geo conversions and pixel-scale queries to the
 * projection of that delegate's map engine, converting between GeoPoint, MapPoint and LatLng along
 * the way.
 */
package com.tencent.mapsdk.core;

import android.graphics.Point;

import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.LatLngBounds;
import com.tencent.mapsdk.raster.model.VisibleRegion;

public final class ProjectionHelper {

	public MapDelegate layer;
   
    protected ProjectionHelper(MapDelegate delegate) {
        this.layer = delegate;
    }

    /**
     * The delegate's screen-to-lat/lng conversion is read into a mutable holder and then copied
     * into an immutable LatLng.
     */
    private LatLng toLatLng(Point point) {
        MutableLatLng latLng = new MutableLatLng();
        this.layer.screenToLatLng(point.x, point.y, latLng);
        return new LatLng(latLng.latitude, latLng.longitude);
    }

    public final float getPixelScale(double x, double y) {
    	return this.layer.getMapEngine().projection.getPixelScale(x, y);
    }

    public final float scaleToPixels(float distance) {
    	return this.layer.getMapEngine().projection.scaleToPixels(distance);
    }

    public final Point toScreenPoint(GeoPoint geoPoint, Point point) {
        return this.layer.getMapEngine().projection.toScreenPoint(new MapPoint(geoPoint.getLatitudeE6(), geoPoint.getLongitudeE6()), point);
    }

    public final GeoPoint toGeoPoint(int x, int y) {
        MapPoint mapPoint = this.layer.getMapEngine().projection.toMapPoint(x, y);
        // A null MapPoint from the projection gives a null GeoPoint; otherwise latitude and
        // longitude are cast to int, and any fraction is dropped.
        return mapPoint == null ? null : new GeoPoint((int)mapPoint.latitude,(int)mapPoint.longitude);
    }

    /**
     * The corners are taken at (0,0), (width,0), (0,height) and (width,height) of the map view.
     */
    public final VisibleRegion getVisibleRegion() {
        int width = this.layer.getViewWidth();
        int height = this.layer.getViewHeight();
        LatLng topLeft = toLatLng(new Point(0, 0));
        LatLng topRight = toLatLng(new Point(width, 0));
        LatLng bottomLeft = toLatLng(new Point(0, height));
        LatLng bottomRight = toLatLng(new Point(width, height));
        // The bounds are built from all four corners, so the resulting box encloses every corner
        // whatever order they come in; the last constructor argument is passed as zero.
        LatLngBounds bounds = LatLngBounds.builder().include(bottomLeft).include(bottomRight).include(topLeft).include(topRight).build();
        return new VisibleRegion(bottomLeft, bottomRight, topLeft, topRight, bounds, (byte)0);
    }
}
