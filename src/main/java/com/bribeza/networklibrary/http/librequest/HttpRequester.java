/*
 * Sends HTTP GET and POST requests through one shared okhttp-based client held by a lazily created
 * singleton. Each public Async method hands its matching private Sync method to the executor from
 * TechnoPetaAction_2, and that method blocks the executor thread on call.execute(). The GET path
 * appends install, device and caller query parameters. Both encrypted POST paths instead fill the
 * caller's BaseRequest with the same kind of data, serialize it with Gson, transform it with a
 * nonce, Base64 it and sign it, while the plain JSON POST sends the request as given. Responses go
 * to FulIstMacroFrame_2 handlers, and failures become numeric codes passed through sendError.
 */
package com.bribeza.networklibrary.http.librequest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MicroSocioSpeical_2;
import com.blankj.utilcode.util.PhotoMilliGrand_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bribeza.networklibrary.common.model.HttpInstallInfoBean;
import com.bribeza.networklibrary.common.model.HttpUserInfo;
import com.bribeza.networklibrary.common.util.IstGeoIshNeoSpeical_2;
import com.bribeza.networklibrary.common.util.PostMultiDeView_2;
import com.bribeza.networklibrary.common.util.TordeRel_2;
import com.bribeza.networklibrary.common.util.TechnoPetaAction_2;
import com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * Http 请求器
 */
public class HttpRequester {

    /**
     * Created once by getInstance and reused afterwards, so every request shares the single
     * httpClient built in the constructor.
     */
    private static HttpRequester instance;

    /**
     * Holds the application context taken in the constructor, so the singleton keeps no Activity
     * alive.
     */
    private Context context;

    private HttpRequester(@NonNull Context context) {
        this.context = context.getApplicationContext();
        // Must run here, because every Sync method uses httpClient without a null check.
        initHttpClient();
    }

    @NonNull
    public HttpInstallInfoBean getInstallInfo() {
        // Falls back to a fresh bean when the stored install info is null, so callers can use its
        // getters without a null check. The request methods then test getUtmSource() with
        // TextUtils.isEmpty, which treats null and an empty string alike.
        HttpInstallInfoBean installInfo = TordeRel_2.IsoExaDeHemiView.TionMilliMicroInterstitial();
        if (installInfo == null) {
            return new HttpInstallInfoBean();
        }
        return installInfo;
    }

    /**
     * Http 客户端
     */
    private com.bribeza.networklibrary.http.librequest.http.IsoExaDeHemiView_2 httpClient = null;
    private void initHttpClient() {
        // The config is filled here and passed to the client constructor. Since the client is
        // built once per HttpRequester, changing these values affects every later request.
        com.bribeza.networklibrary.http.librequest.http.TionMilliMicroInterstitial_2 cfg = new com.bribeza.networklibrary.http.librequest.http.TionMilliMicroInterstitial_2();
        cfg.IsoExaDeHemiView = 20000L;
        cfg.TionMilliMicroInterstitial = 30000L;
        cfg.IstGeoIshNeoSpeical = 30000L;
        cfg.PhotoMilliGrand = null;

        // 创建基于 okhttp 实现的 http 客户端
        httpClient = new com.bribeza.networklibrary.http.librequest.http.IsoExaDeHemiView_2(cfg);
    }

    @NonNull
    public static synchronized HttpRequester getInstance() {
        if (instance == null) {
            instance = new HttpRequester(EnCryptoPhotoLayout.IsoExaDeHemiView_2.EnGeoInterInterstitial);
        }

        return instance;
    }

    public <TResult> void getAsync(@NonNull final String url, @NonNull final Map<String, String> params,
                                   final Class clazz, final @NonNull IsoExaDeHemiView_2<TResult> callback) {
        // Returns at once, and getSync runs on the executor thread; its outcome reaches only the
        // callback. The sync method takes callback before params, so the argument order differs
        // here.
        TechnoPetaAction_2.IstGeoIshNeoSpeical().execute(() -> getSync(url, callback, params, clazz));
    }

