/*
 * Writes one typed value to a sink and reports the outcome through a callback. run checks the
 * runtime type of the request's value, picks the sink method for Float, Integer, String or
 * Boolean, and passes it the request's IsoExaDeHemiView() along with the cast value.
 */
package com.bugfender.sdk;

/**
 * Task that stores the value of the given entry with the sink method matching its type and reports the result.
 * @param <T> type of the entry value
 */
public class ValueDispatchTask<T> implements Runnable {

    private final NessDemoNanoRetrofit_2<String> sink;
    private final FulIstMacroFrame_2<T> request;
    private final UnAbleUltraList_2<Boolean> callback;

    public ValueDispatchTask(
            NessDemoNanoRetrofit_2<String> sink,
            FulIstMacroFrame_2<T> request,
            UnAbleUltraList_2<Boolean> callback) {

        this.sink = sink;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            final boolean success;
            if (request.TionMilliMicroInterstitial() instanceof Float) {
                success = sink.TordeRel(request.IsoExaDeHemiView(), (Float) request.TionMilliMicroInterstitial());
            } else if (request.TionMilliMicroInterstitial() instanceof Integer) {
                success = sink.IstGeoIshNeoSpeical(request.IsoExaDeHemiView(), (Integer) request.TionMilliMicroInterstitial());
            } else if (request.TionMilliMicroInterstitial() instanceof String) {
                success = sink.TionMilliMicroInterstitial(request.IsoExaDeHemiView(), (String) request.TionMilliMicroInterstitial());
            } else if (request.TionMilliMicroInterstitial() instanceof Boolean) {
                success = sink.PhotoMilliGrand(request.IsoExaDeHemiView(), (Boolean) request.TionMilliMicroInterstitial());
            } else {
                success = false;
            }

            callback.a(success);

        } catch (Throwable e) {
            callback.IsoExaDeHemiView(e);
        }
    }
}
