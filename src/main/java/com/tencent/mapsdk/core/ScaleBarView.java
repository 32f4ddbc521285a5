/*
 * Draws a scale bar: a black bar scaleWidth pixels long inside a one-pixel white frame, 10 dp from
 * the left edge and a zoom-button height plus 10 dp above the bottom, with scaleLabel written just
 * above it. The fields are package-visible and only read here, so code that changes scaleWidth or
 * scaleLabel must invalidate the view to show it. fadeOut hides the whole view with a half-second
 * alpha animation.
 */
package com.tencent.mapsdk.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * 比例尺：左下角缩放按钮之上一条scaleWidth像素长的横条，上面是updateScaleBar算出的标签
 */
final class ScaleBarView extends View {
	int scaleValue;
	String scaleLabel = "";
	Paint barPaint = new Paint();
	Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint borderPaint = new Paint();
	Rect barRect = new Rect();
	Rect textBounds = new Rect();
	int scaleWidth;
	AlphaAnimation fadeAnimation;
	private final float density;

	ScaleBarView(Context context, MapDelegateView mapView) {
		super(context);
		this.density = context.getResources().getDisplayMetrics().density;
		// Starting bar length of 60 dp; at density 2 that is 120 px.
		this.scaleWidth = (int) (60 * density);
		barPaint.setColor(Color.BLACK);
		borderPaint.setColor(Color.WHITE);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(12 * density);
	}

	void fadeOut() {
		// Cancelling first keeps an earlier fade from running alongside the new one.
		if (fadeAnimation != null) {
			fadeAnimation.cancel();
		}
		fadeAnimation = new AlphaAnimation(1.0F, 0.0F);
		fadeAnimation.setDuration(500L);
		// Fill-after leaves the view at zero alpha once the fade ends; nothing here restores it.
		fadeAnimation.setFillAfter(true);
		startAnimation(fadeAnimation);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (barPaint == null || textPaint == null || borderPaint == null) {
			return;
		}
		int margin = (int) (10 * density);
		// Example: an 800 px tall view at density 2 puts the bar bottom at 800 − 20 − 80 = 700.
		int bottom = getHeight() - margin - (int) (ZoomBarView.SIZE_DP * density); // 缩放按钮之上
		barRect.set(margin, bottom - (int) (4 * density), margin + scaleWidth, bottom);
		// Drawn one pixel larger on each side first, so the white shows as a frame around the
		// black bar.
		canvas.drawRect(barRect.left - 1, barRect.top - 1, barRect.right + 1, barRect.bottom + 1, borderPaint);
		canvas.drawRect(barRect, barPaint);
		textPaint.getTextBounds(scaleLabel, 0, scaleLabel.length(), textBounds);
		canvas.drawText(scaleLabel, margin, barRect.top - 4 * density, textPaint);
	}
}
