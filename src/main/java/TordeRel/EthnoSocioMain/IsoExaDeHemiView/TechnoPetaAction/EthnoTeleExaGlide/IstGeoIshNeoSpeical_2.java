/*
 * Builds a random lowercase hex string with one digit (0–f) per position. A length below 1 is
 * raised to 1, so 0 or -5 both yield a single digit.
 */
package TordeRel.EthnoSocioMain.IsoExaDeHemiView.TechnoPetaAction.EthnoTeleExaGlide;

import androidx.annotation.NonNull;

import java.util.Random;

public class IstGeoIshNeoSpeical_2 {
    @NonNull
    public static String IsoExaDeHemiView(int length) {
        // 生成指定长度的随机十六进制字符串
        length = Math.max(length, 1); // 长度必须至少为1
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < length; i++) {
            result.append(Integer.toHexString(new Random().nextInt(16)));
        }
        return result.toString().toLowerCase();
    }
}
