/*
 * Keeps the one shared ListenerHub instance, created when the class loads.
 */
package com.tencent.mapsdk.core;

/**
 * 登记在用的地图视图（监听分发）
 */
final class ListenerHub extends ViewHub {
	private static final ListenerHub instance = new ListenerHub();

	static ListenerHub getInstance() {
		return instance;
	}
}