    /**
     * 加密的 POST 请求
     */
    public <TResult> void postEncryptedAsync(@NonNull final String url, @NonNull final BaseRequest request,
                                             final Class clazz, final @NonNull IsoExaDeHemiView_2<TResult> callback) {
        // Returns at once; the encrypted request is built and sent on the executor thread, and its
        // outcome reaches only the callback.
        TechnoPetaAction_2.IstGeoIshNeoSpeical().execute(
                () -> postEncryptedSync(url, callback, request, clazz)
        );
    }

    /**
     * 加密的 POST 请求 V2
     */
    public <TResult> void postEncryptedV2Async(@NonNull final String url, @NonNull final BaseRequest request,
                                               final Class clazz, final @NonNull IsoExaDeHemiView_2<TResult> callback) {
        // Same flow as postEncryptedAsync but routed to the V2 sync path, which differs in cipher
        // method, signing key, one header value and response handler.
        TechnoPetaAction_2.IstGeoIshNeoSpeical().execute(
                () -> postEncryptedV2Sync(url, callback, request, clazz)
        );
    }

    /**
     * 未加密的 json post
     */
    public <TResult> void postJsonAsync(@NonNull final String url, @NonNull final BaseRequest request,
                                        final Class clazz, final @NonNull IsoExaDeHemiView_2<TResult> callback) {

        // Runs postJsonSync on the executor thread; that path adds no common fields and no
        // headers.
        TechnoPetaAction_2.IstGeoIshNeoSpeical().execute(
                () -> postJsonSync(url, callback, request, clazz)
        );
    }

    /**
     * 同步GET请求
     */
    @SuppressWarnings("unchecked")
    private void getSync(String url, IsoExaDeHemiView_2 callback, Map params, Class clazz) {

        // When the MilliHyperNative_2.TordeRel check on the context fails, the callback gets error
        // code -17 and no request is built.
        if (! com.bribeza.networklibrary.common.util.MilliHyperNative_2.TordeRel(context)) {
            sendError(url, (IsoExaDeHemiView_2<Object>) callback, -17);
            return ;
        }

        okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
        // If okhttp cannot parse the URL, the method returns here, before any parameter or header
        // is built.
        if (httpUrl == null) {
            return;
        }
        okhttp3.HttpUrl.Builder httpUrlBuilder = okhttp3.HttpUrl.parse(url).newBuilder();
        Map<String, String> httpHeaders = new HashMap<>();
        Iterator iterator = params.entrySet().iterator();

        HttpInstallInfoBean installInfo = getInstallInfo();
        // Attribution parameters come first. With a non-empty utm source, cnl, pcnl and utm_source
        // are copied from the install info; otherwise only utm_source is added, taken from
        // TordeRel_2.
        if(!TextUtils.isEmpty(installInfo.getUtmSource())){
            httpUrlBuilder.addEncodedQueryParameter("cnl", installInfo.getCnl());
            httpUrlBuilder.addEncodedQueryParameter("pcnl", installInfo.getPCnl());
            httpUrlBuilder.addEncodedQueryParameter("utm_source",installInfo.getUtmSource());
        }else {
            httpUrlBuilder.addEncodedQueryParameter("utm_source", TordeRel_2.IsoExaDeHemiView.IsoExaDeHemiView());
        }
        // 添加公共参数
        httpUrlBuilder.addEncodedQueryParameter("did", IstGeoIshNeoSpeical_2.IvePhonoAutoPoup(context));
        // Common device and app parameters follow the attribution ones, and they are all added
        // before the caller's entries.
        httpUrlBuilder.addEncodedQueryParameter("mcc", IstGeoIshNeoSpeical_2.DemoTransSuperReward(context));
        httpUrlBuilder.addEncodedQueryParameter("mnc", IstGeoIshNeoSpeical_2. NeoPrePostTouch(context));
        httpUrlBuilder.addEncodedQueryParameter("lang", IstGeoIshNeoSpeical_2.TechnoPetaAction(context));
        httpUrlBuilder.addEncodedQueryParameter("cv", PhotoMilliGrand_2.ProtoIsoExaHilt());
        httpUrlBuilder.addEncodedQueryParameter("pkg", PhotoMilliGrand_2.NanoUltraUltraDesign());

        // Caller parameters are appended last. addEncodedQueryParameter neither replaces existing
        // keys nor percent-encodes, so values must already be encoded, and a key the URL or the
        // common set already holds appears twice. Example: a URL already holding x=1, an empty utm
        // source and params {a=b} give the query order x=1, utm_source, did, mcc, mnc, lang, cv,
        // pkg, a=b.
        while(iterator.hasNext()){
            Map.Entry entry = (Map.Entry)iterator.next();
            httpUrlBuilder.addEncodedQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }

        // 添加 header
        httpHeaders.put(TeleBiPhotoTouch.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical,
                EnCryptoPhotoLayout.IsoExaDeHemiView_2.IsoExaDeHemiView.EthnoSocioMain().TionMilliMicroInterstitial());

        // The header map holds only the one header added above, and the GET goes through the
        // client's IsoExaDeHemiView method with the built URL.
        Call call = httpClient.IsoExaDeHemiView(httpUrlBuilder.build().toString(), httpHeaders);
        try {
            // execute() blocks this executor thread until a response arrives. The response, the
            // original url and clazz then go to FulIstMacroFrame_2.EthnoSocioMain along with the
            // callback.
            Response response = call.execute();
            FulIstMacroFrame_2.EthnoSocioMain(context, url, response, clazz, callback);
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, timeouts included, maps to -11 here; unlike the POST paths, GET has
            // no separate timeout code.
            sendError(url, (IsoExaDeHemiView_2<Object>) callback, -11);
        }
    }

