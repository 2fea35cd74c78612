/*
 * Constants for server requests: the version name from the app's BuildConfig, and a Content-Type
 * header set to JSON.
 */
package com.telsavio.telsavio.server;

import com.teltatix.net.common.BuildConfig;

/**
 * Values every ad server request carries.
 */
public class ApiConstants {
    public static class Version {
        public static final String NAME = BuildConfig.VERSION_NAME;
    }

    public static class Header {
        public static final String KEY = "Content-Type";
        public static final String VALUE = "application/json";
    }
}
