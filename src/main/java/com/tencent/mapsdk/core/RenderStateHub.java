/*
 * A single process-wide hub, created eagerly and reached through getInstance.
 */
package com.tencent.mapsdk.core;

/**
 * 登记在用的地图视图（绘制状态）
 */
final class RenderStateHub extends ViewHub {
	private static final RenderStateHub instance = new RenderStateHub();

	static RenderStateHub getInstance() {
		return instance;
	}
}