    /**
     * 同步POST请求 (加密)
     */
    @SuppressWarnings("unchecked")
    private void postEncryptedSync(String url, IsoExaDeHemiView_2 callback, BaseRequest request, Class clazz) {

        // Same precondition as getSync: a failed MilliHyperNative_2.TordeRel check yields -17
        // before anything is built.
        if (! com.bribeza.networklibrary.common.util.MilliHyperNative_2.TordeRel(context)) {
            sendError(url, (IsoExaDeHemiView_2<Object>) callback, -17);
            return ;
        }

        okhttp3.HttpUrl.Builder httpUrlBuilder = null;
        HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        httpUrlBuilder = okhttp3.HttpUrl.parse(url).newBuilder();

        Map<String, String> httpHeaders =  new HashMap<>();

        // 构建请求参数
        request.setDid(IstGeoIshNeoSpeical_2.IvePhonoAutoPoup(context));

        // The fields below are written into the caller's BaseRequest itself, so a request object
        // reused across calls carries the values from its last call. All setters must run before
        // toJson, or their fields are missing from the body.
        HttpInstallInfoBean installInfo = getInstallInfo();
        // With a non-empty utm source, all eight attribution fields are copied. Otherwise only
        // utmSource is set, from TordeRel_2, and the other seven keep whatever the request already
        // held.
        if(!TextUtils.isEmpty(installInfo.getUtmSource())){
            request.setCnl(installInfo.getCnl());
            request.setPCnl(installInfo.getPCnl());
            request.setUtmSource(installInfo.getUtmSource());
            request.setUtmCampaign(installInfo.getUtmCampaign());
            request.setUtmMedium(installInfo.getUtmMedium());
            request.setUtmContent(installInfo.getUtmContent());
            request.setUtmCountry(installInfo.getUtmCountry());
            request.setUtmCreativeId(installInfo.getUtmCreativeId());
        }else {
            request.setUtmSource(TordeRel_2.IsoExaDeHemiView.IsoExaDeHemiView());
        }

        request.setGaid(IstGeoIshNeoSpeical_2.TordeRel(context));
        request.setMcc(IstGeoIshNeoSpeical_2.DemoTransSuperReward(context));
        request.setMnc(IstGeoIshNeoSpeical_2.NeoPrePostTouch(context));
        request.setLang(IstGeoIshNeoSpeical_2.TechnoPetaAction(context));
        request.setCv(PhotoMilliGrand_2.ProtoIsoExaHilt());
        request.setTs(IstGeoIshNeoSpeical_2.EthnoTeleExaGlide());
        request.setPkg(PhotoMilliGrand_2.NanoUltraUltraDesign());
        request.setIsRooted(IstGeoIshNeoSpeical_2.DeIstPsychoSummary(context));
        request.setIsVPNUsed(com.bribeza.networklibrary.common.util.MilliHyperNative_2.EthnoSocioMain());
        request.setPhoneBrand(PostMultiDeView_2.IsoExaDeHemiView());
        request.setPhoneModel(PostMultiDeView_2.PhotoMilliGrand());
        request.setOsVer(PostMultiDeView_2.TordeRel());

        HttpUserInfo userInfo = com.bribeza.networklibrary.common.util.IsoExaDeHemiView_2.IsoExaDeHemiView.IsoExaDeHemiView();
        // uid and token are set only when user info exists; when it is null they stay as the
        // request had them.
        if (userInfo != null) {
            request.setUid(userInfo.getUid());
            request.setToken(userInfo.getToken());
        }

        Gson gson = new GsonBuilder().create();
        String postData = gson.toJson(request);

        // 编码
        com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2 cipher = com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2.IsoExaDeHemiView;
        // One nonce value goes both into a header and into the transform below, so both must use
        // the result of this single call.
        String nonce = cipher.PhotoInIshMenu();
        httpHeaders.put(TeleBiPhotoTouch.TionMilliMicroInterstitial_2.TionMilliMicroInterstitial, nonce);
        byte[] result = cipher.PostMultiDeView(MicroSocioSpeical_2.IsoExaDeHemiView(), nonce, postData);
        // Base64.DEFAULT wraps lines every 76 characters and ends with a newline. That exact text
        // is both the body sent and the input that is signed.
        postData = Base64.encodeToString(result, Base64.DEFAULT);

        // 签名
        String sign = DeAbleHydroRetrofit.IsoExaDeHemiView_2.IsoExaDeHemiView(postData, TeleBiPhotoTouch.IstGeoIshNeoSpeical_2.IsoExaDeHemiView());
        // The signature is computed over the Base64 text, so the body must not change after this
        // point. The signature header is added only when the result is non-empty.
        if (!TextUtils.isEmpty(sign)) {
            httpHeaders.put(TeleBiPhotoTouch.TionMilliMicroInterstitial_2.IsoExaDeHemiView, sign);
        }
        // 添加 header
        httpHeaders.put(TeleBiPhotoTouch.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical,
                EnCryptoPhotoLayout.IsoExaDeHemiView_2.IsoExaDeHemiView.EthnoSocioMain().TionMilliMicroInterstitial());

        // The POST goes through the client's TionMilliMicroInterstitial method with the header map
        // and the encoded body.
        Call call = httpClient.TionMilliMicroInterstitial(httpUrlBuilder.build().toString(), httpHeaders, postData);
        try {
            Response response = call.execute();
            FulIstMacroFrame_2.EthnoSocioMain(context, url, response, clazz, callback);

        } catch (IOException e) {
            e.printStackTrace();
            // The class is compared exactly, so only a SocketTimeoutException itself yields -18.
            // Every other IOException, including subclasses of SocketTimeoutException, yields -11.
            if(e.getClass().equals(SocketTimeoutException.class)) {
                sendError(url, ((IsoExaDeHemiView_2<Object>) callback), -18);
            } else {
                sendError(url, ((IsoExaDeHemiView_2<Object>) callback), -11);
            }

        }
    }

