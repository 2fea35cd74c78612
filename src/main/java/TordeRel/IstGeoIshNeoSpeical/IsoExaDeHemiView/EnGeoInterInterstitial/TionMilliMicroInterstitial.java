package TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial;

import android.app.Activity;

import androidx.annotation.IcShipUltraLayout;
import androidx.annotation.RecentlyNonNull;

/** Interface for loaded consent form. */
public interface TionMilliMicroInterstitial {
  /** Listener called when the consent form is dismissed. */
  interface IsoExaDeHemiView {
    /**
     * @param formError the form error, may be null.
     */
    void IsoExaDeHemiView(@IcShipUltraLayout TordeRel_2 formError);
  }

  /** Present the consent form to the user. */
  void show(
      @RecentlyNonNull Activity activity,
      @RecentlyNonNull IsoExaDeHemiView listener);
}
