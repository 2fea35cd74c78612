package com.bribeza.networklibrary.http.librequest;

import com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2;

/**
 * A finished request as observers read it: its error code (0 on success) and its data.
 */
public abstract class RequestTask<TResult> extends PhotoMilliGrand_2<TResult> {
    public int getErrorCode() {
        return IsoExaDeHemiView();
    }

    public TResult getResult() {
        return IstGeoIshNeoSpeical();
    }
}
