/*
 * Produces credit results on a timer. getBoxCredit and requestSpecialReward each post a delayed
 * Handler task that builds a response with randomized credits, calls TordeRel(0) on it and passes
 * it to every registered callback of its kind. At the same time each sends a signed POST whose
 * response is ignored. Box results also store a next-play timestamp three seconds ahead, which
 * getNextBoxAfterFromCache and isBoxStatusAvailable read back. Because new Handler() binds to the
 * calling thread's Looper, both request methods must run on a thread that has one.
 */
package com.teltatix.net.common.gottime;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.networklibrary.http.librequest.ApiResult;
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
import java.util.Random;

public class CreditManager {

    /**
     * Used by getBoxCredit when delayMillis is zero or negative.
     */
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

    private void saveNextPlayTime(long afterSeconds) {
        // Example: afterSeconds 3 at time T stores T + 3000 ms.
        long nextPlayTimestamp = System.currentTimeMillis() + afterSeconds * ONE_SECOND_MS;
        CacheStorage.put(CreditKeys.NEXT_PLAY_CREDIT_TS_KEY, nextPlayTimestamp);
    }

    /**
     * Picks an integer uniformly from leftTenths to rightTenths inclusive and multiplies it by 10,
     * so (3, 10) gives one of 30, 40, …, 100. rightTenths must not be below leftTenths, or nextInt
     * throws.
     */
    private long randomTenths(long leftTenths, long rightTenths) {
        Random random = new Random();
        long seconds = random.nextInt((int) (rightTenths - leftTenths + 1)) + leftTenths;
        return seconds * 10L;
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

    public boolean isBoxStatusAvailable() {
        // With no stored timestamp the default is the current time, the distance is 0, and the box
        // counts as available.
        return getNextBoxAfterFromCache() <= 0L;
    }

    public long getNextBoxAfterFromCache() {
        long nextPlayTimestamp = CacheStorage.getLong(CreditKeys.NEXT_PLAY_CREDIT_TS_KEY, System.currentTimeMillis());
        long distance = nextPlayTimestamp - System.currentTimeMillis();
        // Integer division truncates toward zero: 2,500 ms left gives 2, 999 ms gives 0
        // (available), and past timestamps give negative values.
        return distance / 1000L;
    }

    public void requestSpecialReward(final Context context, final boolean isFreePack, long delayTime) {
        // A zero or negative delay becomes 3000 ms.
        if (delayTime <= 0L) {
            delayTime = 3000L;
        }
        final long finalDelayTime = delayTime;

        final SpecialCreditRequest state = new SpecialCreditRequest();
        state.setFreePack(isFreePack);
        // The local result is delivered after the delay whatever the server request below returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PhotoMilliGrand_2<SpecialCreditResponse> result = new ApiResult<>();
                // Free packs give 50 to 150 credits in steps of 10; others give 20 to 50.
                long credits = randomTenths(isFreePack ? 5 : 2, isFreePack ? 15 : 5);
                SpecialCreditResponse itemInfo = new SpecialCreditResponse();
                itemInfo.setCredits(credits);
                itemInfo.setFreePack(isFreePack);

                result.EthnoSocioMain(itemInfo);
                result.TordeRel(0);
                notifySpecialCallbacks(result);
            }
        }, finalDelayTime);

        RequestManager.getInstance().postSignedAsync(HttpUrlConstants.getCREDIT_SPECIAL(), state, SpecialCreditResponse.class, new IsoExaDeHemiView_2<SpecialCreditResponse>() {
            @Override
            public void IsoExaDeHemiView(@NonNull PhotoMilliGrand_2<SpecialCreditResponse> ozResponse) {
                // 不处理响应
            }
        });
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
        // Unlike CloudManager.addCallback, nothing is delivered on registration; duplicates are
        // notified twice.
        specialCallbacks.add(callback);
    }

    public void getBoxCredit(final Context context, long delayMillis) {
        if (delayMillis <= 0) {
            delayMillis = DEFAULT_DELAY_MS;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PhotoMilliGrand_2<CreditBoxResponse> result = new ApiResult<>();
                // Gives 30 to 100 credits in steps of 10.
                long itemId = randomTenths(3L, 10L);
                long afterSeconds = 3L;

                // Saved before notifying, so a callback calling isBoxStatusAvailable() sees about
                // 3 s remaining.
                saveNextPlayTime(afterSeconds);
                CreditBoxResponse itemInfo = new CreditBoxResponse();
                itemInfo.setCredits(itemId);
                itemInfo.setNextAfter(afterSeconds);
                itemInfo.setStatus(2);

                result.EthnoSocioMain(itemInfo);
                result.TordeRel(0);
                notifyItemCallbacks(result);
            }
        }, delayMillis);

        RequestManager.getInstance().postSignedAsync(HttpUrlConstants.getCREDIT_BOX(),
                new RequestParams(),
                CreditBoxResponse.class,
                new IsoExaDeHemiView_2<CreditBoxResponse>() {
                    @Override
                    public void IsoExaDeHemiView(@NonNull PhotoMilliGrand_2<CreditBoxResponse> ozResponse) {
                        // 不处理响应
                    }
                });
    }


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
