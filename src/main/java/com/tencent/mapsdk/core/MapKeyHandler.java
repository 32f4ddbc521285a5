package com.tencent.mapsdk.core;

import android.graphics.PointF;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;

/**
 * 键盘事件管理类
 *
 */
final class MapKeyHandler implements View.OnKeyListener {
	/**
	 * 鉴别是否是屏幕宽度的变化
	 */
	int viewWidth = 0;
	/**
	 * 鉴别是否是屏幕高度的变化
	 */
	int viewHeight = 0;
	MapEngine mapEngine;
	MapUtils panHandler;
	MoveHandler moveHandler;

	protected MapKeyHandler(MapEngine mapEngine) {
		this.mapEngine = mapEngine;
		this.panHandler = new MapUtils(this);
		this.moveHandler = new MoveHandler(this);
	}

	/**
	 * Returns the smallest i for which 2^i is greater than num. For example 3 gives 2, 4 gives 3,
	 * and any num below 1 gives 0.
	 */
	private static int log2Ceil(float num) {
		int i = 0;
		int j = 1;
		do {
			if (j > num) {
				break;
			}
			++i;
			j <<= 1;
		} while (true);
		return i;
	}

	/**
	 * 设置缩放层级
	 * @param zoom
	 * @return
	 */
	protected int setZoomLevel(int zoom) {
		int i = this.mapEngine.mapModel.zoomHelper.clampZoom(zoom);
		mapEngine.mapModel.setZoomLevel(i);
		try {
			if (mapEngine.delegateView.gestureController.isReady()) {
				mapEngine.delegateView.notifyHandlerRefresh();
			}
		} catch (RemoteException e) {
		}
		return i;
	}

	/**
	 * 设置组件地图大小至视窗大小
	 * @param width
	 * @param height
	 */
	protected void fitToView(int width, int height) {
		// Non-positive sizes are ignored. While the projection has no width or no height yet, the
		// size is only recorded and the zoom is left alone.
		if ((width <= 0) || (height <= 0))
			return;
		int min_zoom = this.mapEngine.mapModel.getMinZoom();
		int max_zoom = this.mapEngine.mapModel.getMaxZoom();
		int toZoom = this.mapEngine.mapModel.getZoomLevel();
		int mapHeight = this.mapEngine.projection.getViewSize(true);
		int mapWidth = this.mapEngine.projection.getViewSize(false);
		if ((mapHeight == 0) || (mapWidth == 0)) {
			this.viewWidth = width;
			this.viewHeight = height;
			return;
		}
		// Zooms out when the view exceeds the map, without going below the minimum zoom. For
		// example f = 3 lowers the zoom by 2. Zooms in when f is below 0.5, without going above
		// the maximum: f = 0.25 raises the zoom by 3 - 1 = 2. Between 0.5 and 1 the zoom stays as
		// it is but is still reapplied.
		float f = Math.max((float) width / mapWidth, (float) height / mapHeight);
		if (f > 1.0F)
			toZoom = Math.max(min_zoom, toZoom - log2Ceil(f));
		else if (f < 0.5D)
			toZoom = Math.min(max_zoom, toZoom + log2Ceil(1.0F / f) - 1);
		setZoomLevel(toZoom);
	}

	/**
	 * 以给定的屏幕坐标移动并缩放地图
	 * @param screenX
	 * @param screenY
	 */
	public void animateTo(int screenX, int screenY, int zoom,
			boolean flag) {
		MapUtils.animateTo(this.panHandler, screenX, screenY, zoom, flag);
	}

	/**
	 * 设置地图中心点经纬度
	 * @param point
	 */
	protected void setCenter(MapPoint point) {
		this.mapEngine.mapModel.setCenter(point);
	}

	/**
	 * 设置地图中心店经纬度及缩放层级
	 * @param point
	 * @param zoom
	 */
	protected void setCenterAndZoom(MapPoint point,
			int zoom) {
		this.moveHandler.moveTo(point, zoom);
	}

	/**
	 * 地图放大
	 * @return
	 */
	protected boolean zoomIn() {
		int i = this.mapEngine.mapModel.getScreenWidth() / 2;
		int j = this.mapEngine.mapModel.getScreenHeight() / 2;
		return zoomAt(i, j, true);
	}

	/**
	 * 地图某位子缩放
	 * @param screen_x
	 * @param screen_y
	 * @param bZoomIn
	 * @return
	 */
	boolean zoomAt(int screen_x, int screen_y, boolean bZoomIn) {
		int toZoom;
		if (bZoomIn) {
			toZoom = mapEngine.mapModel.getZoomLevel() + 1;
		} else {
			toZoom = mapEngine.mapModel.getZoomLevel() - 1;
		}
		this.animateTo(screen_x, screen_y,
				this.mapEngine.mapModel.zoomHelper.clampZoom(toZoom),
				bZoomIn);
		try {
			if (mapEngine.delegateView.gestureController.isReady()) {
				mapEngine.delegateView.notifyHandlerRefresh();
			}
		} catch (RemoteException e) {
		}
		return true;
	}

	/**
	 * 移动地图由于给定的x，y像素点
	 * @param dx
	 * @param dy
	 */
	protected void panByPixels(int dx, int dy) {
		// A zero move returns before the panning flag is cleared. When panning is disabled the map
		// does not move, but the flag is still cleared.
		if ((dx == 0) && (dy == 0))
			return;
		if (Settings.panEnabled) {
			PointF startPoint = new PointF(0.0F, 0.0F);
			PointF endPoint = new PointF(dx, dy);
			this.mapEngine.mapDelegate.scrollBy(startPoint, endPoint,
					this.mapEngine.mapModel.getZoomLevel());
		}
		mapEngine.mapModel.setPanning(false);
	}

	/**
	 * 地图缩小
	 * @return
	 */
	protected boolean zoomOut() {
		int i = mapEngine.mapModel.getScreenWidth() / 2;
		int j = mapEngine.mapModel.getScreenHeight() / 2;
		return zoomAt(i, j, false);
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key-down is handled. The arrow keys pan 10 pixels along one axis. Other
		// keys and actions return false so other listeners can take them.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			int dx;
			int dy;
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				dx = 0;
				dy = -10;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				dx = 0;
				dy = 10;
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				dx = -10;
				dy = 0;
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				dx = 10;
				dy = 0;
				break;
			default:
				return false;
			}
			panByPixels(dx, dy);
			return true;
		}
		return false;
	}
}
