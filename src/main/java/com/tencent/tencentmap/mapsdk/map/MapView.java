/*
 * FrameLayout that hosts a map core made by MapCreator and fills itself with the core's content
 * view. Overlay, redraw and activity lifecycle calls are forwarded to that core, and the
 * MapController it exposes drives the same core.
 */
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.mapsdk.core.MapCreator;
import com.tencent.mapsdk.core.MapDelegate;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

/**
 * 地图控件：装着内核的视图，生命周期与标注操作转给内核
 */
public class MapView extends FrameLayout {
	private final MapDelegate core;
	private final MapController controller;

	public MapView(Context context) {
		super(context);
		this.core = MapCreator.create(context);
		// Created after core is assigned, because the controller needs this same core.
		this.controller = new MapController(this.core);
		addView(this.core.getContentView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public MapController getController() {
		return controller;
	}

	/**
	 * 卫星图为类型2，普通地图为类型1
	 */
	public void setSatellite(boolean satellite) {
		core.setMapType(satellite ? 2 : 1);
	}

	public Marker addMarker(MarkerOptions options) {
		return core.addMarker(options);
	}

	public void clearAllOverlays() {
		core.clearMap();
	}

	public void refreshMap() {
		core.requestRedraw();
	}

	/**
	 * The saved-state bundle is not read; the core is only told that the view is ready.
	 */
	public void onCreate(Bundle savedInstanceState) {
		core.onMapViewReady();
	}

	public void onResume() {
		core.onMapViewResume();
	}

	/**
	 * Both onPause and onStop only halt map motion; the core is released only in onDestroy.
	 */
	public void onPause() {
		core.stopMapMotion();
	}

	public void onStop() {
		core.stopMapMotion();
	}

	public void onRestart() {
		core.requestRedraw();
	}

	public void onDestroy() {
		core.destroy();
	}
}
