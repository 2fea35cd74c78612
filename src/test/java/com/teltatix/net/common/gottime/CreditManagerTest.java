/*
 * Checks that the free-time box and the special reward are computed on the device. CreditManager
 * delivers each result on the main looper after a delay to its registered callbacks, and still
 * sends a request that the local server records in CommonEndpoints.credits. The box test then runs
 * CreditStatusManager's countdown for three seconds. Both tests clear the shared server list first
 * and remove their callbacks in finally, because CreditManager and CreditStatusManager are
 * singletons that later tests also use.
 */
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
import com.teltatix.net.common.gottime.server.SpecialCreditResponse;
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

/** J5: the free-time box and the special reward, computed on the device after their delay, and the countdown to the next box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreditManagerTest extends ServerTestBase {

    /** Each credit is a multiple of 10 within [low, high]. */
    private static void assertTenthsWithin(long low, long high, long credits) {
        // Example: for the range 30..100, the values 30 and 100 pass, 35 fails the multiple-of-ten
        // check and 110 fails the upper bound.
        assertTrue(credits + " outside " + low + ".." + high, credits >= low && credits <= high && credits % 10 == 0);
    }

    @Test
    public void boxGivesLocalCreditsAfterItsDelayThenCountsDownThreeSeconds() throws Exception {
        CommonEndpoints.credits.clear();
        List<PhotoMilliGrand_2<CreditBoxResponse>> results = new ArrayList<>();
        IsoExaDeHemiView_2<CreditBoxResponse> callback = results::add;
        CreditManager credits = CreditManager.getInstance();
        credits.addItemCallback(callback);
        try {
            assertTrue(credits.isBoxStatusAvailable());
            // Asks for a box with a 1000 ms delay. The two idle steps below straddle that delay:
            // after 900 ms nothing has been delivered, and 100 ms later exactly one result has.
            credits.getBoxCredit(RuntimeEnvironment.getApplication(), 1000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
            assertTrue(results.isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(1, results.size());
            // The result's IsoExaDeHemiView value is expected to be 0, and its IstGeoIshNeoSpeical
            // payload carries the credits and a getNextAfter of 3, which matches the 3000 ms
            // countdown below.
            assertEquals(0, results.get(0).IsoExaDeHemiView());
            assertTenthsWithin(30, 100, results.get(0).IstGeoIshNeoSpeical().getCredits());
            assertEquals(3, results.get(0).IstGeoIshNeoSpeical().getNextAfter());
            // Claiming the box marks it unavailable.
            assertFalse(credits.isBoxStatusAvailable());
            // The request still reaches the server, whose reply is not used.
            await(() -> CommonEndpoints.credits.size() == 1);

            // The countdown the home screen shows runs to the next box.
            List<Boolean> done = new ArrayList<>();
            List<Integer> ticks = new ArrayList<>();
            ChannelListener<Boolean> doneListener = done::add;
            ChannelListener<Integer> tickListener = ticks::add;
            CreditStatusManager status = CreditStatusManager.getInstance();
            status.addBoolListener(doneListener);
            status.addIntListener(tickListener);
            // The countdown ends 3000 ms from now, and idling for 3500 ms covers it with margin.
            status.startPlayStatusObserver(new View(RuntimeEnvironment.getApplication()), CountDownManager.now() + 3000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            // Removing the listeners keeps the singleton from calling into this test's lists
            // during later tests.
            status.removeBoolListener(doneListener);
            status.removeIntListener(tickListener);
            // The done listener receives false and then true, once each, and no other values.
            assertEquals(List.of(false, true), done);
            assertFalse(ticks.isEmpty());
        } finally {
            credits.removeItemCallback(callback);
        }
    }

    @Test
    public void specialRewardGivesMoreForTheFreePack() throws Exception {
        CommonEndpoints.credits.clear();
        List<SpecialCreditResponse> results = new ArrayList<>();
        IsoExaDeHemiView_2<SpecialCreditResponse> callback = result -> results.add(result.IstGeoIshNeoSpeical());
        CreditManager credits = CreditManager.getInstance();
        credits.addSpecialCallback(callback);
        try {
            for (int i = 0; i < 20; i++) {
                // Even values of i ask for the free pack, so 10 of the 20 requests are free-pack
                // requests; a delay of 0 falls into the non-positive case.
                credits.requestSpecialReward(RuntimeEnvironment.getApplication(), i % 2 == 0, 0L);
            }
            // A non-positive delay waits 3 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertEquals(20, results.size());
            // Each reward is checked against the range for its kind (free pack 50..150, others
            // 20..50), which shows that the free pack pays more.
            for (SpecialCreditResponse reward : results) {
                if (reward.isFreePack()) {
                    assertTenthsWithin(50, 150, reward.getCredits());
                } else {
                    assertTenthsWithin(20, 50, reward.getCredits());
                }
            }
            await(() -> CommonEndpoints.credits.size() == 20);
            // Each server body carries the free_pack flag; exactly 10 of them are true, which
            // matches the alternating requests.
            assertEquals(10, CommonEndpoints.credits.stream().filter(body -> body.get("free_pack").getAsBoolean()).count());
        } finally {
            credits.removeSpecialCallback(callback);
        }
    }
}
