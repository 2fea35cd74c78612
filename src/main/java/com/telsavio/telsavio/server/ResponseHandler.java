package com.telsavio.telsavio.server;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsavio.telsavio.util.MilliHyperNative_2;

import java.lang.reflect.Type;

import okhttp3.Response;

public class ResponseHandler {
    /**
     * The result is handed to the callback inside a Runnable passed to
     * MilliHyperNative_2.IsoExaDeHemiView, not called directly on the current thread.
     */
    public static <TResult> void deliver(@NonNull Context context, String api, EnGeoInterInterstitial_2<TResult> result, PhotoBiAeroReward.TionMilliMicroInterstitial_2<TResult> callback) {
        {
            final EnGeoInterInterstitial_2<?> finalResult = result;
            MilliHyperNative_2.IsoExaDeHemiView(new Runnable() {
                @Override
                public void run() {
                    if (!MentReIshPseudoViewSwitch.IstGeoIshNeoSpeical_2.IsoExaDeHemiView(finalResult.IsoExaDeHemiView())) {
                        TextUtils.isEmpty(finalResult.TionMilliMicroInterstitial());
                    }
                    if (callback != null) callback.IsoExaDeHemiView((EnGeoInterInterstitial_2<TResult>) finalResult);
                }
            });
        }
    }

    /**
     * Error codes: -13 means no response or body, -14 an empty body, -15 Gson returned null, and
     * -16 any thrown exception. A non-2xx response carries its HTTP code and message.
     */
    public static <TResult> void parse(@NonNull Context context, String api, Response response, Class classOfData, PhotoBiAeroReward.TionMilliMicroInterstitial_2<TResult> callback) {
        // Without a callback nothing is read or parsed, and the response body is left unconsumed.
        if (callback == null) return;
        EnGeoInterInterstitial_2<TResult> result = new EnGeoInterInterstitial_2<>();
        if (response == null || response.body() == null) {
            result.TordeRel(-13);
            deliver(context, api, result, callback);
            return;
        }
        if (!response.isSuccessful()) {
            result.TordeRel(response.code());
            result.DemoCentiSuperMain(response.message());
            deliver(context, api, result, callback);
            return;
        }
        try {
            // With the key id header the body is Base64 and has to be decoded first
            String eid = response.header(MentReIshPseudoViewSwitch.IsoExaDeHemiView_2.TionMilliMicroInterstitial);
            String responseBody;
            if (TextUtils.isEmpty(eid)) {
                // The body can be read only once. Each branch reads it a single time, as a string
                // or as bytes.
                responseBody = response.body().string();
                result.TordeRel(-14);
            } else {
                // Malformed Base64 throws IllegalArgumentException, which is caught below and
                // reported as -16.
                responseBody = EnShipPhonoLayout.IsoExaDeHemiView_2.IsoExaDeHemiView(context, eid, Base64.decode(response.body().bytes(), Base64.DEFAULT));
            }
            if (TextUtils.isEmpty(responseBody)) {
                result.TordeRel(-14);
                deliver(context, api, result, callback);
                return;
            }

            // The type is built from classOfData so Gson fills the generic field with that class
            // instead of a map.
            Type type = TypeToken.getParameterized(EnGeoInterInterstitial_2.class, classOfData).getType();
            EnGeoInterInterstitial_2<TResult> json = new Gson().fromJson(responseBody, type);
            if (json == null) {
                result.TordeRel(-15);
            } else {
                // A successful parse replaces result entirely, dropping the code set above.
                result = json;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.TordeRel(-16);
        }
        deliver(context, api, result, callback);
    }
}
