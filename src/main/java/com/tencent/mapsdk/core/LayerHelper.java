/*
 * Builds and caches one 64×64 ground tile: a solid colour with a one-pixel line along its top and
 * left edges, so repeating the tile draws a grid. The tile is rebuilt only when the layer mode
 * changes, and the old bitmap is recycled first.
 */
package com.tencent.mapsdk.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 地面底图的缓存：瓦片不下载，底图是一块带网格线的纯色图块，按图层模式（普通/卫星）着色
 */
final class LayerHelper {
	static final int GRID = 64;
	static final int[] GROUND_COLORS = {0xFFF2EFE9, 0xFF35523A};
	static final int[] GRID_COLORS = {0xFFCFCAC0, 0xFF5C7D61};
	private Bitmap tile;
	private int tileMode = -1;

	/**
	 * layerMode indexes both colour tables, so it must be 0 or 1; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	Bitmap getGroundTile(int layerMode) {
		if (tile == null || tileMode != layerMode) {
			release();
			tile = Bitmap.createBitmap(GRID, GRID, Bitmap.Config.ARGB_8888);
			tile.eraseColor(GROUND_COLORS[layerMode]);
			Paint paint = new Paint();
			paint.setColor(GRID_COLORS[layerMode]);
			Canvas canvas = new Canvas(tile);
			canvas.drawRect(0, 0, GRID, 1, paint);
			canvas.drawRect(0, 0, 1, GRID, paint);
			tileMode = layerMode;
		}
		return tile;
	}

	void release() {
		if (tile != null) {
			tile.recycle();
			tile = null;
		}
	}
}
