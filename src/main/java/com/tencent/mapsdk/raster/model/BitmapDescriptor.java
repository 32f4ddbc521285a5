/*
 * Immutable wrapper around one Bitmap; only code in this package can construct it.
 */
package com.tencent.mapsdk.raster.model;

import android.graphics.Bitmap;

/**
 * 标注图标
 */
public final class BitmapDescriptor {
	private final Bitmap bitmap;

	BitmapDescriptor(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
