/*
 * Checks the in-app purchase module under Robolectric against the local test server, with the
 * app's start rebuilt before each test. Two listeners on PhonoPreGeoFrame.INSTANCE record every
 * int code and every boolean VIP result it reports. Tests run in name order. Test a covers the
 * server config replacing the asset config, and b a purchase flow that ends without payment. Tests
 * c and d verify purchases placed in the test store, including one whose verify gets no answer, is
 * kept and is sent again. The helper verifyAtStart places a purchase, runs the start and returns
 * the first code reported.
 */
package com.bribeza.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.AeroScriboBroad_2;
import com.android.billingclient.api.IsmTeleChronoFrame_2;
import com.android.billingclient.api.MilliHyperNative_2;
import com.android.billingclient.api.Purchase;
import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.cache.storage.CacheStorageTest;
import com.bribeza.networklibrary.initializer.config.HttpConfigManager;
import com.google.gson.JsonParser;
import com.teltatix.net.common.ServerTestBase;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import AteMetaIshFrame.TionMilliMicroInterstitial_2;
import server.IapEndpoints;

/** In-app purchase (J25): billing stand-in that answers unpaid, product config, server verify. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class IapTest extends ServerTestBase {
    /**
     * The Robolectric application of the current test, passed to every call that needs a context.
     */
    Application app;
    /**
     * Every int code reported since the last clear, in order; the tests expect 0 for a verified
     * purchase, 82 for one verified before and 81 for a rejected one.
     */
    final List<Integer> codes = new ArrayList<>();
    /**
     * Every boolean VIP result reported since the last clear, in order.
     */
    final List<Boolean> vip = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Each test starts from empty storage and an empty test purchase list, so this start
        // cannot find anything an earlier test left behind.
        CacheStorageTest.resetStorage();
        MilliHyperNative_2.clearTestPurchases();
        app = RuntimeEnvironment.getApplication();
        // The start that FluxApplication.initBase runs.
        new ProxyBaseApplication.Builder().setApplication(app).initSp().initIap().initHttp(null).build();
        // The listeners are bound to this test instance's lists, so only results reported during
        // this test reach them.
        PhonoPreGeoFrame.INSTANCE.addIntListener(codes::add);
        PhonoPreGeoFrame.INSTANCE.addBooleanListener(vip::add);
    }

    /**
     * Builds a purchased (purchaseState 1) Purchase for this app's package from JSON; for example,
     * purchase("tok-paid", "vip_lifetime") has orderId "GPA.3301-tok-paid", token "tok-paid" and
     * the single product id vip_lifetime.
     */
    static Purchase purchase(String token, String productId) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.3301-" + token + "\",\"packageName\":\"" + RuntimeEnvironment.getApplication().getPackageName()
                + "\",\"productIds\":[\"" + productId + "\"],\"purchaseToken\":\"" + token + "\",\"purchaseState\":1}");
    }

    /** Sets a purchase in the store as a test, then lets the app's start find and verify it. */
    int verifyAtStart(String token) throws Exception {
        // Clearing first makes codes.get(0) this call's result rather than one from a previous
        // call in the same test.
        codes.clear();
        vip.clear();
        // The purchase is added as a one-time ("inapp") product, so the start sees a lifetime VIP
        // purchase under the given token.
        MilliHyperNative_2.addTestPurchase("inapp", purchase(token, "vip_lifetime"));
        OctoMentUnGrand_2.INSTANCE.OxiDemoIzeContent(app, false);
        // await from ServerTestBase blocks until the condition holds, so the start's asynchronous
        // verify has reported its code when the method returns.
        await(() -> !codes.isEmpty());
        return codes.get(0);
    }

    @Test
    public void a_startSetsUpBillingAndTakesTheServerConfigOverTheAsset() throws Exception {
        // Before the server answers, the shipped asset is the config.
        assertEquals("vip_week", BiPetaAteUnSpeical_2.INSTANCE.loadConfig().EthnoSocioMain().EthnoSocioMain().TeraTransFemtoSummary().get(0).BiPhonoOxiInterstitial());
        // The start's billing setup and its product query of the asset config finish first.
        shadowOf(Looper.getMainLooper()).idle();
        // Records the first item id of the second section of each config the listener is handed,
        // so the order of the deliveries can be checked.
        List<String> seen = new ArrayList<>();
        BiPetaAteUnSpeical_2.INSTANCE.addListener(config -> seen.add(config.EnGeoInterInterstitial().EthnoSocioMain().TeraTransFemtoSummary().get(0).BiPhonoOxiInterstitial()));
        // The server's config names other products; after it come the product queries.
        IapEndpoints.config = JsonParser.parseString("{\"main\":{\"first\":{\"items\":[{\"id\":\"srv_week\",\"type\":\"subs\",\"period\":\"week\"}]}},"
                + "\"second\":{\"first\":{\"items\":[{\"id\":\"srv_life\",\"type\":\"inapp\",\"period\":\"lifetime\"}]}}}").getAsJsonObject();
        BiPetaAteUnSpeical_2.INSTANCE.setAlwaysFetch(true);
        BiPetaAteUnSpeical_2.INSTANCE.fetchRemoteConfig(app);
        // Two deliveries are awaited, and the last one is expected to be the server's config
        // rather than the asset's.
        await(() -> seen.size() >= 2);
        assertTrue(OctoMentUnGrand_2.INSTANCE.IsmTeleChronoFrame());
        // srv_life is the second section's only item in the served JSON, so seeing it proves the
        // server config was delivered last.
        assertEquals("srv_life", seen.get(seen.size() - 1));
        assertEquals("srv_week", BiPetaAteUnSpeical_2.INSTANCE.loadConfig().EthnoSocioMain().EthnoSocioMain().TeraTransFemtoSummary().get(0).BiPhonoOxiInterstitial());
        // Only srv_life is a one-time item with period lifetime, so it alone is listed; the weekly
        // subscription is not.
        assertEquals(List.of("srv_life"), BiPetaAteUnSpeical_2.INSTANCE.lifetimeSkus());
    }

    @Test
    public void b_purchaseFlowWithoutPaymentLeavesTheUserNonVip() throws Exception {
        // Collects the codes of both one-time and subscription failures, so either failure path
        // ends the wait below.
        List<Integer> failures = new ArrayList<>();
        // Only a verified or restored purchase adds to vip; every other callback either records a
        // failure code or does nothing.
        TeraTransFemtoSummary listener = new TeraTransFemtoSummary() {
            public void onStatus(String status, String msg) { }
            public void onRequestStart() { }
            public void onPurchaseVerified(AeroScriboBroad_2 r, Purchase p, IsmTeleChronoFrame_2 d, String from) { vip.add(true); }
            public void onOneTimePurchaseFailure(int code, String msg, String from) { failures.add(code); }
            public void onSubsFailure(int code, String msg, String from, boolean keep) { failures.add(code); }
            public void onPurchaseRestored(IsmTeleChronoFrame_2 d, Purchase p, String from) { vip.add(true); }
            public void onPurchaseFailure(int code, String msg, TionMilliMicroInterstitial_2 o, IsmTeleChronoFrame_2 d, String from) { }
            public void onFinish() { }
        };
        OctoMentUnGrand_2.INSTANCE.PostMilliGeoShow(listener);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // Starts a subscription purchase of vip_month from a real activity, the way a paywall
            // screen would.
            OctoMentUnGrand_2.INSTANCE.InterUltraDesign(activity, "subs", "vip_month");
            await(() -> !failures.isEmpty());
            // The flow ends as cancelled by the user (1): nothing is sent to verify, no VIP.
            assertEquals(List.of(1), failures);
            assertTrue(vip.isEmpty());
            // An empty codes list means the verify step never reported, and an empty verified map
            // means the server never received the token.
            assertTrue(codes.isEmpty());
            assertTrue(IapEndpoints.verified.isEmpty());
        } finally {
            // Removed in finally so a failed assertion does not leave this listener registered on
            // the singleton for later tests.
            OctoMentUnGrand_2.INSTANCE.PreNanoEthnoBasic(listener);
        }
    }

    @Test
    public void c_purchaseSetByTheTestIsVerifiedOnceAndUnpaidOnesAreRejected() throws Exception {
        // The server treats tokens in paidTokens as charged by the store; any other token is
        // answered as unpaid.
        IapEndpoints.paidTokens.add("tok-paid");
        assertEquals(0, verifyAtStart("tok-paid"));
        assertEquals(List.of(true), vip);
        assertTrue(IapEndpoints.verified.containsKey("tok-paid"));
        // Sent again, the server answers 82 (verified before): still a success.
        assertEquals(82, verifyAtStart("tok-paid"));
        assertEquals(List.of(true), vip);
        // A purchase the store never charged for is rejected (81): no VIP, and it is not kept.
        assertEquals(81, verifyAtStart("tok-unpaid"));
        // A single false because verifyAtStart cleared vip before this third call.
        assertEquals(List.of(false), vip);
        // Nothing is cached after a rejection, so there is nothing left for a later retry.
        assertEquals(null, PhonoPreGeoFrame.INSTANCE.cachedInterstitial());
    }

    @Test
    public void d_orderNotAnsweredIsKeptAndVerifiedOnTheRetry() throws Exception {
        IapEndpoints.paidTokens.add("tok-retry");
        // Nothing listens on port 1, so the verify request fails; HttpConfigManager.init reads the
        // host property again so the change takes effect.
        System.setProperty(HttpConfigManager.HOST_PROPERTY, "http://127.0.0.1:1");
        HttpConfigManager.init(app);
        try {
            // Any non-zero code counts here, since the only requirement is that the verify did not
            // succeed.
            assertFalse(verifyAtStart("tok-retry") == 0);
            assertEquals(List.of(false), vip);
        } finally {
            // Restored in finally so the retry below, and later tests, reach the test server even
            // if an assertion above fails.
            System.setProperty(HttpConfigManager.HOST_PROPERTY, server.url());
            HttpConfigManager.init(app);
        }
        // The unanswered purchase stays cached under its token, which is what the retry sends.
        assertEquals("tok-retry", PhonoPreGeoFrame.INSTANCE.cachedInterstitial().UnAbleUltraList());
        codes.clear();
        vip.clear();
        PhonoPreGeoFrame.INSTANCE.retryCachedPurchase(app);
        await(() -> !codes.isEmpty());
        assertEquals(List.of(0), codes);
        assertEquals(List.of(true), vip);
        // A successful retry removes the cached purchase.
        assertEquals(null, PhonoPreGeoFrame.INSTANCE.cachedInterstitial());
    }
}
