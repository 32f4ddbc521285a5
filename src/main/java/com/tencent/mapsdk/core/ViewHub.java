/*
 * Synchronized registry of map views; register skips a view already present, so each view is
 * stored at most once.
 */
package com.tencent.mapsdk.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 登记在用的地图视图（三个 Hub 共用）
 */
abstract class ViewHub {
	final List views = new ArrayList();

	synchronized void register(MapDelegateView view) {
		if (!views.contains(view)) {
			views.add(view);
		}
	}

	synchronized void unregister(MapDelegateView view) {
		views.remove(view);
	}
}
