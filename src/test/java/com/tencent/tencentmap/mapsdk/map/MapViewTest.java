/*
 * Robolectric tests that draw a real MapView into a 480x320 bitmap with native graphics and check
 * marker pixels, camera position, zoom limits, taps, drags, D-pad panning and the satellite
 * switch. setUp builds the view, attaches listeners that store into the hit and pressed fields,
 * lays it out, then centres the camera on LAT/LNG at zoom 16. Every test relies on that state, in
 * which the point LAT/LNG sits at the view centre (240,160). Pixel offsets are turned into
 * longitude with PX_PER_DEG, and into latitude with Web Mercator, both of which hold only at zoom
 * 16.
 */
package com.tencent.tencentmap.mapsdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;

import com.tencent.mapsdk.core.MapDelegate;
import com.tencent.mapsdk.core.ReportTask;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp")
public class MapViewTest {
	/**
	 * Opaque ARGB colours for 20x20 marker icons, so getPixel can compare them exactly.
	 */
	static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF, GREEN = 0xFF00FF00;
	// at zoom 16 one degree of longitude is 256 * 2^16 / 360 pixels
	static final double PX_PER_DEG = 256 * 65536 / 360.0;
	/**
	 * Centre shared by every test; it maps to view pixel (240,160) after setUp.
	 */
	static final double LAT = 31.230416, LNG = 121.473701;

	MapView mapView;
	MapDelegate core;
	View coreView;
	LatLng hit;
	Marker pressed;

	@Before
	public void setUp() {
		// the one-time report goes to a closed port here
		ReportTask.URL = "http://127.0.0.1:9/pingd?";
		// Granted before the MapView is built.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		mapView = new MapView(activity);
		// Zoom and map type are set before onCreate; PX_PER_DEG assumes zoom 16.
		mapView.getController().setZoom(16);
		mapView.setSatellite(false);
		mapView.onCreate(null);
		mapView.getController().setOnMapHitListener(new OnMapHitListener() {
			public void onMapClick(LatLng latLng) {
				hit = latLng;
			}
		});
		mapView.getController().setOnMarkerClickListener(new OnMarkerPressListener() {
			public void onMarkerPressed(Marker marker) {
				pressed = marker;
			}
		});
		// The 480x320 layout matches the bitmap in render(), so the centre pixel is (240,160).
		activity.setContentView(mapView, new ViewGroup.LayoutParams(480, 320));
		// Runs the posted layout work so the child views exist before getChildAt.
		idle(0);
		coreView = ((ViewGroup) mapView.getChildAt(0)).getChildAt(0);
		core = (MapDelegate) coreView;
		// GeoPoint takes microdegrees, e.g. 31.230416 becomes 31230416; the int cast truncates,
		// which stays within the 1E-6 checks later.
		mapView.getController().animateTo(new GeoPoint((int) (LAT * 1E6), (int) (LNG * 1E6)));
		// 300 ms of looper time lets the animated move finish before any test reads the camera.
		idle(300);
	}

