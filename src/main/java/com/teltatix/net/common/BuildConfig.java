package com.teltatix.net.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APP_PACKAGE_NAME = "com.x.flux.net.vpn";
  public static final String LIBRARY_PACKAGE_NAME = "com.teltatix.net.common";
  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "2.7.2";

  public static final int VERSION_CODE = 272;

  public static final String CNL = "gp";
}
