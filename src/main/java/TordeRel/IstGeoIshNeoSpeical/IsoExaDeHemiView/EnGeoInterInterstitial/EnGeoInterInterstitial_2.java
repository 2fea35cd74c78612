package TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial;

/** Marker type for the package-private constructor of {@link IsoExaDeHemiView}. */
final class EnGeoInterInterstitial_2 {}
