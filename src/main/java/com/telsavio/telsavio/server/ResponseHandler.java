/*
 * Turns an OkHttp response into an ApiResponse and hands it to an Api.Callback on the main thread.
 * parse checks for a missing response, an HTTP error status and an empty body, giving each its own
 * code. It then decrypts the body when the key id header is present and deserializes it with Gson,
 * and every path ends in one deliver call. Negative codes mark local failures: -13 for no
 * response, -14 for an empty body, -15 for a null Gson result and -16 for any exception while
 * reading or parsing.
 */
package com.telsavio.telsavio.server;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import MilliIzeOxiMenu.ApiUrls;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsavio.telsavio.util.MainThread;

import java.lang.reflect.Type;

import okhttp3.Response;

public class ResponseHandler {
    /**
     * Posts the result to the main thread so onResult may touch UI. context and api are not used
     * here, and a null callback just drops the result.
     */
    public static <TResult> void deliver(@NonNull Context context, String api, ApiResponse<TResult> result, Api.Callback<TResult> callback) {
        {
            final ApiResponse<?> finalResult = result;
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (finalResult.getCode() != ResultCode.SUCCESS) {
                        TextUtils.isEmpty(finalResult.getMessage());
                    }
                    if (callback != null) callback.onResult((ApiResponse<TResult>) finalResult);
                }
            });
        }
    }

    public static <TResult> void parse(@NonNull Context context, String api, Response response, Class classOfData, Api.Callback<TResult> callback) {
        // With no callback the method returns before anything is read, so the response body is not
        // consumed here.
        if (callback == null) return;
        ApiResponse<TResult> result = new ApiResponse<>();
        if (response == null || response.body() == null) {
            result.setCode(-13);
            deliver(context, api, result, callback);
            return;
        }
        // For a status outside 200–299 the HTTP code and reason phrase go through as they are,
        // e.g. 404 with its message.
        if (!response.isSuccessful()) {
            result.setCode(response.code());
            result.setMessage(response.message());
            deliver(context, api, result, callback);
            return;
        }
        try {
            // With the key id header the body is Base64 and has to be decoded first
            String eid = response.header(ApiUrls.HEADER_IV);
            String responseBody;
            // Without the header the body is read as plain text.
            if (TextUtils.isEmpty(eid)) {
                responseBody = response.body().string();
                result.setCode(-14);
            } else {
                responseBody = com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2.INSTANCE.DemoTransSuperReward(context, eid, Base64.decode(response.body().bytes(), Base64.DEFAULT));
            }
            if (TextUtils.isEmpty(responseBody)) {
                result.setCode(-14);
                deliver(context, api, result, callback);
                return;
            }

            // Builds ApiResponse<classOfData> at runtime, because TResult is erased and Gson needs
            // the concrete type, e.g. String.class gives ApiResponse<String>.
            Type type = TypeToken.getParameterized(ApiResponse.class, classOfData).getType();
            ApiResponse<TResult> json = new Gson().fromJson(responseBody, type);
            // Gson yields null for a document such as the literal text null. A non-null result
            // replaces result entirely, including any code set above.
            if (json == null) {
                result.setCode(-15);
            } else {
                result = json;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.setCode(-16);
        }
        deliver(context, api, result, callback);
    }
}
