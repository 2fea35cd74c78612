/*
 * Forwards the free-time box countdown from the CreditStatusManager singleton into LiveData. The
 * constructor registers two listeners and onCleared removes them. Boolean events hold the box
 * status and Integer events hold the countdown.
 */
package com.teltatix.net.time.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.teltatix.net.common.gottime.CreditStatusManager;
import com.teltatix.net.common.more.share.ChannelListener;

/**
 * The free-time box countdown: its ticks (seconds) and its end.
 */
public class CreditStatusViewModel extends ViewModel {
    private final MutableLiveData<Boolean> boxStatus = new MutableLiveData<>();
    private final MutableLiveData<Integer> boxCountDown = new MutableLiveData<>();
    /**
     * postValue is used because the manager may call listeners off the main thread; keeping the
     * method references in fields means the same instances can be removed later.
     */
    private final ChannelListener<Boolean> statusListener = boxStatus::postValue;
    private final ChannelListener<Integer> countDownListener = boxCountDown::postValue;

    public CreditStatusViewModel() {
        CreditStatusManager.getInstance().addBoolListener(statusListener);
        CreditStatusManager.getInstance().addIntListener(countDownListener);
    }

    @Override
    protected void onCleared() {
        // Removing the listeners stops the singleton from holding this ViewModel and its LiveData
        // after it is cleared.
        CreditStatusManager.getInstance().removeBoolListener(statusListener);
        CreditStatusManager.getInstance().removeIntListener(countDownListener);
    }

    public LiveData<Boolean> getBoxStatusLiveData() {
        return boxStatus;
    }

    public LiveData<Integer> getBoxCountDownLiveData() {
        return boxCountDown;
    }
}
