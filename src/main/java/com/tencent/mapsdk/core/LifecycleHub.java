package com.tencent.mapsdk.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 登记在用的地图视图（生命周期）
 */
final class LifecycleHub {
	private static final LifecycleHub instance = new LifecycleHub();
	final List views = new ArrayList();

	static LifecycleHub getInstance() {
		return instance;
	}

	synchronized void register(MapDelegateView view) {
		if (!views.contains(view)) {
			views.add(view);
		}
	}

	synchronized void unregister(MapDelegateView view) {
		views.remove(view);
	}
}
