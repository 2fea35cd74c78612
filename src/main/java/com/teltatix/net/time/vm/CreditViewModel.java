/*
 * Relays free-time box responses from the CreditManager singleton into LiveData for screens to
 * observe. One callback is registered when the ViewModel is created and removed in onCleared. Each
 * response is copied into a new ApiResult before it is published.
 */
package com.teltatix.net.time.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bribeza.networklibrary.http.librequest.ApiResult;
import com.bribeza.networklibrary.http.librequest.RequestTask;
import com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2;
import com.teltatix.net.common.gottime.CreditManager;
import com.teltatix.net.common.gottime.server.CreditBoxResponse;

/**
 * The free-time box answers from CreditManager, for the screens that request the box.
 */
public class CreditViewModel extends ViewModel {
    private final MutableLiveData<RequestTask<CreditBoxResponse>> boxCredit = new MutableLiveData<>();
    /**
     * setValue must run on the main thread, so CreditManager must invoke this callback there;
     * every result is copied into a new ApiResult instead of being published directly.
     */
    private final IsoExaDeHemiView_2<CreditBoxResponse> boxCallback =
            result -> boxCredit.setValue(new ApiResult<CreditBoxResponse>().copyFrom(result));

    public CreditViewModel() {
        CreditManager.getInstance().addItemCallback(boxCallback);
    }

    @Override
    protected void onCleared() {
        // Unregisters the same callback instance, so the singleton no longer refers to this
        // ViewModel.
        CreditManager.getInstance().removeItemCallback(boxCallback);
    }

    public LiveData<RequestTask<CreditBoxResponse>> getBoxCreditLiveData() {
        return boxCredit;
    }
}
