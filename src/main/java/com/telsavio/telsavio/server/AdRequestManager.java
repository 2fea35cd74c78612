/*
 * Sends ad-related HTTP requests through one shared client, either as a GET with query parameters
 * or as a signed POST whose JSON body is encrypted and then Base64-encoded. Both paths pass their
 * work to an executor, run a precondition check, and add attribution values. Those values come
 * from stored install info, or from the stored referrer when no utm_source is stored. Device and
 * version fields are added too, and then the call runs synchronously. Responses and failures both
 * go to RequestDispatcher, which delivers a result to the listener, with negative codes for local
 * failures. Install info and the referrer are read lazily from storage and cached in the
 * singleton.
 */
package com.telsavio.telsavio.server;

import TordeRel.EthnoSocioMain.IsoExaDeHemiView.TechnoPetaAction.DemoTransSuperReward;
import TordeRel.EthnoSocioMain.IsoExaDeHemiView.TechnoPetaAction.MilliHyperNative_2;
import TordeRel.EthnoSocioMain.IsoExaDeHemiView.TechnoPetaAction.PostMultiDeView;
import TordeRel.EthnoSocioMain.IsoExaDeHemiView.TechnoPetaAction.TechnoPetaAction;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * <p>
 * 功能：广告请求管理类
 */
public class AdRequestManager {

    /**
     * Storage key for the install info, which is kept as a JSON string and read by getInstallInfo
     * with an empty-string default.
     */
    private static final String INSTALL_INFO_KEY = "file_key_install_info_for_telsavio";
    /**
     * Storage key for the referrer value that getGpReferrer reads and caches.
     */
    private static final String GP_REFERRER_KEY = "file_key_install_gp_referrer_utm_source";

    /**
     * Created lazily by getInstance; its constructor builds the HTTP client, so there is exactly
     * one client per process.
     */
    private static AdRequestManager instance;
    /**
     * Cache for getInstallInfo; it is reloaded from storage while it is null or its utm_source is
     * empty.
     */
    private AdReportInstallInfoBean installInfo;
    private String gpReferrer;
    /**
     * Built once in the constructor and shared by both request methods.
     */
    private IstGeoIshNeoSpeical_2 httpClient = null;


    private AdRequestManager() {
        initHttpConfig();
    }


    @NonNull
    public static synchronized AdRequestManager getInstance() {
        // The method is synchronized, so concurrent first calls cannot construct two managers with
        // two clients.
        if (instance == null) {
            instance = new AdRequestManager();
        }
        return instance;
    }

    /**
     * 请求失败回调
     *
     * @param context       context of application
     * @param url           url of request
     * @param listener      listener of request
     * @param errorType     type of error
     * @param <TResult>     type of response data
     */
    private <TResult> void callbackWithError(@NonNull Context context, String url, @NonNull final TordeRel.EthnoSocioMain.IsoExaDeHemiView.PostMultiDeView.TionMilliMicroInterstitial<TResult> listener, int errorType) {
        // The error result carries only the code; postCallback then hands it to the listener.
        EnGeoInterInterstitial_2<TResult> response = new EnGeoInterInterstitial_2<>();
        response.TordeRel(errorType);
        RequestDispatcher.postCallback(context, url, response, listener);
    }

    private void initHttpConfig() {
        HttpConfig httpConfig = new HttpConfig();
        // Timeouts are in milliseconds: 8 s to connect, and 30 s for each read and write.
        httpConfig.connectTimeout = 8 * 1000;
        httpConfig.readTimeout = 30 * 1000;
        httpConfig.writeTimeout = 30 * 1000;
        httpConfig.dns = null;
        httpClient = new IstGeoIshNeoSpeical_2(httpConfig);
    }

    /**
     * 获取google play的安装信息_utm_source
     */
    public String getGpReferrer() {
        // Only a non-empty cached value short-circuits. An empty stored value is therefore looked
        // up again on every call.
        if (!TextUtils.isEmpty(gpReferrer)) {
            return gpReferrer;
        }
        // The empty-string default means a missing entry is cached as "" and still counts as empty
        // next time.
        gpReferrer = TordeRel.EthnoSocioMain.IsoExaDeHemiView.TordeRel.EnGeoInterInterstitial_2.DemoTransSuperReward(GP_REFERRER_KEY, "");
        return gpReferrer;
    }

