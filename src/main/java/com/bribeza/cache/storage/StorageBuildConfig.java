/*
 * Holds fixed build constants: debugging off, the library package name, and the release build
 * type.
 */
package com.bribeza.cache.storage;

public final class StorageBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.bribeza.cache.storage";
  public static final String BUILD_TYPE = "release";
}
