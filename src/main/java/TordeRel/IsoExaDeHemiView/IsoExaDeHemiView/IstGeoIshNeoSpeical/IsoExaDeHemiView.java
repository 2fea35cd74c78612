/*
 * Named time spans in seconds: one second, one minute (60), one hour (3600) and one day (86400).
 */
package TordeRel.IsoExaDeHemiView.IsoExaDeHemiView.IstGeoIshNeoSpeical;

/** Time spans in seconds. */
public interface IsoExaDeHemiView {
    int IsoExaDeHemiView             = 1;
    int IstGeoIshNeoSpeical          = 3600;
    int PhotoMilliGrand              = 86400;
    int TionMilliMicroInterstitial_3 = 60;
}
