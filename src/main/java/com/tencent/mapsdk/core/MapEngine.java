package com.tencent.mapsdk.core;

import android.content.Context;

/**
 * 把内核各部分连在一起：投影、状态、绘制与图层
 */
final class MapEngine {
	final MapDelegateView delegateView;
	final Projection projection;
	final MapDelegate mapCore;
	final MapModel mapModel;
	final MapModel mapDelegate;
	final LayerHelper layerHelper;
	final MapDrawer mapDrawer;
	final MapDrawer mapLayer;
	final MapDrawer layerState;

	/**
	 * The view is still being built: only the view itself is used here.
	 */
	MapEngine(Context context, MapDelegateView view) {
		this.delegateView = view;
		this.projection = new Projection();
		this.mapCore = this.projection;
		this.mapModel = new MapModel(view, this.projection);
		this.mapDelegate = this.mapModel;
		this.layerHelper = new LayerHelper();
		this.mapDrawer = new MapDrawer(this);
		this.mapLayer = this.mapDrawer;
		this.layerState = this.mapDrawer;
	}

	/**
	 * A zoom starts from rest: a running move is stopped first.
	 */
	void beginZoom() {
		delegateView.keyHandler.moveHandler.stop();
	}
}
