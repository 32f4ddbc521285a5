/*
 * Tests the map view that MapCreator builds, inside a Robolectric activity with native graphics so
 * rendered pixels can be checked. Each test starts from a 480×320 view centered on LAT/LNG at zoom
 * 16 and then drives it through camera updates, synthetic touch events, overlay and marker calls,
 * or the report task. Screen and map positions are linked by the projection helper (`latLng`), so
 * expected results are stated as the map point under a pixel before the action. The looper runs
 * only through `idle` and `render`, while `advance` moves the clock between touch events, so when
 * callbacks and animations run depends on which helper a test calls.
 */
package com.tencent.mapsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.LatLngBounds;
import com.tencent.mapsdk.raster.model.MapHelpers;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.PolygonOptions;
import com.tencent.mapsdk.raster.model.PolylineOptions;
import com.tencent.mapsdk.raster.model.VisibleRegion;
import com.tencent.tencentmap.mapsdk.map.CancelableCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp")
public class MapCoreTest {
	/**
	 * Solid colors used both for the overlays and to tell them apart in rendered pixels.
	 */
	static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF, GREEN = 0xFF00FF00, YELLOW = 0xFFFFFF00;
	/**
	 * The start center used by every test; the view begins centered on it at zoom 16.
	 */
	static final double LAT = 31.230416, LNG = 121.473701;

	MapDelegateView map;
	ViewGroup container;
	/**
	 * Time of the latest ACTION_DOWN, reused by every later event of the same gesture.
	 */
	long downTime;
	/**
	 * Callback names in the order they were received, filled by `recorder` and the fit callback.
	 */
	final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() {
		// Points reports at a local address so setup never sends them off the machine.
		ReportTask.URL = "http://127.0.0.1:9/pingd?";
		// The report query carries a device id, which this permission allows the map to read.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		map = (MapDelegateView) MapCreator.create(activity);
		container = (ViewGroup) map.getContentView();
		// Gives the map a 480×320 view, so its center is pixel (240, 160).
		activity.setContentView(container, new ViewGroup.LayoutParams(480, 320));
		// Update type 9 sets the whole camera position, here LAT/LNG at zoom 16; `idle(0)` lets it
		// take effect before the test begins.
		CameraUpdate update = update(9);
		update.cameraPosition = new CameraPosition(new LatLng(LAT, LNG), 16);
		map.enqueueCameraUpdate(update);
		idle(0);
	}

	/**
	 * Runs the main looper, with anything due in the next `ms` milliseconds.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Moves the clock between touch events without running the looper.
	 */
	static void advance(long ms) {
		ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
	}

	/**
	 * An empty camera update of the given type; each test fills in the fields that type reads.
	 */
	static CameraUpdate update(int type) {
		CameraUpdate update = new CameraUpdate();
		update.type = type;
		return update;
	}

	/**
	 * A 20×20 icon in one color, so its pixels can be found in a rendered frame.
	 */
	static BitmapDescriptor icon(int color) {
		Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return BitmapDescriptorFactory.fromBitmap(bitmap);
	}

	/**
	 * Runs pending main-thread work first, so the frame shows the latest state.
	 */
	static Bitmap render(View view) {
		idle(0);
		// Android refuses 0-sized bitmaps, so a view not yet laid out is drawn into a 1×1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * The map point under a pixel; the projection gives microdegrees, so each part is divided by
	 * 1E6.
	 */
	LatLng latLng(int x, int y) {
		GeoPoint point = map.getProjectionHelper().toGeoPoint(x, y);
		return new LatLng(point.getLatitudeE6() / 1E6, point.getLongitudeE6() / 1E6);
	}

	LatLng center() {
		return map.getCameraPosition().getTarget();
	}

	/**
	 * Allows 2E-5 degrees of difference in latitude and longitude.
	 */
	static void assertNear(LatLng expected, LatLng actual) {
		assertEquals(expected.getLatitude(), actual.getLatitude(), 2E-5);
		assertEquals(expected.getLongitude(), actual.getLongitude(), 2E-5);
	}

	/**
	 * Sends one event whose pointers come from the coordinate pairs, with ids 0, 1 and so on,
	 * using the current shadow clock as its time.
	 */
	void touch(View view, int action, float... xy) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		// Each pointer takes two values, so (200, 160, 280, 160) makes two fingers.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		view.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
	}

