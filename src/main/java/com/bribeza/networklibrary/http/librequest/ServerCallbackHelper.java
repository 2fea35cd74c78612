/*
 * Turns an OkHttp Response into an ApiResult and hands it to a callback on the main thread.
 * handleBusinessResponse and handleCommonResponse run the same checks in the same order. A missing
 * response or body gives -13, a status outside 200–299 gives the HTTP code, an empty or unreadable
 * body gives -14, and JSON that Gson cannot parse gives -15. Otherwise the parsed result is passed
 * on. Both handlers go through deliver and dispatchResult, which report some codes to a shared
 * static StatusListener before calling the callback.
 */
package com.bribeza.networklibrary.http.librequest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribeza.networklibrary.common.util.MainHandlerHolder;
import com.bribeza.networklibrary.common.util.NetworkUtils;

import MilliIzeOxiMenu.ApiUrls;
import com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ServerCallbackHelper {
    private static String TAG = "ServerCallbackHelper";
    /**
     * One static listener shared by all calls; a later setStatusListener replaces it, and passing
     * null stops the reports.
     */
    private static StatusListener statusListener;

    public interface StatusListener {

        void onStatus(int status);
    }

    public static void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    public static <TResult> void handleBusinessResponse(@NonNull Context context, String tag, Response response, Class clazz, IsoExaDeHemiView_2<TResult> callback) {
        // With a null callback the method returns at once, so the response is never read and
        // nothing is posted.
        if (callback == null)
            return;

        ApiResult<TResult> result = new ApiResult<>();

        if (response == null || response.body() == null) {
            result.TordeRel(-13);
            deliver(context, tag, result, callback);
            return;
        }

        // For a failed status the body is not read; the message is the status-line text from
        // response.message().
        if (!response.isSuccessful()) {
            result.TordeRel(response.code());
            result.setMessage(response.message());
            deliver(context, tag, result, callback);
            return;
        }

        // readResponseBody catches its own exceptions and returns null, which the empty check
        // below turns into -14.
        String bodyString = readResponseBody(context, response, "http_business");
        if (TextUtils.isEmpty(bodyString)) {
            result.TordeRel(-14);
            deliver(context, tag, result, callback);
            return;
        }

        ApiResult<TResult> result2 = null;
        try {
            // Builds the type ApiResult<clazz> so that Gson fills data as a clazz; a body like
            // {"error":0,"msg":"ok","data":{...}} parses to errorCode 0, which is a success.
            Type myType = TypeToken.getParameterized(ApiResult.class, clazz).getType();
            // A malformed body throws here and leaves result2 null, which becomes -15 below.
            result2 = new Gson().fromJson(bodyString, myType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result2 == null) {
            result.TordeRel(-15);
            deliver(context, tag, result, callback);
            return;
        }

        deliver(context, tag, result2, callback);
    }

    /**
     * Picks the read path from the ApiUrls.HEADER_IV header. Without the header, the body is read
     * as a string. With it, the body bytes are Base64-decoded and passed, together with the header
     * value, to one of two routines of the cipher class, chosen by whether mode is "http_common".
     * An OkHttp body can be consumed only once, so each response should come through here only
     * once.
     */
    private static String readResponseBody(Context context, Response response, String mode) {
        if (response == null)
            return null;

        String bodyString = null;
        try {
            String tix = response.header(ApiUrls.HEADER_IV);
            if (TextUtils.isEmpty(tix)) {
                // Both callers have already checked that body() is non-null; if it were null, the
                // exception would be caught and null returned.
                bodyString = response.body().string();
            } else {
                ResponseBody body = response.body();
                if (body != null) {
                    if (mode.equals("http_common")) {
                        bodyString = com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2.INSTANCE.DemoTransSuperReward(context, tix, Base64.decode(body.bytes(), Base64.DEFAULT));
                    } else {
                        bodyString = com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2.INSTANCE.FulIstMacroFrame(context, tix, Base64.decode(body.bytes(), Base64.DEFAULT));
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bodyString;
    }

    /**
     * Posts all the work to the main handler, so the switch and the callback run on the UI thread
     * after this method returns.
     */
    public static <TResult> void dispatchResult(@NonNull final Context context, final ApiResult<TResult> result, final IsoExaDeHemiView_2<TResult> callback) {
        MainHandlerHolder.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                switch (result.IsoExaDeHemiView()) {
                    // -17 calls NetworkUtils.onNoNetwork and does not notify the listener.
                    case -17:
                        NetworkUtils.onNoNetwork(context);
                        break;
                    // Codes 5 and 6 are merged, and both report 6 to the listener.
                    case 5:
                    case 6:
                        if (statusListener != null) {
                            statusListener.onStatus(6);
                        }
                        break;
                    // Codes 1, 9 and 72 are reported unchanged; any other code, including -13 to
                    // -15, goes straight to the callback.
                    case 1:
                        if (statusListener != null) {
                            statusListener.onStatus(1);
                        }
                        break;
                    case 9:
                        if (statusListener != null) {
                            statusListener.onStatus(9);
                        }
                        break;
                    case 72:
                        if (statusListener != null) {
                            statusListener.onStatus(72);
                        }
                        break;


                }
                if (!TriAutoEuroNormal.IsoExaDeHemiView_2.IsoExaDeHemiView(result.IsoExaDeHemiView())) {
                    TextUtils.isEmpty(result.TionMilliMicroInterstitial());
                }

                // The callback runs after the listener, so the listener's reaction to a status
                // happens first.
                if (callback != null)
                    callback.IsoExaDeHemiView(result);
            }
        });
    }

    /**
     * All outcomes of both handlers pass through here on their way to dispatchResult.
     */
    public static <TResult> void deliver(@NonNull Context context, String tag, final ApiResult<TResult> result, final IsoExaDeHemiView_2<TResult> callback) {
        dispatchResult(context, result, callback);
    }

    /**
     * Follows the same flow as handleBusinessResponse but reads bodies in "http_common" mode.
     */
    public static <TResult> void handleCommonResponse(@NonNull Context context, String tag, Response response, Class clazz, IsoExaDeHemiView_2<TResult> callback) {
        if (callback == null)
            return;

        ApiResult<TResult> result = new ApiResult<>();

        if (response == null || response.body() == null) {
            result.TordeRel(-13);
            deliver(context, tag, result, callback);
            return;
        }

        if (!response.isSuccessful()) {
            result.TordeRel(response.code());
            // On a failed status, the body text is stored as the message instead of the status
            // line, and reading it consumes the body.
            result.setMessage(readResponseBody(context, response, "http_common"));
            deliver(context, tag, result, callback);
            return;
        }

        String bodyString = readResponseBody(context, response, "http_common");
        if (TextUtils.isEmpty(bodyString)) {
            result.TordeRel(-14);
            deliver(context, tag, result, callback);
            return;
        }

        ApiResult<TResult> result2 = null;
        try {
            Type myType = TypeToken.getParameterized(ApiResult.class, clazz).getType();
            result2 = new Gson().fromJson(bodyString, myType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result2 == null) {
            result.TordeRel(-15);
            deliver(context, tag, result, callback);
            return;
        }

        deliver(context, tag, result2, callback);
    }

}
