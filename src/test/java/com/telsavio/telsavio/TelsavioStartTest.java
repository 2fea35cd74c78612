/*
 * Covers SDK start-up and consent gating under Robolectric. Telsavio.initialize is run with ads
 * switched off and then on, and the test checks storage, ad revenue and the MobileAds initialize
 * count. Telsavio.loadConsent is then run under three consent states, each picked through a system
 * property, and the test checks the listener, canRequestAds, personalization and whether MobileAds
 * starts. tearDown puts back the ads switch and the property, so later tests start with ads on and
 * no forced consent state.
 */
package com.telsavio.telsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.telsavio.telsavio.ad.manager.GoogleMobileAdsConsentManager;
import com.telsavio.telsavio.cache.CacheStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelsavioStartTest {

    @After
    public void tearDown() {
        // Without this, the last state set here ("not_required") would still steer later
        // loadConsent calls in the same JVM.
        System.clearProperty(ConsentInformation.CONSENT_PROPERTY);
        Telsavio.setAdsEnabled(true);
    }

    @Test
    public void startInitializesMobileAdsOnlyWhenAdsAreOnForTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        // Counts are compared with this baseline, not zero, so initializations made by earlier
        // tests in the run do not matter.
        int calls = MobileAds.getInitializeCalls();
        // A user with ads off: storage and ad revenue start, MobileAds does not.
        Telsavio.setAdsEnabled(false);
        Telsavio.initialize(app, "", "", 0, false, null, null, 0, true);
        assertTrue(AppsFlyerAdRevenue.isInitialized());
        // put returning true and getInt reading back 7 show that storage works even though ads are
        // off.
        assertTrue(CacheStore.put("sp_key_ads_test", 7));
        assertEquals(7, CacheStore.getInt("sp_key_ads_test", 0));
        // An unchanged count proves that this start skipped MobileAds.
        assertEquals(calls, MobileAds.getInitializeCalls());

        // The same user switched to ads on: the next start initializes MobileAds.
        Telsavio.setAdsEnabled(true);
        Telsavio.initialize(app, "", "", 0, false, null, null, 0, true);
        // Exactly one more call: the switch alone decides it, since the other arguments match the
        // first start.
        assertEquals(calls + 1, MobileAds.getInitializeCalls());
    }

    @Test
    public void consentGatesAdRequests() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int calls = MobileAds.getInitializeCalls();
        // done stays null until the listener runs; error holds what the listener last received,
        // null meaning success.
        AtomicReference<Boolean> done = new AtomicReference<>();
        AtomicReference<FormError> error = new AtomicReference<>();

        // Consent needed but not given: ads may not be requested.
        System.setProperty(ConsentInformation.CONSENT_PROPERTY, "required");
        Telsavio.loadConsent(activity, null, e -> { error.set(e); done.set(true); });
        // Runs the callbacks posted to the main looper, so the listener has run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, done.get());
        // Consent is required but nothing failed, so the listener got null. Being unable to
        // request ads is a normal outcome here, not an error.
        assertNull(error.get());
        assertFalse(GoogleMobileAdsConsentManager.Companion.getInstance(activity).getCanRequestAds());
        assertFalse(AutoThermoContent.TionMilliMicroInterstitial_2.isPersonalized(activity));
        assertEquals(calls, MobileAds.getInitializeCalls());

        // The update fails: the listener gets the error and ads stay off.
        System.setProperty(ConsentInformation.CONSENT_PROPERTY, "error");
        // Only done is reset. error is deliberately left alone, because this case must set it.
        done.set(null);
        Telsavio.loadConsent(activity, null, e -> { error.set(e); done.set(true); });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(error.get());
        assertFalse(GoogleMobileAdsConsentManager.Companion.getInstance(activity).getCanRequestAds());

        // No consent needed: ads may be requested, and MobileAds is started.
        System.setProperty(ConsentInformation.CONSENT_PROPERTY, "not_required");
        // error still holds the FormError from the failed case, so the assertNull below passes
        // only if this listener call hands in null.
        Telsavio.loadConsent(activity, null, e -> { error.set(e); done.set(true); });
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(error.get());
        assertTrue(GoogleMobileAdsConsentManager.Companion.getInstance(activity).getCanRequestAds());
        assertTrue(AutoThermoContent.TionMilliMicroInterstitial_2.isPersonalized(activity));
        // One initialization across all three cases: only the not-required state starts MobileAds.
        assertEquals(calls + 1, MobileAds.getInitializeCalls());
    }
}
