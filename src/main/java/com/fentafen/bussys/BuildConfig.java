package com.fentafen.bussys;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
