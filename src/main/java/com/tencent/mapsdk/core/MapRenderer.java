/*
 * A View that, once initialize has run, skips drawing and is neither clickable nor focusable.
 */
package com.tencent.mapsdk.core;

import android.content.Context;
import android.view.View;

/**
 * 底图之上的透明渲染层；它不画也不接收触摸，触摸落到下面的地图视图
 */
final class MapRenderer extends View {
	MapRenderer(Context context) {
		super(context);
	}

	void initialize() {
		setWillNotDraw(true);
		setClickable(false);
		setFocusable(false);
	}
}
