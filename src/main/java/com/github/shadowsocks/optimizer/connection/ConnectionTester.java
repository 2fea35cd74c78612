/*
 * Measures how well a server profile answers by timing a short TCP exchange with it, and turns the
 * result into one number where higher is better. testConnection starts several probes at once on
 * the CoreThreadManager.getPing pool and waits for all of them. Each probe runs through probe and
 * probeServer, which sends the 16-byte query built by buildQuery and reads the first reply.
 * computeScore turns that reply into a score, and every early exit or failure scores 0.
 * testConnection then averages the scores it gathered.
 */
package com.github.shadowsocks.optimizer.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.github.shadowsocks.CoreThreadManager;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.utils.UtilsKt;
import com.lzh.easythread.AsyncCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class ConnectionTester {

    private static final int MOBILE_TEST_COUNT = 3;
    private static final int WIFI_TEST_COUNT = 2;

    /**
     * Returns 2 when UtilsKt.EnGeoInterInterstitial reports true and 3 otherwise; this sets how
     * many probes are averaged.
     */
    private static int threadCount(Context context) {
        boolean isWifi = UtilsKt.EnGeoInterInterstitial(context);
        return isWifi ? WIFI_TEST_COUNT : MOBILE_TEST_COUNT;
    }
    private static final int KEY_LENGTH = 16;

    /**
     * Sends a short query to the server and scores the first reply
     * by bytes received per second.
     */
    @WorkerThread
    private static long probeServer(Context context, Profile profile) {
        TestResult result = new TestResult();
        result.profile = profile;
        result.costMillis = 0;
        result.replyLength = 0;

        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no connected active network the method returns score 0 without opening a socket.
        if (info == null || !info.isConnected()) {
            result.replyLength = 0;
            result.costMillis = 0;
            return computeScore(result);
        }

        if (profile == null) {
            result.replyLength = 0;
            result.costMillis = 0;
            return computeScore(result);
        }

        String host = profile.getHost();
        int port = profile.getRemotePort();
        String password = profile.getPassword();
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(password)) {
            result.replyLength = 0;
            result.costMillis = 0;
            return computeScore(result);
        }
        int timeoutMillis = 3000;
        InetSocketAddress remote = new InetSocketAddress(host, port);
        Socket socket = new Socket();
        long startTimeMillis = System.currentTimeMillis();
        BufferedInputStream is = null;
        BufferedOutputStream os = null;
        try {
            // Binding to local port 0 takes any free port, which gives the unconnected socket a
            // descriptor that ParcelFileDescriptor.fromSocket can wrap.
            socket.bind(new InetSocketAddress(0));
            // keep the probe socket out of the VPN tunnel, where the platform still has protectFromVpn
            try {
            String NetworkUtils = "android.net.NetworkUtils";
            Class NetworkUtilClass = Class.forName(NetworkUtils);
            Method protectMethod = NetworkUtilClass.getDeclaredMethod("protectFromVpn", FileDescriptor.class);
            ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.fromSocket(socket);
            try {
                ParcelFileDescriptor dupDescriptor = parcelFileDescriptor.dup();
                try {
                    FileDescriptor fileDescriptor = dupDescriptor.getFileDescriptor();
                    protectMethod.invoke(null, fileDescriptor);
                } finally {
                    dupDescriptor.close();
                }
            } finally {
                parcelFileDescriptor.close();
            }
            } catch (ReflectiveOperationException ignored) {
            }

            // buildQuery throws when the password has fewer than 4 ASCII bytes; the outer catch
            // then scores the probe 0.
            byte[] request = buildQuery(password);
            if (request == null || request.length < KEY_LENGTH) {
                result.replyLength = 0;
                result.costMillis = System.currentTimeMillis() - startTimeMillis;
                return computeScore(result);
            }

            // The clock is restarted here, so the measured cost covers only connect, write and the
            // first read, and leaves out binding and reflection.
            startTimeMillis = System.currentTimeMillis();
            socket.connect(remote, timeoutMillis);
            // The 3000 ms read timeout turns a silent server into a SocketTimeoutException, which
            // the catch block scores as 0.
            socket.setSoTimeout(timeoutMillis);

            os = new BufferedOutputStream(socket.getOutputStream());
            is = new BufferedInputStream(socket.getInputStream(), 1024);

            //request
            for (int i = 0; i < request.length; i++) {
                os.write(request[i]);
            }
            os.flush();
            //read
            byte[] buffer = new byte[4096];
            int read = -1;
            // Only one read is done, so the reply length is what arrived in the first chunk, at
            // most 4096 bytes.
            read = is.read(buffer);
            if (read == -1){
                result.replyLength = 0;
                result.costMillis = System.currentTimeMillis() - startTimeMillis;
                return computeScore(result);
            }
            result.replyLength += read;
            result.costMillis = System.currentTimeMillis() - startTimeMillis;
            return computeScore(result);

        } catch (Throwable e) {
            e.printStackTrace();
            result.replyLength = 0;
            result.costMillis = System.currentTimeMillis() - startTimeMillis;
            return computeScore(result);
        } finally {
            // Streams are closed before the socket, each in its own try, so one failed close does
            // not skip the others.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a 16-byte query: two random 4-byte nonces, each followed by
     * the nonce XORed with the first 4 password bytes.
     */
    private static byte[] buildQuery(String pwd) throws Throwable{
        if (pwd == null) {
            throw new Throwable("convertPwdToBytesToQuery error");
        }
        byte[] r = new byte[KEY_LENGTH];
        byte[] r1 = new byte[4];
        fillRandom(r1);
        byte[] r2 = new byte[4];
        fillRandom(r2);
        try {
            // US-ASCII encoding replaces characters outside ASCII with '?', so only the first 4
            // encoded bytes matter here.
            byte[] b = pwd.getBytes("US-ASCII");
            if (b.length < 4) {
                throw new Throwable("convertPwdToBytesToQuery error");
            }
            // Example: if r1[0] is 0x10 and the first password byte is 'a' (0x61), then r[0] is
            // 0x10 and r[4] is 0x71.
            for (int i = 0; i < KEY_LENGTH; i++) {
                if (i >= 0 && i < 4) {
                    r[i] = r1[i];
                }
                if (i >= 4 && i < 8) {
                    r[i] = (byte) ((r1[i - 4] ^ b[i - 4]));
                }
                if (i >= 8 && i < 12) {
                    r[i] = r2[i - 8];
                }
                if (i >= 12 && i < 16) {
                    r[i] =  (byte) ((r2[i - 12] ^ b[i - 12]));
                }
            }
            return r;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new Throwable("convertPwdToBytesToQuery error");
        }
    }

    private static void fillRandom(byte[] b) {
        // A new Random is made on each call, so the two nonces differ from query to query.
        Random random = new Random();
        random.nextBytes(b);
    }

    /**
     * Runs several probes in parallel and returns the average score.
     */
    @WorkerThread
    public static long testConnection(final Context context, final Profile profile) {
        long startTime = System.currentTimeMillis();
        final int n = threadCount(context);
        // The list is copy-on-write because callbacks add to it from pool threads.
        final List<Long> scores = new CopyOnWriteArrayList<>();
        // Each task counts the latch down exactly once, in either onSuccess or onFailed, so await
        // returns after all n tasks finish.
        final CountDownLatch latch = new CountDownLatch(n);
        for (int i = 0; i < n; i++) {
            CoreThreadManager.getPing(context).async(new Callable<Long>() {
                @Override
                public Long call() throws Exception {
                    return probe(context, profile);
                }
            }, new AsyncCallback<Long>() {
                @Override
                public void onSuccess(Long score) {
                    scores.add(score);
                    latch.countDown();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    // A failed task still adds 0, so it pulls the average down instead of being
                    // skipped.
                    scores.add(0L);
                    throwable.printStackTrace();
                    latch.countDown();
                }
            });
        }

        //wait for all probes
        try {
            // This waits with no timeout. If the thread is interrupted, the flag is restored and
            // the average uses whatever scores have arrived so far.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        //average score
        long total = 0;
        for (long score : scores) {
            total += score;
        }
        // Integer division truncates: scores 3000, 0 and 1500 give 4500 / 3 = 1500. An empty list
        // yields 0.
        long score = scores.isEmpty() ? 0 : total / scores.size();

        new StringBuilder()
            .append("multiple connection test success, ")
            .append("ip = " + profile.getHost())
            .append(", port = " + profile.getRemotePort())
            .append(", score = " + score)
            .append(", times =" + scores);

        long cost = System.currentTimeMillis() - startTime;
        new StringBuilder()
            .append("multiple connection test cost time is ")
            .append(cost);

        return score;
    }

    /**
     * The score is bytes per second: replyLength × 1000 / costMillis, rounded half-up. For
     * example, 512 bytes in 200 ms gives 2560, and 100 bytes in 300 ms gives 333.33, which rounds
     * to 333.
     */
    private static long computeScore(TestResult result) {
        try {
            BigDecimal score = new BigDecimal(result.replyLength)
                    .multiply(new BigDecimal(1000))
                    .divide(new BigDecimal(Math.max(result.costMillis, 1)), RoundingMode.HALF_UP);

            new StringBuilder()
                .append("server = " + result.profile.getFormattedAddress())
                .append(" cost = " + result.costMillis)
                .append(" replyLength = " + result.replyLength)
                .append(" score = " + score.longValue());
            return score.longValue();
        } catch (Throwable e) {
            e.printStackTrace();
            // A null profile throws at getFormattedAddress and lands here, giving 0, the same
            // score as a zero-length reply.
            return 0l;
        }
    }
    /**
     * This is the package-level entry point that each pooled task in testConnection calls.
     */
    static long probe(Context context, Profile profile){
        return probeServer(context, profile);
    }
}
