package com.bribeza.networklibrary.http.librequest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MicroSocioSpeical_2;
import com.blankj.utilcode.util.MultiItySocioSwitch_2;
import com.blankj.utilcode.util.PhotoMilliGrand_2;
import com.bribeza.networklibrary.common.model.EnGeoInterInterstitial_2;
import com.bribeza.networklibrary.common.model.TordeRel_2;
import com.bribeza.networklibrary.common.util.IstGeoIshNeoSpeical_2;
import com.bribeza.networklibrary.common.util.NanoUltraUltraDesign_2;
import com.bribeza.networklibrary.common.util.TechnoPetaAction_2;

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
    private static RequestManager instance;
    /**
     * Error codes below are negative, so they cannot collide with HTTP status codes.
     */
    private String TAG = RequestManager.class.getSimpleName();
    // Error codes reported to callbacks
    private static final int NETWORK_ERROR = -17;
    private static final int NETWORK_REQUEST_IO_ERROR = -11;
    /**
     * Reported only when the exception class is exactly SocketTimeoutException; any subclass is
     * reported as NETWORK_REQUEST_IO_ERROR.
     */
    private static final int NETWORK_REQUEST_CONNECT_TIMEOUT_ERROR = -18;
    private Context context;
    private com.bribeza.networklibrary.http.librequest.http.IsoExaDeHemiView_2 httpClient = null;

    /**
     * The client is built once per instance, so every request shares the same config.
     */
    private void initHttpClient() {
        com.bribeza.networklibrary.http.librequest.http.TionMilliMicroInterstitial_2 clientConfig = new
                com.bribeza.networklibrary.http.librequest.http.TionMilliMicroInterstitial_2();
        clientConfig.IsoExaDeHemiView = 20000;
        clientConfig.TionMilliMicroInterstitial = 30000;
        clientConfig.IstGeoIshNeoSpeical = 30000;
        clientConfig.PhotoMilliGrand = null;

        httpClient = new com.bribeza.networklibrary.http.librequest.http.IsoExaDeHemiView_2(clientConfig);
    }

    private RequestManager(@NonNull Context context) {
        // Only the application context is kept, so the long-lived singleton holds no Activity.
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
        if (instance == null) {
            instance = new RequestManager(IveOxiTechnoPage.IsoExaDeHemiView_2.MilliHyperNative);
        }
        return instance;
    }

    /**
     * Wraps the error code in a result object and passes it, with the request token, to the
     * response dispatcher.
     */
    private <TResult> void notifyError(String token,
            @NonNull com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2<TResult> callback, int error) {
        FulIstMacroFrame_2<TResult> r = new FulIstMacroFrame_2<>();
        r.TordeRel(error);
        DemoTransSuperReward_2.TordeRel(context, token, r, callback);
    }

    /**
     * Same as notifyError, but the dispatcher gets no token.
     */
    private <TResult> void notifyErrorNoUrl(
            @NonNull com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2<TResult> callback, int error) {
        FulIstMacroFrame_2<TResult> r = new FulIstMacroFrame_2<>();
        r.TordeRel(error);
        DemoTransSuperReward_2.PhotoMilliGrand(context, r, callback);
    }

    private void get(String token, com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2 callback,
                     Map conformHeaders, Class responseClass) {
        // Connectivity is checked before the URL is parsed, so an offline call reports
        // NETWORK_ERROR even for a malformed token.
        if (!com.bribeza.networklibrary.common.util.FulIstMacroFrame_2.TordeRel(context)) {
            notifyError(token, callback, NETWORK_ERROR);
            return;
        }

        HttpUrl url = HttpUrl.parse(token);
        // If the token does not parse as an HTTP URL, the method returns without calling the
        // callback.
        if (url != null) {
            HttpUrl.Builder builder = HttpUrl.parse(token).newBuilder();
            Map<String, String> headers = new HashMap<>();
            TordeRel_2 menu = getMenu();
            // With a non-empty value, three query parameters come from the menu. Otherwise only
            // utm_source is sent, taken from the fallback source.
            if (!TextUtils.isEmpty(menu.EthnoTeleExaGlide())) {
                builder.addEncodedQueryParameter("cnl", menu.IstGeoIshNeoSpeical());
                builder.addEncodedQueryParameter("pcnl", menu.EnGeoInterInterstitial());
                builder.addEncodedQueryParameter("utm_source", menu.EthnoTeleExaGlide());
            } else {
                builder.addEncodedQueryParameter("utm_source", com.bribeza.networklibrary.common.util.TordeRel_2.IsoExaDeHemiView
                        .IsoExaDeHemiView());
            }
            builder.addEncodedQueryParameter("did", IstGeoIshNeoSpeical_2.PhotoInIshMenu(context));
            builder.addEncodedQueryParameter("mcc", IstGeoIshNeoSpeical_2.NeoPrePostTouch(context));
            builder.addEncodedQueryParameter("mnc", IstGeoIshNeoSpeical_2.PostMultiDeView(context));
            builder.addEncodedQueryParameter("lang", IstGeoIshNeoSpeical_2.NanoUltraUltraDesign(context));
            builder.addEncodedQueryParameter("cv", PhotoMilliGrand_2.ProtoIsoExaHilt());
            builder.addEncodedQueryParameter("pkg", PhotoMilliGrand_2.NanoUltraUltraDesign());
            // Entries from conformHeaders become query parameters, not HTTP headers.
            // addEncodedQueryParameter appends without replacing, so a key such as "lang" ends up
            // in the URL twice. Values must already be percent-encoded.
            Map<String, String> m = (Map<String, String>) conformHeaders;
            Set<Map.Entry<String, String>> entrySet = m.entrySet();
            for (Map.Entry<String, String> e : entrySet) {
                builder.addEncodedQueryParameter(e.getKey(), e.getValue());
            }

            // This is the only header sent on a GET.
            headers.put(MilliIzeOxiMenu.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical, IveOxiTechnoPage
                    .IsoExaDeHemiView_2.IsoExaDeHemiView.EthnoSocioMain().TionMilliMicroInterstitial
                    ());

            Call http_call = httpClient.IsoExaDeHemiView(builder.build().toString(), headers);
            try {
                // execute() blocks until the response arrives or a timeout hits, which is why the
                // public methods run this on an executor.
                Response response = http_call.execute();
                DemoTransSuperReward_2.EthnoSocioMain(context, token, response, responseClass, callback);
            } catch (IOException e) {
                e.printStackTrace();
                notifyError(token, callback, NETWORK_REQUEST_IO_ERROR);
            }
        }
    }


    @SuppressWarnings("rawtypes")
    private void postSigned(String token, com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2 callback,
                            IsoExaDeHemiView_2 postParams, Class responseClass) {
        if (!com.bribeza.networklibrary.common.util.FulIstMacroFrame_2.TordeRel(context)) {
            notifyError(token, callback, NETWORK_ERROR);
            return;
        }

        HttpUrl url = HttpUrl.parse(token);
        if (url != null) {
            HttpUrl.Builder builder = url.newBuilder();
            Map<String, String> headers = new HashMap<>();
            // postParams is mutated in place; the caller's object keeps every value set below.
            postParams.MultiItySocioSwitch(IstGeoIshNeoSpeical_2.PhotoInIshMenu(context));

            TordeRel_2 menu = getMenu();
            if (!TextUtils.isEmpty(menu.EthnoTeleExaGlide())) {
                postParams.PhonoPreGeoFrame(menu.IstGeoIshNeoSpeical());
                postParams.IcShipUltraLayout(menu.EnGeoInterInterstitial());
                postParams.OusPsychoTechnoManager(menu.EthnoTeleExaGlide());
                postParams.UnTransNanoManager(menu.FulIstMacroFrame());
                postParams.DeBioPostPolyAction(menu.DemoCentiSuperMain());
                postParams.FulMiniPseudoNormal(menu.NeoPrePostTouch());
                postParams.FemtoPhonoSpeical(menu.PostMultiDeView());
                postParams.InterUltraDesign(menu.TechnoPetaAction());
            } else {
                postParams.OusPsychoTechnoManager(com.bribeza.networklibrary.common.util.TordeRel_2.IsoExaDeHemiView
                        .IsoExaDeHemiView());
            }
            postParams.PetaTionInfraBroad(IstGeoIshNeoSpeical_2.MilliHyperNative(context));
            postParams.ProtoIsoExaHilt(IstGeoIshNeoSpeical_2.TordeRel(context));
            postParams.MegaProtoInfraHome(IstGeoIshNeoSpeical_2.NeoPrePostTouch(context));
            postParams.FemtoNessHypoSwitch(IstGeoIshNeoSpeical_2.PostMultiDeView(context));
            postParams.HyperPhonoDagger(IstGeoIshNeoSpeical_2.NanoUltraUltraDesign(context));
            postParams.TeraTransFemtoSummary(PhotoMilliGrand_2.ProtoIsoExaHilt());
            postParams.PicoInfraSuperAD(IstGeoIshNeoSpeical_2.IvePhonoAutoPoup());
            postParams.OxiDemoIzeContent(PhotoMilliGrand_2.NanoUltraUltraDesign());
            postParams.MacroUltraMain(IstGeoIshNeoSpeical_2.NeoTionMonoGrand(context));
            postParams.NessAteUltraHilt(com.bribeza.networklibrary.common.util.FulIstMacroFrame_2.EthnoSocioMain());
            postParams.IsmTeleChronoFrame(TechnoPetaAction_2.IsoExaDeHemiView());
            postParams.UnGeoAteAlBasic(TechnoPetaAction_2.PhotoMilliGrand());
            postParams.SocioAteTionView(TechnoPetaAction_2.TordeRel());
            // The two ad-config fields are set only when a config exists; otherwise they stay as
            // the caller left them.
            EnGeoInterInterstitial_2 adConfig = com.bribeza.networklibrary.common.util.IsoExaDeHemiView_2.IsoExaDeHemiView
                    .IsoExaDeHemiView();
            if (adConfig != null) {
                postParams.MilliAbleSuperBroad(adConfig.TionMilliMicroInterstitial());
                postParams.AblePicoHypoRetrofit(adConfig.IsoExaDeHemiView());
            }

            // Serialization must come after every setter above; a field set later is not sent.
            String p = MultiItySocioSwitch_2.GigaIbleMacroReward(postParams);
            com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2 cipher = com.bribeza.networklibrary.common.util.cipher
                    .IsoExaDeHemiView_2.IsoExaDeHemiView;
            // One key is read and used both for the header and for the body bytes, so the header
            // matches the body.
            String key = cipher.PhotoInIshMenu();
            headers.put(MilliIzeOxiMenu.TionMilliMicroInterstitial_2.TionMilliMicroInterstitial, key);
            byte[] data = cipher.PostMultiDeView(MicroSocioSpeical_2.IsoExaDeHemiView(), key, p);
            // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline. For
            // example, 100 bytes give 136 characters sent as 76 + newline + 60 + newline. The
            // signature covers this exact string, so changing the flags changes the signature.
            String param = Base64.encodeToString(data, Base64.DEFAULT);
            String sign = ThermoBioPostNormal.IsoExaDeHemiView_2.IsoExaDeHemiView
                    (param, MilliIzeOxiMenu.IstGeoIshNeoSpeical_2.IsoExaDeHemiView());
            // The signature header is omitted when signing yields an empty string; the request is
            // still sent.
            if (!TextUtils.isEmpty(sign)) {
                headers.put(MilliIzeOxiMenu.TionMilliMicroInterstitial_2.IsoExaDeHemiView, sign);
            }

            headers.put(MilliIzeOxiMenu.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical, IveOxiTechnoPage
                    .IsoExaDeHemiView_2.IsoExaDeHemiView.EthnoSocioMain().TionMilliMicroInterstitial
                    ());

            // The body is the same Base64 string that was signed.
            Call http_call = httpClient.TionMilliMicroInterstitial(builder.build().toString(), headers, param);
            try {
                Response response = http_call.execute();
                DemoTransSuperReward_2.EthnoSocioMain(context, token, response, responseClass, callback);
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
     * Same flow as postSigned, with these differences: a different cipher method, a different
     * signing argument, a different source for the last header, and a different response handler.
     * Here an unparsable URL also returns before postParams is touched.
     */
    @SuppressWarnings("rawtypes")
    private void postSignedAlt(String token, com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2 callback,
                               IsoExaDeHemiView_2 postParams, Class responseClass) {
        if (!com.bribeza.networklibrary.common.util.FulIstMacroFrame_2.TordeRel(context)) {
            notifyError(token, callback, NETWORK_ERROR);
            return;
        }

        HttpUrl url = HttpUrl.parse(token);
        // Returns without calling the callback.
        if (url == null) {
            return;
        }
        HttpUrl.Builder builder = url.newBuilder();
        Map<String, String> headers = new HashMap<>();
        postParams.MultiItySocioSwitch(IstGeoIshNeoSpeical_2.PhotoInIshMenu(context));

        TordeRel_2 menu = getMenu();
        if (!TextUtils.isEmpty(menu.EthnoTeleExaGlide())) {
            postParams.PhonoPreGeoFrame(menu.IstGeoIshNeoSpeical());
            postParams.IcShipUltraLayout(menu.EnGeoInterInterstitial());
            postParams.OusPsychoTechnoManager(menu.EthnoTeleExaGlide());
            postParams.UnTransNanoManager(menu.FulIstMacroFrame());
            postParams.DeBioPostPolyAction(menu.DemoCentiSuperMain());
            postParams.FulMiniPseudoNormal(menu.NeoPrePostTouch());
            postParams.FemtoPhonoSpeical(menu.PostMultiDeView());
            postParams.InterUltraDesign(menu.TechnoPetaAction());
        } else {
            postParams.OusPsychoTechnoManager(com.bribeza.networklibrary.common.util.TordeRel_2.IsoExaDeHemiView
                    .IsoExaDeHemiView());
        }
        postParams.PetaTionInfraBroad(IstGeoIshNeoSpeical_2.MilliHyperNative(context));
        postParams.ProtoIsoExaHilt(IstGeoIshNeoSpeical_2.TordeRel(context));
        postParams.MegaProtoInfraHome(IstGeoIshNeoSpeical_2.NeoPrePostTouch(context));
        postParams.FemtoNessHypoSwitch(IstGeoIshNeoSpeical_2.PostMultiDeView(context));
        postParams.HyperPhonoDagger(IstGeoIshNeoSpeical_2.NanoUltraUltraDesign(context));
        postParams.TeraTransFemtoSummary(PhotoMilliGrand_2.ProtoIsoExaHilt());
        postParams.PicoInfraSuperAD(IstGeoIshNeoSpeical_2.IvePhonoAutoPoup());
        postParams.OxiDemoIzeContent(PhotoMilliGrand_2.NanoUltraUltraDesign());
        postParams.MacroUltraMain(IstGeoIshNeoSpeical_2.NeoTionMonoGrand(context));
        postParams.NessAteUltraHilt(com.bribeza.networklibrary.common.util.FulIstMacroFrame_2.EthnoSocioMain());
        postParams.IsmTeleChronoFrame(TechnoPetaAction_2.IsoExaDeHemiView());
        postParams.UnGeoAteAlBasic(TechnoPetaAction_2.PhotoMilliGrand());
        postParams.SocioAteTionView(TechnoPetaAction_2.TordeRel());
        EnGeoInterInterstitial_2 adConfig = com.bribeza.networklibrary.common.util.IsoExaDeHemiView_2.IsoExaDeHemiView
                .IsoExaDeHemiView();
        if (adConfig != null) {
            postParams.MilliAbleSuperBroad(adConfig.TionMilliMicroInterstitial());
            postParams.AblePicoHypoRetrofit(adConfig.IsoExaDeHemiView());
        }

        String p = MultiItySocioSwitch_2.GigaIbleMacroReward(postParams);
        com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2 cipher = com.bribeza.networklibrary.common.util.cipher
                .IsoExaDeHemiView_2.IsoExaDeHemiView;
        String key = cipher.PhotoInIshMenu();
        headers.put(MilliIzeOxiMenu.TionMilliMicroInterstitial_2.TionMilliMicroInterstitial, key);
        // Uses TechnoPetaAction rather than PostMultiDeView, so the body bytes differ from
        // postSigned for the same params.
        byte[] data = cipher.TechnoPetaAction(MicroSocioSpeical_2.IsoExaDeHemiView(), key, p);
        String param = Base64.encodeToString(data, Base64.DEFAULT);
        String sign = ThermoBioPostNormal.IsoExaDeHemiView_2.IsoExaDeHemiView(param, MilliIzeOxiMenu.IstGeoIshNeoSpeical_2
                .TionMilliMicroInterstitial());
        if (!TextUtils.isEmpty(sign)) {
            headers.put(MilliIzeOxiMenu.TionMilliMicroInterstitial_2.IsoExaDeHemiView, sign);
        }
        headers.put(MilliIzeOxiMenu.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical, IveOxiTechnoPage
                .IsoExaDeHemiView_2.IsoExaDeHemiView.MilliHyperNative().TionMilliMicroInterstitial());

        Call http_call = httpClient.TionMilliMicroInterstitial(builder.build().toString(), headers, param);

        try {
            Response response = http_call.execute();
            // Responses here go to a different dispatcher method than the other requests.
            DemoTransSuperReward_2.TionMilliMicroInterstitial(context, token, response, responseClass, callback);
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
     * Sends postParams serialized as-is. No device fields, no Base64, no signature, and a null
     * header map.
     */
    private void postRaw(String token, com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2 callback,
                         IsoExaDeHemiView_2 postParams, Class responseClass) {
        if (!com.bribeza.networklibrary.common.util.FulIstMacroFrame_2.TordeRel(context)) {
            notifyError(token, callback, NETWORK_ERROR);
            return;
        }

        HttpUrl url = HttpUrl.parse(token);
        if (url != null) {
            HttpUrl.Builder builder = url.newBuilder();
            // postParams is not modified on this path.
            String param = MultiItySocioSwitch_2.GigaIbleMacroReward(postParams);
            Call http_call = httpClient.TionMilliMicroInterstitial(builder.build().toString(), null, param);

            try {
                Response response = http_call.execute();
                DemoTransSuperReward_2.EthnoSocioMain(context, token, response, responseClass, callback);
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
     * Never returns null; an empty menu is returned instead, so callers can read it without a null
     * check.
     */
    @NonNull
    public TordeRel_2 getMenu() {
        TordeRel_2 menu = com.bribeza.networklibrary.common.util.TordeRel_2.IsoExaDeHemiView.TionMilliMicroInterstitial();
        if (menu == null) {
            return new TordeRel_2();
        }
        return menu;
    }

    /**
     * All public entry points return at once. The request and the callback dispatch run on the
     * shared executor, never on the caller's thread.
     */
    public <TResult> void postSignedAsync(@NonNull String token, @NonNull IsoExaDeHemiView_2 postParams, Class responseClass,
                                          @NonNull com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2<TResult> callback) {
        NanoUltraUltraDesign_2.IstGeoIshNeoSpeical().execute(() -> postSigned(token, callback, postParams, responseClass));
    }

    public <TResult> void postRawAsync(@NonNull String token, @NonNull IsoExaDeHemiView_2 postParams, Class responseClass,
                                       @NonNull com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2<TResult> callback) {
        NanoUltraUltraDesign_2.IstGeoIshNeoSpeical().execute(() -> postRaw(token, callback, postParams, responseClass));
    }

    public <TResult> void postSignedAltAsync(@NonNull String token, @NonNull IsoExaDeHemiView_2 postParams,
                                             Class responseClass,
                                             @NonNull com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2<TResult> callback) {
        NanoUltraUltraDesign_2.IstGeoIshNeoSpeical().execute(() -> postSignedAlt(token, callback, postParams, responseClass));
    }

    /**
     * conformHeaders is added to the query string, not sent as headers.
     */
    public <TResult> void getAsync(@NonNull String token, @NonNull Map<String, String> conformHeaders, Class responseClass,
                                   @NonNull com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2<TResult> callback) {
        NanoUltraUltraDesign_2.IstGeoIshNeoSpeical().execute(() -> get(token, callback, conformHeaders, responseClass));
    }
}
