/*
 * Runs the VPN Core against local TCP listeners under Robolectric, wired the way the home screen
 * wires it. setUp starts Core, observes VpnStateVM's LiveData and connects a
 * ShadowsocksConnection; every state and message reaches the lists the tests compare. The helper
 * listener opens a socket server that answers each probe after a set delay, profile points a
 * Profile at a local port, and waitFor polls a condition while draining the main looper. The tests
 * cover connect and stop, an unreachable server, the notification and its stop action, the
 * forced-disconnect timer, and choosing the best server from measured scores. tearDown stops the
 * service, lets the stop run, disconnects and closes every listener.
 */
package com.github.shadowsocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.bg.VpnService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.mvvm.VpnStateVM;
import com.github.shadowsocks.optimizer.ServerOptimizer;
import com.github.shadowsocks.optimizer.connection.ConnectionUtils;
import com.github.shadowsocks.preference.MMKVStore;
import com.github.shadowsocks.utils.Action;
import com.lzh.easythread.AsyncCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

/** The VPN core stand-in driven the way HomeActivity and ConnectManager drive it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreTest {
    /**
     * Every ServerSocket opened by listener, kept so tearDown can close them and end their accept
     * threads.
     */
    private final List<ServerSocket> servers = new ArrayList<>();
    /**
     * The first element of each state triple delivered by the view model, in order of delivery.
     */
    private final List<BaseService.State> states = new ArrayList<>();
    /**
     * The third element of each delivered triple, kept in step with states, so messages.get(i)
     * belongs to states.get(i).
     */
    private final List<String> messages = new ArrayList<>();
    private Application app;
    private ShadowsocksConnection connection;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Core must be initialised before initConfig and before any connect call made in the
        // tests.
        Core.INSTANCE.init(app, JvmClassMappingKt.getKotlinClass(Activity.class), app.getPackageName());
        Core.INSTANCE.initConfig(android.R.color.black, R.drawable.ic_navigation_close, R.mipmap.flag_auto,
                R.drawable.ic_navigation_close, false, false, List.of(), 44311, 2919);
        // as HomeActivity: its VpnStateVM observed, then the connection to the service
        VpnStateVM vm = new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(VpnStateVM.class);
        connection = new ShadowsocksConnection(true);
        connection.connect(app, null);
        // observeForever needs no lifecycle owner, so the observer stays active for the whole
        // test.
        vm.getVpnStateLiveData().observeForever(t -> {
            states.add(t.getFirst());
            messages.add(t.getThird());
        });
        // Drops anything delivered when the observer was added, so each test's lists begin with
        // its own first state.
        states.clear();
        messages.clear();
    }

    @After
    public void tearDown() throws Exception {
        Core.INSTANCE.stopService();
        // Idling runs the stop work posted to the main looper before the connection is dropped.
        shadowOf(Looper.getMainLooper()).idle();
        connection.disconnect(app);
        // Closing a server makes its blocked accept throw, which ends that listener's thread.
        for (ServerSocket s : servers) s.close();
    }

    @Test
    public void connectShowsConnectedAndStopReachesStopped() throws Exception {
        // A delay of 0 makes the listener answer at once, so the server counts as reachable.
        Profile server = profile(listener(0));
        Core.INSTANCE.connectVpnService(server);
        waitFor(() -> states.contains(BaseService.State.Connected));
        // Exactly two states so far, which shows the connect passes through Connecting once with
        // nothing in between.
        assertEquals(Arrays.asList(BaseService.State.Connecting, BaseService.State.Connected), states);
        assertEquals(BaseService.State.Connected, MMKVStore.INSTANCE.getVpnState());
        // The connected profile is saved as the best server, and a connect time above zero is
        // recorded.
        assertEquals(server.getFormattedAddress(), MMKVStore.INSTANCE.getBestServer().getFormattedAddress());
        assertTrue(MMKVStore.INSTANCE.getVpnConnectedTimestamp() > 0);

        Core.INSTANCE.stopService();
        shadowOf(Looper.getMainLooper()).idle();
        // The stop appends Stopping and then Stopped after the two connect states.
        assertEquals(Arrays.asList(BaseService.State.Connecting, BaseService.State.Connected,
                BaseService.State.Stopping, BaseService.State.Stopped), states);
        assertEquals(BaseService.State.Stopped, MMKVStore.INSTANCE.getVpnState());
    }

    @Test
    public void connectToAnUnreachableServerStopsWithAMessage() throws Exception {
        // A port that was just opened and closed has nothing listening on it, so the connect
        // attempt fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        Core.INSTANCE.connectVpnService(profile(closed.getLocalPort()));
        waitFor(() -> states.contains(BaseService.State.Stopped));
        assertEquals(Arrays.asList(BaseService.State.Connecting, BaseService.State.Stopped), states);
        // Index 1 is the message that came with Stopped, and it carries the failure text.
        assertFalse(messages.get(1).isEmpty());
    }

    @Test
    public void notificationShowsTheStateAndItsStopDisconnects() throws Exception {
        Core.INSTANCE.connectVpnService(profile(listener(0)));
        waitFor(() -> states.contains(BaseService.State.Connected));
        // Building the service and sending it a start command lets its shadow record the
        // foreground notification checked below.
        VpnService service = Robolectric.buildService(VpnService.class).create().startCommand(0, 1).get();
        // a reload (as a server switch does) updates the notification; its own view names the country
        Core.INSTANCE.reloadVpnService(MMKVStore.INSTANCE.getBestServer());
        // Four states means the reload added two to the two delivered by the connect.
        waitFor(() -> states.size() == 4);
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertNotNull(n);
        // The notification title and its custom view both come from the state; the view also uses
        // the country of the profile's iso code US.
        assertEquals("Flux VPN: Connected", n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        android.widget.TextView title = n.contentView.apply(app, null).findViewById(R.id.notification_remote_view_title);
        assertEquals("United States: Connected", title.getText().toString());
        assertEquals("Stop", n.actions[0].title.toString());

        // Action.CLOSE is sent only to this app's package; after idling, the last state must be
        // Stopped and the service must have stopped itself.
        app.sendBroadcast(new Intent(Action.CLOSE).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BaseService.State.Stopped, states.get(states.size() - 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void forcedDisconnectWhenTheTimeRunsOut() throws Exception {
        Core.INSTANCE.connectVpnService(profile(listener(0)));
        waitFor(() -> states.contains(BaseService.State.Connected));
        // A 2 s limit: at 1500 ms of looper time the state is still Connected, and after 600 ms
        // more (2100 ms in all) it is Stopped.
        Core.INSTANCE.setForceDisconnectTimeInSecond(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(BaseService.State.Connected, states.get(states.size() - 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(BaseService.State.Stopped, states.get(states.size() - 1));
    }

    @Test
    public void bestServerIsTheFastestMeasured() throws Exception {
        // Listeners that answer after 300 ms and after 20 ms, plus a closed port, give three
        // different measurements.
        Profile slow = profile(listener(300));
        Profile fast = profile(listener(20));
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        Profile down = profile(closed.getLocalPort());
        List<Profile> profiles = new ArrayList<>(Arrays.asList(down, slow, fast));
        // measured as the server list measures each row
        AtomicInteger done = new AtomicInteger();
        for (Profile p : profiles) {
            // Each measurement runs on the ping thread from CoreThreadManager, and its score is
            // saved under the profile's formatted address.
            CoreThreadManager.getPing(app).async(() -> ConnectionUtils.getConnectionResultMultipleSync(app, p),
                    new AsyncCallback<Long>() {
                        @Override
                        public void onSuccess(Long score) {
                            ServerOptimizer.saveServerScore(p.getFormattedAddress(), score);
                            done.incrementAndGet();
                        }

                        @Override
                        public void onFailed(Throwable t) {
                            done.incrementAndGet();
                        }
                    });
        }
        waitFor(() -> done.get() == 3);
        // The closed port's score stays 0, while the slow listener still gets a positive score.
        assertEquals(0, ServerOptimizer.getServerScore(down.getFormattedAddress()));
        assertTrue(ServerOptimizer.getServerScore(slow.getFormattedAddress()) > 0);
        // Among the three scored profiles, computeBestServer must pick the one answering after 20
        // ms.
        assertEquals(fast, ServerOptimizer.computeBestServer(profiles));
    }

    private Profile profile(int port) {
        // Every profile points at localhost with a fixed password and the iso code US; only the
        // port and the name differ.
        Profile p = new Profile();
        p.setName("local " + port);
        p.setHost("127.0.0.1");
        p.setRemotePort(port);
        p.setPassword("secret-password");
        p.setIsoCode("US");
        return p;
    }

    /** A local server that answers each probe with 100 bytes after delayMs. */
    private int listener(long delayMs) throws Exception {
        // Port 0 picks a free port, which is returned so a profile can point at it.
        ServerSocket server = new ServerSocket(0);
        servers.add(server);
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    // Each connection gets its own thread, so a delayed answer does not hold up
                    // the accept loop.
                    new Thread(() -> {
                        try (Socket c = s) {
                            InputStream in = c.getInputStream();
                            // Waits for the probe's first bytes before the delay, so the delay is
                            // measured from the request.
                            in.read(new byte[16]);
                            Thread.sleep(delayMs);
                            // Answers with 100 zero bytes and then closes the socket through
                            // try-with-resources.
                            c.getOutputStream().write(new byte[100]);
                        } catch (Exception ignored) {
                        }
                    }).start();
                } catch (Exception e) {
                    // accept throws once tearDown closes the server, and this ends the loop.
                    return;
                }
            }
        });
        // A daemon thread does not keep the JVM running after the tests finish.
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails with "timed out" after 15 s; each round sleeps 10 ms and then drains the main
        // looper, so posted callbacks such as LiveData updates can run.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
