package com.lorvaria.conan;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
