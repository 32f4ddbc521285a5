/*
 * Returns the text of the app string resource named by key. If no context is set, or no resource
 * has that name, it returns the key itself.
 */
package com.tencent.mapsdk.core;

/**
 * 文字本地化：应用有同名字符串资源时用它，否则原样返回
 */
final class Localizer {
	private Localizer() {
	}

	static String localize(String key) {
		if (SdkContext.context != null) {
			int id = SdkContext.context.getResources().getIdentifier(key, "string", SdkContext.context.getPackageName());
			if (id != 0) {
				return SdkContext.context.getString(id);
			}
		}
		return key;
	}
}
