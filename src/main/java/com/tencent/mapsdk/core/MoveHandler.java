/*
 * Moves the map centre in a straight line over E6 latitude and longitude, one step per main-thread
 * frame. moveTo cancels any running move, records start, target and start time, then posts this
 * runnable; each run sets the interpolated centre and reposts itself until the elapsed fraction
 * reaches 1, then snaps to the target and reports the camera as settled. stop clears target, so a
 * run that was already queued returns at once.
 */
package com.tencent.mapsdk.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 把地图中心在给定毫秒内平滑移到目标点
 */
final class MoveHandler implements Runnable {
	private static final int FRAME_MS = 16;
	private final MapKeyHandler keyHandler;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MapPoint start;
	private MapPoint target;
	private long startTime;
	private int duration;

	MoveHandler(MapKeyHandler keyHandler) {
		this.keyHandler = keyHandler;
	}

	void moveTo(MapPoint point, int durationMs) {
		stop();
		MapModel model = keyHandler.mapEngine.mapModel;
		// A zero or negative duration jumps straight to the point, with no animation and no camera
		// notification.
		if (durationMs <= 0) {
			model.setCenter(point);
			return;
		}
		start = model.getCenter();
		target = point;
		startTime = SystemClock.uptimeMillis();
		duration = durationMs;
		handler.post(this);
	}

	@Override
	public void run() {
		if (target == null) {
			return;
		}
		MapEngine engine = keyHandler.mapEngine;
		// Example: 300 ms into a 1200 ms move gives t = 0.25, a quarter of the way along each
		// axis.
		float t = (SystemClock.uptimeMillis() - startTime) / (float) duration;
		if (t >= 1.0F) {
			engine.mapModel.setCenter(target);
			target = null;
			engine.delegateView.notifyCameraState(true);
			return;
		}
		engine.mapModel.setCenter(new MapPoint(start.latE6 + (int) ((target.latE6 - start.latE6) * t), start.lngE6 + (int) ((target.lngE6 - start.lngE6) * t)));
		engine.delegateView.notifyCameraState(false);
		handler.postDelayed(this, FRAME_MS);
	}

	/**
	 * Stops a running move where it is.
	 */
	void stop() {
		handler.removeCallbacks(this);
		target = null;
	}
}
