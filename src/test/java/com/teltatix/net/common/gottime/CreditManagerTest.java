package com.teltatix.net.common.gottime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.bribeza.base.timer.CountDownManager;
import com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2;
import com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2;
import com.teltatix.net.common.ServerTestBase;
import com.teltatix.net.common.gottime.server.CreditBoxResponse;
import com.teltatix.net.common.more.share.ChannelListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.CommonEndpoints;

/** J5: the free-time box from the credit server, its cooldown, and the countdown to the next box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreditManagerTest extends ServerTestBase {

    @Test
    public void boxFromServerThenCooldownCountsDownToExpiry() throws Exception {
        CommonEndpoints.nextBoxAt.clear();
        CommonEndpoints.boxCooldownSec = 3;
        List<PhotoMilliGrand_2<CreditBoxResponse>> results = new ArrayList<>();
        IsoExaDeHemiView_2<CreditBoxResponse> callback = results::add;
        CreditManager credits = CreditManager.getInstance();
        credits.addItemCallback(callback);
        try {
            assertTrue(credits.isBoxStatusAvailable());
            credits.getBoxCredit(RuntimeEnvironment.getApplication(), 1L);
            await(() -> results.size() == 1);
            assertEquals(0, results.get(0).IsoExaDeHemiView());
            assertEquals(3, results.get(0).IstGeoIshNeoSpeical().getNextAfter());
            assertFalse(credits.isBoxStatusAvailable());

            // Asked again before the cooldown ends: the server refuses and tells the wait.
            credits.getBoxCredit(RuntimeEnvironment.getApplication(), 1L);
            await(() -> results.size() == 2);
            assertEquals(CommonEndpoints.BOX_NOT_READY, results.get(1).IsoExaDeHemiView());
            assertTrue(results.get(1).IstGeoIshNeoSpeical().getNextAfter() > 0);

            // The countdown the home screen shows runs to the next box.
            List<Boolean> done = new ArrayList<>();
            List<Integer> ticks = new ArrayList<>();
            ChannelListener<Boolean> doneListener = done::add;
            ChannelListener<Integer> tickListener = ticks::add;
            CreditStatusManager status = CreditStatusManager.getInstance();
            status.addBoolListener(doneListener);
            status.addIntListener(tickListener);
            status.startPlayStatusObserver(new View(RuntimeEnvironment.getApplication()), CountDownManager.now() + 3000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            status.removeBoolListener(doneListener);
            status.removeIntListener(tickListener);
            assertEquals(List.of(false, true), done);
            assertFalse(ticks.isEmpty());
        } finally {
            credits.removeItemCallback(callback);
            CommonEndpoints.boxCooldownSec = 300;
        }
    }
}
