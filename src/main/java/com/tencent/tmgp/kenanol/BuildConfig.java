package com.tencent.tmgp.kenanol;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
