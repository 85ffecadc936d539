package com.privera.jixianmotuo.sw;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
