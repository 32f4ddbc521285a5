package com.tencent.mapsdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * 缩放按钮（左放大、右缩小）；按下、可用、到达极限时各用一种颜色
 */
final class ScaleBarView extends View {
	static final int[] ZOOM_IN_COLORS = {0xFF3B78C2, 0xFF1D4270, 0xFFB0B8C2};
	static final int[] ZOOM_OUT_COLORS = {0xFFC2783B, 0xFF70421D, 0xFFC2B8B0};
	static final int SIZE_DP = 40;
	Bitmap zoomInBitmap;
	Bitmap zoomInPressedBitmap;
	Bitmap zoomInDisabledBitmap;
	Bitmap zoomOutBitmap;
	Bitmap zoomOutPressedBitmap;
	Bitmap zoomOutDisabledBitmap;
	private final MapKeyHandler keyHandler;
	private final MapDelegateView mapView;
	private final int size;
	private int pressed;

	ScaleBarView(Context context, MapKeyHandler keyHandler, MapDelegateView mapView) {
		super(context);
		this.keyHandler = keyHandler;
		this.mapView = mapView;
		this.size = (int) (SIZE_DP * context.getResources().getDisplayMetrics().density);
		zoomInBitmap = button(ZOOM_IN_COLORS[0]);
		zoomInPressedBitmap = button(ZOOM_IN_COLORS[1]);
		zoomInDisabledBitmap = button(ZOOM_IN_COLORS[2]);
		zoomOutBitmap = button(ZOOM_OUT_COLORS[0]);
		zoomOutPressedBitmap = button(ZOOM_OUT_COLORS[1]);
		zoomOutDisabledBitmap = button(ZOOM_OUT_COLORS[2]);
	}

	private Bitmap button(int color) {
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(size * 2, size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float zoom = mapView.getZoomLevel();
		Bitmap in = zoom >= mapView.getMaxZoom() ? zoomInDisabledBitmap : pressed == 1 ? zoomInPressedBitmap : zoomInBitmap;
		Bitmap out = zoom <= mapView.getMinZoom() ? zoomOutDisabledBitmap : pressed == 2 ? zoomOutPressedBitmap : zoomOutBitmap;
		if (in != null && out != null) {
			canvas.drawBitmap(in, 0, 0, null);
			canvas.drawBitmap(out, size, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int button = event.getX() < size ? 1 : 2;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pressed = button;
			break;
		case MotionEvent.ACTION_UP:
			if (pressed == 1 && button == 1 && mapView.getZoomLevel() < mapView.getMaxZoom()) {
				keyHandler.zoomIn();
			} else if (pressed == 2 && button == 2 && mapView.getZoomLevel() > mapView.getMinZoom()) {
				keyHandler.zoomOut();
			}
			pressed = 0;
			break;
		case MotionEvent.ACTION_CANCEL:
			pressed = 0;
			break;
		}
		invalidate();
		return true;
	}
}
