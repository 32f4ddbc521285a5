package com.tencent.mapsdk.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 登记在用的地图视图（监听分发）
 */
final class ListenerHub {
	private static final ListenerHub instance = new ListenerHub();
	final List views = new ArrayList();

	static ListenerHub getInstance() {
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