    /**
     * 同步POST请求 V2 (加密)
     */
    @SuppressWarnings("unchecked")
    private void postEncryptedV2Sync(String url, IsoExaDeHemiView_2 callback, BaseRequest request, Class clazz) {

        if (!com.bribeza.networklibrary.common.util.MilliHyperNative_2.TordeRel(context)) {
            sendError(url, (IsoExaDeHemiView_2<Object>) callback, -17);
            return ;
        }

        okhttp3.HttpUrl.Builder httpUrlBuilder = null;
        HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        httpUrlBuilder = okhttp3.HttpUrl.parse(url).newBuilder();

        Map<String, String> httpHeaders =  new HashMap<>();

        // 构建请求参数
        request.setDid(IstGeoIshNeoSpeical_2.IvePhonoAutoPoup(context));

        // Parameter filling matches postEncryptedSync field for field, including writing into the
        // caller's request object.
        HttpInstallInfoBean installInfo = getInstallInfo();
        if(!TextUtils.isEmpty(installInfo.getUtmSource())){
            request.setCnl(installInfo.getCnl());
            request.setPCnl(installInfo.getPCnl());
            request.setUtmSource(installInfo.getUtmSource());
            request.setUtmCampaign(installInfo.getUtmCampaign());
            request.setUtmMedium(installInfo.getUtmMedium());
            request.setUtmContent(installInfo.getUtmContent());
            request.setUtmCountry(installInfo.getUtmCountry());
            request.setUtmCreativeId(installInfo.getUtmCreativeId());
        }else {
            request.setUtmSource(TordeRel_2.IsoExaDeHemiView.IsoExaDeHemiView());
        }

        request.setGaid(IstGeoIshNeoSpeical_2.TordeRel(context));
        request.setMcc(IstGeoIshNeoSpeical_2.DemoTransSuperReward(context));
        request.setMnc(IstGeoIshNeoSpeical_2.NeoPrePostTouch(context));
        request.setLang(IstGeoIshNeoSpeical_2.TechnoPetaAction(context));
        request.setCv(PhotoMilliGrand_2.ProtoIsoExaHilt());
        request.setTs(IstGeoIshNeoSpeical_2.EthnoTeleExaGlide());
        request.setPkg(PhotoMilliGrand_2.NanoUltraUltraDesign());
        request.setIsRooted(IstGeoIshNeoSpeical_2.DeIstPsychoSummary(context));
        request.setIsVPNUsed(com.bribeza.networklibrary.common.util.MilliHyperNative_2.EthnoSocioMain());
        request.setPhoneBrand(PostMultiDeView_2.IsoExaDeHemiView());
        request.setPhoneModel(PostMultiDeView_2.PhotoMilliGrand());
        request.setOsVer(PostMultiDeView_2.TordeRel());


        HttpUserInfo userInfo = com.bribeza.networklibrary.common.util.IsoExaDeHemiView_2.IsoExaDeHemiView.IsoExaDeHemiView();
        if (userInfo != null) {
            request.setUid(userInfo.getUid());
            request.setToken(userInfo.getToken());
        }

        Gson gson = new GsonBuilder().create();
        String postData = gson.toJson(request);

        // 编码
        com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2 cipher = com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2.IsoExaDeHemiView;
        String nonce = cipher.PhotoInIshMenu();
        httpHeaders.put(TeleBiPhotoTouch.TionMilliMicroInterstitial_2.TionMilliMicroInterstitial, nonce);
        // V2 differs from postEncryptedSync in four places: this cipher method, the signing key
        // from TionMilliMicroInterstitial(), the header value from MilliHyperNative(), and the
        // response handler below.
        byte[] result = cipher.TechnoPetaAction(MicroSocioSpeical_2.IsoExaDeHemiView(), nonce, postData);
        postData = Base64.encodeToString(result, Base64.DEFAULT);

        // 签名
        String sign = DeAbleHydroRetrofit.IsoExaDeHemiView_2.IsoExaDeHemiView(postData, TeleBiPhotoTouch.IstGeoIshNeoSpeical_2.TionMilliMicroInterstitial());
        if(!TextUtils.isEmpty(sign)){
            httpHeaders.put(TeleBiPhotoTouch.TionMilliMicroInterstitial_2.IsoExaDeHemiView, sign);
        }
        // 添加 header
        httpHeaders.put(TeleBiPhotoTouch.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical, EnCryptoPhotoLayout.IsoExaDeHemiView_2.IsoExaDeHemiView.MilliHyperNative().TionMilliMicroInterstitial());

        Call call = httpClient.TionMilliMicroInterstitial(httpUrlBuilder.build().toString(), httpHeaders, postData);
        try {
            Response response = call.execute();
            // Responses from this path go to FulIstMacroFrame_2.TionMilliMicroInterstitial rather
            // than the EthnoSocioMain handler that the other three requests use.
            FulIstMacroFrame_2.TionMilliMicroInterstitial(context, url, response, clazz, callback);
        } catch(IOException e) {
            e.printStackTrace();
            // The same exact-class timeout test as the other POST path: -18 for a
            // SocketTimeoutException, -11 for anything else.
            if(e.getClass().equals(SocketTimeoutException.class)) {
                sendError(url, ((IsoExaDeHemiView_2<Object>) callback), -18);
            } else {
                sendError(url, ((IsoExaDeHemiView_2<Object>) callback), -11);
            }
        }
    }

