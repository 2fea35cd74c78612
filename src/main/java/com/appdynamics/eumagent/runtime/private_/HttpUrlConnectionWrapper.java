/*
 * Lazily opens one HttpURLConnection and serves the response code, header fields, input stream and
 * output stream from it. The first call to any accessor opens it from DemoTransSuperReward(), then
 * applies the read and connect timeouts, the request method and every header value the superclass
 * supplies. Later calls reuse that connection. Any failure, checked or not, reaches callers
 * unchanged through rethrow.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public final class HttpUrlConnectionWrapper extends com.appdynamics.eumagent.runtime.PhotoMilliGrand_2
{

    private HttpURLConnection connection;

    /**
     * Synchronized so two threads making the first call cannot open and configure two separate
     * connections.
     */
    private synchronized HttpURLConnection getConnection() {
        try {
            if (connection == null) {
                connection = (HttpURLConnection) DemoTransSuperReward().openConnection();

                // read time out
                int readTimeOut = EthnoSocioMain();
                connection.setReadTimeout(readTimeOut);
                int connectionTimeOut = TionMilliMicroInterstitial();
                connection.setConnectTimeout(connectionTimeOut);
                String method = EnGeoInterInterstitial();
                connection.setRequestMethod(method);

                Map<String, List<String>> headerMap = MilliHyperNative();
                for (Map.Entry<String, List<String>> entry : headerMap.entrySet()) {
                    List<String> values = entry.getValue();
                    for (String value : values) {
                        // Values are added rather than set, so every value of a multi-valued
                        // header is kept.
                        connection.addRequestProperty(entry.getKey(), value);
                    }
                }
            }
            return connection;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final int FulIstMacroFrame() {
        try {
            return getConnection().getResponseCode();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final Map<String, List<String>> IstGeoIshNeoSpeical() {
        return getConnection().getHeaderFields();
    }

    @Override
    public final InputStream PhotoMilliGrand() {
        try {
            return getConnection().getInputStream();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final OutputStream TordeRel() {
        try {
            HttpURLConnection theConnection = getConnection();
            // HttpURLConnection throws IllegalStateException if this runs after it has connected,
            // so call TordeRel before FulIstMacroFrame or PhotoMilliGrand.
            theConnection.setDoOutput(true);
            return theConnection.getOutputStream();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows the original exception, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw rethrow(e) so the
        // compiler sees each path end; the method itself never returns.
        throw (T) thrown;
    }
}
