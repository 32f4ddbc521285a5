/*
 * Draws one map frame. First a repeating ground tile fills the view, shifted so its grid moves
 * with the map. Then each visible overlay is drawn in ascending z-index order. The class also owns
 * the overlay list. The sorted draw order is cached and thrown away whenever the list changes or
 * clearCache runs, so sorting happens at most once between changes.
 */
package com.tencent.mapsdk.core;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 画地图：先画随地图移动的网格底图，再按z序画覆盖物。它也是覆盖物图层，并记着图层模式
 * （0普通，1卫星）。
 */
final class MapDrawer {
	/**
	 * Passed to LayerHelper.getGroundTile on every frame, so changing it recolours the ground on
	 * the next draw.
	 */
	int layerMode;
	private final MapEngine engine;
	private final List overlays = new ArrayList();
	private List drawOrder;
	private final Paint groundPaint = new Paint();
	private final Matrix groundMatrix = new Matrix();

	MapDrawer(MapEngine engine) {
		this.engine = engine;
	}

	/**
	 * Returns false while the view has no size, true once a frame is drawn.
	 */
	boolean draw(Canvas canvas) {
		int width = engine.delegateView.getWidth();
		int height = engine.delegateView.getHeight();
		if (width <= 0 || height <= 0) {
			return false;
		}
		Projection projection = engine.projection;
		// A new shader is made each frame over the cached tile; REPEAT in both directions lets one
		// 64-pixel tile cover any view size.
		BitmapShader shader = new BitmapShader(engine.layerHelper.getGroundTile(layerMode), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		// grid lines sit on world pixel multiples of GRID, so the ground moves with the map
		groundMatrix.setTranslate(projection.centerPoint.x - projection.origin.x % LayerHelper.GRID - projection.offset.x,
				projection.centerPoint.y - projection.origin.y % LayerHelper.GRID - projection.offset.y);
		// With centerPoint.x 540, origin.x 1000 and offset.x 0, 1000 % 64 = 40, so the tile
		// pattern starts at screen x 500.
		shader.setLocalMatrix(groundMatrix);
		groundPaint.setShader(shader);
		canvas.drawRect(0, 0, width, height, groundPaint);
		// Overlays drawn later cover earlier ones, so the highest z-index ends on top;
		// Collections.sort is stable, so equal z-indexes keep insertion order.
		List order = getDrawOrder();
		for (int i = 0; i < order.size(); i++) {
			MapDelegate overlay = (MapDelegate) order.get(i);
			// A RemoteException from one overlay skips only that overlay.
			try {
				if (overlay.isVisible()) {
					overlay.draw(canvas);
				}
			} catch (RemoteException e) {
			}
		}
		return true;
	}

	/**
	 * The sorted copy is built lazily under the lock. add and clear replace the cache rather than
	 * change it, so a list already handed out stays unchanged.
	 */
	private synchronized List getDrawOrder() {
		if (drawOrder == null) {
			drawOrder = new ArrayList(overlays);
			Collections.sort(drawOrder, new Comparator() {
				@Override
				public int compare(Object a, Object b) {
					return Float.compare(zIndexOf((MapDelegate) a), zIndexOf((MapDelegate) b));
				}
			});
		}
		return drawOrder;
	}

	/**
	 * An overlay whose getZIndex throws sorts as z-index 0.
	 */
	private static float zIndexOf(MapDelegate overlay) {
		try {
			return overlay.getZIndex();
		} catch (RemoteException e) {
			return 0.0F;
		}
	}

	/**
	 * The cached order is dropped before addToMap runs; the redraw uses postInvalidate, which can
	 * be called from any thread.
	 */
	synchronized void add(MapDelegate overlay) {
		overlays.add(overlay);
		drawOrder = null;
		try {
			overlay.addToMap();
		} catch (RemoteException e) {
		}
		engine.delegateView.postInvalidate();
	}

	/**
	 * Exact, case-sensitive match on getType; overlays that throw are skipped instead of ending
	 * the search.
	 */
	synchronized boolean hasFeature(String type) {
		for (int i = 0; i < overlays.size(); i++) {
			try {
				if (type.equals(((MapDelegate) overlays.get(i)).getType())) {
					return true;
				}
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	/**
	 * Drops the cached draw order, so a changed z-index takes effect on the next frame.
	 */
	synchronized void clearCache() {
		drawOrder = null;
	}

	/**
	 * onRemove is called on every overlay before the list is emptied; no redraw is posted here.
	 */
	synchronized void clear() {
		for (int i = 0; i < overlays.size(); i++) {
			try {
				((MapDelegate) overlays.get(i)).onRemove();
			} catch (RemoteException e) {
			}
		}
		overlays.clear();
		drawOrder = null;
	}

	void destroy() {
		clear();
	}
}
