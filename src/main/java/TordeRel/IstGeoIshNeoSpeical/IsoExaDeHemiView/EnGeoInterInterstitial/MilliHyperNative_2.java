package TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial;

/** Marker type for the package-private constructor of {@link PhotoMilliGrand_2}. */
final class MilliHyperNative_2 {}
