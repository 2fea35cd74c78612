/*
 * Tests CountDownManager's per-view countdowns on Robolectric's main looper, whose virtual clock
 * also drives SystemClock, so deadlines taken from elapsedRealtime are reached by idleFor without
 * real waiting. A countdown is started with until, which takes a view, an absolute deadline, a
 * tick interval and a listener. The first test follows a countdown to its finish and checks it is
 * no longer found by its deadline. The second releases the view midway and checks that no more
 * callbacks arrive.
 */
package com.bribeza.base.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountDownManagerTest {

    @Test
    public void ticksEachIntervalThenFinishesAtTheDeadline() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(7);
        List<Long> ticks = new ArrayList<>();
        List<View> finished = new ArrayList<>();
        long deadline = SystemClock.elapsedRealtime() + 3000;
        // The deadline is absolute elapsedRealtime time, 3000 ms ahead, with a tick every 1000 ms.
        CountDownManager.getInstance().until(view, deadline, 1000, new CountDownTimers.OnCountDownListener() {
            @Override
            public void onTick(View v, long millisUntilFinished) {
                ticks.add(millisUntilFinished);
            }

            @Override
            public void onFinish(View v) {
                finished.add(v);
            }
        });
        // 3500 ms runs past the 3000 ms deadline, leaving time for onFinish to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));

        // Three ticks report 3000, 2000 and 1000 ms left; at 0 the listener gets onFinish instead
        // of a fourth tick.
        assertEquals(List.of(3000L, 2000L, 1000L), ticks);
        assertEquals(List.of(view), finished);
        // Once finished, the countdown is no longer returned for its deadline.
        assertNull(CountDownManager.getInstance().getCountDown(deadline));
    }

    @Test
    public void releasedViewGetsNoMoreTicks() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<Long> ticks = new ArrayList<>();
        CountDownManager.getInstance().until(view, SystemClock.elapsedRealtime() + 5000, 1000, new CountDownTimers.OnCountDownListener() {
            @Override
            public void onTick(View v, long millisUntilFinished) {
                ticks.add(millisUntilFinished);
            }

            @Override
            public void onFinish(View v) {
                ticks.add(-1L);
            }
        });
        // 1500 ms covers the ticks at the start and at 1000 ms, so two are recorded before the
        // release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        CountDownManager.getInstance().releaseView(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // After releaseView, 5000 more ms pass the 5000 ms deadline with no tick and no -1, which
        // onFinish would have added.
        assertTrue(ticks.size() == 2 && !ticks.contains(-1L));
    }
}
