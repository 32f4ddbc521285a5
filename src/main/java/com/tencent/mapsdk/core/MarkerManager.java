/*
 * Keeps markers in the order they were added and draws them on its own View, with the selected
 * marker drawn last so it sits above the rest. hitTest walks from the last-added to the first, so
 * the most recently added marker under the touch wins. It records the hit with no redraw or info
 * window, whereas selectMarker also shows the info window through the map view and redraws.
 */
package com.tencent.mapsdk.core;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 标注层：画出所有标注（选中的在最上面），点击命中与选中
 */
final class MarkerManager extends View {
	final List markers = new ArrayList();
	MapDelegate selectedMarker;
	private final MapDelegateView mapView;

	MarkerManager(Context context, MapDelegateView mapView) {
		super(context);
		this.mapView = mapView;
	}

	void addOverlay(MarkerOverlay overlay) {
		markers.add(overlay);
		postInvalidate();
	}

	void clear() {
		markers.clear();
		// The selection is cleared together with the list.
		selectedMarker = null;
		postInvalidate();
	}

	void destroy() {
		clear();
	}

	/**
	 * Selects the marker and shows its info window (when the map has an info-window listener).
	 */
	void selectMarker(MapDelegate marker) {
		selectedMarker = marker;
		mapView.showInfoWindow(marker);
		postInvalidate();
	}

	/**
	 * The topmost marker under the event becomes selectedMarker; false when none is hit.
	 */
	boolean hitTest(MotionEvent event) {
		for (int i = markers.size() - 1; i >= 0; i--) {
			MapDelegate marker = (MapDelegate) markers.get(i);
			// Each marker's current screen bounds are used; a marker without an icon has an empty
			// Rect and is never hit.
			if (marker.getBounds().contains((int) event.getX(), (int) event.getY())) {
				selectedMarker = marker;
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < markers.size(); i++) {
			if (markers.get(i) != selectedMarker) {
				((MapDelegate) markers.get(i)).draw(canvas);
			}
		}
		// The contains check stops a selected marker that is no longer in the list from being
		// drawn.
		if (selectedMarker != null && markers.contains(selectedMarker)) {
			selectedMarker.draw(canvas);
		}
	}
}
