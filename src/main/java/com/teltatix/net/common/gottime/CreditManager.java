package com.teltatix.net.common.gottime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.networklibrary.http.librequest.RequestManager;
import com.bribeza.networklibrary.http.librequest.RequestParams;
import com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2;
import com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2;
import com.teltatix.net.common.constants.HttpUrlConstants;
import com.teltatix.net.common.gottime.server.CreditBoxResponse;
import com.teltatix.net.common.gottime.server.SpecialCreditRequest;
import com.teltatix.net.common.gottime.server.SpecialCreditResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that asks the credit server for the free-time box and for special rewards, and hands
 * the server's results to its callbacks, no sooner than the given delay after the request.
 */
public class CreditManager {

    public static final long DEFAULT_DELAY_MS = 2000L;

    public static final long LONG_DELAY_MS = 5000L;

    private static final long ONE_SECOND_MS = 1000L;

    private List<IsoExaDeHemiView_2<CreditBoxResponse>> itemCallbacks = null;

    private List<IsoExaDeHemiView_2<SpecialCreditResponse>> specialCallbacks = null;

    private CreditManager() {
    }

    public static CreditManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The delay is in seconds. For example, 3 gives now + 3000 ms.
     */
    private void saveNextPlayTime(long afterSeconds) {
        long nextPlayTimestamp = System.currentTimeMillis() + afterSeconds * ONE_SECOND_MS;
        CacheStorage.put(CreditKeys.NEXT_PLAY_CREDIT_TS_KEY, nextPlayTimestamp);
    }

    private void notifyItemCallbacks(PhotoMilliGrand_2<CreditBoxResponse> result) {
        if (itemCallbacks == null) {
            return;
        }
        for (IsoExaDeHemiView_2<CreditBoxResponse> callback : itemCallbacks) {
            callback.IsoExaDeHemiView(result);
        }
    }

    private void notifySpecialCallbacks(PhotoMilliGrand_2<SpecialCreditResponse> result) {
        if (specialCallbacks == null) {
            return;
        }
        for (IsoExaDeHemiView_2<SpecialCreditResponse> callback : specialCallbacks) {
            callback.IsoExaDeHemiView(result);
        }
    }

    public void removeItemCallback(IsoExaDeHemiView_2<CreditBoxResponse> callback) {
        if (itemCallbacks == null) {
            return;
        }
        itemCallbacks.remove(callback);
    }

    /**
     * Also true when no timestamp has been stored, because the read defaults to now.
     */
    public boolean isBoxStatusAvailable() {
        return getNextBoxAfterFromCache() <= 0L;
    }

    /**
     * Integer division truncates, so 999 ms left reports 0. A past timestamp gives a negative
     * value.
     */
    public long getNextBoxAfterFromCache() {
        long nextPlayTimestamp = CacheStorage.getLong(CreditKeys.NEXT_PLAY_CREDIT_TS_KEY, System.currentTimeMillis());
        long distance = nextPlayTimestamp - System.currentTimeMillis();
        return distance / 1000L;
    }

    /**
     * A non-positive delay becomes 3000 ms. The callbacks run on the main thread, no sooner than
     * the delay after the request.
     */
    public void requestSpecialReward(final Context context, final boolean isFreePack, long delayTime) {
        if (delayTime <= 0L) {
            delayTime = 3000L;
        }
        final long finalDelayTime = delayTime;
        final long start = SystemClock.uptimeMillis();

        final SpecialCreditRequest state = new SpecialCreditRequest();
        state.setFreePack(isFreePack);
        RequestManager.getInstance().postSignedAsync(HttpUrlConstants.getCREDIT_SPECIAL(), state, SpecialCreditResponse.class, new IsoExaDeHemiView_2<SpecialCreditResponse>() {
            @Override
            public void IsoExaDeHemiView(@NonNull final PhotoMilliGrand_2<SpecialCreditResponse> ozResponse) {
                afterDelay(start, finalDelayTime, new Runnable() {
                    @Override
                    public void run() {
                        notifySpecialCallbacks(ozResponse);
                    }
                });
            }
        });
    }

    /** Runs the task on the main thread once delayMillis have passed since start. */
    private static void afterDelay(long start, long delayMillis, Runnable task) {
        long left = start + delayMillis - SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).postDelayed(task, Math.max(0L, left));
    }

    public void removeSpecialCallback(IsoExaDeHemiView_2<SpecialCreditResponse> callback) {
        if (specialCallbacks == null) {
            return;
        }
        specialCallbacks.remove(callback);
    }

    public void addSpecialCallback(IsoExaDeHemiView_2<SpecialCreditResponse> callback) {
        if (specialCallbacks == null) {
            specialCallbacks = new ArrayList<IsoExaDeHemiView_2<SpecialCreditResponse>>();
        }
        specialCallbacks.add(callback);
    }

    /**
     * Opens the free-time box on the server. A non-positive delay falls back to DEFAULT_DELAY_MS
     * (2000 ms). When the server answers with the wait until the next box (opened, or not ready
     * yet), that time is stored before the callbacks run, so isBoxStatusAvailable() inside a
     * callback sees it.
     */
    public void getBoxCredit(final Context context, long delayMillis) {
        if (delayMillis <= 0) {
            delayMillis = DEFAULT_DELAY_MS;
        }
        final long finalDelayMillis = delayMillis;
        final long start = SystemClock.uptimeMillis();
        RequestManager.getInstance().postSignedAsync(HttpUrlConstants.getCREDIT_BOX(),
                new RequestParams(),
                CreditBoxResponse.class,
                new IsoExaDeHemiView_2<CreditBoxResponse>() {
                    @Override
                    public void IsoExaDeHemiView(@NonNull final PhotoMilliGrand_2<CreditBoxResponse> ozResponse) {
                        if (ozResponse.IstGeoIshNeoSpeical() != null) {
                            saveNextPlayTime(ozResponse.IstGeoIshNeoSpeical().getNextAfter());
                        }
                        afterDelay(start, finalDelayMillis, new Runnable() {
                            @Override
                            public void run() {
                                notifyItemCallbacks(ozResponse);
                            }
                        });
                    }
                });
    }

    /**
     * Duplicates are kept, and each entry is notified separately.
     */
    public void addItemCallback(IsoExaDeHemiView_2<CreditBoxResponse> callback) {
        if (itemCallbacks == null) {
            itemCallbacks = new ArrayList<IsoExaDeHemiView_2<CreditBoxResponse>>();
        }
        itemCallbacks.add(callback);
    }

    private static class Holder {
        private static final CreditManager INSTANCE = new CreditManager();
    }
}
