/*
 * Copies one connection's duration, traffic counts and server details into a request body whose
 * fields map to JSON keys, then passes that body to the network library in a single call.
 */
package com.teltatix.net.vpn;

import ZooProtoScriboTouch.IstGeoIshNeoSpeical_2;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.bribeza.networklibrary.http.librequest.IsoExaDeHemiView_2;
import com.bribeza.networklibrary.http.librequest.MilliHyperNative_2;

/**
 * Reports VPN connection stats (duration, traffic, server) to the server.
 */
public class ConnectStatsReporter {

    /**
     * Values go into the body unchanged, with no unit conversion, so the server receives exactly
     * what the caller passes.
     */
    public static void report(Context context, long durationMs, long downloadBytes,
                              long uploadBytes, String serverName, int serverPort,
                              String serverRegion, String serverGroup) {
        ReportBody body = new ReportBody();
        body.duration = durationMs;
        body.download = downloadBytes;
        body.upload = uploadBytes;
        body.server = serverName;
        body.serverPort = serverPort;
        body.serverRegion = serverRegion;
        body.serverGroup = serverGroup;
        // The body, ReportBody.class and a null last argument are handed over, and report itself
        // does nothing with any outcome.
        MilliHyperNative_2.MilliHyperNative().EthnoSocioMain(
                IstGeoIshNeoSpeical_2.TechnoPetaAction, body, ReportBody.class, null);
    }

    private static class ReportBody extends IsoExaDeHemiView_2 {
        @SerializedName("duration")
        public long duration;

        @SerializedName("download")
        public long download;

        @SerializedName("upload")
        public long upload;

        @SerializedName("server")
        public String server;

        @SerializedName("server_port")
        public int serverPort;

        @SerializedName("server_region")
        public String serverRegion;

        @SerializedName("server_group")
        public String serverGroup;
    }
}
