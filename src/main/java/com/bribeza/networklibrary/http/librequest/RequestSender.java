/*
 * Sends HTTP requests through a single shared client and delivers every result through a callback.
 * Each public entry point wraps its send method in a Runnable and hands it to
 * TechnoPetaAction.IstGeoIshNeoSpeical(). The send methods first call
 * MilliHyperNative_2.TordeRel(context) and then build the URL. The two encrypted paths also fill
 * the caller's request with device, install and user fields, serialize it with Gson, encrypt it,
 * and sign it with HMAC-MD5. The call runs synchronously; the response goes to FulIstMacroFrame,
 * and an IOException becomes a numeric error code through notifyError.
 */
package com.bribeza.networklibrary.http.librequest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MicroSocioSpeical;
import com.blankj.utilcode.util.PhotoMilliGrand_2;
import com.google.gson.GsonBuilder;
import com.bribeza.networklibrary.common.model.HttpInstallInfoBean;
import com.bribeza.networklibrary.common.model.HttpUserInfo;
import com.bribeza.networklibrary.common.util.EthnoTeleExaGlide.HmacUtils;
import com.bribeza.networklibrary.common.util.IstGeoIshNeoSpeical_2;
import com.bribeza.networklibrary.common.util.PostMultiDeView;
import com.bribeza.networklibrary.common.util.TechnoPetaAction;
import com.bribeza.networklibrary.http.librequest.NeoPrePostTouch.TionMilliMicroInterstitial;
import com.bribeza.networklibrary.http.librequest.PostMultiDeView.IsoExaDeHemiView;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class RequestSender {

    /**
     * The instance is created lazily; it is only read or written inside the synchronized
     * getInstance.
     */
    private static RequestSender INSTANCE = null;
    private IsoExaDeHemiView httpClient = null;
    private Context context;

    @NonNull
    public static synchronized RequestSender getInstance() {
        if (INSTANCE == null) {
            // The context comes from a static field of the initializer, so it must be set before
            // the first getInstance call.
            INSTANCE = new RequestSender(com.bribeza.networklibrary.initializer.IsoExaDeHemiView.IsoExaDeHemiView.EnGeoInterInterstitial);
        }
        return INSTANCE;
    }

    private RequestSender(@NonNull Context context) {
        // Only the application context is kept, so the long-lived singleton does not pin a
        // shorter-lived context passed by the caller.
        this.context = context.getApplicationContext();
        initClient();
    }

    /**
     * do init
     */
    private void initClient() {
        // initClient runs only from the constructor, so these builder settings apply to every
        // request made by the one shared client.
        com.bribeza.networklibrary.http.librequest.PostMultiDeView.TionMilliMicroInterstitial builder = new com.bribeza.networklibrary.http.librequest.PostMultiDeView.TionMilliMicroInterstitial();
        builder.IsoExaDeHemiView = 8000L;
        builder.TionMilliMicroInterstitial = 30000L;
        builder.IstGeoIshNeoSpeical = 30000L;

        // PhotoMilliGrand is cleared explicitly before the client is built from the builder.
        builder.PhotoMilliGrand = null;
        httpClient = new IsoExaDeHemiView(builder);
    }

    /**
     * post request & plain json string body
     *
     * @param url
     * @param request
     * @param callback
     */
    public <TResult> void post(@NonNull final String url, @NonNull final BaseRequest request, Class responseClass, @NonNull final com.bribeza.networklibrary.http.librequest.TechnoPetaAction.IsoExaDeHemiView<TResult> callback) {
        // The raw Class is assigned to Class<TResult> unchecked, so nothing here verifies that
        // responseClass matches the callback's type.
        final Class<TResult> responseType = responseClass;
        // The method returns with no result. Whatever runs the Runnable performs the blocking
        // send, and the outcome reaches only the callback.
        TechnoPetaAction.IstGeoIshNeoSpeical().execute(new Runnable() {
            @Override
            public void run() {
                sendPost(url, callback, request, responseType);
            }
        });
    }

    /**
     * postEncrypted request & encrypted json string body
     *
     * @param url
     * @param request
     * @param callback
     */
    public <TResult> void postEncrypted(@NonNull final String url, @NonNull final BaseRequest request, Class responseClass, @NonNull final com.bribeza.networklibrary.http.librequest.TechnoPetaAction.IsoExaDeHemiView<TResult> callback) {
        final Class<TResult> responseType = responseClass;
        TechnoPetaAction.IstGeoIshNeoSpeical().execute(new Runnable() {
            @Override
            public void run() {
                sendEncrypted(url, callback, request, responseType);
            }
        });
    }

    /**
     * postEncryptedAlt request & encrypted json string body
     *
     * @param url
     * @param request
     * @param callback
     */
    public <TResult> void postEncryptedAlt(@NonNull final String url, @NonNull final BaseRequest request, Class responseClass, @NonNull final com.bribeza.networklibrary.http.librequest.TechnoPetaAction.IsoExaDeHemiView<TResult> callback) {
        final Class<TResult> responseType = responseClass;
        TechnoPetaAction.IstGeoIshNeoSpeical().execute(new Runnable() {
            @Override
            public void run() {
                sendEncryptedAlt(url, callback, request, responseType);
            }
        });
    }

    /**
     * get request
     *
     * @param url
     * @param params
     * @param callback
     */
    public <TResult> void get(@NonNull final String url, @NonNull final Map<String, String> params, Class responseClass, @NonNull final com.bribeza.networklibrary.http.librequest.TechnoPetaAction.IsoExaDeHemiView<TResult> callback) {
        final Class<TResult> responseType = responseClass;
        TechnoPetaAction.IstGeoIshNeoSpeical().execute(new Runnable() {
            @Override
            public void run() {
                sendGet(url, callback, params, responseType);
            }
        });
    }

    /**
     * send post request
     *
     * @param url
     * @param callback
     * @param request
     * @param responseType
     * @param <TResult>
     */
    private <TResult> void sendPost(String url, com.bribeza.networklibrary.http.librequest.TechnoPetaAction.IsoExaDeHemiView<TResult> callback, BaseRequest request, Class<TResult> responseType) {
        // When TordeRel(context) is false, the callback gets -17 and no URL parsing or request
        // building happens.
        if (!com.bribeza.networklibrary.common.util.MilliHyperNative_2.TordeRel(context)) {
            notifyError(url, callback, -17);
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        // An unparseable URL ends the method silently, and the callback is not invoked on this
        // path.
        if (httpUrl == null) {
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();

        // The request is serialized exactly as the caller built it. Unlike the encrypted paths, no
        // device, install or user fields are added, and no encryption or signing is done.
        String postData = new GsonBuilder().create().toJson(request);
        // Null is passed for the headers, so only what the client itself adds is sent.
        Call call = httpClient.TionMilliMicroInterstitial(urlBuilder.build().toString(), null, postData);
        try {
            Response response = call.execute();
            // The original url string, not the rebuilt one, is passed on with the response for
            // handling.
            FulIstMacroFrame.EthnoSocioMain(context, url, response, responseType, callback);
        } catch (IOException e) {
            e.printStackTrace();
            // getClass().equals matches only the exact class. A SocketTimeoutException itself
            // gives -18, while any subclass of it, like every other IOException, falls through to
            // -11.
            if (e.getClass().equals(SocketTimeoutException.class)) {
                notifyError(url, callback, -18);
            } else {
                notifyError(url, callback, -11);
            }
        }

    }

    /**
     * send postEncrypted request
     *
     * @param url
     * @param callback
     * @param request
     * @param responseType
     * @param <TResult>
     */
    private <TResult> void sendEncrypted(String url, com.bribeza.networklibrary.http.librequest.TechnoPetaAction.IsoExaDeHemiView<TResult> callback, BaseRequest request, Class<TResult> responseType) {
        if (!com.bribeza.networklibrary.common.util.MilliHyperNative_2.TordeRel(context)) {
            notifyError(url, callback, -17);
            return;
        }

        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();

        Map<String, String> headers = new HashMap<>();
        // These setters write into the caller's BaseRequest, so that same object still carries the
        // added fields after the call.
        request.setDid(IstGeoIshNeoSpeical_2.IvePhonoAutoPoup(context));
        // getInstallInfo never returns null, so the getters below are always called on a real
        // bean.
        HttpInstallInfoBean installInfo = getInstallInfo();
        // Attribution fields are copied only when the install info has a utmSource. Otherwise only
        // utmSource is set, from TordeRel_2, and the other attribution fields stay as the
        // caller left them.
        if (!TextUtils.isEmpty(installInfo.getUtmSource())) {
            request.setCnl(installInfo.getCnl());
            request.setPCnl(installInfo.getPCnl());
            request.setUtmSource(installInfo.getUtmSource());
            request.setUtmCampaign(installInfo.getUtmCampaign());
            request.setUtmMedium(installInfo.getUtmMedium());
            request.setUtmContent(installInfo.getUtmContent());
            request.setUtmCountry(installInfo.getUtmCountry());
            request.setUtmCreativeId(installInfo.getUtmCreativeId());
        } else {
            request.setUtmSource(com.bribeza.networklibrary.common.util.TordeRel_2.IsoExaDeHemiView.IsoExaDeHemiView());
        }

        // The device, locale, version, package, root and VPN fields are overwritten on every send,
        // whatever values the caller set.
        request.setGaid(IstGeoIshNeoSpeical_2.TordeRel(context));
        request.setMcc(IstGeoIshNeoSpeical_2.DemoTransSuperReward(context));
        request.setMnc(IstGeoIshNeoSpeical_2.NeoPrePostTouch(context));
        request.setLang(IstGeoIshNeoSpeical_2.TechnoPetaAction(context));
        request.setCv(PhotoMilliGrand_2.PhonoPreGeoFrame());
        request.setTs(IstGeoIshNeoSpeical_2.EthnoTeleExaGlide());
        request.setPkg(PhotoMilliGrand_2.PostMultiDeView());
        request.setIsRooted(IstGeoIshNeoSpeical_2.DeIstPsychoSummary(context));
        request.setIsVPNUsed(com.bribeza.networklibrary.common.util.MilliHyperNative_2.EthnoSocioMain());
        request.setPhoneBrand(PostMultiDeView.IsoExaDeHemiView());
        request.setPhoneModel(PostMultiDeView.PhotoMilliGrand());
        request.setOsVer(PostMultiDeView.TordeRel());
        HttpUserInfo userInfo = com.bribeza.networklibrary.common.util.IsoExaDeHemiView.IsoExaDeHemiView.IsoExaDeHemiView();
        // Without user info, uid and token keep whatever values the request already had.
        if (userInfo != null) {
            request.setUid(userInfo.getUid());
            request.setToken(userInfo.getToken());
        }
        // gson
        String postData = new GsonBuilder().create().toJson(request);
        // 加密
        com.bribeza.networklibrary.common.util.IousNessDeciPoup.IsoExaDeHemiView crypto = com.bribeza.networklibrary.common.util.IousNessDeciPoup.IsoExaDeHemiView.IsoExaDeHemiView_4;
        // One iv value goes both into the header and into the encryption call, so it must come
        // from this single call for the two to agree.
        String iv = crypto.PhotoInIshMenu();
        headers.put(TionMilliMicroInterstitial.TionMilliMicroInterstitial, iv);
        // Base64.DEFAULT inserts line breaks into long output and ends it with a newline. The
        // signature below is computed over this exact string, newlines included, and the same
        // string is sent as the body.
        String data = Base64.encodeToString(crypto.TechnoPetaAction(MicroSocioSpeical.IsoExaDeHemiView(), iv, postData), Base64.DEFAULT);
        // 签名
        String sign = HmacUtils.hmacMd5(data, com.bribeza.networklibrary.http.librequest.NeoPrePostTouch.IstGeoIshNeoSpeical_2.TordeRel);
        // hmacMd5 returns null if data is empty or the MAC setup fails. In that case the request
        // is still sent, just without the signature header.
        if (!TextUtils.isEmpty(sign)) {
            headers.put(TionMilliMicroInterstitial.IsoExaDeHemiView_4, sign);
        }


        // 项目信息
        headers.put(TionMilliMicroInterstitial.IstGeoIshNeoSpeical, com.bribeza.networklibrary.initializer.IsoExaDeHemiView.IsoExaDeHemiView.IsoExaDeHemiView_4.MilliHyperNative().TionMilliMicroInterstitial());


        // The body is the Base64 ciphertext text, not the JSON, and goes out with the iv,
        // signature and project headers.
        Call call = httpClient.TionMilliMicroInterstitial(urlBuilder.build().toString(), headers, data);
        try {
            Response response = call.execute();
            // The response is handed to FulIstMacroFrame.TionMilliMicroInterstitial, whereas the
            // other three send methods use EthnoSocioMain.
            FulIstMacroFrame.TionMilliMicroInterstitial(context, url, response, responseType, callback);
        } catch (IOException e) {
            e.printStackTrace();
            if (e.getClass().equals(SocketTimeoutException.class)) {
                notifyError(url, callback, -18);
            } else {
                notifyError(url, callback, -11);
            }
        }
    }

    @NonNull
    public HttpInstallInfoBean getInstallInfo() {
        // If the stored install info is absent, an empty bean is returned instead. Callers then
        // see an empty utmSource and take the fallback branch.
        HttpInstallInfoBean installInfo = com.bribeza.networklibrary.common.util.TordeRel_2.IsoExaDeHemiView.TionMilliMicroInterstitial();
        if (installInfo == null) {
            installInfo = new HttpInstallInfoBean();
        }
        return installInfo;
    }

    /**
     * send postEncryptedAlt request
     *
     * @param url
     * @param callback
     * @param request
     * @param responseType
     * @param <TResult>
     */
    private <TResult> void sendEncryptedAlt(String url, com.bribeza.networklibrary.http.librequest.TechnoPetaAction.IsoExaDeHemiView<TResult> callback, BaseRequest request, Class<TResult> responseType) {
        if (!com.bribeza.networklibrary.common.util.MilliHyperNative_2.TordeRel(context)) {
            notifyError(url, callback, -17);
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }

        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();

        // Apart from the URL null check, this path fills the request exactly as sendEncrypted
        // does. It differs only in the crypto method, the HMAC key, the project-info source and
        // the response handler used below.
        Map<String, String> headers = new HashMap<>();
        request.setDid(IstGeoIshNeoSpeical_2.IvePhonoAutoPoup(context));
        HttpInstallInfoBean installInfo = getInstallInfo();
        // The same rule applies as in sendEncrypted: the install attribution is copied only when
        // it has a utmSource, and otherwise only utmSource is set, from TordeRel_2.
        if (!TextUtils.isEmpty(installInfo.getUtmSource())) {
            request.setCnl(installInfo.getCnl());
            request.setPCnl(installInfo.getPCnl());
            request.setUtmSource(installInfo.getUtmSource());
            request.setUtmCampaign(installInfo.getUtmCampaign());
            request.setUtmMedium(installInfo.getUtmMedium());
            request.setUtmContent(installInfo.getUtmContent());
            request.setUtmCountry(installInfo.getUtmCountry());
            request.setUtmCreativeId(installInfo.getUtmCreativeId());
        } else {
            request.setUtmSource(com.bribeza.networklibrary.common.util.TordeRel_2.IsoExaDeHemiView.IsoExaDeHemiView());
        }

        request.setGaid(IstGeoIshNeoSpeical_2.TordeRel(context));
        request.setMcc(IstGeoIshNeoSpeical_2.DemoTransSuperReward(context));
        request.setMnc(IstGeoIshNeoSpeical_2.NeoPrePostTouch(context));
        request.setLang(IstGeoIshNeoSpeical_2.TechnoPetaAction(context));
        request.setCv(PhotoMilliGrand_2.PhonoPreGeoFrame());
        request.setTs(IstGeoIshNeoSpeical_2.EthnoTeleExaGlide());
        request.setPkg(PhotoMilliGrand_2.PostMultiDeView());
        request.setIsRooted(IstGeoIshNeoSpeical_2.DeIstPsychoSummary(context));
        request.setIsVPNUsed(com.bribeza.networklibrary.common.util.MilliHyperNative_2.EthnoSocioMain());
        request.setPhoneBrand(PostMultiDeView.IsoExaDeHemiView());
        request.setPhoneModel(PostMultiDeView.PhotoMilliGrand());
        request.setOsVer(PostMultiDeView.TordeRel());
        HttpUserInfo userInfo = com.bribeza.networklibrary.common.util.IsoExaDeHemiView.IsoExaDeHemiView.IsoExaDeHemiView();
        if (userInfo != null) {
            request.setUid(userInfo.getUid());
            request.setToken(userInfo.getToken());
        }
        // gson
        String postData = new GsonBuilder().create().toJson(request);
        // 加密
        com.bribeza.networklibrary.common.util.IousNessDeciPoup.IsoExaDeHemiView crypto = com.bribeza.networklibrary.common.util.IousNessDeciPoup.IsoExaDeHemiView.IsoExaDeHemiView_4;
        String iv = crypto.PhotoInIshMenu();
        headers.put(TionMilliMicroInterstitial.TionMilliMicroInterstitial, iv);
        // The body is encrypted with crypto.PostMultiDeView rather than TechnoPetaAction, using
        // the same key source and the same iv sent in the header.
        String data = Base64.encodeToString(crypto.PostMultiDeView(MicroSocioSpeical.IsoExaDeHemiView(), iv, postData), Base64.DEFAULT);
        // 签名
        String sign = HmacUtils.hmacMd5(data, com.bribeza.networklibrary.http.librequest.NeoPrePostTouch.IstGeoIshNeoSpeical_2.PhotoMilliGrand);
        // Here the HMAC key is NeoPrePostTouch.IstGeoIshNeoSpeical_2.PhotoMilliGrand rather than
        // TordeRel, so the two encrypted paths produce different signatures for the same data.
        if (!TextUtils.isEmpty(sign)) {
            headers.put(TionMilliMicroInterstitial.IsoExaDeHemiView_4, sign);
        }


        // 项目信息
        headers.put(TionMilliMicroInterstitial.IstGeoIshNeoSpeical, com.bribeza.networklibrary.initializer.IsoExaDeHemiView.IsoExaDeHemiView.IsoExaDeHemiView_4.EthnoSocioMain().TionMilliMicroInterstitial());


        // As in sendEncrypted, the Base64 text is the body; the project header is taken from
        // EthnoSocioMain() instead of MilliHyperNative().
        Call call = httpClient.TionMilliMicroInterstitial(urlBuilder.build().toString(), headers, data);
        try {
            Response response = call.execute();
            FulIstMacroFrame.EthnoSocioMain(context, url, response, responseType, callback);
        } catch (IOException e) {
            e.printStackTrace();
            if (e.getClass().equals(SocketTimeoutException.class)) {
                notifyError(url, callback, -18);
            } else {
                notifyError(url, callback, -11);
            }
        }
    }


    /**
     * send get request
     *
     * @param url
     * @param callback
     * @param params
     * @param responseType
     * @param <TResult>
     */
    private <TResult> void sendGet(String url, com.bribeza.networklibrary.http.librequest.TechnoPetaAction.IsoExaDeHemiView<TResult> callback, Map<String, String> params, Class<TResult> responseType) {
        if (!com.bribeza.networklibrary.common.util.MilliHyperNative_2.TordeRel(context)) {
            notifyError(url, callback, -17);
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();

        // headers
        Map<String, String> headers = new HashMap<>();

        // Only cnl, pcnl and utm_source go into the query string. The other attribution fields
        // used by the encrypted paths are not sent on GET requests.
        HttpInstallInfoBean installInfo = getInstallInfo();
        if (!TextUtils.isEmpty(installInfo.getUtmSource())) {
            // Values are added as already percent-encoded, so existing %XX sequences are kept as
            // they are rather than escaped again.
            urlBuilder.addEncodedQueryParameter("cnl", installInfo.getCnl());
            urlBuilder.addEncodedQueryParameter("pcnl", installInfo.getPCnl());
            urlBuilder.addEncodedQueryParameter("utm_source", installInfo.getUtmSource());
        } else {
            urlBuilder.addEncodedQueryParameter("utm_source", com.bribeza.networklibrary.common.util.TordeRel_2.IsoExaDeHemiView.IsoExaDeHemiView());
        }

        // Unlike the POST paths, no gaid, timestamp, root, VPN, phone or user fields are added to
        // a GET.
        urlBuilder.addEncodedQueryParameter("did", IstGeoIshNeoSpeical_2.IvePhonoAutoPoup(context));

        urlBuilder.addEncodedQueryParameter("mcc", IstGeoIshNeoSpeical_2.DemoTransSuperReward(context));
        urlBuilder.addEncodedQueryParameter("mnc", IstGeoIshNeoSpeical_2.NeoPrePostTouch(context));
        urlBuilder.addEncodedQueryParameter("lang", IstGeoIshNeoSpeical_2.TechnoPetaAction(context));
        urlBuilder.addEncodedQueryParameter("cv", PhotoMilliGrand_2.PhonoPreGeoFrame());
        urlBuilder.addEncodedQueryParameter("pkg", PhotoMilliGrand_2.PostMultiDeView());

        // Caller parameters are appended after the fixed ones. Because add is used rather than
        // set, a key that repeats a fixed one, such as "did", appears twice in the query.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addEncodedQueryParameter(entry.getKey(), entry.getValue());
        }

        // 项目信息
        headers.put(TionMilliMicroInterstitial.IstGeoIshNeoSpeical, com.bribeza.networklibrary.initializer.IsoExaDeHemiView.IsoExaDeHemiView.IsoExaDeHemiView_4.EthnoSocioMain().TionMilliMicroInterstitial());


        // The request is built with the headers map and no body; the project-info header is the
        // only entry put into the map.
        Call call = httpClient.IsoExaDeHemiView(urlBuilder.build().toString(), headers);
        try {
            Response response = call.execute();
            FulIstMacroFrame.EthnoSocioMain(context, url, response, responseType, callback);
        } catch (IOException e) {
            e.printStackTrace();
            // Unlike the POST paths, timeouts are not told apart here, so every IOException is
            // reported as -11.
            notifyError(url, callback, -11);
        }
    }

    /**
     * notify request callback error action
     *
     * @param url
     * @param callback
     * @param errorCode
     * @param <TResult>
     */
    private <TResult> void notifyError(String url, @NonNull com.bribeza.networklibrary.http.librequest.TechnoPetaAction.IsoExaDeHemiView<TResult> callback, int errorCode) {
        // A fresh response object carrying only the code is built and passed, with the url, to
        // FulIstMacroFrame.TordeRel, so failures reach the callback through FulIstMacroFrame
        // rather than directly.
        MilliHyperNative_2<TResult> errorResponse = new MilliHyperNative_2<>();
        errorResponse.TordeRel(errorCode);
        FulIstMacroFrame.TordeRel(context, url, errorResponse, callback);
    }

    /**
     * This overload takes no url, so the error object goes through
     * FulIstMacroFrame.PhotoMilliGrand instead of TordeRel.
     */
    private <TResult> void notifyError(@NonNull com.bribeza.networklibrary.http.librequest.TechnoPetaAction.IsoExaDeHemiView<TResult> callback, int errorCode) {
        MilliHyperNative_2<TResult> errorResponse = new MilliHyperNative_2<>();
        errorResponse.TordeRel(errorCode);
        FulIstMacroFrame.PhotoMilliGrand(context, errorResponse, callback);
    }


}
