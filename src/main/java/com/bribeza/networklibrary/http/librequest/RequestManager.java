/*
 * Runs four kinds of HTTP request: a GET with query parameters, two encrypted and signed POSTs,
 * and a plain JSON POST, each queued on a shared executor by its public Async wrapper. Each worker
 * method first checks connectivity, then parses the URL and sends the call synchronously through
 * the one HttpRequestFactory built at construction. The GET and the signed POSTs also attach
 * channel, device and app fields before sending. The Response goes to ServerCallbackHelper with
 * the response class and callback, and failures before any response becomes a negative error code
 * delivered through the same helper. The class is a lazily created singleton built from the
 * context that HttpConfigManager holds, which must be set before the first getInstance call.
 */
package com.bribeza.networklibrary.http.librequest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.bribeza.networklibrary.common.model.HttpInstallInfoBean;
import com.bribeza.networklibrary.common.model.HttpUserInfo;
import com.bribeza.networklibrary.common.util.DeviceInfoUtil;
import com.bribeza.networklibrary.common.util.DeviceUtils;
import com.bribeza.networklibrary.common.util.InstallInfoHolder;
import com.bribeza.networklibrary.common.util.NanoUltraUltraDesign_2;
import com.bribeza.networklibrary.common.util.NetworkUtils;
import com.bribeza.networklibrary.common.util.UserInfoHolder;
import com.bribeza.networklibrary.common.util.EthnoTeleExaGlide.HmacUtils;
import com.bribeza.networklibrary.http.librequest.http.ClientConfig;
import com.bribeza.networklibrary.http.librequest.http.HttpRequestFactory;
import com.bribeza.networklibrary.initializer.config.HttpConfigManager;

import MilliIzeOxiMenu.ApiUrls;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * Runs the library's HTTP requests on a background executor and hands the
 * responses, or error codes, to the given callbacks.
 */
