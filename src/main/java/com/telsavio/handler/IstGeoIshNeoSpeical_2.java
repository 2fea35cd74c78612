/*
 * Fixed build settings: a release build with debugging off, the gp flavor, and the same id for
 * application and package.
 */
package com.telsavio.handler;

public final class IstGeoIshNeoSpeical_2 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telsavio.handler";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gp";
  public static final String PACKAGE_NAME = "com.telsavio.handler";
}
