/*
 * Keeps the one shared LifecycleHub instance, created when the class loads.
 */
package com.tencent.mapsdk.core;

/**
 * 登记在用的地图视图（生命周期）
 */
final class LifecycleHub extends ViewHub {
	private static final LifecycleHub instance = new LifecycleHub();

	static LifecycleHub getInstance() {
		return instance;
	}
}
