package com.bribeza.networklibrary.http.librequest.task;

import androidx.annotation.NonNull;

/** Callback of a request; called once, on the main thread, with the result. */
public interface IsoExaDeHemiView_2<TResult> {
    void IsoExaDeHemiView(@NonNull PhotoMilliGrand_2<TResult> result);
}
