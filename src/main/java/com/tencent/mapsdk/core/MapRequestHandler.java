/*
 * Carries out a camera update at once through the view's key handler, picking the action from
 * update.type, then calls onCameraUpdated. Any other type is queued in mapActionQueue instead, and
 * no camera callback fires for it.
 */
package com.tencent.mapsdk.core;

/**
 * 不带动画地立即执行视角请求（类型见CameraUpdate），然后通知视角监听
 */
final class MapRequestHandler {
	private final MapDelegateView view;

	MapRequestHandler(MapDelegateView view) {
		this.view = view;
	}

	void handle(CameraUpdate update) {
		MapKeyHandler keys = view.keyHandler;
		switch (update.type) {
		case 2:
			keys.zoomIn();
			break;
		case 5:
			keys.zoomOut();
			break;
		case 6:
			// The zoom is truncated, not rounded, so 12.7 becomes 12.
			keys.setZoomLevel((int) update.zoom);
			break;
		case 7:
			// Zooms in about the focus point when delta is positive, and out for zero or negative
			// values.
			keys.zoomAt(update.focusPoint.x, update.focusPoint.y, update.delta > 0.0F);
			break;
		case 8:
			keys.panByPixels((int) update.x, (int) update.y);
			break;
		case 9:
			// The zoom is set before the centre.
			keys.setZoomLevel((int) update.cameraPosition.getZoom());
			keys.setCenter(MapPoint.of(update.cameraPosition.getTarget()));
			break;
		case 3:
			keys.setCenter(MapPoint.of(update.cameraPosition.getTarget()));
			break;
		case 10:
			// Fits the bounds into the view's own size; type 11 uses the size given in the update.
			// Both run ZoomToBoundsCallback.onFinish directly, with no animation.
			new ZoomToBoundsCallback(view, update.bounds, view.getWidth(), view.getHeight(), update.padding, 0, null).onFinish();
			break;
		case 11:
			new ZoomToBoundsCallback(view, update.bounds, update.width, update.height, update.padding, 0, null).onFinish();
			break;
		default:
			view.mapActionQueue.add(update);
			return;
		}
		view.onCameraUpdated();
	}
}
