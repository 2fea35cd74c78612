/*
 * Mutable settings that ServerHttpClient reads: timeouts in milliseconds and an optional DNS
 * resolver.
 */
package com.telsavio.telsavio.server;

import okhttp3.Dns;

public class HttpConfig {
    public long connectTimeout = 10 * 1000;
    public long readTimeout = 30 * 1000;
    public long writeTimeout = 30 * 1000;
    public Dns dns = null;
}
