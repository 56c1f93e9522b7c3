package com.brabeto.afor.g2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
