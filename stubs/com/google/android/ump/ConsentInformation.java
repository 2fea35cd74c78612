// Stand-in for Google User Messaging Platform (not served by any registry): no consent form, only the members this app calls.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The consent state comes from the system property "ump.standin.consent", which tests and the
 * start command set: "not_required" (default; ads may be requested), "required" (a form would be
 * needed; the stand-in shows none, so consent is never obtained), or "error" (the update fails).
 */
public class ConsentInformation {
    public static final String CONSENT_PROPERTY = "ump.standin.consent";

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private int consentStatus = ConsentStatus.UNKNOWN;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        final String setting = System.getProperty(CONSENT_PROPERTY, "not_required");
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("error".equals(setting)) {
                failure.onConsentInfoUpdateFailure(new FormError(1, "Consent info update failed (stand-in)."));
                return;
            }
            consentStatus = "required".equals(setting) ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
            success.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return consentStatus == ConsentStatus.REQUIRED
                ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
