/*
 * Public fields with no validation or wrapping; callers write results into it directly.
 */
package com.tencent.mapsdk.core;

/**
 * 可写入的经纬度（度）
 */
public final class MutableLatLng {
	public double latitude;
	public double longitude;
}
