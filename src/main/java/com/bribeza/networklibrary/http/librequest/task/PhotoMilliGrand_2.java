package com.bribeza.networklibrary.http.librequest.task;

/**
 * Result of a request as callbacks get it: the envelope's code, message and data. ApiResult is
 * the one the request path makes.
 */
public abstract class PhotoMilliGrand_2<TResult> {
    /** The error code; 0 on success, negative for client-side failures. */
    public abstract int IsoExaDeHemiView();

    /** The data. */
    public abstract TResult IstGeoIshNeoSpeical();

    /** The message. */
    public abstract String TionMilliMicroInterstitial();

    /** Whether the request succeeded. */
    public abstract boolean PhotoMilliGrand();

    /** Sets the error code. */
    public abstract void TordeRel(int code);

    /** Sets the data. */
    public abstract void EthnoSocioMain(TResult data);
}
