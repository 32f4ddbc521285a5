/*
 * Callback contract with one hook for cancellation and one for normal completion.
 */
package com.tencent.tencentmap.mapsdk.map;

/**
 * 地图动画结束或被取消时的回调
 */
public interface CancelableCallback {
	void onCancel();
	void onFinish();
}
