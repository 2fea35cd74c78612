/*
 * Mutable OkHttp client settings read by HttpRequestFactory; the defaults are a 15 s connect
 * timeout, 30 s read and write timeouts, and no custom Dns.
 */
package com.bribeza.networklibrary.http.librequest.http;

import okhttp3.Dns;

public class ClientConfig {
    public long connectTimeoutMillis;
    public long readTimeoutMillis;
    public long writeTimeoutMillis;
    public Dns dns;

    public ClientConfig() {
        this.connectTimeoutMillis = 15 * 1000;
        this.readTimeoutMillis = 30 * 1000;
        this.writeTimeoutMillis = 30 * 1000;
        this.dns = null;
    }
}
