package TordeRel.IsoExaDeHemiView.IsoExaDeHemiView;

/** Class for information about how this library build was configured. */
public final class IsoExaDeHemiView {
  /**
   * Compile-time constants are inlined into callers, so changing them needs callers rebuilt.
   */
  public static final boolean IsoExaDeHemiView = false;
  public static final String IstGeoIshNeoSpeical = "release";
  public static final String TionMilliMicroInterstitial = "com.blankj.utilcode";
}
