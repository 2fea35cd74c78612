/*
 * Sends GET requests to the server on a background I/O thread and passes the outcome to a callback
 * through ResponseHandler. request checks connectivity, builds the URL from the address,
 * attribution, device and app query parameters and the caller's params, adds a fixed header, then
 * runs the call synchronously. A missing network and I/O failures become coded error responses.
 * Attribution comes from install info and a referrer value that are read through CacheStorage and
 * held in the singleton.
 */
package com.telsavio.telsavio.server;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.blankj.utilcode.util.AppUtils;
import com.bribeza.cache.storage.CacheStorage;
import com.telsavio.telsavio.util.DeviceInfo;
import com.telsavio.telsavio.util.NetworkUtil;
import com.telsavio.telsavio.util.ThreadPool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class ApiService {
    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls share
     * one instance.
     */
    private static ApiService instance = null;
    private ServerHttpClient httpRequester;
    private static final String INSTALL_INFO_KEY = "file_key_install_info_for_telsavio";
    private static final String GP_REFERRER_KEY = "file_key_install_gp_referrer_utm_source";
    private AdReportInstallInfoBean installInfo;
    private String cachedUtmSource;

    private ApiService() {
        this.httpRequester = null;

        initHttpRequester();
    }

    private void initHttpRequester() {
        HttpConfig config = new HttpConfig();

        // Timeouts are in milliseconds: 8 s to connect and 30 s each for reads and writes.
        config.connectTimeout = 8 * 1000;
        config.readTimeout = 30 * 1000;
        config.writeTimeout = 30 * 1000;
        config.dns = null;

        this.httpRequester = new ServerHttpClient(config);
    }

    @NonNull
    public static synchronized ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }

        return instance;
    }

    private <TResult> void deliverError(@NonNull Context context,String url, @NonNull final Api.Callback<TResult> callback, int code) {
        // Only the code is set, so data and message stay null and isSuccess is false for any
        // nonzero code.
        ApiResponse<TResult> resp = new ApiResponse<>();
        resp.setCode(code);
        ResponseHandler.deliver(context,url,resp, callback);
    }

    public <TResult> void request(@NonNull final Context context, @NonNull final String url, @NonNull final Map<String, String> params, final
    Class clazz, @NonNull final Api.Callback<TResult> callback) {

        // The queued work holds the application context rather than the caller's, so a finishing
        // activity is not kept alive by it.
        final Context appContext = context.getApplicationContext();

        ThreadPool.io().execute(new Runnable() {
            @Override
            public void run() {

                // -17: no network connection
                if (!NetworkUtil.isNetworkAvailable(appContext)) {
                    deliverError(appContext, url, callback, -17);
                    return;
                }

                HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();

                Map<String, String> headers = new HashMap<>();
                AdReportInstallInfoBean adReportInstallInfo = getInstallInfo();
                String sp = adReportInstallInfo.getUtmSource();
                // cnl is sent only when the stored install info has a utm_source; otherwise
                // utm_source falls back to the separately stored referrer value, which may be
                // empty.
                if (!TextUtils.isEmpty(sp)) {
                    builder.addEncodedQueryParameter("cnl", adReportInstallInfo.getCnl());
                    builder.addEncodedQueryParameter("utm_source", adReportInstallInfo.getUtmSource());
                } else {
                    builder.addEncodedQueryParameter("utm_source", getCachedUtmSource());
                }

                builder.addEncodedQueryParameter("mcc", DeviceInfo.getMcc(appContext));
                builder.addEncodedQueryParameter("mnc", DeviceInfo.getMnc(appContext));
                builder.addEncodedQueryParameter("lang", DeviceInfo.getLanguage(appContext));
                builder.addEncodedQueryParameter("cv", ApiConstants.Version.NAME);
                builder.addEncodedQueryParameter("pkg", AppUtils.getAppPackageName());

                // Caller params come after the built-in ones, and addEncodedQueryParameter
                // appends, so a key that repeats a built-in name appears twice. Values must
                // already be URL-encoded.
                for (Map.Entry<String,String> entry : params.entrySet()) {
                    builder.addEncodedQueryParameter(entry.getKey(), entry.getValue());
                }

                headers.put(ApiConstants.Header.KEY, ApiConstants.Header.VALUE);

                Call call = httpRequester.get(builder.build().toString(),headers);
                try {
                    // execute blocks this pool thread until a response arrives or a timeout hits;
                    // the response and the callback then go to ResponseHandler.parse.
                    Response response = call.execute();
                    ResponseHandler.parse(appContext, url, response, clazz, callback);
                } catch (IOException e) {
                    e.printStackTrace();
                    // -11: request failed with an I/O error
                    deliverError(appContext, url, callback, -11);
                }
            }
        });
    }

    /**
     * Rereads the app's storage (where InstallInfoManager saves it) while the in-memory copy has
     * no utm_source, so info saved later is picked up. Never returns null: missing data gives an
     * empty bean.
     */
    @NonNull
    public AdReportInstallInfoBean getInstallInfo() {
        if (installInfo == null || TextUtils.isEmpty(installInfo.getUtmSource())) {
            String installInfoStr = CacheStorage.getString(INSTALL_INFO_KEY, "");
            // When storage holds no string, a bean loaded earlier is kept even if its utm_source
            // is empty.
            if (!TextUtils.isEmpty(installInfoStr)) {
                Gson gson = new Gson();
                installInfo = gson.fromJson(installInfoStr, AdReportInstallInfoBean.class);
            }
        }
        if (installInfo == null) {
            installInfo = new AdReportInstallInfoBean();
        }
        return installInfo;
    }

    /**
     * Only a non-empty value is kept in memory. An empty result is read from the app's storage
     * again on every call.
     */
    public String getCachedUtmSource() {
        if (!TextUtils.isEmpty(cachedUtmSource)) {
            return cachedUtmSource;
        }
        cachedUtmSource = CacheStorage.getString(GP_REFERRER_KEY, "");
        return cachedUtmSource;
    }
}
