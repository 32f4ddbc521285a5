/*
 * Robolectric tests, with native graphics, for the map layer that AppActivity drives through
 * platform calls. Buildings and bosses sent as JSON become markers and views on the map. Tapping a
 * marker opens a player panel whose buttons report through Cocos2dxActivity.sent, and JS commands
 * set the data, location and zoom. Each test starts without a stored MapHelper instance and checks
 * results through map pixels, view texts, resource ids and private fields.
 */
package com.lorvaria.conan.lbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaria.conan.AppActivity;
import com.lorvaria.conan.utils.AppUtils;
import com.tencent.mapsdk.core.MapDelegate;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.MapView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class MapHelperTest {
	// the default (Beijing) location in E6
	static final int LON = 116401351, LAT = 39970230;
	private AppActivity app;

	/**
	 * Only id, position, file, name, relation, hint and building name vary; sport_rank 3,
	 * host_level 12, gj 340, fy 280 and build_level 2 are fixed.
	 */
	static String build(int id, int lon, int lat, int file, String name, int relation, int hint, String buildName) {
		return "{\"id_l\":" + id + ",\"type\":1,\"longitude\":" + lon + ",\"latitude\":" + lat + ",\"file\":" + file
				+ ",\"name\":\"" + name + "\",\"sport_rank\":3,\"host_level\":12,\"relation_state\":" + relation
				+ ",\"gj_value\":340,\"fy_value\":280,\"hint_state\":" + hint + ",\"build_name\":\"" + buildName + "\",\"build_level\":2}";
	}

	// two buildings of one player: the first at the default location, the second 2 km away
	static final String BUILDS = "{\"data\":[" + build(101, LON, LAT, 1, "Player A", 0, 1, "Office") + ","
			+ build(102, LON + 20000, LAT + 10000, 2, "Player A", 0, 0, "Hotel") + "]}";

	@Before
	public void start() throws Exception {
		// Sets MapHelper's static uniqueInstance to null before the activity starts, so no helper
		// from an earlier test carries over.
		Field f = MapHelper.class.getDeclaredField("uniqueInstance");
		f.setAccessible(true);
		f.set(null, null);
		// Points the map's report at a closed local port, as StartRun does, so no request leaves
		// the machine.
		com.tencent.mapsdk.core.ReportTask.URL = "http://127.0.0.1:9/pingd?";
		app = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Cleared after the activity starts, so index 0 in later assertions is the first message
		// the test itself causes.
		Cocos2dxActivity.sent.clear();
	}

	private static void send(int code, String json) {
		AppActivity.callPlatform(code, json);
		// One second of main-looper time lets the command's posted work finish before the checks.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	private static MapView map() {
		return MapHelper.getInstance().getMapView();
	}

	// the map's pixel at (dx, dy) from its centre
	private static int pixel(int dx, int dy) {
		MapView m = map();
		// Drawn at the map's own size, so the map must already be laid out; pixel(-60, -5) reads
		// 60 px left of and 5 px above the centre.
		Bitmap bmp = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
		m.draw(new Canvas(bmp));
		return bmp.getPixel(m.getWidth() / 2 + dx, m.getHeight() / 2 + dy);
	}

	private static void tap(int x, int y) {
		long t = SystemClock.uptimeMillis();
		map().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// An UP 50 ms after a DOWN at the same point, then a second of looper time so the click
		// handling completes.
		map().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	private View panel(String id) {
		return MapHelper.getInstance().getMapLayout().findViewById(AppUtils.getIdByName(app, "id", id));
	}

	private String text(View root, String id) {
		return ((TextView) root.findViewById(AppUtils.getIdByName(app, "id", id))).getText().toString();
	}

	private int drawable(String name) {
		return AppUtils.getIdByName(app, "drawable", name);
	}

	@SuppressWarnings("unchecked")
	private static List<Marker> buildMarkers() throws Exception {
		// Reads the private list of building markers by reflection.
		Field f = MapHelper.class.getDeclaredField("buildMArrayList");
		f.setAccessible(true);
		return (List<Marker>) f.get(MapHelper.getInstance());
	}

	@Test
	public void worldMapShowsBuildingsWithPanelAndRedraws() throws Exception {
		send(LbsInfo.PLATFORM_SHOW_NEAR_BUILD, BUILDS);
		send(LbsInfo.PLATFORM_SHOW_MAP, "{}");
		List<Marker> markers = buildMarkers();
		assertEquals(2, markers.size());
		assertEquals("1", markers.get(1).getTitle());
		// The second building is 10000 E6 north of LAT, so (39970230 + 10000) / 1E6 = 39.98023
		// degrees.
		assertEquals(39.98023, markers.get(1).getPosition().getLatitude(), 1e-6);
		// the first building's name plate (layout build) in its relation colour
		assertEquals(Color.rgb(40, 90, 200), pixel(-60, -5));
		BuildInfo info = new BuildInfo();
		info.initBuildInfo(new JSONObject(build(101, LON, LAT, 1, "Player A", 0, 1, "Office")));
		// Builds one building's view outside the map to check its name, its level text and its
		// icon bitmap.
		View view = MapHelper.getInstance().getBuildView(info, 0);
		assertEquals("Office", text(view, "build_name"));
		assertEquals("2", text(view, "build_level"));
		assertTrue(((ImageView) view.findViewById(AppUtils.getIdByName(app, "id", "ico_build"))).getBackground() instanceof BitmapDrawable);

		// 20 px above the centre, where the first building at the default location is drawn; the
		// tap opens its player panel.
		tap(map().getWidth() / 2, map().getHeight() / 2 - 20);
		assertEquals(View.VISIBLE, panel("player_name").getVisibility());
		View root = MapHelper.getInstance().getMapLayout();
		assertEquals("Player A", text(root, "player_name"));
		assertEquals("LV.12", text(root, "player_level"));
		assertEquals("340", text(root, "player_gj"));
		assertEquals("280", text(root, "player_fy"));
		panel("btn_2").performClick();
		// The button click is the first message sent in this test, so it is read at index 0.
		assertEquals("308,0,2", Cocos2dxActivity.sent.get(0));
		// A tap near the corner, away from any marker, hides the panel's container two levels up.
		tap(10, 10);
		assertTrue(((View) panel("player_name").getParent().getParent()).getVisibility() != View.VISIBLE);

		send(LbsInfo.PLATFORM_UPDATA_DATA, "{\"index\":0,\"relation_state\":1,\"hint_state\":0}");
		assertEquals(Color.rgb(200, 40, 40), pixel(-60, -5));
		// Rebuilding building 101 with a new file, name and level brings its plate back to blue.
		send(LbsInfo.PLATFORM_BUILD_REBUILD, "{\"id_l\":101,\"file\":2,\"build_name\":\"Bank\",\"build_level\":5}");
		assertEquals(Color.rgb(40, 90, 200), pixel(-60, -5));

		send(LbsInfo.PLATFORM_HIDLE_MAP, "{}");
		// Hiding leaves the map INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, map().getVisibility());
	}

	@Test
	public void showMapShowsTheUserLocationMarker() throws Exception {
		send(LbsInfo.PLATFORM_SHOW_MAP, "{}");
		assertEquals(Color.rgb(230, 30, 30), pixel(0, -10));
		// pressing it (title "mark_location") selects no building
		Field f = MapHelper.class.getDeclaredField("markerLocation");
		f.setAccessible(true);
		// Called directly with the location marker; the test passes if no exception is thrown.
		new LbsCallBackListener().onMarkerPressed((Marker) f.get(MapHelper.getInstance()));
	}

	@Test
	public void bossMapsShowBossAvatarInWhiteFrame() {
		send(LbsInfo.PLATFORM_SHOW_PB_IN_MAP, "{\"data\":[{\"longitude\":" + LON + ",\"latitude\":" + LAT + ",\"imgId\":1}]}");
		send(LbsInfo.PLATFORM_SHOW_PB_MAP, "{}");
		// The avatar is sampled 30 px above the centre, and its white frame 27 px left of that
		// point.
		assertEquals(Color.rgb(180, 0, 0), pixel(0, -30));
		assertEquals(Color.WHITE, pixel(-27, -30));
		// the guild boss stands at the user's location
		send(LbsInfo.PLATFORM_SHOW_GB_IN_MAP, "{\"data\":[{\"longitude\":0,\"latitude\":0,\"imgId\":2}]}");
		send(LbsInfo.PLATFORM_SHOW_GB_MAP, "{}");
		assertEquals(Color.rgb(0, 120, 0), pixel(0, -30));
	}

	@Test
	public void createBuildingPicksSpotNearDefaultLocation() {
		send(LbsInfo.PLATFORM_SHOW_MAP, "{}");
		send(LbsInfo.PLATFORM_CREATE_BUILD, "{\"keyword\":\"hotel\",\"id\":7}");
		// The reply has the form code,id,longitude,latitude, with coordinates in E6.
		String[] reply = Cocos2dxActivity.sent.get(0).split(",");
		assertEquals("4", reply[0]);
		assertEquals("7", reply[1]);
		// Limits of 25000 and 20000 E6 mean within 0.025 and 0.02 degrees of the default location.
		assertTrue(Math.abs(Integer.parseInt(reply[2]) - LON) < 25000);
		assertTrue(Math.abs(Integer.parseInt(reply[3]) - LAT) < 20000);
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void jsToJavaSetsDataLocationAndZoom() throws Exception {
		send(LbsInfo.PLATFORM_SHOW_MAP, "{}");
		send(LbsInfo.PLATFORM_JS_TO_JAVA, "{\"method_id\":5,\"data\":[" + build(103, LON, LAT, 1, "Player C", 0, 0, "Shop") + "]}");
		// After method_id 5 with one building and method_id 6 with refresh 1, exactly one building
		// marker exists.
		send(LbsInfo.PLATFORM_JS_TO_JAVA, "{\"method_id\":6,\"refresh\":1}");
		assertEquals(1, buildMarkers().size());
		send(LbsInfo.PLATFORM_JS_TO_JAVA, "{\"method_id\":10,\"latitude\":31250000,\"longitude\":121500000}");
		send(LbsInfo.PLATFORM_GET_LOCATION, "{}");
		// The location set by method_id 10 comes back after 309 as longitude then latitude, the
		// reverse of the JSON order.
		assertEquals("309,121500000,31250000", Cocos2dxActivity.sent.get(0));
		send(LbsInfo.PLATFORM_JS_TO_JAVA, "{\"method_id\":11,\"zoom\":12}");
		Field core = MapView.class.getDeclaredField("core");
		core.setAccessible(true);
		// The zoom is read from MapView's private core by reflection and must equal 12 exactly.
		assertEquals(12f, ((MapDelegate) core.get(map())).getZoomLevel(), 0f);
	}

	@Test
	public void relationUpdateSpreadsToThePlayersOtherBuildings() {
		send(LbsInfo.PLATFORM_SHOW_NEAR_BUILD, BUILDS);
		send(LbsInfo.PLATFORM_SHOW_MAP, "{}");
		send(LbsInfo.PLATFORM_UPDATA_DATA, "{\"index\":0,\"relation_state\":1,\"hint_state\":0}");
		send(LbsInfo.PLATFORM_LOCATION_BUILD, "{\"index\":1}");
		// Building 1 has the same player name as building 0, so the relation set on index 0 shows
		// in index 1's panel as drawable cf_style385.
		assertEquals(drawable("cf_style385"), shadowOf(((ImageView) panel("img_1")).getBackground()).getCreatedFromResId());
	}

	@Test
	public void locateBuildingOutOfRangeIsIgnored() {
		send(LbsInfo.PLATFORM_SHOW_NEAR_BUILD, BUILDS);
		send(LbsInfo.PLATFORM_SHOW_MAP, "{}");
		send(LbsInfo.PLATFORM_LOCATION_BUILD, "{\"index\":2}");
		// Index 2 is past the two buildings, so the layout keeps its single child and nothing is
		// sent.
		assertEquals(1, MapHelper.getInstance().getMapLayout().getChildCount());
		assertTrue(Cocos2dxActivity.sent.isEmpty());
	}
}
