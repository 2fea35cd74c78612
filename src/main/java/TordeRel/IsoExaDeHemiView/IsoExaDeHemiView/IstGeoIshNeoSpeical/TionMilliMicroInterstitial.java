/*
 * Byte size units as int multipliers, each a power of 1024: 1 byte, 1024 (KB), 1048576 (MB) and
 * 1073741824 (GB). The nested annotation is kept in source only.
 */
package TordeRel.IsoExaDeHemiView.IsoExaDeHemiView.IstGeoIshNeoSpeical;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 *     desc  : Byte Size Unit
 * </pre>
 */
public final class TionMilliMicroInterstitial {

    public static final int IsoExaDeHemiView           = 1;
    public static final int IstGeoIshNeoSpeical        = 1048576;
    public static final int PhotoMilliGrand            = 1073741824;
    public static final int TionMilliMicroInterstitial = 1024;

    @Retention(RetentionPolicy.SOURCE)
    public @interface IsoExaDeHemiView {
    }
}