	void touch(int action, float... xy) {
		touch(container, action, xy);
	}

	/**
	 * A delegate that only appends the name of each drag or camera callback to `events`.
	 */
	MapDelegate recorder() {
		return new MapDelegate() {
			public void onMarkerDragStart(Marker marker) { events.add("start"); }
			public void onMarkerDrag(Marker marker) { events.add("drag"); }
			public void onMarkerDragEnd(Marker marker) { events.add("end"); }
			public void onCameraChange(CameraPosition position) { events.add("change"); }
			public void onCameraChangeFinish(CameraPosition position) { events.add("finish"); }
		};
	}

	@Test
	public void overlaysDrawInZOrderHideAndClear() throws Exception {
		// A red square from (190, 110) to (290, 210) at z 1, under a blue circle of radius 20 px
		// at the center at z 2.
		PolygonOverlay polygon = map.addPolygon(new PolygonOptions().add(latLng(190, 110)).add(latLng(290, 110)).add(latLng(290, 210)).add(latLng(190, 210))
				.fillColor(RED).strokeColor(RED).strokeWidth(1).zIndex(1));
		// The radius is 20 pixels turned into meters, so the circle covers pixel (240, 160) but
		// not (280, 160), which lies 40 px away.
		map.addCircle(new CircleOptions().center(new LatLng(LAT, LNG)).radius(20 * map.getMetersPerPixel()).fillColor(BLUE).strokeColor(BLUE).strokeWidth(1).zIndex(2));
		map.addPolyline(new PolylineOptions().add(latLng(140, 60)).add(latLng(340, 60)).color(GREEN).width(6));
		GroundOverlayOptions ground = new GroundOverlayOptions();
		ground.image = icon(YELLOW);
		// A ground overlay stretched over the box from (360, 300) to (460, 220), bottom-left to
		// top-right, so pixel (410, 260) is inside.
		ground.bounds = new LatLngBounds(latLng(360, 300), latLng(460, 220));
		map.addGroundOverlay(ground);
		GroundOverlayOptions placed = new GroundOverlayOptions();
		placed.image = icon(YELLOW);
		placed.position = latLng(400, 100);
		// A second ground overlay centered on (400, 100), 40 px wide and high.
		placed.width = placed.height = 40 * map.getMetersPerPixel();
		map.addGroundOverlay(placed);
		Bitmap frame = render(container);
		assertEquals(YELLOW, frame.getPixel(400, 100));
		// Blue wins at the center because the circle's z 2 is above the polygon's z 1; pixel (280,
		// 160) shows only the polygon.
		assertEquals(BLUE, frame.getPixel(240, 160));
		assertEquals(RED, frame.getPixel(280, 160));
		assertEquals(GREEN, frame.getPixel(240, 60));
		assertEquals(YELLOW, frame.getPixel(410, 260));
		// Raising the polygon to z 3 puts it over the circle; hiding it shows the circle again.
		polygon.setZIndex(3);
		assertEquals(RED, render(container).getPixel(240, 160));
		polygon.setVisible(false);
		assertEquals(BLUE, render(container).getPixel(240, 160));
		// After `clearMap` none of the overlay colors are drawn at those pixels any more.
		map.clearMap();
		frame = render(container);
		assertNotEquals(BLUE, frame.getPixel(240, 160));
		assertNotEquals(GREEN, frame.getPixel(240, 60));
		assertNotEquals(YELLOW, frame.getPixel(410, 260));
		// `isSameAs` is false for a different polygon and true for the same object.
		assertFalse(polygon.isSameAs(map.addPolygon(new PolygonOptions().add(latLng(0, 0)))));
		assertTrue(polygon.isSameAs(polygon));
	}

