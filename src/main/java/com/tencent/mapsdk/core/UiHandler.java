/*
 * Runs map events on the main thread, chosen by message code, using listeners and state from the
 * given map view. Camera change and camera change end pass a CameraPosition to the listener if one
 * is set. Code 13 advances the camera animator one step, invalidating while step returns true,
 * then marks it finished, runs the finish callback and reports the camera as settled. A snapshot
 * goes to the listener once, and the listener is then cleared.
 */
package com.tencent.mapsdk.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mapsdk.raster.model.CameraPosition;

/**
 * 主线程消息：10视角变化，11首帧画完，13视角动画走一帧，15刷新比例尺与缩放按钮，16截图完成，
 * 17视角变化结束，18统计上报
 */
final class UiHandler extends Handler {
	private final MapDelegateView view;

	UiHandler(MapDelegateView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			if (view.cameraChangeListener != null) {
				view.cameraChangeListener.onCameraChange((CameraPosition) msg.obj);
			}
			break;
		case 11:
			MapDelegateView.updateScaleBar(view);
			break;
		case 13:
			CameraAnimator animator = view.cameraAnimator;
			if (!animator.finished) {
				if (animator.step(view.mapEngine.mapModel)) {
					view.invalidate();
				} else {
					animator.finished = true;
					view.finishCallback();
					view.notifyCameraState(true);
				}
			}
			break;
		case 15:
			MapDelegateView.updateScaleBar(view);
			view.getContentView().invalidate();
			break;
		case 16:
			if (view.snapshotListener != null) {
				view.snapshotListener.onSnapshotReady((Bitmap) msg.obj);
			}
			MapDelegateView.clearSnapshotListener(view);
			break;
		case 17:
			if (view.cameraChangeListener != null) {
				view.cameraChangeListener.onCameraChangeFinish((CameraPosition) msg.obj);
			}
			break;
		case 18:
			new ReportTask(new SystemInfo(), (byte) 0).execute();
			break;
		}
	}
}