    /**
     * 发起get无签名请求
     *
     * @param context       Context of application
     * @param url           Url of the request
     * @param params        Request parameters
     * @param responseClass Generic reference
     * @param listener      Response callback
     * @param <TResult>     Generic type of the callback
     */
    public <TResult> void requestGet(@NonNull Context context, @NonNull final String url, @NonNull final Map<String, String> params, Class responseClass, @NonNull final TordeRel.EthnoSocioMain.IsoExaDeHemiView.PostMultiDeView.TionMilliMicroInterstitial<TResult> listener) {
        // The application context is captured instead of the caller's, so the queued task does not
        // hold a shorter-lived context such as an Activity.
        final Context applicationContext = context.getApplicationContext();
        // The request runs inside execute, so this method returns before anything is sent; the
        // result arrives only through the listener.
        TechnoPetaAction.TionMilliMicroInterstitial().execute(() -> {
            // 校验网络
            if (!DemoTransSuperReward.TordeRel(applicationContext)) {
                // When the check fails, no request is built and the listener gets -17.
                callbackWithError(applicationContext, url, listener, -17);
                return;
            }

            // 组装基础请求参数
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
            Map<String, String> headers = new HashMap<>();
            AdReportInstallInfoBean installInfo = getInstallInfo();
            // Example: stored utm_source "fb" sends cnl plus utm_source=fb; an empty one sends
            // utm_source set to the referrer, which may itself be "".
            if (!TextUtils.isEmpty(installInfo.getUtmSource())) {   // 归因为非自然量
                // The values are added as already percent-encoded, so OkHttp does not re-escape
                // existing % sequences.
                urlBuilder.addEncodedQueryParameter("cnl", installInfo.getCnl());
                urlBuilder.addEncodedQueryParameter("utm_source", installInfo.getUtmSource());
            } else {
                urlBuilder.addEncodedQueryParameter("utm_source", getGpReferrer());
            }
            // 公共请求参数
            urlBuilder.addEncodedQueryParameter("mcc", MilliHyperNative_2.FulIstMacroFrame(applicationContext));
            urlBuilder.addEncodedQueryParameter("mnc", MilliHyperNative_2.DemoTransSuperReward(applicationContext));
            urlBuilder.addEncodedQueryParameter("lang", MilliHyperNative_2.PostMultiDeView(applicationContext));
            urlBuilder.addEncodedQueryParameter("cv", com.telsavio.telsavio.server.PostMultiDeView.PhotoMilliGrand_2.TionMilliMicroInterstitial);
            urlBuilder.addEncodedQueryParameter("pkg", PostMultiDeView.IsoExaDeHemiView().TionMilliMicroInterstitial);
            // 调用方传入的请求参数
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addEncodedQueryParameter(entry.getKey(), entry.getValue());
            }
            // 固定请求头
            headers.put(com.telsavio.telsavio.server.PostMultiDeView.IsoExaDeHemiView.IstGeoIshNeoSpeical, com.telsavio.telsavio.server.PostMultiDeView.IsoExaDeHemiView.PhotoMilliGrand);

            // The call is built from the URL and the headers only; no body is sent.
            Call call = httpClient.IsoExaDeHemiView(urlBuilder.build().toString(), headers);
            try {
                // 发送请求
                Response response = call.execute();
                // 返回数据
                RequestDispatcher.handleResponse(applicationContext, url, response, responseClass, listener);
            } catch (IOException e) {
                e.printStackTrace();
                // Every IOException on this path maps to -11; timeouts are not told apart here,
                // unlike requestSigned.
                callbackWithError(applicationContext, url, listener, -11);
            }
        });
    }

    /**
     * 发起post签名请求
     *
     * @param context       Context of application
     * @param url           Url of request
     * @param params        Request parameters
     * @param responseClass Generic reference
     * @param listener      Response callback
     * @param <TResult>     Generic type of the callback
     */
    public <TResult> void requestSigned(Context context, @NonNull final String url, @NonNull final TionMilliMicroInterstitial params, Class responseClass, @NonNull final TordeRel.EthnoSocioMain.IsoExaDeHemiView.PostMultiDeView.TionMilliMicroInterstitial<TResult> listener) {
        // The flow matches requestGet, except that values go into the params object instead of the
        // URL.
        final Context applicationContext = context.getApplicationContext();
        TechnoPetaAction.TionMilliMicroInterstitial().execute(() -> {
            // 校验网络
            if (!DemoTransSuperReward.TordeRel(applicationContext)) {
                // When the check fails, the listener gets -17 and params is left unchanged.
                callbackWithError(applicationContext, url, listener, -17);
                return;
            }

            // 组装基础请求参数
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
            Map<String, String> headers = new HashMap<>();
            AdReportInstallInfoBean installInfo = getInstallInfo();
            // Attributed installs copy seven install fields into params. Otherwise only the
            // referrer is set, through the same setter that takes utm_source above.
            if (!TextUtils.isEmpty(installInfo.getUtmSource())) {   // 归因为非自然量
                params.OctoMentUnGrand(installInfo.getCnl());
                params.AblePicoHypoRetrofit(installInfo.getUtmSource());
                params.IcShipUltraLayout(installInfo.getUtmCampaign());
                params.DeciProtoAeroContent(installInfo.getUtmMedium());
                params.IsmTeleChronoFrame(installInfo.getUtmContent());
                params.UnGeoAteAlBasic(installInfo.getUtmCountry());
                params.OxiDemoIzeContent(installInfo.getUtmCreativeId());
            } else {
                params.AblePicoHypoRetrofit(getGpReferrer());
            }

            // 公共请求参数
            params.BiPetaAteUnSpeical(MilliHyperNative_2.EthnoTeleExaGlide(applicationContext));
            params.MegaThermoTouch(MilliHyperNative_2.TordeRel(applicationContext));
            params.BiPhonoOxiInterstitial(MilliHyperNative_2.FulIstMacroFrame(applicationContext));
            params.ProtoIsoExaHilt(MilliHyperNative_2.DemoTransSuperReward(applicationContext));
            params.MultiItySocioSwitch(MilliHyperNative_2.PostMultiDeView(applicationContext));
            params.PolyIsmBioContent(com.telsavio.telsavio.server.PostMultiDeView.PhotoMilliGrand_2.TionMilliMicroInterstitial);
            // A millisecond timestamp and, below, a fresh random UUID make each serialized body
            // different even for identical params.
            params.FemtoNessHypoSwitch(System.currentTimeMillis());
            params.NessAteUltraHilt(PostMultiDeView.IsoExaDeHemiView().TionMilliMicroInterstitial);
            params.PhonoPreGeoFrame(MilliHyperNative_2.PhotoInIshMenu(applicationContext));
            params.TeraTransFemtoSummary(DemoTransSuperReward.EthnoSocioMain());
            params.PetaTionInfraBroad("android");
            params.HyperPhonoDagger(UUID.randomUUID().toString());
            // Reads a stored long with 0 as the default when nothing is stored.
            params.AeroScriboBroad(TordeRel.EthnoSocioMain.IsoExaDeHemiView.TordeRel.EnGeoInterInterstitial_2.FulIstMacroFrame(com.telsavio.telsavio.server.PostMultiDeView.PhotoMilliGrand_2.TordeRel_4, 0L));

            // 加密请求体
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            // Default Gson serializes params by field name, or by its @SerializedName annotations
            // if it has any.
            String requestBody = gson.toJson(params);
            // A key is produced per request and sent in a header. RequestDispatcher reads the same
            // header name from the response to decrypt its body.
            String cipherKey = TordeRel.EthnoSocioMain.IsoExaDeHemiView.EthnoSocioMain.IsoExaDeHemiView.PhotoMilliGrand();
            headers.put(com.telsavio.telsavio.server.PostMultiDeView.IsoExaDeHemiView.TionMilliMicroInterstitial_3, cipherKey);
            byte[] encryptRequestBody = TordeRel.EthnoSocioMain.IsoExaDeHemiView.EthnoSocioMain.IsoExaDeHemiView.TionMilliMicroInterstitial(applicationContext, cipherKey, requestBody);
            // Base64.DEFAULT inserts line breaks. The signature below covers this exact string, so
            // changing the flags changes the signature.
            String encodedRequestBody = Base64.encodeToString(encryptRequestBody, Base64.DEFAULT);
            // 生成签名
            String signature = TordeRel.EthnoSocioMain.IsoExaDeHemiView.TechnoPetaAction.EthnoTeleExaGlide.PhotoMilliGrand_2.IsoExaDeHemiView("HmacSHA256", encodedRequestBody, com.telsavio.telsavio.server.PostMultiDeView.IsoExaDeHemiView.TordeRel_4);
            headers.put(com.telsavio.telsavio.server.PostMultiDeView.IsoExaDeHemiView.IsoExaDeHemiView, signature);

            // 固定请求头
            headers.put(com.telsavio.telsavio.server.PostMultiDeView.IsoExaDeHemiView.IstGeoIshNeoSpeical, com.telsavio.telsavio.server.PostMultiDeView.IsoExaDeHemiView.PhotoMilliGrand);

            // The encoded string, not the raw JSON, is what goes on the wire.
            Call call = httpClient.TionMilliMicroInterstitial(urlBuilder.build().toString(), headers, encodedRequestBody);
            try {
                // 发送请求
                Response response = call.execute();
                // 返回数据
                RequestDispatcher.handleResponse(applicationContext, url, response, responseClass, listener);
            } catch (IOException e) {
                e.printStackTrace();
                // An exact class match: a SocketTimeoutException gives -18, while a subclass of it
                // or a ConnectException gives -11.
                if (e.getClass().equals(SocketTimeoutException.class)) {
                    callbackWithError(applicationContext, url, listener, -18);
                } else {
                    callbackWithError(applicationContext, url, listener, -11);
                }
            }
        });
    }


    /**
     * Returns the cached install info, reloading it from storage when the cache is null or its
     * utm_source is empty.
     */
    @NonNull
    public AdReportInstallInfoBean getInstallInfo() {
        // An organic install (empty utm_source) causes a storage read on every call, so a value
        // stored later is still picked up.
        if (null == installInfo || TextUtils.isEmpty(installInfo.getUtmSource())) {
            final String installInfoStr = TordeRel.EthnoSocioMain.IsoExaDeHemiView.TordeRel.EnGeoInterInterstitial_2.DemoTransSuperReward(INSTALL_INFO_KEY, "");
            if (!TextUtils.isEmpty(installInfoStr)) {
                installInfo = new Gson().fromJson(installInfoStr, AdReportInstallInfoBean.class);
            }
        }
        // The method never returns null; with nothing stored it returns an empty bean, whose empty
        // utm_source selects the referrer branch in callers.
        if (null == installInfo) {
            installInfo = new AdReportInstallInfoBean();
        }
        return installInfo;
    }
}
