/*
 * Stores a camera animation's start and target values; step interpolates zoom and center for the
 * current frame and writes them into the MapModel.
 */
package com.tencent.mapsdk.core;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * 视角动画的状态；UiHandler每帧(消息13)调用step。startX/targetX为纬度E6，startY/targetY为经度E6。
 */
final class CameraAnimator {
	boolean finished = true;
	Interpolator interpolator = new LinearInterpolator();
	int animationType;
	long duration;
	long startTime;
	int startX;
	int startY;
	int targetX;
	int targetY;
	float startZoom;
	float deltaZoom;
	float targetZoom;
	float deltaRotate;
	float deltaX;
	float deltaY;
	float accelX;
	float accelY;
	float accelZoom;
	float speedX;
	float speedY;
	float progressStep;

	CameraAnimator(Context context) {
	}

	/**
	 * Moves the model to this frame's camera; returns false once the duration is over (the model
	 * then holds the target).
	 */
	boolean step(MapModel model) {
		// progressStep scales elapsed milliseconds to progress: 0.002 with 250 ms elapsed gives t
		// = 0.5.
		float t = (AnimationUtils.currentAnimationTimeMillis() - startTime) * progressStep;
		float f = t >= 1.0F ? 1.0F : interpolator.getInterpolation(t);
		// Zoom moves in whole levels; from 10 to 12 at f = 0.25, Math.round(10.5) gives 11.
		int zoom = Math.round(startZoom + (targetZoom - startZoom) * f);
		if (zoom != model.getZoom()) {
			model.setZoomLevel(zoom);
		}
		MapPoint center = new MapPoint(startX + (int) ((targetX - startX) * f), startY + (int) ((targetY - startY) * f));
		// The model is touched only when the center moved, so frames without change cause no
		// update.
		if (center.latE6 != model.getCenter().latE6 || center.lngE6 != model.getCenter().lngE6) {
			model.setCenter(center);
		}
		return t < 1.0F;
	}
}
