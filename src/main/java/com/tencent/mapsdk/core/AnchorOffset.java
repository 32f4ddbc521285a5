/*
 * Two public floats, both 0 until a caller sets them.
 */
package com.tencent.mapsdk.core;

/**
 * 标注图标内锚点的像素偏移
 */
public final class AnchorOffset {
	public float offsetX;
	public float offsetY;
}