	@Test
	public void cameraUpdatesMoveTheCamera() {
		// Type 2 raises the zoom by one, from 16 to 17.
		map.animateCameraDefault(update(2));
		assertEquals(17, map.getZoomLevel(), 0);
		map.animateCameraDefault(update(5));
		CameraUpdate zoomTo = update(6);
		// Type 6 sets a zoom level; 12.9 gives level 12, so the fraction is dropped.
		zoomTo.zoom = 12.9F;
		map.animateCameraDefault(zoomTo);
		assertEquals(12, map.getZoomLevel(), 0);
		// Type 7 changes the zoom by `delta` around `focusPoint`, so the point under (100, 100) is
		// still there afterwards.
		LatLng focus = latLng(100, 100);
		CameraUpdate zoomAt = update(7);
		zoomAt.delta = 1;
		zoomAt.focusPoint = new Point(100, 100);
		map.animateCameraDefault(zoomAt);
		assertEquals(13, map.getZoomLevel(), 0);
		assertNear(focus, latLng(100, 100));
		LatLng east = latLng(340, 160);
		// Type 8 scrolls by `x` pixels; moving 100 px right puts the old (340, 160) at the center,
		// 340 being 240 + 100.
		CameraUpdate scroll = update(8);
		scroll.x = 100;
		map.animateCameraDefault(scroll);
		// Scrolling and the moves below are animated, so the looper gets 300 ms to finish them.
		idle(300);
		assertNear(east, center());
		CameraUpdate moveTo = update(3);
		moveTo.cameraPosition = new CameraPosition(new LatLng(LAT, LNG), 0);
		map.animateCameraDefault(moveTo);
		idle(300);
		assertNear(new LatLng(LAT, LNG), center());
		CameraUpdate position = update(9);
		position.cameraPosition = new CameraPosition(new LatLng(22.5, 114.0), 15);
		map.animateCameraDefault(position);
		idle(300);
		assertEquals(15, map.getZoomLevel(), 0);
		assertNear(new LatLng(22.5, 114.0), center());
		// An enqueued update takes effect at once, with no idling, unlike the animated calls
		// above.
		zoomTo.zoom = 10;
		map.enqueueCameraUpdate(zoomTo);
		assertEquals(10, map.getZoomLevel(), 0);
	}

	/**
	 * Expects the fit callback to finish once, cancel twice when the animation is stopped, then
	 * finish again, with the zoom each fit reaches.
	 */
	@Test
	public void fitBoundsStepsThenFitsAndCancelReachesTheCaller() {
		CameraUpdate fit = update(10);
		// Bounds taken at zoom 16, from (100, 220) to (380, 100) and centered on the view center,
		// so fitting returns to zoom 16 over LAT/LNG.
		fit.bounds = new LatLngBounds(latLng(100, 220), latLng(380, 100));
		CancelableCallback callback = new CancelableCallback() {
			public void onCancel() { events.add("cancel"); }
			public void onFinish() { events.add("finish"); }
		};
		// Starts at zoom 12, so the fit has to animate the zoom back up.
		zoom(12);
		map.animateCamera(fit, 250, callback);
		map.requestRedraw();
		// Eight frames 50 ms apart cover 400 ms, longer than the 250 ms animation.
		for (int i = 0; i < 8; i++) {
			render(container);
			idle(50);
		}
		assertEquals("[finish]", events.toString());
		assertEquals(16, map.getZoomLevel(), 0);
		assertNear(new LatLng(LAT, LNG), center());
		// Type 11 fits the same bounds into a 240×160 box, half the view in each direction, and
		// ends one level lower at 15.
		fit.type = 11;
		fit.width = 240;
		fit.height = 160;
		map.animateCamera(fit, 250, callback);
		// The events show one cancel after `cancelAnimation` and `stopMapMotion` for a callback
		// that has not finished.
		map.cancelAnimation();
		map.stopMapMotion();
		assertEquals("[finish, cancel, cancel]", events.toString());
		map.animateCamera(fit, 250, callback);
		map.requestRedraw();
		for (int i = 0; i < 8; i++) {
			render(container);
			idle(50);
		}
		assertEquals(15, map.getZoomLevel(), 0);
		assertEquals("[finish, cancel, cancel, finish]", events.toString());
	}

	void zoom(int level) {
		CameraUpdate update = update(6);
		update.zoom = level;
		map.enqueueCameraUpdate(update);
	}

