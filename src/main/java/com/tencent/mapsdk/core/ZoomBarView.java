/*
 * Draws two zoom buttons side by side, each a square size pixels wide, and turns taps on them into
 * one-level zoom calls. The constructor loads six bitmaps scaled to that square. For each button
 * onDraw picks the disabled image at the zoom limit, otherwise the pressed image while that button
 * is held, otherwise the normal one. Touch handling remembers which half went down and zooms only
 * when the finger lifts on that same half and the limit is not yet reached.
 */
package com.tencent.mapsdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * 缩放按钮（左放大、右缩小）；按下、可用、到达极限时各用assets里的一张图
 */
final class ZoomBarView extends View {
	/**
	 * Button side in dp; ScaleBarView also reads it to place its bar above this one.
	 */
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
	/**
	 * 0 for none, 1 for the zoom-in half, 2 for the zoom-out half.
	 */
	private int pressed;

	ZoomBarView(Context context, MapKeyHandler keyHandler, MapDelegateView mapView) {
		super(context);
		this.keyHandler = keyHandler;
		this.mapView = mapView;
		this.size = (int) (SIZE_DP * context.getResources().getDisplayMetrics().density);
		zoomInBitmap = asset(context, "zoom_in.png", size, size);
		zoomInPressedBitmap = asset(context, "zoom_in_pressed.png", size, size);
		zoomInDisabledBitmap = asset(context, "zoom_in_disabled.png", size, size);
		zoomOutBitmap = asset(context, "zoom_out.png", size, size);
		zoomOutPressedBitmap = asset(context, "zoom_out_pressed.png", size, size);
		zoomOutDisabledBitmap = asset(context, "zoom_out_disabled.png", size, size);
	}

	/** 读assets里的一张图并缩放到width×height；读不到时为null */
	static Bitmap asset(Context context, String name, int width, int height) {
		try {
			InputStream inputStream = context.getAssets().open(name);
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			// Scaling at load time lets onDraw draw the bitmaps without further sizing.
			return Bitmap.createScaledBitmap(bitmap, width, height, true);
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Always two buttons wide and one high, whatever the parent offers.
		setMeasuredDimension(size * 2, size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float zoom = mapView.getZoomLevel();
		Bitmap in = zoom >= mapView.getMaxZoom() ? zoomInDisabledBitmap : pressed == 1 ? zoomInPressedBitmap : zoomInBitmap;
		Bitmap out = zoom <= mapView.getMinZoom() ? zoomOutDisabledBitmap : pressed == 2 ? zoomOutPressedBitmap : zoomOutBitmap;
		// If either chosen image failed to load, neither button is drawn.
		if (in != null && out != null) {
			canvas.drawBitmap(in, 0, 0, null);
			canvas.drawBitmap(out, size, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Example: with an 80 px size, a touch at x = 100 falls on the zoom-out half.
		int button = event.getX() < size ? 1 : 2;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pressed = button;
			break;
		case MotionEvent.ACTION_UP:
			// Going down on one button and lifting on the other does nothing, because pressed and
			// button must match.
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
		// Returning true claims every touch, so the rest of the gesture is delivered here too.
		return true;
	}
}
