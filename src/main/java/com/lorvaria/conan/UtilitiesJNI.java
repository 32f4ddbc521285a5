/*
 * Groups static methods whose bodies live in native code; callers reach them by class name, since
 * the private constructor below blocks any instance.
 */
package com.lorvaria.conan;

public class UtilitiesJNI {
	
	/**
	 * Throws even when called through reflection.
	 */
	private UtilitiesJNI() {
		throw new AssertionError();
	}

	public static native boolean urlLoadCallback(String url);
	public static native String encrypt(String content, String key);
	public static native void goToTitleScreen();
	public static native void goToTitleScreenWithErrorCode(int inErrorCode);
	public static native void showLoadingScreen();
	public static native void removeLoadingScreen();
	public static native String getDomainURL();
	public static native String getPFSBGreeURL();
	public static native void pauseState();
	public static native void resumeState();
	public static native void startBGM();
}
