/*
 * Divides pixels by screen density: 96 px at density 2.0 gives 48.
 */
package com.lorvaria.conan.utils;

import android.content.Context;

public class DisplayUtil {
	//像素转dip
	public static float px2dip(Context context, float pxValue) {
		return pxValue / context.getResources().getDisplayMetrics().density;
	}
}