	/**
	 * Advances the main looper's clock by ms and runs the tasks that fall due.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static BitmapDescriptor icon(int color) {
		Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return BitmapDescriptorFactory.fromBitmap(bitmap);
	}

	/**
	 * Flushes pending work first, then draws the whole MapView, not only the core view.
	 */
	Bitmap render() {
		idle(0);
		Bitmap bitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		mapView.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Down and event time are both now, meta state 0; the event goes through MapView, so its own
	 * touch handling runs before the core view.
	 */
	void touch(int action, float x, float y) {
		long now = android.os.SystemClock.uptimeMillis();
		mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * 100 px becomes 100 / 46603.38 ≈ 0.002146 degrees east; latitude is unchanged, so the icon
	 * stays on the centre row.
	 */
	Marker addMarker(String title, double lngOffsetPx, int color) {
		return mapView.addMarker(new MarkerOptions().title(title).position(new LatLng(LAT, LNG + lngOffsetPx / PX_PER_DEG)).icon(icon(color)));
	}

	@Test
	public void markersAreDrawnAtTheirPlacesRedrawnAndCleared() {
		addMarker("0", 0, RED);
		addMarker("1", 100, BLUE);
		Bitmap frame = render();
		// icons hang above their point, centred on it
		assertEquals(RED, frame.getPixel(240, 150));
		assertEquals(BLUE, frame.getPixel(340, 150));
		assertNotEquals(RED, frame.getPixel(240, 165));
		// Clearing the flag first means wasInvalidated can only be true because of refreshMap.
		shadowOf(coreView).clearWasInvalidated();
		mapView.refreshMap();
		idle(20);
		assertTrue(shadowOf(coreView).wasInvalidated());
		mapView.clearAllOverlays();
		frame = render();
		assertNotEquals(RED, frame.getPixel(240, 150));
		assertNotEquals(BLUE, frame.getPixel(340, 150));
	}

	@Test
	public void setZoomClampsAndAnimateToCentres() {
		LatLng target = core.getCameraPosition().getTarget();
		assertEquals(LAT, target.getLatitude(), 1E-6);
		assertEquals(LNG, target.getLongitude(), 1E-6);
		mapView.getController().setZoom(14);
		assertEquals(14, core.getZoomLevel(), 0);
		// 25 is above the maximum zoom and -1 below the minimum, so both are clamped.
		mapView.getController().setZoom(25);
		assertEquals(core.getMaxZoom(), core.getZoomLevel(), 0);
		mapView.getController().setZoom(-1);
		assertEquals(core.getMinZoom(), core.getZoomLevel(), 0);
	}

	@Test
	public void tapsReachTheMarkerAndMapListeners() {
		addMarker("7", 0, RED);
		// The tap lands inside the marker icon, so only the marker listener fires and hit stays
		// null.
		touch(MotionEvent.ACTION_DOWN, 240, 150);
		touch(MotionEvent.ACTION_UP, 240, 150);
		assertEquals("7", pressed.getTitle());
		assertEquals(null, hit);
		idle(400);
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_UP, 100, 100);
		// x 100 is 140 px left of the centre x 240, so the longitude is LNG - 140/PX_PER_DEG.
		assertEquals(LNG - 140 / PX_PER_DEG, hit.getLongitude(), 1E-6);
		// Web Mercator: 60 px up at zoom 16
		double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(LAT) / 2)) + 60 * 2 * Math.PI / (256 * 65536);
		assertEquals(Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2), hit.getLatitude(), 1E-6);
	}

	@Test
	public void markersMoveAndDragAndDpadPan() {
		Marker marker = addMarker("0", 0, RED);
		assertEquals(RED, render().getPixel(240, 150));
		marker.setPosition(new LatLng(LAT, LNG + 100 / PX_PER_DEG));
		marker.setIcon(icon(GREEN));
		Bitmap frame = render();
		assertNotEquals(RED, frame.getPixel(240, 150));
		assertEquals(GREEN, frame.getPixel(340, 150));

		// The marker now sits at x 340, so this press is on empty map; dragging 100 px left moves
		// the camera target 100 px east.
		touch(MotionEvent.ACTION_DOWN, 240, 160);
		touch(MotionEvent.ACTION_MOVE, 200, 160);
		touch(MotionEvent.ACTION_MOVE, 140, 160);
		touch(MotionEvent.ACTION_UP, 140, 160);
		assertEquals(LNG + 100 / PX_PER_DEG, core.getCameraPosition().getTarget().getLongitude(), 1E-5);
		// Sent to the core view directly; one DPAD_LEFT press moves the target 10 px west, from
		// +100 px to +90 px.
		coreView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		assertEquals(LNG + 90 / PX_PER_DEG, core.getCameraPosition().getTarget().getLongitude(), 1E-5);
		assertEquals(LAT, core.getCameraPosition().getTarget().getLatitude(), 1E-5);
	}

	@Test
	public void satelliteSwitchesTheGroundColour() {
		// No markers exist in this test, so this pixel shows only the base map.
		int normal = render().getPixel(230, 300);
		mapView.setSatellite(true);
		int satellite = render().getPixel(230, 300);
		assertNotEquals(normal, satellite);
		mapView.setSatellite(false);
		assertEquals(normal, render().getPixel(230, 300));
	}
}
