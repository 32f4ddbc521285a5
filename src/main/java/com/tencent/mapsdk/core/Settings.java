/*
 * Static fields with these defaults; the private constructor prevents instances.
 */
package com.tencent.mapsdk.core;

/**
 * 内核的全局开关
 */
final class Settings {
	static int renderMode = 0;
	static float density = 1.0F;
	static boolean touchEnabled = true;
	static boolean panEnabled = true;

	private Settings() {
	}
}