public class RequestManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RequestManager instance;
    private String TAG = RequestManager.class.getSimpleName();
    // Error codes reported to callbacks
    private static final int NETWORK_ERROR = -17;
    /**
     * Reported for any IOException other than an exact SocketTimeoutException, including a failed
     * connection.
     */
    private static final int NETWORK_REQUEST_IO_ERROR = -11;
    /**
     * Reported only when the thrown exception's class is exactly SocketTimeoutException.
     */
    private static final int NETWORK_REQUEST_CONNECT_TIMEOUT_ERROR = -18;
    /**
     * Holds the application context rather than the one passed in, so the singleton does not keep
     * a caller's component alive.
     */
    private Context context;
    private HttpRequestFactory httpClient = null;

    /**
     * Builds the single HTTP client shared by every request, with 20 s connect and 30 s read and
     * write timeouts.
     */
    private void initHttpClient() {
        ClientConfig clientConfig = new ClientConfig();
        clientConfig.connectTimeoutMillis = 20000;
        clientConfig.readTimeoutMillis = 30000;
        clientConfig.writeTimeoutMillis = 30000;
        clientConfig.dns = null;

        httpClient = new HttpRequestFactory(clientConfig);
    }

    /**
     * getApplicationContext is called on the argument, so a null context from HttpConfigManager
     * fails here on the first getInstance call.
     */
    private RequestManager(@NonNull Context context) {
        this.context = context.getApplicationContext();
        initHttpClient();
    }

    /**
     * Retrieve the single instance of {@link RequestManager}.
     *
     * @return the single instance of {@link RequestManager}.
     */
    @NonNull
    public static synchronized RequestManager getInstance() {
        // The method is synchronized, so concurrent first callers still get one instance and one
        // HTTP client.
        if (instance == null) {
            instance = new RequestManager(HttpConfigManager.getContext());
        }
        return instance;
    }

    /**
     * Builds an ApiResult that carries only the error code and hands it to
     * ServerCallbackHelper.deliver together with the request URL.
     */
    private <TResult> void notifyError(String token,
            @NonNull com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2<TResult> callback, int error) {
        ApiResult<TResult> r = new ApiResult<>();
        r.TordeRel(error);
        ServerCallbackHelper.deliver(context, token, r, callback);
    }

    /**
     * Same as notifyError, but goes through ServerCallbackHelper.dispatchResult, which takes no
     * URL.
     */
    private <TResult> void notifyErrorNoUrl(
            @NonNull com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2<TResult> callback, int error) {
        ApiResult<TResult> r = new ApiResult<>();
        r.TordeRel(error);
        ServerCallbackHelper.dispatchResult(context, r, callback);
    }

    /**
     * Blocking worker for getAsync; it must run off the main thread because the call is executed
     * synchronously.
     */
    private void get(String token, com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2 callback,
                     Map conformHeaders, Class responseClass) {
        // Without connectivity the callback gets NETWORK_ERROR and no request is built.
        if (!NetworkUtils.isConnected(context)) {
            notifyError(token, callback, NETWORK_ERROR);
            return;
        }

        HttpUrl url = HttpUrl.parse(token);
        // If the URL does not parse, nothing is sent and the callback is not invoked.
        if (url != null) {
            HttpUrl.Builder builder = HttpUrl.parse(token).newBuilder();
            Map<String, String> headers = new HashMap<>();
            HttpInstallInfoBean menu = getMenu();
            // With a stored utm source, cnl, pcnl and utm_source are all added; otherwise only
            // utm_source is added, using the default from InstallInfoHolder.
            if (!TextUtils.isEmpty(menu.getUtmSource())) {
                builder.addEncodedQueryParameter("cnl", menu.getCnl());
                builder.addEncodedQueryParameter("pcnl", menu.getPcnl());
                builder.addEncodedQueryParameter("utm_source", menu.getUtmSource());
            } else {
                builder.addEncodedQueryParameter("utm_source", InstallInfoHolder.getDefaultUtmSource());
            }
            // Values are added as already-encoded query parameters, so characters that need
            // percent-encoding are not escaped here.
            builder.addEncodedQueryParameter("did", DeviceUtils.getUniqueID(context));
            builder.addEncodedQueryParameter("mcc", DeviceUtils.getMcc(context));
            builder.addEncodedQueryParameter("mnc", DeviceUtils.getMnc(context));
            builder.addEncodedQueryParameter("lang", DeviceUtils.getLanguage(context));
            builder.addEncodedQueryParameter("cv", AppUtils.getAppVersionName());
            builder.addEncodedQueryParameter("pkg", AppUtils.getAppPackageName());
            // Despite its name, each entry of conformHeaders becomes a query parameter added after
            // the fixed ones, not an HTTP header; the map is read as String to String.
            Map<String, String> m = (Map<String, String>) conformHeaders;
            Set<Map.Entry<String, String>> entrySet = m.entrySet();
            for (Map.Entry<String, String> e : entrySet) {
                builder.addEncodedQueryParameter(e.getKey(), e.getValue());
            }

            // The only HTTP header on a GET is the token from the business config.
            headers.put(ApiUrls.HEADER_X_TOKEN, HttpConfigManager.getBusinessConfig().getHeaderXToken());

            Call http_call = httpClient.newGetCall(builder.build().toString(), headers);
            try {
                // execute blocks until the response arrives or a timeout is reached, and the
                // Response is passed on unread.
                Response response = http_call.execute();
                ServerCallbackHelper.handleBusinessResponse(context, token, response, responseClass, callback);
            } catch (IOException e) {
                e.printStackTrace();
                // Unlike the POST methods, a GET reports a timeout as NETWORK_REQUEST_IO_ERROR,
                // not as a separate code.
                notifyError(token, callback, NETWORK_REQUEST_IO_ERROR);
            }
        }
    }


    /**
     * Blocking worker for postSignedAsync. It fills postParams in place with device, channel and
     * user fields, so the caller's object is changed by the call.
     */
    @SuppressWarnings("rawtypes")
    private void postSigned(String token, com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2 callback,
                            RequestParams postParams, Class responseClass) {
        if (!NetworkUtils.isConnected(context)) {
            notifyError(token, callback, NETWORK_ERROR);
            return;
        }

        HttpUrl url = HttpUrl.parse(token);
        if (url != null) {
            HttpUrl.Builder builder = url.newBuilder();
            Map<String, String> headers = new HashMap<>();
            // Later setters overwrite any value the caller put in these fields.
            postParams.setDeviceId(DeviceUtils.getUniqueID(context));

            HttpInstallInfoBean menu = getMenu();
            // Campaign fields are copied only when a utm source is stored; otherwise only the
            // default utm source is set and the other channel fields keep whatever the caller set.
            if (!TextUtils.isEmpty(menu.getUtmSource())) {
                postParams.setChannel(menu.getCnl());
                postParams.setParentChannel(menu.getPcnl());
                postParams.setUtmSource(menu.getUtmSource());
                postParams.setUtmCampaign(menu.getUtmCampaign());
                postParams.setUtmMedium(menu.getUtmMedium());
                postParams.setUtmContent(menu.getUtmContent());
                postParams.setUtmCountry(menu.getUtmCountry());
                postParams.setUtmCreativeId(menu.getUtmCreativeId());
            } else {
                postParams.setUtmSource(InstallInfoHolder.getDefaultUtmSource());
            }
            postParams.setGaid(DeviceUtils.getAdvertisingId(context));
            postParams.setInstallSource(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
            postParams.setMcc(DeviceUtils.getMcc(context));
            postParams.setMnc(DeviceUtils.getMnc(context));
            postParams.setLang(DeviceUtils.getLanguage(context));
            postParams.setAppVersion(AppUtils.getAppVersionName());
            postParams.setTimestamp(DeviceUtils.getTimestamp());
            postParams.setPkg(AppUtils.getAppPackageName());
            postParams.setRooted(DeviceUtils.isRooted());
            postParams.setVpnUsed(NetworkUtils.isVpnUsed());
            postParams.setPhoneBrand(DeviceInfoUtil.getBrand());
            postParams.setPhoneModel(DeviceInfoUtil.getModel());
            postParams.setOsVersion(DeviceInfoUtil.getOsVersion());
            // uid and token are set only when a user is signed in; otherwise they stay as the
            // caller left them.
            HttpUserInfo adConfig = UserInfoHolder.getUserInfo();
            if (adConfig != null) {
                postParams.setUid(adConfig.getUid());
                postParams.setToken(adConfig.getToken());
            }

            // The whole filled-in params object is serialized to JSON, then encrypted, so the
            // server receives no readable JSON.
            String p = GsonUtils.toJson(postParams);
            com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2 cipher = com.bribeza.networklibrary.common.util.cipher
                    .IsoExaDeHemiView_2.INSTANCE;
            // The same value is sent in the IV header and passed to the cipher, so the server can
            // pair it with the body.
            String key = cipher.PhotoInIshMenu();
            headers.put(ApiUrls.HEADER_IV, key);
            byte[] data = cipher.PostMultiDeView(Utils.getApp(), key, p);
            // Base64.DEFAULT inserts line breaks into long output, and the signature below is
            // computed over that exact text, breaks included.
            String param = Base64.encodeToString(data, Base64.DEFAULT);
            // The HMAC-MD5 of the Base64 body is keyed with the business config key; the sign
            // header is added only when the result is non-empty.
            String sign = HmacUtils.hmacMd5(param, HttpConfigManager.getBusinessConfig().getHmacMd5Key());
            if (!TextUtils.isEmpty(sign)) {
                headers.put(ApiUrls.HEADER_SIGN, sign);
            }

            headers.put(ApiUrls.HEADER_X_TOKEN, HttpConfigManager.getBusinessConfig().getHeaderXToken());

            // The request body is the Base64 text itself, not JSON.
            Call http_call = httpClient.newPostCall(builder.build().toString(), headers, param);
            try {
                Response response = http_call.execute();
                ServerCallbackHelper.handleBusinessResponse(context, token, response, responseClass, callback);
            } catch (IOException e) {
                e.printStackTrace();
                // The exact class check means SocketTimeoutException subclasses are reported as
                // NETWORK_REQUEST_IO_ERROR.
                if (e.getClass().equals(SocketTimeoutException.class)) {
                    notifyError(token, callback, NETWORK_REQUEST_CONNECT_TIMEOUT_ERROR);
                } else {
                    notifyError(token, callback, NETWORK_REQUEST_IO_ERROR);
                }
            }
        }
    }

    /**
     * Builds the same payload as postSigned, but encrypts with a different cipher method, signs
     * with the common config key and token, and hands the response to handleCommonResponse.
     */
    @SuppressWarnings("rawtypes")
    private void postSignedAlt(String token, com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2 callback,
                               RequestParams postParams, Class responseClass) {
        if (!NetworkUtils.isConnected(context)) {
            notifyError(token, callback, NETWORK_ERROR);
            return;
        }

        HttpUrl url = HttpUrl.parse(token);
        // An unparsable URL ends the call with no callback, as in postSigned.
        if (url == null) {
            return;
        }
        HttpUrl.Builder builder = url.newBuilder();
        Map<String, String> headers = new HashMap<>();
        postParams.setDeviceId(DeviceUtils.getUniqueID(context));

        HttpInstallInfoBean menu = getMenu();
        if (!TextUtils.isEmpty(menu.getUtmSource())) {
            postParams.setChannel(menu.getCnl());
            postParams.setParentChannel(menu.getPcnl());
            postParams.setUtmSource(menu.getUtmSource());
            postParams.setUtmCampaign(menu.getUtmCampaign());
            postParams.setUtmMedium(menu.getUtmMedium());
            postParams.setUtmContent(menu.getUtmContent());
            postParams.setUtmCountry(menu.getUtmCountry());
            postParams.setUtmCreativeId(menu.getUtmCreativeId());
        } else {
            postParams.setUtmSource(InstallInfoHolder.getDefaultUtmSource());
        }
        postParams.setGaid(DeviceUtils.getAdvertisingId(context));
        postParams.setInstallSource(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
        postParams.setMcc(DeviceUtils.getMcc(context));
        postParams.setMnc(DeviceUtils.getMnc(context));
        postParams.setLang(DeviceUtils.getLanguage(context));
        postParams.setAppVersion(AppUtils.getAppVersionName());
        postParams.setTimestamp(DeviceUtils.getTimestamp());
        postParams.setPkg(AppUtils.getAppPackageName());
        postParams.setRooted(DeviceUtils.isRooted());
        postParams.setVpnUsed(NetworkUtils.isVpnUsed());
        postParams.setPhoneBrand(DeviceInfoUtil.getBrand());
        postParams.setPhoneModel(DeviceInfoUtil.getModel());
        postParams.setOsVersion(DeviceInfoUtil.getOsVersion());
        HttpUserInfo adConfig = UserInfoHolder.getUserInfo();
        if (adConfig != null) {
            postParams.setUid(adConfig.getUid());
            postParams.setToken(adConfig.getToken());
        }

        String p = GsonUtils.toJson(postParams);
        com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2 cipher = com.bribeza.networklibrary.common.util.cipher
                .IsoExaDeHemiView_2.INSTANCE;
        String key = cipher.PhotoInIshMenu();
        headers.put(ApiUrls.HEADER_IV, key);
        // The cipher method used here is TechnoPetaAction, not the PostMultiDeView used by
        // postSigned, so the two bodies are not interchangeable.
        byte[] data = cipher.TechnoPetaAction(Utils.getApp(), key, p);
        String param = Base64.encodeToString(data, Base64.DEFAULT);
        // The common config supplies both the HMAC key and the token header, where postSigned uses
        // the business config.
        String sign = HmacUtils.hmacMd5(param, HttpConfigManager.getCommonConfig().getHmacMd5Key());
        if (!TextUtils.isEmpty(sign)) {
            headers.put(ApiUrls.HEADER_SIGN, sign);
        }
        headers.put(ApiUrls.HEADER_X_TOKEN, HttpConfigManager.getCommonConfig().getHeaderXToken());

        Call http_call = httpClient.newPostCall(builder.build().toString(), headers, param);

        try {
            Response response = http_call.execute();
            ServerCallbackHelper.handleCommonResponse(context, token, response, responseClass, callback);
        } catch (IOException e) {
            e.printStackTrace();
            if (e.getClass().equals(SocketTimeoutException.class)) {
                notifyError(token, callback, NETWORK_REQUEST_CONNECT_TIMEOUT_ERROR);
            } else {
                notifyError(token, callback, NETWORK_REQUEST_IO_ERROR);
            }
        }
    }

    /**
     * Sends the caller's params as plain JSON, with no device or channel fields added and no
     * encryption.
     */
    private void postRaw(String token, com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2 callback,
                         RequestParams postParams, Class responseClass) {
        if (!NetworkUtils.isConnected(context)) {
            notifyError(token, callback, NETWORK_ERROR);
            return;
        }

        HttpUrl url = HttpUrl.parse(token);
        if (url != null) {
            HttpUrl.Builder builder = url.newBuilder();
            String param = GsonUtils.toJson(postParams);
            // A null header map is passed, so no token, IV or signature header goes with this
            // request.
            Call http_call = httpClient.newPostCall(builder.build().toString(), null, param);

            try {
                Response response = http_call.execute();
                ServerCallbackHelper.handleBusinessResponse(context, token, response, responseClass, callback);
            } catch (IOException e) {
                e.printStackTrace();
                if (e.getClass().equals(SocketTimeoutException.class)) {
                    notifyError(token, callback, NETWORK_REQUEST_CONNECT_TIMEOUT_ERROR);
                } else {
                    notifyError(token, callback, NETWORK_REQUEST_IO_ERROR);
                }
            }
        }
    }

    /**
     * Never returns null: when no install info is stored, an empty bean is returned so callers can
     * read its fields without a null check.
     */
    @NonNull
    public HttpInstallInfoBean getMenu() {
        HttpInstallInfoBean menu = InstallInfoHolder.getInstallInfo();
        if (menu == null) {
            return new HttpInstallInfoBean();
        }
        return menu;
    }

    /**
     * Returns at once; the request and its callback run later through the shared executor.
     */
    public <TResult> void postSignedAsync(@NonNull String token, @NonNull RequestParams postParams, Class responseClass,
                                          @NonNull com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2<TResult> callback) {
        NanoUltraUltraDesign_2.IstGeoIshNeoSpeical().execute(() -> postSigned(token, callback, postParams, responseClass));
    }

    public <TResult> void postRawAsync(@NonNull String token, @NonNull RequestParams postParams, Class responseClass,
                                       @NonNull com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2<TResult> callback) {
        NanoUltraUltraDesign_2.IstGeoIshNeoSpeical().execute(() -> postRaw(token, callback, postParams, responseClass));
    }

    public <TResult> void postSignedAltAsync(@NonNull String token, @NonNull RequestParams postParams,
                                             Class responseClass,
                                             @NonNull com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2<TResult> callback) {
        NanoUltraUltraDesign_2.IstGeoIshNeoSpeical().execute(() -> postSignedAlt(token, callback, postParams, responseClass));
    }

    /**
     * conformHeaders is read by the worker thread later, so changing the map after this call can
     * change the request.
     */
    public <TResult> void getAsync(@NonNull String token, @NonNull Map<String, String> conformHeaders, Class responseClass,
                                   @NonNull com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2<TResult> callback) {
        NanoUltraUltraDesign_2.IstGeoIshNeoSpeical().execute(() -> get(token, callback, conformHeaders, responseClass));
    }
}
