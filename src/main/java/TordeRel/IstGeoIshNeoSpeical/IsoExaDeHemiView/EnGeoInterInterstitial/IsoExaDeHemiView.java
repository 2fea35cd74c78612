package TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.consent_sdk.zzbx;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/** Configuration to be applied when requesting consent information. */
public class IsoExaDeHemiView {
  /** Builder class for {@link IsoExaDeHemiView}. */
  public static class IsoExaDeHemiView_2 {
    /**
     * This builder flag is only one of three inputs, so the built value can be true even when it
     * stays false.
     */
    private boolean tagForUnderAge;
    private final List<String> testDeviceIds = new ArrayList<>();
    /**
     * Stays 0 unless set; the builder does not check the value against the listed constants.
     */
    private int debugGeography = 0;
    private final Context applicationContext;

    public IsoExaDeHemiView_2(@RecentlyNonNull Context context) {
      // Keeps the application context rather than the one passed in, so a builder made from an
      // Activity does not hold that Activity.
      this.applicationContext = context.getApplicationContext();
    }

    /** Adds a test device ID. */
    @RecentlyNonNull
    public IsoExaDeHemiView_2 IsoExaDeHemiView(@RecentlyNonNull String testDeviceId) {
      // Duplicates are kept; the build step only tests membership, so they change nothing.
      testDeviceIds.add(testDeviceId);
      return this;
    }

    /** Builds the configuration. */
    @RecentlyNonNull
    public IsoExaDeHemiView TionMilliMicroInterstitial() {
      // Set if zzbx.zzb() holds, this device's ID was added, or the builder flag is set
      boolean tagForUnderAge = zzbx.zzb()
          || testDeviceIds.contains(zzbx.zza(applicationContext))
          || this.tagForUnderAge;
      // The flag is computed once at build time; later builder changes do not alter a built
      // configuration.
      return new IsoExaDeHemiView(tagForUnderAge, this, null);
    }

    /** Set a debug geography for the device. */
    @RecentlyNonNull
    public IsoExaDeHemiView_2 IstGeoIshNeoSpeical(int debugGeography) {
      this.debugGeography = debugGeography;
      return this;
    }

    /** Sets the flag that is included in the built configuration's flag. */
    @RecentlyNonNull
    @KeepForSdk
    public IsoExaDeHemiView_2 PhotoMilliGrand(boolean tagForUnderAge) {
      this.tagForUnderAge = tagForUnderAge;
      return this;
    }
  }

  /** Debug geography to be used when debugging your integration. */
  @Retention(RetentionPolicy.SOURCE)
  public @interface TionMilliMicroInterstitial {
    int DeciItyFemtoNative = 2;
    int IcThermoScriboShow = 1;
    int SuperMultiAction = 0;
  }

  private final int debugGeography;
  private final boolean tagForUnderAge;

  /**
   * The marker parameter only selects this constructor and is always null; debugGeography is read
   * from the builder at build time.
   */
  IsoExaDeHemiView(boolean tagForUnderAge, IsoExaDeHemiView_2 builder, EnGeoInterInterstitial_2 dummy) {
    this.tagForUnderAge = tagForUnderAge;
    this.debugGeography = builder.debugGeography;
  }

  /** Get the debug geography assigned to the request. */
  public int IsoExaDeHemiView() {
    return debugGeography;
  }

  /** Returns the flag computed when the configuration was built. */
  public boolean TionMilliMicroInterstitial() {
    return tagForUnderAge;
  }
}
