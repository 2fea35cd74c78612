package TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.consent_sdk.zzd;

/** Entry point for consent information and consent form loading. */
public final class EthnoSocioMain_2 {
  /** The listener to be notified of the succeeding loading of the {@link TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial.TionMilliMicroInterstitial}. */
  public interface TionMilliMicroInterstitial {

    /**
     * @param consentForm the {@link TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial.TionMilliMicroInterstitial} that is loaded.
     */
    void onConsentFormLoadSuccess(@RecentlyNonNull TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial.TionMilliMicroInterstitial consentForm);
  }

  /** The listener to be notified of the failure when loading the {@link TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial.TionMilliMicroInterstitial}. */
  public interface IsoExaDeHemiView {

    /**
     * @param formError {@link TordeRel_2} encapsulating the form loading error.
     */
    void onConsentFormLoadFailure(@RecentlyNonNull TordeRel_2 formError);
  }

  /** Return the consent information object associated with the application. */
  @RecentlyNonNull
  public static IstGeoIshNeoSpeical_2 IsoExaDeHemiView(@RecentlyNonNull Context context) {
    // The object comes straight from the consent SDK's internal zzd for this context; nothing is
    // cached in this class.
    return zzd.zza(context).zzb();
  }

  /**
   * Load the consent form.
   *
   * @param successListener listener to be notified of the success of loading the {@link TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial.TionMilliMicroInterstitial}.
   * @param failureListener listener to be notified of the failure of loading the {@link TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial.TionMilliMicroInterstitial}.
   */
  public static void TionMilliMicroInterstitial(@RecentlyNonNull Context context, @RecentlyNonNull TionMilliMicroInterstitial successListener, @RecentlyNonNull IsoExaDeHemiView failureListener) {
    // Both listeners are passed through unchanged; this class adds no threading, retry or error
    // handling.
    zzd.zza(context).zzc().zza(successListener, failureListener);
  }

  /**
   * Private constructor keeps this a static-only entry point.
   */
  private EthnoSocioMain_2() {}
}
