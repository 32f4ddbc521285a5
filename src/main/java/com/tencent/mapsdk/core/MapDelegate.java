/*
 * Every default is harmless, so a caller gets a no-op rather than an error when an implementation
 * does not override a method. Void methods do nothing, and getters return null, zero or false. The
 * exceptions are the gesture checks, isVisible and isClickable, which answer true; getType, which
 * gives the class name; and getAnchorOffset and getBounds, which give new empty objects.
 */
package com.tencent.mapsdk.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.RemoteException;
import android.view.View;

import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.PolygonOptions;
import com.tencent.mapsdk.raster.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.map.CancelableCallback;

import java.util.List;

/**
 * 内核的统一接口：地图视图、覆盖物、标注、投影、手势控制与各种监听都通过它调用。
 * 每个实现只覆盖自己用到的方法，其余保持默认。
 */
public interface MapDelegate {
	// 地图视图
	default View getContentView() { return null; }
	/**
	 * Unless overridden, the add methods create nothing and return null, so callers check the
	 * result before using it.
	 */
	default PolygonOverlay addPolygon(PolygonOptions options) { return null; }
	default ProjectionHelper getProjectionHelper() { return null; }
	default Projection getProjection() { return null; }
	default MapEngine getMapEngine() { return null; }
	default CircleOverlay addCircle(CircleOptions options) { return null; }
	default GroundOverlay addGroundOverlay(GroundOverlayOptions options) { return null; }
	default MapDelegate addPolyline(PolylineOptions options) { return null; }
	default CameraPosition getCameraPosition() { return null; }
	default Marker addMarker(MarkerOptions options) { return null; }
	/**
	 * The result is written into target rather than returned; by default target is left untouched.
	 */
	default void screenToLatLng(int x, int y, MutableLatLng target) { }
	default void enqueueCameraUpdate(CameraUpdate update) { }
	default void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) { }
	default void setCameraChangeListener(MapDelegate listener) { }
	/**
	 * This overload limits the snapshot to region; the one-argument overload takes no region.
	 */
	default void requestSnapshot(MapDelegate callback, Rect region) { }
	default MapDelegate getGestureController() { return null; }
	default void destroy() { }
	default void animateCameraDefault(CameraUpdate update) { }
	default void setOnMapClickListener(MapDelegate listener) { }
	default float getZoomLevel() { return 0.0F; }
	default MapDelegate getMapCore() { return null; }
	default void setOnMapLongClickListener(MapDelegate listener) { }
	default float getMaxZoom() { return 0.0F; }
	default int getViewWidth() { return 0; }
	default void setOnMarkerClickListener(MapDelegate listener) { }
	default float getMinZoom() { return 0.0F; }
	default int getViewHeight() { return 0; }
	default void onCameraUpdated() { }
	default void setMapType(int mapType) { }
	default void setOnMarkerDragListener(MapDelegate listener) { }
	default void setZoomBarVisible(boolean visible) { }
	default float getMetersPerPixel() { return 0.0F; }
	default void cancelAnimation() { }
	default void setCompassAngle(int angle) { }
	default void setOnMapTouchListener(MapDelegate listener) { }
	default void setScaleBarVisible(boolean visible) { }
	default void onMapViewReady() { }
	default void setScaleBarWidth(int width) { }
	default void setOnInfoWindowClickListener(MapDelegate listener) { }
	default void onMapViewResume() { }
	default void setOnInfoWindowListener(MapDelegate listener) { }
	default void requestSnapshot(MapDelegate callback) { }
	default void stopMapMotion() { }
	default void clearMap() { }
	default void requestRedraw() { }
	default void takeSnapshot() { }
	default void finishCallback() { }

	// 覆盖物
	default float getZIndex() throws RemoteException { return 0.0F; }
	/**
	 * The overlay methods declare RemoteException even where the default never throws, so callers
	 * such as MapDrawer must catch it. Identity defaults to System.identityHashCode.
	 */
	default int getIdentityHash() throws RemoteException { return System.identityHashCode(this); }
	default void onRemove() throws RemoteException { }
	/**
	 * MapDrawer.hasFeature matches overlays on this value, so by default an overlay's type is the
	 * simple name of its implementing class.
	 */
	default String getType() throws RemoteException { return getClass().getSimpleName(); }
	default List getPoints() { return null; }
	default void addToMap() throws RemoteException { }
	default void setZIndex(float zIndex) throws RemoteException { }
	default void setPoints(List points) { }
	default void setVisible(boolean visible) throws RemoteException { }
	default boolean hasBounds() { return false; }
	/**
	 * Overlays count as visible unless overridden; MapDrawer draws only those whose isVisible
	 * returns true.
	 */
	default boolean isVisible() throws RemoteException { return true; }
	/**
	 * Sameness defaults to reference equality.
	 */
	default boolean isSameAs(MapDelegate other) throws RemoteException { return this == other; }
	default void draw(Canvas canvas) { }

	// 标注
	default String getTitle() { return null; }
	default String getSnippet() { return null; }
	/**
	 * Each call returns a new object, never null, so callers can read fields without a null check.
	 */
	default AnchorOffset getAnchorOffset() { return new AnchorOffset(); }
	default LatLng getPosition() { return null; }
	default void setPosition(LatLng position) { }
	default void setIcon(BitmapDescriptor icon) { }
	default int getWidth() { return 0; }
	/**
	 * An empty Rect contains no point, so a marker relying on this default can never be hit by
	 * MarkerManager.hitTest.
	 */
	default Rect getBounds() { return new Rect(); }
	default boolean isDraggable() { return false; }
	/**
	 * Clickable unless overridden, but not draggable.
	 */
	default boolean isClickable() { return true; }

	// 投影内核
	default MapPoint toGeoPoint(int worldX, int worldY) { return null; }
	/**
	 * The out-parameter is filled and returned; by default it comes back unchanged, and toGeoPoint
	 * returns null.
	 */
	default Point toScreenPoint(MapPoint point, Point out) { return out; }

	// 手势控制
	default boolean isZoomEnabled() { return true; }
	default boolean isScrollEnabled() { return true; }
	default boolean isReady() throws RemoteException { return true; }

	// 监听
	default void onMarkerDragStart(Marker marker) { }
	default void onMarkerDrag(Marker marker) { }
	default void onMarkerDragEnd(Marker marker) { }
	default void onMapLongClick(LatLng latLng) { }
	default void onMapClick(LatLng latLng) { }
	default void onInfoWindowClick(Marker marker) { }
	default void onMarkerClick(Marker marker) { }
	default void onCameraChange(CameraPosition position) { }
	default void onCameraChangeFinish(CameraPosition position) { }
	default void onSnapshotReady(Bitmap snapshot) { }
}
