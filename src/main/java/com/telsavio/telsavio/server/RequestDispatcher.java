/*
 * Turns an OkHttp response into a result object and delivers it through postCallback, which
 * AdRequestManager also uses for its own errors. handleResponse maps a missing body to -13 and
 * HTTP failures to their status codes. It then decrypts the Base64 body with the key from a
 * response header and parses it with Gson. Empty decrypted text maps to -14, a null parse to -15,
 * and any thrown exception to -16.
 */
package com.telsavio.telsavio.server;

import TordeRel.EthnoSocioMain.IsoExaDeHemiView.TechnoPetaAction.NanoUltraUltraDesign;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.Response;

/**
 * <p>
 * 功能：请求转发器
 */
public class RequestDispatcher {

    /**
     * 异步提交请求结果回调
     *
     * @param context  Context of application
     * @param url      Request url
     * @param result   Request result
     * @param listener Request callback
     * @param <TResult> Generic type of the callback
     */
    public static <TResult> void postCallback(@NonNull final Context context, String url, final EnGeoInterInterstitial_2<TResult> result, final TordeRel.EthnoSocioMain.IsoExaDeHemiView.PostMultiDeView.TionMilliMicroInterstitial<TResult> listener) {
        // The listener is invoked from this Runnable, not inline in postCallback.
        NanoUltraUltraDesign.IsoExaDeHemiView(new Runnable() {
            @Override
            public void run() {
                if (!com.telsavio.telsavio.server.PostMultiDeView.IstGeoIshNeoSpeical_2.IsoExaDeHemiView(result.IsoExaDeHemiView())) {
                    TextUtils.isEmpty(result.TionMilliMicroInterstitial());
                }
                // With a null listener the result is dropped.
                if (null != listener) {
                    listener.IsoExaDeHemiView(result);
                }
            }
        });
    }

    /**
     * 处理请求结果，进行解密
     *
     * @param context       Context of application
     * @param url           Url of the request
     * @param response      Response of the request
     * @param responseClass Generic reference
     * @param listener      Response callback
     * @param <TResult>     Generic type of the callback
     */
    public static <TResult> void handleResponse(@NonNull final Context context, String url, Response response, Class responseClass, TordeRel.EthnoSocioMain.IsoExaDeHemiView.PostMultiDeView.TionMilliMicroInterstitial<TResult> listener) {
        // Without a listener, nothing is read or delivered.
        if (null == listener) {
            return;
        }

        EnGeoInterInterstitial_2<TResult> result = new EnGeoInterInterstitial_2<>();
        if (null == response || null == response.body()) {
            result.TordeRel(-13);
            postCallback(context, url, result, listener);
            return;
        }
        // Example: a 404 is delivered with code 404 and the HTTP message, and the body is never
        // read.
        if (!response.isSuccessful()) { // 请求错误
            result.TordeRel(response.code());
            result.DemoCentiSuperMain(response.message());
            postCallback(context, url, result, listener);
            return;
        }

        try {
            String decodeBodyStr;
            String key = response.header(com.telsavio.telsavio.server.PostMultiDeView.IsoExaDeHemiView.TionMilliMicroInterstitial_3);
            // Without the key header, the body is taken as plain text and -14 is preset. A
            // successful parse later replaces the result, and a null parse overwrites the code
            // with -15.
            if (TextUtils.isEmpty(key)) {
                decodeBodyStr = response.body().string();
                result.TordeRel(-14);
            } else {
                // The body bytes are Base64-decoded (flags 0, i.e. DEFAULT) and then decrypted
                // with the key from the header.
                decodeBodyStr = TordeRel.EthnoSocioMain.IsoExaDeHemiView.EthnoSocioMain.IsoExaDeHemiView.IsoExaDeHemiView(context, key, Base64.decode(response.body().bytes(), 0));
            }

            if (TextUtils.isEmpty(decodeBodyStr)) { // body解密出错
                result.TordeRel(-14);
                postCallback(context, url, result, listener);
                return;
            }

            // The type is built from result's runtime class parameterized by responseClass. For
            // example, passing CreativeResponse.class makes the data parse as CreativeResponse.
            EnGeoInterInterstitial_2<TResult> jsonObj = new Gson().fromJson(decodeBodyStr, TypeToken.getParameterized(result.getClass(), responseClass).getType());
            if (null == jsonObj) {
                result.TordeRel(-15);
            } else {
                result = jsonObj;
            }

        } catch (Exception e) { // 转化异常
            e.printStackTrace();
            result.TordeRel(-16);
        }
        // Only the parse and exception paths reach this line; every earlier exit posts on its own.
        postCallback(context, url, result, listener);
    }
}
