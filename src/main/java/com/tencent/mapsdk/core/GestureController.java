/*
 * Answers MapDelegate's gesture queries from the global Settings flags; the map counts as ready
 * only once its view has both a non-zero width and height.
 */
package com.tencent.mapsdk.core;

/**
 * 手势控制：缩放与平移是否可用，地图是否已有大小
 */
final class GestureController implements MapDelegate {
	private final MapDelegateView view;

	GestureController(MapDelegateView view) {
		this.view = view;
	}

	@Override
	public boolean isZoomEnabled() {
		return Settings.touchEnabled;
	}

	@Override
	public boolean isScrollEnabled() {
		return Settings.panEnabled;
	}

	@Override
	public boolean isReady() {
		return view.getWidth() > 0 && view.getHeight() > 0;
	}
}
