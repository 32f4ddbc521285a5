/*
 * Lays out the map's layers. Children without a MapLayoutParams position fill the container.
 * Positioned children keep their measured size and sit at the screen point of their map position,
 * shifted by (x, y) and aligned by gravity. A position of exactly (0, 0) instead pins the child to
 * an edge or the centre of the container, chosen by gravity. refreshLayout re-places only the
 * positioned children, so they follow the map without a full layout pass.
 */
package com.tencent.mapsdk.core;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 地图各层的容器：普通子视图铺满，MapLayoutParams子视图跟随其地图位置（位置为(0, 0)时按gravity贴在容器内）
 */
final class MapContainer extends ViewGroup {
	private final MapDelegateView mapView;

	MapContainer(Context context, MapDelegateView mapView) {
		super(context);
		this.mapView = mapView;
	}

	/**
	 * A child is map-placed only when it has MapLayoutParams and a non-null position; params built
	 * by the copy constructor have no position, so that child fills the container.
	 */
	private static boolean isPlaced(View child) {
		return child.getLayoutParams() instanceof MapLayoutParams && ((MapLayoutParams) child.getLayoutParams()).position != null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The spec sizes are taken as they come, whatever the mode; filling children are forced to
		// exactly that size, while placed children measure as they ask.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (isPlaced(child)) {
				measureChild(child, widthMeasureSpec, heightMeasureSpec);
			} else {
				child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (isPlaced(child)) {
				place(child);
			} else {
				// Filling children use the container's own coordinates, so their size comes from
				// right − left and bottom − top.
				child.layout(0, 0, right - left, bottom - top);
			}
		}
	}

	/**
	 * Moves the map-placed children to where their positions now are on screen.
	 */
	void refreshLayout() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (isPlaced(child)) {
				place(child);
			}
		}
	}

	private void place(View child) {
		MapLayoutParams params = (MapLayoutParams) child.getLayoutParams();
		Point point = new Point();
		// Only the CENTER and RIGHT/BOTTOM values are matched below; any other horizontal or
		// vertical gravity acts as left/top alignment.
		int horizontal = params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
		int vertical = params.gravity & Gravity.VERTICAL_GRAVITY_MASK;
		if (params.position.getLatitude() == 0.0 && params.position.getLongitude() == 0.0) {
			// LatLng(0, 0): no map point, the gravity lays the child inside the container
			point.x = horizontal == Gravity.RIGHT ? getWidth() : horizontal == Gravity.CENTER_HORIZONTAL ? getWidth() / 2 : 0;
			point.y = vertical == Gravity.BOTTOM ? getHeight() : vertical == Gravity.CENTER_VERTICAL ? getHeight() / 2 : 0;
		} else {
			mapView.getProjection().toScreenPoint(MapPoint.of(params.position), point);
		}
		int width = child.getMeasuredWidth();
		int height = child.getMeasuredHeight();
		// Gravity then aligns the child to the point. For a 40×20 child with
		// CENTER_HORIZONTAL|BOTTOM at (100, 200) and zero offsets, left = 80 and top = 180, so the
		// child's bottom-centre sits on the point.
		int x = point.x + params.x;
		int y = point.y + params.y;
		switch (horizontal) {
		case Gravity.CENTER_HORIZONTAL:
			x -= width / 2;
			break;
		case Gravity.RIGHT:
			x -= width;
			break;
		}
		switch (vertical) {
		case Gravity.CENTER_VERTICAL:
			y -= height / 2;
			break;
		case Gravity.BOTTOM:
			y -= height;
			break;
		}
		// Placement uses the measured size, so a child needs a measure pass before refreshLayout
		// can place it correctly.
		child.layout(x, y, x + width, y + height);
	}
}
