/*
 * Time units in milliseconds: 1, one second (1000), one minute (60000), one hour (3600000) and one
 * day (86400000). The day value still fits in an int, whose maximum is 2147483647.
 */
package TordeRel.IsoExaDeHemiView.IsoExaDeHemiView.IstGeoIshNeoSpeical;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 *     desc  : Time Unit Millis
 * </pre>
 */
public final class TordeRel_2 {

    public static final int IsoExaDeHemiView           = 1;
    public static final int IstGeoIshNeoSpeical        = 60000;
    public static final int PhotoMilliGrand            = 3600000;
    public static final int TordeRel            = 86400000;
    public static final int TionMilliMicroInterstitial = 1000;

    @Retention(RetentionPolicy.SOURCE)
    public @interface IsoExaDeHemiView {
    }
}
