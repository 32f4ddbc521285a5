/*
 * Runs one shared map screen: a map view inside a full-screen layout, marker lists for builds and
 * bosses, the user's location marker, and a detail panel for the selected build. Callers must run
 * init first, because it stores the activity and the 540×960 design scale that every layout size
 * here uses. showMap then creates the map lazily, places the location marker and draws the markers
 * for the chosen map id. JSON commands from jsToJava fill the data lists and trigger redraws, and
 * marker taps go through selectBuild to the panel. Search results or random nearby positions go
 * back through AppActivity.runNativeCallback.
 */
package com.lorvaria.conan.lbs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvaria.conan.AppActivity;
import com.lorvaria.conan.utils.AppUtils;
import com.lorvaria.conan.utils.DisplayUtil;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapController;
import com.tencent.tencentmap.mapsdk.map.MapView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapHelper implements LbsInfo {
	/**
	 * Created on the first getInstance call and reused after that, so every field below is shared
	 * by all callers.
	 */
	private static MapHelper uniqueInstance = null;
	//地图宽度和高度
	private int map_id = 0, w = 0, h = 0;   
	
	//x,y轴法方法比列
	private float mScaleX = 0.0f,mScaleY = 0.0f;   
	
	//缩放比例
	private float mScale = 0.0f;       
	
	//偏移量
	private int offsetX = 0,offsetY = 0;                 
	/**
	 * Build markers added by createBuildInfo in buildInfoList order; positions match buildInfoList
	 * only while every createBuildInfo call succeeds in adding its marker.
	 */
	private ArrayList<Marker>buildMArrayList = new ArrayList<Marker>();
	/**
	 * Build data in the order received; a build's position here also serves as its marker title,
	 * its hint button tag and the id that selectBuild takes.
	 */
	private ArrayList<BuildInfo>buildInfoList = new ArrayList<BuildInfo>();
	/**
	 * Bosses created as BossInfo(1) by initInfo type 307; drawn when map 306 is shown.
	 */
	private ArrayList<BossInfo>pbInfoList = new ArrayList<BossInfo>();
	/**
	 * Bosses created as BossInfo(2) by initInfo type 308 (jsToJava method 4); drawn when map 305
	 * is shown.
	 */
	private ArrayList<BossInfo>gbInfoList = new ArrayList<BossInfo>();
		
	//头像缩放比列
	private float headScale = 0f;                        
	/**
	 * Activity supplied by init; nearly every method uses it for resources, inflation or the map
	 * view's context, so init must run first.
	 */
	private AppActivity app = null;
	   
	//搜索控件
	TencentSearch tencentSearchApi = null;
	
	private MapView mapView = null;
	//地图布局
	private RelativeLayout mapLayout = null;
	
	/**
	 * Stored by init and handed to mapView.onCreate during initMap.
	 */
	Bundle savedInstanceState = null;
	
	private MapController mMapController;
	
	/**
	 * Map id currently laid out; 0 until the first showMap switches to a real id, so calling
	 * showMap again with the same id only makes the map visible.
	 */
	private int curMapId = 0;
	
	/**
	 * Loading dialog, created on the first search that has a location and reused after that;
	 * hideDialog closes it once a result or a random position is reported.
	 */
	private Dialog dialog = null;
	/**
	 * Detail panel for the selected build; inflated on the first selection, then kept in mapLayout
	 * and only shown or hidden.
	 */
	private View player_info = null;
	
	private boolean isShowPlayerInfoView = false;
	//当前选中的  view
	private int index = -1;

	//地图初化是否完成
	private boolean  isInitOk =false;
	//用户当前主机所在位置
	private TencentLocation location = null;
	/**
	 * Shared listener for map hits, marker clicks and the panel's buttons; created in initMap.
	 */
	private LbsCallBackListener mCallBackListener = null;
	
	private BuildInMapObj buildInMapObj = null;   //用户点击进入点或者连接点构造的一个临时信息对象

	private MapHelper(){  

	}
	
	public int getCurMapId() {
		return curMapId;
	}

	public RelativeLayout getMapLayout() {
		return mapLayout;
	}

	public void setMapLayout(RelativeLayout mapLayout) {
		this.mapLayout = mapLayout;
	}

	public MapView getMapView() {
		return mapView;
	}

	public void setMapView(MapView mapView) {
		this.mapView = mapView;
	}

	//设置单个公会的 Icon
	public void setCurBuildMarker(int index) {
		// Rebuilds this build's marker icon from its current BuildInfo; index must be valid in
		// both lists or get throws. The icon is made from the view at call time, so data changes
		// show only after a call like this.
		Marker marker = buildMArrayList.get(index);
		if (marker != null) {
			View view = getBuildView(buildInfoList.get(index), index);
			if (view != null) {
				marker.setIcon(BitmapDescriptorFactory.fromView(view));
			}
			mapView.refreshMap();
		}
	}
	
	//批量设置公会的 Icon   用户铺助线
	public void setCurBuildMarker(JSONArray jarray) {
		// Each element carries index and hint_state. hint_state is stored before the icon is
		// rebuilt so the new view shows it, and one refreshMap runs after the loop. A
		// JSONException ends the loop early, keeps the updates already made and skips the refresh.
		try {
			for (int i = 0;i < jarray.length();i++) {
				JSONObject jobj = jarray.getJSONObject(i);
				int index = jobj.getInt("index");
				Marker marker = buildMArrayList.get(index);
				buildInfoList.get(index).hint_state = jobj.getInt("hint_state");
				if (marker != null) {
					View view = getBuildView(buildInfoList.get(index), index);
					if (view != null) {
						marker.setIcon(BitmapDescriptorFactory.fromView(view));
					}
				}
			}
			mapView.refreshMap();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	//添加单个公会或构筑用 ，用户构筑一个构筑物后添加
	public void addBuild(BuildInfo info) {
		// Appended last, so its position and marker title are size() - 1; its marker goes on the
		// map at once, whatever map id is current.
		buildInfoList.add(info);
		createBuildInfo(info, buildInfoList.size() - 1);
		mapView.refreshMap();
	}
	
	// --- < 初化地 > ---
	public void initMap() {
		AppUtils.trace("========================创建地图===================");
		// Without an activity from init nothing is created and isInitOk stays false.
		if (app != null) {
			try {
				mapView = new MapView(app);
				mMapController = mapView.getController();
				mCallBackListener = new LbsCallBackListener();
				// Zoom 16 is the same zoom showMap sets for map id 1.
				mMapController.setZoom(16);
				//地图可点击
				mapView.setClickable(true);
				 //默认地图不显示卫星图片
				mapView.setSatellite(false);

				//建立地图根布局
				mapLayout = new RelativeLayout(app);
				RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				// The layout is laid over the activity's content with a transparent background;
				// the map fills it until showMap gives it sized layout params.
				app.addContentView(mapLayout, layout_params);
				mapLayout.setBackgroundColor(0x00000000);
				mapLayout.addView(mapView);

				mapView.setVisibility(View.VISIBLE);

				// onCreate runs after the view is in the layout and before the listeners are
				// attached.
				mapView.onCreate(savedInstanceState);
				
				mMapController.setOnMapHitListener(mCallBackListener);

				mMapController.setOnMarkerClickListener(mCallBackListener);
				
				// Set only when every step succeeds; any exception leaves it false, so the next
				// showMap tries initMap again.
				isInitOk = true;
			} catch(Exception e){
				isInitOk = false;
				Log.e("Conan initMap  ", "map init error");
				e.printStackTrace();
			}
 			AppUtils.trace("========================创建地图完成=================");
		}
	}

	//用户位置生成或刷新
	public void setLocation(boolean isUpdata) {
		// With isUpdata false, a marker is added and the camera moved only when no marker exists
		// yet; with true, an existing marker is moved and the camera follows, and nothing happens
		// when there is no marker.
		if (location != null){
			if (!isUpdata) {
				if (markerLocation == null) {
					addLocationMarker();
					animateTo(location);
					mapView.refreshMap();
				}
			} else {
				if (markerLocation != null) {
					
					markerLocation.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
					animateTo(location);
				}
			}
		} else {
			//初始化用户当前位置，取不到定位坐标时，默认位置一律为北京
			initLocation(39.970230d, 116.401351d);
			// The fixed default coordinates now held in location follow the same add-or-move rules
			// as a real fix.
			if (!isUpdata) {
				if (markerLocation == null) {
					addLocationMarker();
					animateTo(location);
					mapView.refreshMap();
			    }
			} else {
				if (markerLocation != null) {
					markerLocation.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
					animateTo(location);
				}
			}
			
		}
	}

	/**
	 * Reset to null wherever clearAllOverlays runs, so that addLocationMarker and setLocation know
	 * the marker must be created again.
	 */
	private Marker markerLocation = null;
	/**
	 * Needs a finished map and a location; otherwise markerLocation stays null. The
	 * "mark_location" title is what onMarkerPressed uses to skip this marker.
	 */
	private void addLocationMarker() {
		if (isInitOk) {
			if (location != null) {
				MarkerOptions options = new MarkerOptions();
				options.title("mark_location");
				Bitmap bmpMarker = BitmapFactory.decodeResource(app.getResources(),AppUtils.getIdByName(app,"drawable","markpoint"));
				options.position(new LatLng(location.getLatitude(), location.getLongitude()));
				options.icon(BitmapDescriptorFactory.fromBitmap(bmpMarker));
				markerLocation = mapView.addMarker(options);
			}
		}
	}
	
	//Java实现单例
	public static MapHelper getInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new MapHelper();
		}
		return uniqueInstance;
	}

	//根据公会id查找，并显示详细信息
	public void localBuildAndShowInfo(int index) {
		// Indexes out of range are ignored. selectBuild toggles or fills the panel, then the
		// camera moves to the build; BuildInfo coordinates are millionths of a degree, which is
		// the unit GeoPoint takes, e.g. 39970230 for 39.970230.
		if (index >= 0 && index < buildInfoList.size()) { 
			selectBuild(index);
			//设置标注的经纬度	
			BuildInfo info = buildInfoList.get(index);
			GeoPoint po = new GeoPoint(info.latitude,info.longitude);
			animateTo(po);
		}
	}

	public void init(AppActivity app, int w, int h,Bundle savedInstanceState) {
		// Scale factors map a 540×960 design onto the screen. mScale is the smaller factor so the
		// design fits, and the offsets centre it. Example: 1080×2340 gives mScaleX 2.0, mScaleY
		// 2.4375, mScale 2.0, offsetX 0 and offsetY (2340 − 1920) / 2 = 210.
		this.w = w;
		this.h = h;
		mScaleX = ((float) w) / 540f;
		mScaleY = ((float) h) / 960f;
		mScale = mScaleX;
		if (mScaleX > mScaleY) {
			mScale = mScaleY;
		}
		offsetX = ((int) (w - mScale * 540)) / 2;
		offsetY = (int) (h - mScale * 960) / 2;
		this.app = app;
		// Ratio of 100 to DisplayUtil's dip value for 100 px; getBuildView uses it to scale build
		// images.
		headScale = 100 / DisplayUtil.px2dip(app, 100.0f);
		this.savedInstanceState = savedInstanceState;
	}

	public void showMap(int map_id) {
		// The map is created on first show, and the location marker is placed only after a
		// successful init.
		if (!isInitOk) {
			initMap();
			if (isInitOk) {
				setLocation(false);
			}
		}
		if (isInitOk) {
			// Leaving map 1 hides an open detail panel; on map 1 the panel keeps its state.
			if (curMapId == 1){
				if (isShowPlayerInfoView && (player_info != null)) {
					
				} 
			} else {
				if (isShowPlayerInfoView && (player_info != null)) {
					player_info.setVisibility(View.INVISIBLE);
					isShowPlayerInfoView = false;
				}
			}
			
			// For the same id only visibility is restored, keeping the current markers and layout.
			if (curMapId == map_id) {
				mapView.setVisibility(View.VISIBLE);
				return;
			} else {
				// clearAllOverlays also removes the location marker, so the reference is cleared
				// before addLocationMarker puts it back. showOverlayInfo runs before curMapId
				// changes.
				mapView.clearAllOverlays();
				markerLocation = null;
				addLocationMarker();
				showOverlayInfo(map_id, false);
				curMapId = map_id;
				RelativeLayout.LayoutParams params = null;
				// Each map id gets its own box in design units. With the 1080×2340 example from
				// init, map 1 gets height (int)(630 × 2.4375 − 420) = 1115 and top margin 536 +
				// 210 = 746. Map 305 also zooms to 12, and map 306 keeps the current zoom.
				switch (curMapId) {
					case 1:
						mMapController.setZoom(16);
						//设置范围
						params = new RelativeLayout.LayoutParams((w - offsetX * 2), (int) (630 * mScaleY - offsetY * 2));
						//设置中间点范围
						params.topMargin = (int) (220 *mScaleY) + offsetY;
						break;
					case 305:
						mMapController.setZoom(12);
						params = new RelativeLayout.LayoutParams(w - offsetX * 2, (int) (248 * mScaleY - offsetY * 2));
						params.topMargin = (int) (180 * mScaleY) + offsetY;
						break;
					case 306:
						params = new RelativeLayout.LayoutParams(w - offsetX * 2, (int) (530 *mScaleY - offsetY * 2));
						params.topMargin = (int) (200 * mScaleY )+ offsetY;
						break;
					default:
						break;
				}
				mapView.setVisibility(View.VISIBLE);
				// Centred horizontally; the width is the screen width minus both side offsets.
				params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				mapView.setLayoutParams(params);
				mapView.refreshMap();
			}
		}
	}

	//动态修改联系状态和铺助线状态
	public void updataRelation(int index, int relation, int hint_state) {
		// The chosen entry and every entry with the same player_name get the new states, but only
		// the marker at index is redrawn here. Other matching markers show the change the next
		// time their icons are rebuilt. player_name must be non-null on the chosen entry.
		BuildInfo info = buildInfoList.get(index);
		if (info != null) {
			info.relation_state = relation;
			info.hint_state = hint_state;
			for (int i = 0; i < buildInfoList.size(); i++) {
				BuildInfo tmp_info = buildInfoList.get(i);
				if (info.player_name.equals(tmp_info.player_name)) {
					tmp_info.relation_state = relation;
					tmp_info.hint_state = hint_state;
				}
			}
		}
		Marker marker = buildMArrayList.get(index);
		if (marker != null) {
			if (marker != null) {
				View view = getBuildView(buildInfoList.get(index), index);
				if (view != null) {
					marker.setIcon(BitmapDescriptorFactory.fromView(view));
				}
				mapView.refreshMap();
			}
		}
	}

	public int getMapId() {
		return this.map_id;
	}

	//显示地图上的标注
	public void showOverlayInfo(int type, boolean isDirty) {
		AppUtils.trace("MapHlper ---->>> showBuildInfo call start");
		if (type != curMapId) {
		}
		
		// isDirty clears every marker, the location marker included, before redrawing;
		// markerLocation is reset but not added back here.
		if (isDirty) { 
			mapView.clearAllOverlays();
			markerLocation = null;
		}
		
		// Type 1 rebuilds the build marker list from scratch so marker positions follow
		// buildInfoList. Boss markers are added without being kept in any list. An empty list
		// draws nothing.
		switch (type) {
			case 1: //世界公会
				if (buildInfoList != null && buildInfoList.size() > 0) {
					buildMArrayList.clear();
					for (int i = 0; i < buildInfoList.size(); i++) {
						createBuildInfo(buildInfoList.get(i), i);
					}
				}
				break;
			case 305: //Boss
				if (gbInfoList != null && gbInfoList.size() > 0) {
					for (int i = 0; i < gbInfoList.size(); i++) {
						createBossInfo(gbInfoList.get(i), i);
					}
				}
				break;

			case 306: //个人Boss
				if (pbInfoList != null && pbInfoList.size() > 0) {

					for (int i = 0; i < pbInfoList.size(); i++) {
						createBossInfo(pbInfoList.get(i), i);
					}
				}
				if (pbInfoList.size() == 0) {
				}
				break;
			default:
				break;
		}
		// One refresh after all markers are added.
		mapView.refreshMap();
	}

	public void jsToJava(JSONObject jsonObject) {
		int m_id;
		try {
			// method_id picks the command. 2 clears markers. 3 and 9 show or hide the panel and
			// the loading dialog: 1 shows, 0 hides, other values do nothing. 4 and 5 replace boss
			// or build data, and 6 and 7 draw maps 1 and 305. 8 updates one build, 10 sets the
			// location, 11 sets the zoom, 12 redraws one build marker and 13 refreshes. Unknown
			// ids do nothing, and any exception, such as from a missing key, is printed and
			// ignored.
			m_id = jsonObject.getInt("method_id");
			switch (m_id) {
				case 2:	
					if (mapView != null) {
						mapView.clearAllOverlays();
						markerLocation = null;
					}
					break;
				case 3:
					int state = jsonObject.getInt("visible_state");
					if (player_info != null) {
						if (state == 1) {
							player_info.setVisibility(View.VISIBLE);
							
						} else if (state == 0) {
							player_info.setVisibility(View.INVISIBLE);
						}
					}
					break;
				case 4: //更新 Boss 数据
				{
					JSONArray jarray = jsonObject.getJSONArray("data");
					// Bosses from method 4 are stored as type 2, the list drawn for map 305.
					initInfo(jarray, 308);
					break;
				}
				case 5: //更新世界地图公会数据
				{
					JSONArray jarray = jsonObject.getJSONArray("data");
					initInfo(jarray, 11);
					break;
				}
				// 显示世界地图
				case 6:
					// refresh 1 clears all markers first; any other value draws on top of the
					// existing ones.
					boolean isDirty = jsonObject.getInt("refresh") == 1 ? true: false;
					showOverlayInfo(1, isDirty);
					break;
				// 显示公会地图
				case 7:
					boolean isDirty_gb = jsonObject.getInt("refresh") == 1 ? true: false;
					showOverlayInfo(305, isDirty_gb);
					break;
				case 8:
					
					int index = jsonObject.getInt("index");
					
					BuildInfo info = buildInfoList.get(index);
					// Updates the stored build in place from the same JSON object; its marker icon
					// is rebuilt only when refresh is 1.
					info.initBuildInfo(jsonObject);
					
					if (jsonObject.getInt("refresh") == 1){
						setCurBuildMarker(index);
					}
					break;
					
				case 9:
					int show_state = jsonObject.getInt("visible_state");
					if (dialog != null) {
						if (show_state == 1) {
							dialog.show();
						} else if (show_state == 0) {
							dialog.dismiss();
						}
					}

					break;
				case 10:
					// Coordinates arrive as integers in millionths of a degree, e.g. 39970230
					// becomes 39.970230. Only location is replaced; no marker or camera moves
					// here.
					int Latitude = jsonObject.getInt("latitude");
					int Longitude = jsonObject.getInt("longitude");
					initLocation((Latitude / 1e6), (Longitude / 1e6));
					break;	
				case 11:
					int zoom = jsonObject.getInt("zoom");
					// mMapController exists only after initMap; a call before that throws, and the
					// catch below prints the error.
					mMapController.setZoom(zoom);
					break;
				case 12:
					int index1 = jsonObject.getInt("index");
					setCurBuildMarker(index1);
					break;
				case 13:
					if (mapView != null) {
						mapView.refreshMap();
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//以给定经纬度构造用户位置
	public void initLocation(Double la,Double lo) {
		// Builds a fixed location object. Only latitude and longitude come from the arguments;
		// every other getter returns a constant or null, and the street number returns the
		// latitude as text. The arguments are unboxed on each call, so a null argument fails when
		// it is first read, not here.
		location = new TencentLocation() {
			@Override
			public double getAltitude() {
				return 0;
			}

			@Override
			public float getSpeed() {
				return 0;
			}

			@Override
			public float getBearing() {
				return 0;
			}

			@Override
			public long getTime() {
				return 10;
			}

			@Override
			public double getLatitude() {
				return la;
			}

			@Override
			public double getLongitude() {
				return lo;
			}

			@Override
			public String getProvider() {
				return null;
			}

			@Override
			public Bundle getExtra() {
				return null;
			}

			@Override
			public float getAccuracy() {
				return 0;
			}

			@Override
			public Integer getAreaStat() {
				return null;
			}

			@Override
			public String getAddress() {
				return null;
			}

			@Override
			public String getNation() {
				return null;
			}

			@Override
			public String getProvince() {
				return null;
			}

			@Override
			public String getCity() {
				return "北京";
			}

			@Override
			public String getDistrict() {
				return null;
			}

			@Override
			public String getStreet() {
				return null;
			}

			@Override
			public String getStreetNo() {
				return String.valueOf(la);
			}

			@Override
			public String getTown() {
				return "北京";
			}

			@Override
			public String getVillage() {
				return null;
			}

			@Override
			public String getName() {
				return null;
			}

			@Override
			public List<TencentPoi> getPoiList() {
				return null;
			}
			};
	}
	
	public void searchPoiForKeystring(BuildInMapObj poitObj) {
		// Does nothing before the map is ready. The object is kept in buildInMapObj because
		// randomPos and onSuccess report its id.
		if (isInitOk) {
			buildInMapObj = poitObj;
			//手机当前定位失败时，位置默认北京
			if(location == null){
				// Without a location, fixed default coordinates are stored and a random nearby
				// point is reported at once, with no dialog.
				initLocation(39.970230d, 116.401351d);
				randomPos();
			}else{
				// The dialog is created once and reused; randomPos, onFailure or onSuccess hides
				// it.
				if (dialog == null) {
						dialog = AppActivity.createLoadingDialog(app, "搜索中...");
						dialog.show();
				} else {
					dialog.show();
				}
				
				try{
					// Reports a random point around the current location. If randomPos throws, it
					// is tried once more, and a second failure propagates to the caller.
					randomPos();
				}catch(Exception e){
					Log.e("searchPoiForKeystring "," search point error plaese check (searchPoiForKeystring)");
					e.printStackTrace();
					randomPos();
				}
			}
		}
	}
	//添加普通用户构筑信息
	// ------------------------------------------------------------------
	//标注当前 玩家公会信息  
	public void createBuildInfo(BuildInfo info, int index) {
		// The marker title is the list index as text, which onMarkerPressed parses back to select
		// the build. Coordinates are divided by 1e6 because BuildInfo holds millionths of a
		// degree. Any exception is logged and no marker is added.
		try {
			AppUtils.trace("图片id---------------->>>" + info.file);
			MarkerOptions options = new MarkerOptions();
			options.title("" + index);
			options.draggable(false);
			options.position(new LatLng((info.latitude) / 1e6,(info.longitude) / 1e6));
			
			//添加 view 用于拼建玩家公会信息
			View view = getBuildView(info, index);
			if (view != null) {
				options.icon(BitmapDescriptorFactory.fromView(view));
				buildMArrayList.add(mapView.addMarker(options));
			}
		} catch     (Exception ex) {
			Log.e("MapHelper_conna createBuildInfo", "地图使用Overlay标注，发生错误");
			ex.printStackTrace();
		}
	}
	
	//获取联系人的 构筑物 view
	public View getBuildView(BuildInfo info, int index) {
		
		// Inflates a fresh view with no parent on every call, used only as the source of a marker
		// icon; layout, ids and drawables are looked up by name at run time.
		LayoutInflater inflater = (LayoutInflater) app
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View build = inflater.inflate(AppUtils.getIdByName(app, "layout",
				"build"), null);
		ImageButton icon_hint = (ImageButton) build.findViewById(AppUtils
				.getIdByName(AppActivity.app, "id", "ico_hint"));
		// 设置联系列表ID
		icon_hint.setTag(index);

		// 设置公会头像
		byte[] pngbyte = AppUtils.getPngByte(app, "res/build/" + info.file
				+ ".png");
		Drawable head = AppUtils.Bytes2Drawable(pngbyte, headScale);
		ImageView icon_build = (ImageView) build.findViewById(AppUtils
				.getIdByName(AppActivity.app, "id", "ico_build"));
		icon_build.setBackgroundDrawable(head);

		// 设置背景或联系状态
		ImageView info_bg = (ImageView) build.findViewById(AppUtils
				.getIdByName(AppActivity.app, "id", "info_bg"));
		// relation_state 0 gives the blue frame; every other value gives the red one.
		if (info.relation_state == 0) {
			info_bg.setBackgroundResource(AppUtils.getIdByName(app, "drawable",
					"build_blue"));
		} else {
			info_bg.setBackgroundResource(AppUtils.getIdByName(app, "drawable",
					"build_red"));
		}
		// 设置公会名称
		TextView name = (TextView) build.findViewById(AppUtils.getIdByName(
				AppActivity.app, "id", "build_name"));
		name.setText(info.build_name);

		// 设置构筑等级
		TextView level = (TextView) build.findViewById(AppUtils.getIdByName(
				AppActivity.app, "id", "build_level"));
		level.setText("" + info.build_level);

		// 设置铺助线状态
		switch (info.hint_state) { 
		// hint_state 0 hides the hint button. 1 and 2 share one drawable, 3 to 5 each have their
		// own, and other values keep the layout's default.
		case 0:
			icon_hint.setVisibility(View.GONE);
			break;
		case 1: 
			icon_hint.setBackgroundResource(AppUtils.getIdByName(app,
					"drawable", "btn_3"));
			break;
		case 2:  
			icon_hint.setBackgroundResource(AppUtils.getIdByName(app,
					"drawable", "btn_3"));
			break;
		case 3:
			icon_hint.setBackgroundResource(AppUtils.getIdByName(app,
					"drawable", "btn_1"));
			break;
		case 4:
			icon_hint.setBackgroundResource(AppUtils.getIdByName(app,
					"drawable", "btn_2"));
			break;
		case 5:
			icon_hint.setBackgroundResource(AppUtils.getIdByName(app,
					"drawable", "btn_4"));
			break;
		default:
			break;
		}
		return build;
	}

	// 标注当前 Boss 信息
	public void createBossInfo(BossInfo info, int index) {
		try {
			
			// The white frame is decoded for each marker and its stream closed before the card
			// image is loaded.
			InputStream frameIs = app.getResources().openRawResource(AppUtils.getIdByName(app, "drawable","frame_white"));
			Bitmap frame = BitmapFactory.decodeStream(frameIs);
			frameIs.close();
			byte[] pngbyte = null;
			//添加头像
			pngbyte = AppUtils.getPngByte(app, "res/card/small/"+ info.getImgId() + ".png");
			Bitmap head = AppUtils.Bytes2Bitmap(pngbyte);
			float _headScale = 100 / DisplayUtil.px2dip(app, 100.0f);

			// The card image is merged with the frame and scaled by the same ratio as headScale
			// before it becomes the icon bitmap.
			Drawable marker = AppUtils.bitmap2Drawable(AppUtils.scaleBitmap(
					AppUtils.mergeBitmap(head, frame), _headScale));

			MarkerOptions options = new MarkerOptions();
			options.title("" + index);
			BitmapDrawable bd = (BitmapDrawable) marker;
			options.icon(BitmapDescriptorFactory.fromBitmap(bd.getBitmap()));
			options.draggable(false);

			// Type 2 bosses, the list filled by initInfo type 308, are placed on the user's
			// location and need it set. Other types use their own coordinates in millionths of a
			// degree. Boss markers are not tracked, so only clearAllOverlays removes them, and any
			// exception is logged and the marker skipped.
			if (info.getType() == 2) {
				options.position(new LatLng(location.getLatitude(), location
						.getLongitude()));
			} else {
				options.position(new LatLng(
						(info.getLatitude()) / 1e6,
						(info.getLongitude()) / 1e6));
			}
			mapView.addMarker(options);
		} catch (Exception ex) {
			Log.e("MapHelper_conna", "地图使用Overlay标注，发生错误");
			ex.printStackTrace();
		}
	}

	public void setMapId(int map_id) {
		this.map_id = map_id;
	}

	public void initInfo(JSONArray jarray, int init_type) {
		try {
			// init_type 11 replaces builds, 307 personal bosses and 308 type-2 bosses; other
			// values do nothing. Clearing buildMArrayList drops the marker references without
			// removing those markers from the map, and showOverlayInfo(1, ...) rebuilds the list.
			// A JSONException stops parsing and leaves the list with the entries read so far.
			int count = jarray.length();
			switch (init_type) { // 类型
			case 11:
				buildInfoList.clear();
				buildMArrayList.clear();
				for (int i = 0; i < count; i++) {
					BuildInfo info = new BuildInfo();
					info.initBuildInfo(jarray.getJSONObject(i));
					buildInfoList.add(info);
				}
				break;
			case 307:
				pbInfoList.clear();
				for (int i = 0; i < count; i++) {
					BossInfo info = new BossInfo(1);
					info.initBossInfo(jarray.getJSONObject(i));
					pbInfoList.add(info);
					System.out.println("initInfo =======>>>" + i);
				}
				System.out.println("initInfo =======>>>");
				break;
			case 308:
				gbInfoList.clear();
				for (int i = 0; i < count; i++) {
					BossInfo info = new BossInfo(2);
					info.initBossInfo(jarray.getJSONObject(i));
					gbInfoList.add(info);
				}
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void updateBuildInfo(int index) {
	}

	public void rebuildBuild(int h_id, int img_id, String build_name, int level) {
		// Only the first build whose id_l equals h_id is changed and redrawn; when nothing
		// matches, nothing changes.
		for (int i = 0; i < buildInfoList.size(); i++) {
			if (h_id == buildInfoList.get(i).id_l) {
				buildInfoList.get(i).rebuildBuild(h_id, img_id, build_name,
						level);
				setCurBuildMarker(i);
				break;
			}
		}
	}

	public void onPause() {
		if (mapView != null) {
			mapView.onPause();
		}
	}

	public boolean hidleMap() {
		// Hides the map and the panel only while the map is visible; the method returns false in
		// every case.
		if (mapView != null && mapView.getVisibility() == View.VISIBLE) {
			mapView.setVisibility(View.INVISIBLE);
			app.hidleViewInMap();
			mapView.setVisibility(View.INVISIBLE);
			if (player_info != null) {
				player_info.setVisibility(View.INVISIBLE);
			}
		}
		return false;
	}

	public void destroy() {
		if (mapView != null) {
			mapView.onDestroy();
		}
	}

	public void resume() {
		if (mapView != null) {
			mapView.onResume();
		}
	}

	public void onStop() {
		if (mapView != null) {
			mapView.onStop();
		}
	}

	public void onStart() {
		if (mapView != null) {
			// The start hook is forwarded to the map view's restart call.
			mapView.onRestart();
		}
	}

	//region 用户当前位置
	public void location() {
		if (mapView != null) {
			// Moves the camera only, and does nothing without a map or a location.
			if (location != null) {
				animateTo(location);
			}
		}
	}
	
	public TencentLocation getLocation() {
		return location;
	}
	
	public void setLocation(TencentLocation location) {
		// Before the map is ready the fix is only stored, and showMap places the marker later.
		// After init, the first fix creates the marker and later fixes move it.
		if (isInitOk) {
			if (this.location == null) {
				this.location = location;
				setLocation(false);
			}else {
				this.location = location;
				setLocation(true);
			}
		} else {
			this.location = location;
		}
	}
	
			//缩放到定点位置中心
	public void animateTo(TencentLocation mLocation) {
		// Degrees are multiplied by 1E6 and truncated to int for GeoPoint; mLocation must be
		// non-null.
		GeoPoint ge = new GeoPoint((int) (mLocation.getLatitude() * 1E6),
				(int) (mLocation.getLongitude() * 1E6));
		mapView.getController().animateTo(ge);
		
	}
	
	public void animateTo(GeoPoint po) {
		if (po != null) {
			mapView.getController().animateTo(po);
		}
	}
	
	//endregion
	//region 搜索结果
	public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
		// A failed search falls back to a random position near the current location, so the caller
		// still receives a point.
		AppUtils.trace("搜索兴趣点失败" + statusCode + responseString);
		hideDialog();
		if (throwable != null) {
			throwable.printStackTrace();
		}
		randomPos();
	}
	
	public void randomPos() {
		// Without a location nothing is reported and an open dialog stays up.
		if (location != null) {
			
			//定义中心点
			int lon = (int)(location.getLongitude() * 1e6);
			// The centre is the current location in millionths of a degree. r_lon is kilometres
			// per degree of longitude at this latitude, 111 × cos(latitude), about 85 at latitude
			// 40.
			int lat = (int)(location.getLatitude() * 1e6);
			//经度和纬度换算成N到百米
			double r_lon = 111 * Math.cos(Math.toRadians(location.getLatitude()));
			
			//生成 -10000 到 10000随机数
			int x_random =  new Random(System.currentTimeMillis()).nextInt(20000);
			// nextInt(20000) gives 0 to 19999. 0 becomes 100, 1 to 10000 stay, and 10001 to 19999
			// become −1 to −9999; for example, 15000 becomes −5000.
			if (x_random == 0) {
				//0 不能换成百	米
				x_random = 100;
			}else if (x_random > 10000) {
				//大于10000变成负数 -10000到0
				x_random = -(x_random - 10000);
			}
			//生成 -10000 到 10000随机数
			
			int y_random =  new Random(System.currentTimeMillis() + 1245387).nextInt(20000);
			// A second generator with a different seed, so the two offsets differ even within the
			// same millisecond.
			if (y_random == 0) {
				//0 不能换成百米
				y_random = 100;
			}else if (y_random > 10000) {
				//大于10000变成负数 -10000到0
				y_random = -(y_random - 10000);
			}
			
			//随机变成经度或纬度
			int ran_lon = (int)(x_random / r_lon * 100);
			// Converts offsets to millionths of a degree as value / km-per-degree × 100, so ±10000
			// is about ±1 km. Example: −5000 / 85 × 100 ≈ −5882 longitude units, about 0.5 km
			// west.
			int ran_lat = (int)(y_random / 111d * 100);
			
			AppUtils.trace("随机位置 r_lon=" +r_lon + ",lon="+lon+",lat="+lat+",ran_log="+ran_lon+",ran_lat="+ran_lat + ",y_r=" + y_random  + ",x_r" + x_random);
			// Reports longitude first, then latitude, both in millionths of a degree, under code
			// "4" with the search object's id; buildInMapObj must have been set by
			// searchPoiForKeystring.
			AppActivity.runNativeCallback("4",buildInMapObj.id, lon + ran_lon,lat + ran_lat);
			hideDialog();
		}
	}
	
	public void hideDialog() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}
	
	public void onSuccess(int statusCode, Header[] headers,
			BaseObject object) {
		AppUtils.trace("搜索兴趣点成功");
		hideDialog();
		// When there are several results, one is picked at random; an empty or null result falls
		// back to randomPos.
		if (object != null) {
			SearchResultObject oj = (SearchResultObject) object;
			int count = oj.data.size();
			//多个结果时随机取一个
			if (count > 0) {
				int index = 0;
				if(count > 1){
					index = new Random(System.currentTimeMillis()).nextInt(count);
				}
				//便利集合返回的实体类并解析值
				ListIterator<SearchResultObject.SearchResultData> it = oj.data.listIterator(index);
				// listIterator(index).next() returns the entry at index, e.g. index 2 of 5 gives
				// the third result.
				SearchResultObject.SearchResultData resultData = it.next();
				Location loaction = resultData.location;
				// Same argument order as randomPos: longitude, then latitude, in millionths of a
				// degree.
				AppActivity.runNativeCallback("4",buildInMapObj.id,(int)(loaction.lng * 1e6),(int)(loaction.lat * 1e6));
			}else{
				randomPos();
			}
		}else{
			randomPos();
		}
	}
	//endregion
	
	//region 构筑标注信息------start
	public void onCameraChange(CameraPosition position) {
	}

	public void onCameraChangeFinish(CameraPosition position) {
	}
	
	// 地图载入完成
	public void onMapLoaded() {
	}
	
	//点击标注点
	public void onMarkerPressed(Marker marker) {
		// The location marker is skipped by its title. Every other marker's title must parse as an
		// integer, which is then used as a build index.
		if (marker != null && !"mark_location".equals(marker.getTitle())) {
			String title = marker.getTitle();
			int id = Integer.parseInt(title);
			selectBuild(id);
		}
	}
	
	//点击构筑物action
	private void selectBuild(int id) {
		// Out-of-range ids are ignored. Tapping the selected build again toggles the panel, and a
		// different build fills and shows it.
		if (id >= 0 && id < buildInfoList.size()) {
			BuildInfo buildInfo = buildInfoList.get(id);
			
			//更改View
			if (index == id) {
				if (player_info != null) {
					if (player_info.getVisibility() == View.VISIBLE) {
						player_info.setVisibility(View.INVISIBLE);
						isShowPlayerInfoView = false;
					}else{
						player_info.setVisibility(View.VISIBLE);
						isShowPlayerInfoView = true;
					}
				}
			}else{
				//添加View
				index = id;
				if (player_info == null) {
					LayoutInflater inflater = (LayoutInflater) app
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					player_info = inflater.inflate(AppUtils.getIdByName(app,
							"layout", "buildview"), null);
					// The first selection inflates the panel once, sized from a box 522 design
					// units tall below a 334-unit margin, and adds it to mapLayout. Later
					// selections reuse it with a 200 ms scale-up from its centre.
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((w - offsetX * 2),(int) (522 * mScaleY - offsetY * 2));
					params.topMargin = (int) (334 * mScaleY) + offsetY;
					player_info.setLayoutParams(params);
					
					mapLayout.addView(player_info);
					isShowPlayerInfoView = true;
				} else {
					player_info.setVisibility(View.VISIBLE);
					Animation animation = new ScaleAnimation(0,1,0,1,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
					animation.setDuration(200);
					player_info.startAnimation(animation);
					isShowPlayerInfoView = true;
				}
				if (player_info != null && buildInfo != null) {
					initPlayerView(buildInfo);
				}
			}
		}
	}
	
	//设置点击构筑
	private void initPlayerView(BuildInfo info) {
		if (info != null) {
			// relation_state 0 to 3 chooses three images for img_1 to img_3; other values leave
			// the images from the previous build.
			switch (info.relation_state) {
				case 0:
					for (int i = 1; i <= 3; i++) {
						ImageView icon = (ImageView) player_info
						.findViewById(AppUtils.getIdByName(
								AppActivity.app, "id", "img_" + i));
						switch (i) {
							case 1:
								icon.setBackgroundResource(AppUtils
										.getIdByName(app,
												"drawable",
												"cf_style335"));
								break;
							case 2:
								icon.setBackgroundResource(AppUtils
										.getIdByName(app,
												"drawable",
												"cf_style333"));
								break;
							case 3:
								icon.setBackgroundResource(AppUtils
										.getIdByName(app,
												"drawable",
												"cf_style336"));
								break;
							default:
								break;
						}
					}
					break;
				case 1:
					for (int i = 1; i <= 3; i++) {
						ImageView icon = (ImageView) player_info
						.findViewById(AppUtils.getIdByName(
								AppActivity.app, "id", "img_" + i));
						switch (i) {
							case 1:
								icon.setBackgroundResource(AppUtils
										.getIdByName(app,
												"drawable",
												"cf_style385"));
								break;
							case 2:
								icon.setBackgroundResource(AppUtils
										.getIdByName(app,
												"drawable",
												"cf_style387"));
								break;
							case 3:
								icon.setBackgroundResource(AppUtils
										.getIdByName(app,
												"drawable",
												"cf_style386"));
								break;
							default:
								break;
						}
					}
					break;
				case 2:
					for (int i = 1; i <= 3; i++) {
						ImageView icon = (ImageView) player_info
						.findViewById(AppUtils.getIdByName(
								AppActivity.app, "id", "img_" + i));
						switch (i) {
						case 1:
							icon.setBackgroundResource(AppUtils
									.getIdByName(app,
											"drawable",
											"cf_style384"));
							break;
						case 2:
							icon.setBackgroundResource(AppUtils
									.getIdByName(app,
											"drawable",
											"cf_style382"));
							break;
						case 3:
							icon.setBackgroundResource(AppUtils
									.getIdByName(app,
											"drawable",
											"cf_style386"));
							break;
						default:
							break;
						}
					}
					break;
				case 3:
					for (int i = 1; i <= 3; i++) {
						ImageView icon = (ImageView) player_info
						.findViewById(AppUtils.getIdByName(
								AppActivity.app, "id", "img_" + i));
						switch (i) {
							case 1:
								icon.setBackgroundResource(AppUtils
										.getIdByName(app,
												"drawable",
												"cf_style385"));
								break;
							case 2:
								icon.setBackgroundResource(AppUtils
										.getIdByName(app,
												"drawable",
												"cf_style333"));
								break;
							case 3:
								icon.setBackgroundResource(AppUtils
										.getIdByName(app,
												"drawable",
												"cf_style382"));
								break;
							default:
								break;
							}
				    }
					break;
				default:
					break;
			}
			
			// 监听联系列表按钮消息
			for (int i = 1; i <= 3; i++) {
				// Each button is tagged 1 to 3 and routed to the shared listener.
				ImageButton button = (ImageButton) player_info
				.findViewById(AppUtils.getIdByName(
						AppActivity.app, "id", "btn_" + i));
				button.setTag(i);
				button.setOnClickListener(mCallBackListener);
			}
			
			TextView player_name = (TextView) player_info
				.findViewById(AppUtils
						.getIdByName(AppActivity.app, "id",
								"player_name"));
			player_name.setText(info.player_name);
			
			TextView player_level = (TextView) player_info
				.findViewById(AppUtils
						.getIdByName(AppActivity.app, "id",
								"player_level"));
			player_level.setText("LV."+info.host_level);
			
		    TextView player_gj = (TextView) player_info
				.findViewById(AppUtils
						.getIdByName(AppActivity.app, "id",
								"player_gj"));
		    player_gj.setText(""+info.gj_value);
			
			TextView player_fy = (TextView) player_info
				.findViewById(AppUtils
						.getIdByName(AppActivity.app, "id",
								"player_fy"));
			player_fy.setText(""+info.fy_value);
		}
	}
	
	//Button 点击效果
	public void onButtonDown(int id) {
		// Reports the selected build index and the button id as text under code "308"; index is −1
		// until a build has been selected.
		AppActivity.runNativeCallback("308", index +"", id+"");
	}
	
	//点击地图响应
 	public void onMapClick(LatLng latLng) {
		// Any tap on the map hides the panel but keeps the selection index, so tapping the same
		// build afterwards shows the panel again.
		if(player_info != null){
			player_info.setVisibility(View.INVISIBLE);
			isShowPlayerInfoView = false;
		}
	}
//endregion------end
}
