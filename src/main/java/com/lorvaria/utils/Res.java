/*
 * Returns the drawable id for a name, or 0 when none matches.
 */
package com.lorvaria.utils;

import android.content.Context;

public class Res {

	public static int drawable(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
