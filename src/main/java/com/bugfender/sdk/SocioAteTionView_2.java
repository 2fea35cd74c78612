/*
 * Factory for the SDK's components, where each method builds and returns a new instance. No state
 * is kept between calls, so the caller must thread shared dependencies through itself. For
 * example, the queue from EthnoTeleExaGlide feeds TordeRel and EthnoSocioMain, and the tcpClient
 * from DemoTransSuperReward feeds EnGeoInterInterstitial and EthnoSocioMain.
 */
package com.bugfender.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SocioAteTionView_2 {
    /**
     * Each call wraps its own new MilliHyperNative_2, so the chunked builder and the raw builder
     * from PhotoMilliGrand never share one.
     */
    public DemoTransSuperReward_2<PolyAlIbleMain_2> IousNessDeciPoup() {
        return new PhotoMilliGrand_2(new MilliHyperNative_2());
    }


    public FulMiniPseudoNormal_2<PolyAlIbleMain_2> PhotoMilliGrand() {
        return new OxiDemoIzeContent_2(new MilliHyperNative_2());
    }

    public NeoPrePostTouch_2 IsoExaDeHemiView(Context context, IvePhonoAutoPoup_2 utils, SharedPreferences preferences) {
        return new NanoUltraUltraDesign_2(context, utils, preferences);
    }

    public MetaAutoGeoGlide_2 TordeRel(OusNanoPhotoAction_2 queue) {
        return new MetaAutoGeoGlide_2(queue);
    }


    public EthnoMicroShow_2 NeoPrePostTouch(Context context) {
        return new MegaThermoTouch_2(context);
    }

    public ItyAlHypoFemtoList_2 DemoTransSuperReward() {
        return new ItyAlHypoFemtoList_2();
    }

    public SharedPreferences TechnoPetaAction(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and the fixed file name makes every call read and write
        // the same stored preferences.
        return context.getSharedPreferences("bugfender.preferences", 0);
    }

    public FemtoNessHypoSwitch_2 IstGeoIshNeoSpeical(String publicKey, String endpoint) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the default dashboard
        // endpoint, while the public key is passed through unchecked.
        if (TextUtils.isEmpty(endpoint)) {
            endpoint = "https://dashboard.bugfender.com";
        }
        return new FemtoNessHypoSwitch_2(publicKey, endpoint);
    }

    public HyperPhonoDagger_2 PostMultiDeView() {
        return new HyperPhonoDagger_2();
    }

    public PostMultiDeView_2 DemoCentiSuperMain() {
        return new PostMultiDeView_2();
    }

    public IvePhonoAutoPoup_2 FulIstMacroFrame(Context context) {
        return new IvePhonoAutoPoup_2(context);
    }

    public OusNanoPhotoAction_2 EthnoTeleExaGlide() {
        return new OusNanoPhotoAction_2();
    }

    public AbleFemtoUltraMenu_2 EthnoSocioMain(Context context,
                                               HyperPhonoDagger_2 notificationManager,
                                               ProtoIsoExaHilt_2 logSubmitManager,
                                               OusNanoPhotoAction_2 queue,
                                               MetaAutoGeoGlide_2 logLineSerializer,
                                               ItyAlHypoFemtoList_2 tcpClient,
                                               GigaTeleMentViewSwitch_2 encrypter,
                                               FulMiniPseudoNormal_2<PolyAlIbleMain_2> rawLinesBuilder,
                                               DemoTransSuperReward_2<PolyAlIbleMain_2> chunkedLinesBuilder,
                                               PostMultiDeView_2 sessionList) {
        // The constructor takes these arguments in a different order from this method's
        // parameters, with queue and logLineSerializer ahead of notificationManager and
        // logSubmitManager, so any edit must keep that mapping.
        return new ItyPostNanoView_2(context, queue, logLineSerializer, notificationManager, logSubmitManager, tcpClient, encrypter, rawLinesBuilder, chunkedLinesBuilder, sessionList);
    }

    public NessDemoNanoRetrofit_2<String> MilliHyperNative(final Context context) {
        return new OctoIousInterView_2(context);
    }

    public InterBioPetaGrand_2 NanoUltraUltraDesign() {
        return new MegaFemtoEuroRetrofit_2();
    }

    public ProtoIsoExaHilt_2 TionMilliMicroInterstitial(HyperPhonoDagger_2 dumper) {
        return new ProtoIsoExaHilt_2(dumper);
    }

    /**
     * The encrypter needs an existing tcpClient, so create the client first.
     */
    public GigaTeleMentViewSwitch_2 EnGeoInterInterstitial(ItyAlHypoFemtoList_2 tcpClient) {
        return new GigaTeleMentViewSwitch_2(tcpClient);
    }
}