	/**
	 * Two taps 150 ms apart at the same point zoom in from 16 to 17 and keep the tapped point
	 * under the finger.
	 */
	@Test
	public void doubleTapZoomsInAtThePoint() {
		LatLng tapped = latLng(100, 100);
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		advance(50);
		touch(MotionEvent.ACTION_UP, 100, 100);
		advance(100);
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_UP, 100, 100);
		assertEquals(17, map.getZoomLevel(), 0);
		assertNear(tapped, latLng(100, 100));
	}

	/**
	 * A second finger goes down and up within about 70 ms, and this two-finger tap zooms out from
	 * 16 to 15.
	 */
	@Test
	public void twoFingerTapZoomsOut() {
		touch(MotionEvent.ACTION_DOWN, 200, 160);
		advance(10);
		touch(MotionEvent.ACTION_POINTER_2_DOWN, 200, 160, 280, 160);
		advance(30);
		touch(MotionEvent.ACTION_POINTER_2_UP, 200, 160, 280, 160);
		advance(30);
		touch(MotionEvent.ACTION_UP, 200, 160);
		assertEquals(15, map.getZoomLevel(), 0);
	}

	/**
	 * The fingers spread from 80 px to 160 px apart, twice the distance, which gives zoom 17.
	 */
	@Test
	public void pinchZoomsAtTheFingersMidpoint() {
		touch(MotionEvent.ACTION_DOWN, 200, 160);
		touch(MotionEvent.ACTION_POINTER_2_DOWN, 200, 160, 280, 160);
		advance(20);
		touch(MotionEvent.ACTION_MOVE, 160, 160, 320, 160);
		advance(250);
		touch(MotionEvent.ACTION_POINTER_2_UP, 160, 160, 320, 160);
		touch(MotionEvent.ACTION_UP, 160, 160);
		// The midpoint stays at x 240, the view center: (200 + 280) / 2 and (160 + 320) / 2, so
		// the center does not move.
		assertEquals(17, map.getZoomLevel(), 0);
		assertNear(new LatLng(LAT, LNG), center());
	}

	/**
	 * A quick swipe leftward, from x 300 to x 150 in about 30 ms, that should go on moving the map
	 * after release.
	 */
	@Test
	public void flingKeepsTheMapMoving() {
		touch(MotionEvent.ACTION_DOWN, 300, 160);
		advance(10);
		touch(MotionEvent.ACTION_MOVE, 250, 160);
		advance(10);
		touch(MotionEvent.ACTION_MOVE, 200, 160);
		advance(10);
		touch(MotionEvent.ACTION_UP, 150, 160);
		// The longitude 100 px east of where the drag left the center; the fling must carry the
		// center past it.
		double dragged = latLng(340, 160).getLongitude();
		for (int i = 0; i < 5; i++) {
			render(container);
			idle(30);
		}
		assertTrue(center().getLongitude() > dragged + 1E-4);
	}

	@Test
	public void longPressDragsADraggableMarker() {
		// A draggable red marker at the center; the touch at (240, 150) lands on its icon.
		Marker marker = map.addMarker(new MarkerOptions().position(new LatLng(LAT, LNG)).icon(icon(RED)).draggable(true));
		map.setOnMarkerDragListener(recorder());
		touch(MotionEvent.ACTION_DOWN, 240, 150);
		// Runs the looper for 600 ms with the finger down, so the long press fires before the
		// move.
		idle(600);
		touch(MotionEvent.ACTION_MOVE, 300, 200);
		touch(MotionEvent.ACTION_UP, 300, 200);
		assertEquals("[start, drag, end]", events.toString());
		// the marker rides 60 px above the finger
		assertNear(latLng(300, 140), marker.getPosition());
	}

	@Test
	public void zoomButtonsScaleBarAndCompass() {
		// The zoom buttons are the container's sixth child.
		View buttons = container.getChildAt(5);
		// the buttons sit at the map's bottom-left corner; taps there reach them
		assertEquals(new Point(0, 320), new Point(buttons.getLeft(), buttons.getBottom()));
		// A tap in the left part zooms in from 16 to 17; a tap 70 px further right zooms out to 16
		// again.
		touch(MotionEvent.ACTION_DOWN, 5, 315);
		touch(MotionEvent.ACTION_UP, 5, 315);
		assertEquals(17, map.getZoomLevel(), 0);
		touch(MotionEvent.ACTION_DOWN, 75, 315);
		touch(MotionEvent.ACTION_UP, 75, 315);
		assertEquals(16, map.getZoomLevel(), 0);
		zoom(18);
		// the corners: zoom-in disabled (pale), zoom-out normal; the middles: their "+" and "−"
		Bitmap drawn = render(buttons);
		assertEquals(0xFFB0B8C2, drawn.getPixel(5, 5));
		assertEquals(0xFFC2783B, drawn.getPixel(75, 5));
		assertNotEquals(0xFFB0B8C2, drawn.getPixel(20, 20));
		assertNotEquals(0xFFC2783B, drawn.getPixel(60, 20));
		// At zoom 18 a tap on zoom-in leaves the level at 18.
		touch(buttons, MotionEvent.ACTION_DOWN, 5, 5);
		touch(buttons, MotionEvent.ACTION_UP, 5, 5);
		assertEquals(18, map.getZoomLevel(), 0);

		zoom(10);
		idle(0);
		// After zooming to 10 and running the looper, the scale bar's label reads "6".
		assertEquals("6", map.scaleBarView.scaleLabel);

		// The compass starts hidden and shows once the map type is set to 2.
		assertEquals(View.GONE, map.compassView.getVisibility());
		map.setMapType(2);
		assertEquals(View.VISIBLE, map.compassView.getVisibility());
		// the needle stands upright, then lies across after a quarter turn
		int needle = 0xFFD03030;
		assertEquals(needle, render(map.compassView).getPixel(30, 16));
		map.setCompassAngle(90);
		Bitmap turned = render(map.compassView);
		assertNotEquals(needle, turned.getPixel(30, 16));
		// After a 90° turn the needle's pixel moves from (30, 16) to (16, 30), its mirror across
		// the diagonal.
		assertEquals(needle, turned.getPixel(16, 30));
		// Hiding the zoom bar sets the buttons' view to GONE.
		map.setZoomBarVisible(false);
		assertEquals(View.GONE, buttons.getVisibility());
	}

	@Test
	public void fitToViewWaitsForBothSides() throws Exception {
		// The model's height is 0 while the call below asks for 480×320.
		map.mapEngine.mapModel.setViewSize(480, 0);
		Thread fit = new Thread() {
			public void run() {
				map.keyHandler.fitToView(480, 320);
			}
		};
		// Daemon, so a thread still blocked after the 5 s wait cannot keep the JVM running.
		fit.setDaemon(true);
		fit.start();
		fit.join(5000);
		assertFalse(fit.isAlive());
		// The call has to return within 5 s and leave the key handler's view height at 320.
		assertEquals(320, map.keyHandler.viewHeight);
	}

	/**
	 * A drag with pauses, the last 200 ms with no movement, must report a change first and end
	 * with exactly one finish.
	 */
	@Test
	public void cameraListenerHearsChangeThenFinish() {
		map.setCameraChangeListener(recorder());
		touch(MotionEvent.ACTION_DOWN, 240, 160);
		advance(100);
		touch(MotionEvent.ACTION_MOVE, 200, 160);
		advance(100);
		touch(MotionEvent.ACTION_MOVE, 180, 160);
		advance(200);
		touch(MotionEvent.ACTION_MOVE, 180, 160);
		advance(100);
		touch(MotionEvent.ACTION_UP, 180, 160);
		idle(0);
		assertEquals("change", events.get(0));
		assertEquals("finish", events.get(events.size() - 1));
		// The first and last finish share one index, so finish was reported only once.
		assertEquals(1, events.lastIndexOf("finish") - events.indexOf("finish") + 1);
	}

	@Test
	public void snapshotsAreTakenFromTheMap() throws Exception {
		final Bitmap[] snapshot = new Bitmap[1];
		// A snapshot request whose callback runs once a frame has been drawn and the looper has
		// run.
		map.requestSnapshot(new MapDelegate() {
			public void onSnapshotReady(Bitmap bitmap) {
				snapshot[0] = bitmap;
			}
		}, null);
		Bitmap frame = render(container);
		idle(0);
		assertEquals(480, snapshot[0].getWidth());
		// The snapshot is the full 480 px width and matches the drawn frame at a sample pixel.
		assertEquals(frame.getPixel(230, 300), snapshot[0].getPixel(230, 300));
		map.takeSnapshot();
		// `takeSnapshot` keeps its bitmap in a private field, read here by reflection.
		java.lang.reflect.Field kept = MapDelegateView.class.getDeclaredField("snapshotBitmap");
		kept.setAccessible(true);
		assertEquals(frame.getPixel(230, 300), ((Bitmap) kept.get(map)).getPixel(230, 300));
	}

	@Test
	public void tappedMarkerShowsItsInfoWindowAboveIt() {
		// An info-window listener with no methods overridden.
		map.setOnInfoWindowListener(new MapDelegate() {
		});
		map.addMarker(new MarkerOptions().title("Hall").snippet("Lv 3").position(new LatLng(LAT, LNG)).icon(icon(RED)));
		// A tap on the marker, which sits at the center, opens its info window.
		touch(MotionEvent.ACTION_DOWN, 240, 150);
		touch(MotionEvent.ACTION_UP, 240, 150);
		render(container);
		ViewGroup window = (ViewGroup) map.infoWindowView;
		assertTrue(window.getBackground() instanceof NinePatchDrawable);
		assertEquals("Hall", ((TextView) window.getChildAt(0)).getText().toString());
		assertEquals("Lv 3", ((TextView) window.getChildAt(1)).getText().toString());
		// The window's bottom is at y 142, above the marker point at y 160, and its middle is at x
		// 240 within 1 px.
		assertEquals(142, window.getBottom());
		assertEquals(240, (window.getLeft() + window.getRight()) / 2, 1);
	}

	@Test
	public void projectionHelperRoundTripsAndBoundsTheView() {
		ProjectionHelper helper = map.getProjectionHelper();
		// Pixel to map point and back lands within 1 px of (123, 45).
		GeoPoint point = helper.toGeoPoint(123, 45);
		Point back = helper.toScreenPoint(point, new Point());
		assertEquals(123, back.x, 1);
		assertEquals(45, back.y, 1);
		VisibleRegion region = helper.getVisibleRegion();
		// The visible region's corners are the map points under the view's corners, and its bounds
		// use the same values as the corners.
		assertNear(latLng(0, 0), region.topLeft);
		assertNear(latLng(480, 320), region.bottomRight);
		assertEquals(region.bottomLeft.getLatitude(), region.bounds.southwest.getLatitude(), 0);
		assertEquals(region.topRight.getLongitude(), region.bounds.northeast.getLongitude(), 0);
		double across = MapHelpers.distance(latLng(0, 0), latLng(480, 0));
		// Meters per pixel equals the distance across the top edge divided by the 480 px width,
		// within 0.01.
		assertEquals(across / 480, map.getMetersPerPixel(), 0.01);
	}

	@Test
	public void reportQueryReachesTheReceiverOnce() throws Exception {
		final LinkedBlockingQueue<String> queries = new LinkedBlockingQueue<String>();
		// Records the raw query of each report and answers 204; -1 means the answer has no body.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				queries.add(exchange.getRequestURI().getRawQuery());
				exchange.sendResponseHeaders(204, -1);
				exchange.close();
			}
		});
		server.start();
		try {
			ReportTask.URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/pingd?";
			// Runs the looper for 1.1 s so the report task can send its request.
			idle(1100);
			String query = queries.poll(10, TimeUnit.SECONDS);
			assertNotNull(query);
			// The query reports the screen width from the display metrics.
			int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
			assertTrue(query, query.startsWith("appid=YOUR_APP_ID&did=imei%3A"));
			assertTrue(query, query.contains("&sw=" + width + "&sh="));
			assertTrue(query, query.contains("&appk=LORVARIA-MAP-KEY-PLACEHOLDER&")); // the manifest's key
			// It ends with the mobile country and network codes, which may be negative, and a
			// network type from a fixed set.
			assertTrue(query, query.matches(".*&mmc=-?\\d+&mnc=-?\\d+&nwt=(3g|2g|mobile|wifi|none)$"));
			// Another 1.1 s of looper time brings no second request, so the report is sent only
			// once.
			idle(1100);
			assertNull(queries.poll(500, TimeUnit.MILLISECONDS));
		} finally {
			server.stop(0);
		}
	}
}
