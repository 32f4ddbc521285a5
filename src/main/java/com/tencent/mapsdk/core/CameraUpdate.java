/*
 * A plain mutable request object; type picks which of the other fields matter, and fields unused
 * by that type keep their defaults.
 */
package com.tencent.mapsdk.core;

import android.graphics.Point;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLngBounds;

/**
 * 视角变化请求。type：2放大，3移到目标，5缩小，6缩放到级别，7在焦点放大/缩小，8按像素平移，
 * 9视角（先缩放后移动），10在视图大小内显示范围，11在给定大小内显示范围
 */
public final class CameraUpdate {
	public int type;
	public float x;
	public float y;
	public float zoom;
	public float delta;
	public Point focusPoint;
	public CameraPosition cameraPosition;
	public int width;
	public int height;
	public LatLngBounds bounds;
	public int padding;
}
