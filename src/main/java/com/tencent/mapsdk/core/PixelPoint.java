package com.tencent.mapsdk.core;

/**
 * Overlay使用的像素坐标点
 *
 */
final class PixelPoint {
	/**
	 * 坐标点的x值
	 */
	protected int x;
	/**
	 * 坐标点的y值
	 */
	protected int y;
	/**
	 * 默认构造函数
	 */
	protected PixelPoint() {
	}
	/**
	 * 通过给定x、y的坐标值创建一个点
	 * @param ptX
	 * @param ptY
	 */
	protected PixelPoint(int ptX, int ptY) {
		x = ptX;
		y = ptY;
	}
}
