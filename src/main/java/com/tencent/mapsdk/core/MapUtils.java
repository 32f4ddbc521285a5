/*
 * It works in three steps: remember the map point under (screenX, screenY), apply the new zoom,
 * then scroll by the gap between the touch point and where that map point now lands.
 */
package com.tencent.mapsdk.core;

import android.graphics.PointF;

/**
 * 以屏幕上一点为中心缩放：缩放后该点下的地图位置不变
 */
final class MapUtils {
	private final MapKeyHandler keyHandler;

	MapUtils(MapKeyHandler keyHandler) {
		this.keyHandler = keyHandler;
	}

	static void animateTo(MapUtils utils, int screenX, int screenY, int zoom, boolean zoomIn) {
		MapEngine engine = utils.keyHandler.mapEngine;
		Projection projection = engine.projection;
		MapPoint anchor = projection.toMapPoint(screenX, screenY);
		engine.mapModel.setZoomLevel(zoom);
		// Where the remembered point appears at the new scale; scrolling from the touch point to
		// here moves it back under the touch.
		PointF moved = projection.toScreenPoint(anchor, projection.centerPoint, projection.origin, projection.pixelScales[zoom]);
		engine.mapModel.scrollBy(new PointF(screenX, screenY), moved, zoom);
		// scrollBy sets panning, so it is cleared because this move is not a drag.
		engine.mapModel.setPanning(false);
	}

	/**
	 * Ends a pan in progress (every touch calls this through stopMapMotion).
	 */
	static void stopPanning(MapUtils utils) {
		utils.keyHandler.mapEngine.mapModel.setPanning(false);
	}
}
