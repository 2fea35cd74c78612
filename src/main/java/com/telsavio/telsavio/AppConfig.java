/*
 * Compile-time constants for a release build of the gp flavor, with debugging turned off.
 */
package com.telsavio.telsavio;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telsavio.telsavio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gp";
  public static final String ID_SUFFIX = "test.telsavio";
}
