package com.tencent.mapsdk.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 登记在用的地图视图（绘制状态）
 */
final class RenderStateHub {
	private static final RenderStateHub instance = new RenderStateHub();
	final List views = new ArrayList();

	static RenderStateHub getInstance() {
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
