package TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial;

import androidx.annotation.IcShipUltraLayout;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;

/** Consent form request parameters. */
public class PhotoMilliGrand_2 {
  /** Consent request Builder. */
  public static final class IsoExaDeHemiView {
    @IcShipUltraLayout
    private TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial.IsoExaDeHemiView config;
    @IcShipUltraLayout
    private String tag;
    /**
     * False unless set.
     */
    private boolean debugEnabled;

    /** Build a consent request. */
    @RecentlyNonNull
    public PhotoMilliGrand_2 IsoExaDeHemiView() {
      // The request copies the builder's current fields; the config object is shared by reference.
      return new PhotoMilliGrand_2(this, null);
    }

    /** Set consent request config. */
    @RecentlyNonNull
    public IsoExaDeHemiView IstGeoIshNeoSpeical(@IcShipUltraLayout TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial.IsoExaDeHemiView config) {
      this.config = config;
      return this;
    }

    /** Set whether consent form debug is enabled. Defaults to false. */
    @RecentlyNonNull
    public IsoExaDeHemiView PhotoMilliGrand(boolean debugEnabled) {
      this.debugEnabled = debugEnabled;
      return this;
    }

    /** Set the request tag. */
    @RecentlyNonNull
    @KeepForSdk
    public IsoExaDeHemiView TionMilliMicroInterstitial(@IcShipUltraLayout String tag) {
      this.tag = tag;
      return this;
    }
  }

  /** Get the request configuration. */
  @RecentlyNullable
  public TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial.IsoExaDeHemiView IsoExaDeHemiView() {
    // Null when the builder never set a config.
    return config;
  }

  @IcShipUltraLayout
  private final TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial.IsoExaDeHemiView config;
  @IcShipUltraLayout
  private final String tag;
  private final boolean debugEnabled;

  /**
   * The marker parameter only selects this constructor and is always null from the builder.
   */
  PhotoMilliGrand_2(IsoExaDeHemiView builder, MilliHyperNative_2 dummy) {
    this.debugEnabled = builder.debugEnabled;
    this.tag = builder.tag;
    this.config = builder.config;
  }

  /** Returns the request tag. */
  @RecentlyNullable
  public final String IstGeoIshNeoSpeical() {
    // Null when no tag was set.
    return tag;
  }

  /** Returns whether the form debug is enabled. */
  public boolean TionMilliMicroInterstitial() {
    return debugEnabled;
  }
}
