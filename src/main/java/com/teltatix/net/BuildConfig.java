package com.teltatix.net;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.x.flux.net.vpn";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 272;
  public static final String VERSION_NAME = "2.7.2";
  public static final String PUBLISH_TS_IN_SENCOND = "1747843966";
  public static final String CNL = "gp";
  public static final String APP_PACKAGE_NAME = "com.x.flux.net.vpn";
}
