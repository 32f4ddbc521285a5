package com.tencent.mapsdk.raster.model;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

/**
 * 地图用到的小工具：距离、参数检查、点九图数据块的读写
 */
public final class MapHelpers {
	private static final double EARTH_RADIUS = 6378137.0;

	private MapHelpers() {
	}

	/**
	 * Great-circle distance in metres.
	 */
	public static double distance(LatLng from, LatLng to) {
		double lat1 = Math.toRadians(from.getLatitude());
		double lat2 = Math.toRadians(to.getLatitude());
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
	}

	public static void checkArgument(boolean expression, String message) {
		if (!expression) {
			throw new IllegalArgumentException(message);
		}
	}

	public static void checkState(boolean expression, String message) {
		if (!expression) {
			throw new IllegalStateException(message);
		}
	}

	/**
	 * Nine-patch chunks hold native-order (little-endian) ints; readInt uses the same order.
	 */
	public static void writeInt(ByteArrayOutputStream out, int value) {
		out.write(value);
		out.write(value >> 8);
		out.write(value >> 16);
		out.write(value >> 24);
	}

	public static int readInt(byte[] data, int offset) {
		return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16 | (data[offset + 3] & 0xFF) << 24;
	}

	/**
	 * Stores the chunk in the bitmap's nine-patch field; a platform without that field keeps the
	 * bitmap as it is.
	 */
	public static void attachChunk(Bitmap bitmap, byte[] chunk) {
		try {
			Field field = Bitmap.class.getDeclaredField("mNinePatchChunk");
			field.setAccessible(true);
			field.set(bitmap, chunk);
		} catch (Exception e) {
		}
	}
}
