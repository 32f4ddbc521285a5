/*
 * Turns two-finger pinches into whole-level zoom steps. The second finger going down records the
 * finger span and sets scaling; each move compares the current span with the recorded one and,
 * once the step factor is crossed, zooms one level at the fingers' midpoint and makes the current
 * span the new reference. lastScaleTime keeps the time of the latest pinch event, and cancelScale
 * ends a pinch from outside.
 */
package com.tencent.mapsdk.core;

import android.view.MotionEvent;

/**
 * 双指缩放：两指间距每变大/变小1.5倍，就在两指中点放大/缩小一级
 */
final class ScaleGestureHelper {
	private static final float STEP = 1.5F;
	boolean scaling;
	long lastScaleTime;
	private final MapDelegateView view;
	private float startSpan;

	private ScaleGestureHelper(MapDelegateView view) {
		this.view = view;
	}

	static ScaleGestureHelper create(MapDelegateView view) {
		return new ScaleGestureHelper(view);
	}

	private static float span(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Returns true while two fingers are down, so the caller keeps the event from scrolling.
	 */
	boolean onScaleTouch(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			// Only the second finger starts a pinch; a third finger going down leaves the recorded
			// span unchanged.
			if (event.getPointerCount() == 2) {
				startSpan = span(event);
				scaling = true;
				lastScaleTime = event.getEventTime();
			}
			return scaling;
		case MotionEvent.ACTION_MOVE:
			if (scaling && event.getPointerCount() >= 2) {
				float span = span(event);
				// Example: from a 200 px span, zooming in needs 300 px or more and zooming out 133
				// px or less. A zero start span never zooms.
				if (view.gestureController.isZoomEnabled() && startSpan > 0 && (span >= startSpan * STEP || span * STEP <= startSpan)) {
					view.recycleSnapshot();
					int midX = (int) ((event.getX(0) + event.getX(1)) / 2);
					int midY = (int) ((event.getY(0) + event.getY(1)) / 2);
					view.keyHandler.zoomAt(midX, midY, span > startSpan);
					// Resetting the reference means each further 1.5 times change adds one more
					// level.
					startSpan = span;
				}
				lastScaleTime = event.getEventTime();
			}
			return scaling;
		case MotionEvent.ACTION_POINTER_UP:
			if (scaling) {
				scaling = false;
				lastScaleTime = event.getEventTime();
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			scaling = false;
			return false;
		default:
			return scaling;
		}
	}

	void cancelScale(MotionEvent event) {
		scaling = false;
		lastScaleTime = event.getEventTime();
	}
}