    /**
     * Post json .
     * @param url      接口地址.
     * @param callback 回调.
     * @param request  请求.
     * @param clazz    响应 json 转化到对应实体类对象
     */
    @SuppressWarnings("unchecked")
    private void postJsonSync(String url, IsoExaDeHemiView_2 callback, BaseRequest request, Class clazz) {

        if (!com.bribeza.networklibrary.common.util.MilliHyperNative_2.TordeRel(context)) {
            sendError(url, (IsoExaDeHemiView_2<Object>) callback, -17);
            return ;
        }

        okhttp3.HttpUrl.Builder httpUrlBuilder = null;
        HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        httpUrlBuilder = okhttp3.HttpUrl.parse(url).newBuilder();

        // 序列化请求为 json 串
        Gson gson = new GsonBuilder().create();
        // The request is serialized exactly as the caller built it. No device, attribution or user
        // fields are added, and no transform or signing is applied.
        String postData = gson.toJson(request);

        // Headers are passed as null, so this request carries none of the headers the encrypted
        // paths add.
        Call call = httpClient.TionMilliMicroInterstitial(httpUrlBuilder.build().toString(), null, postData);
        try {
            Response response = call.execute();
            FulIstMacroFrame_2.EthnoSocioMain(context, url, response, clazz, callback);

        } catch (IOException e) {
            e.printStackTrace();
            // Timeout mapping matches the encrypted paths: an exact SocketTimeoutException gives
            // -18, any other IOException gives -11.
            if (e.getClass().equals(SocketTimeoutException.class)) {
                sendError(url, ((IsoExaDeHemiView_2<Object>) callback), -18);
            } else {
                sendError(url, ((IsoExaDeHemiView_2<Object>) callback), -11);
            }
        }
    }

    /**
     * 通知错误结果
     */
    @SuppressWarnings("unchecked")
    private<TResult> void reportError(@NonNull IsoExaDeHemiView_2<TResult> callback, int errorCode) {

        // Wraps the code in a new MilliHyperNative_2 result and hands it to
        // FulIstMacroFrame_2.PhotoMilliGrand; unlike sendError, no URL travels with it.
        MilliHyperNative_2<TResult> result = new MilliHyperNative_2<>();
        result.TordeRel(errorCode);
        FulIstMacroFrame_2.PhotoMilliGrand(context, result, callback);
    }

    private<TResult> void sendError(String url, @NonNull IsoExaDeHemiView_2<TResult> callback, int errorCode) {
        // Every failure branch in this class reports through here. The code is set with TordeRel
        // on a new result, and the url goes with that result to FulIstMacroFrame_2.TordeRel.
        MilliHyperNative_2<TResult> result = new MilliHyperNative_2<>();
        result.TordeRel(errorCode);
        FulIstMacroFrame_2.TordeRel(context, url, result, callback);
    }

}
