package com.lorvaria.conan.uc;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
