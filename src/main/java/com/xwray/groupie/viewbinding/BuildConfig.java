package com.xwray.groupie.viewbinding;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.xwray.groupie.viewbinding";
    public static final String BUILD_TYPE = "release";
}
