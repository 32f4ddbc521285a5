/*
 * Draws a compass from two bitmaps: a background, and a needle turned by angle about the
 * background's centre. Both are loaded and scaled once in the constructor. The view starts hidden
 * and only setRotateEnabled shows it. onDraw draws nothing if either bitmap failed to load.
 */
package com.tencent.mapsdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 指南针：左上角的底板上一根按angle旋转的指针；只在可旋转的地图类型下显示
 */
final class CompassView extends View {
	Bitmap compassBitmap;
	Bitmap compassBackgroundBitmap;
	Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	int angle;
	private final int size;

	CompassView(Context context, MapDelegateView mapView) {
		super(context);
		// Background side in pixels is 40 dp, so at density 2.0 it is 80 px; the needle is size/5
		// wide and 4/5 as tall.
		this.size = (int) (40 * context.getResources().getDisplayMetrics().density);
		compassBackgroundBitmap = ZoomBarView.asset(context, "compass_bg.png", size, size);
		compassBitmap = ZoomBarView.asset(context, "compass.png", size / 5, size * 4 / 5);
		setVisibility(View.GONE);
	}

	void setRotateEnabled(boolean enabled) {
		setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (compassBitmap == null || compassBackgroundBitmap == null) {
			return;
		}
		int margin = size / 4;
		canvas.drawBitmap(compassBackgroundBitmap, margin, margin, paint);
		canvas.save();
		// The pivot is the background's centre, so the centred needle turns in place; save/restore
		// keeps the rotation off anything drawn later.
		canvas.rotate(angle, margin + size / 2.0F, margin + size / 2.0F);
		canvas.drawBitmap(compassBitmap, margin + (size - compassBitmap.getWidth()) / 2, margin + (size - compassBitmap.getHeight()) / 2, paint);
		canvas.restore();
	}
}
