/*
 * Loads a Properties set from the bundled asset config.properties.enc by AES-decrypting it into a
 * temp file and then parsing that file. decryptToFile does the cipher work and reports any failure
 * as IllegalAccessException. The public method catches that along with IOException and returns
 * null instead.
 */
package TordeRel.EthnoSocioMain.IsoExaDeHemiView.TechnoPetaAction.EthnoTeleExaGlide;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class IsoExaDeHemiView {
    private static final String AES_KEY_ALGORITHM = "AES";
    private static final String AES_CIPHER_ALGORITHM = "AES";
    /**
     * The encryption tool in TionMilliMicroInterstitial reads the same constant, so data it writes
     * decrypts here.
     */
    private static final String DECRYPTION_KEY = com.telsavio.telsavio.server.PostMultiDeView.IsoExaDeHemiView.TordeRel_4;

    private static void decryptToFile(String password, InputStream encryptedData, File decryptedFile) throws IllegalAccessException {
        try {
            // 创建密钥
            SecretKeySpec secretKey = new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), AES_KEY_ALGORITHM);

            // 创建解密器
            Cipher decryptCipher = Cipher.getInstance(AES_CIPHER_ALGORITHM);
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);

            // 读取加密数据
            byte[] encryptedBytes = new byte[encryptedData.available()];
            encryptedData.read(encryptedBytes);

            // 解密数据
            byte[] decryptedBytes = decryptCipher.doFinal(encryptedBytes);

            // 写入解密数据到文件
            FileOutputStream outputStream = new FileOutputStream(decryptedFile);
            outputStream.write(decryptedBytes);

            // 关闭流
            encryptedData.close();
            outputStream.close();
        } catch (Exception e) {
            // Only the cause's message is carried over, not its stack trace.
            throw new IllegalAccessException("Error decrypting the file: " + e.getMessage());
        }
    }

    public static Properties TionMilliMicroInterstitial(Context context, String path) {
        try {
            // 打开加密文件流
            InputStream inputStream = context.getAssets().open("config.properties.enc");

            // 创建解密后的临时文件
            File decryptedFile = File.createTempFile("decrypted_config", ".properties");

            // 解密文件
            decryptToFile(DECRYPTION_KEY, inputStream, decryptedFile);

            // 读取解密后的文件内容
            FileInputStream fis = new FileInputStream(decryptedFile);
            Properties properties = new Properties();
            properties.load(fis);

            // 关闭流
            fis.close();
            return properties;
        } catch (IOException | IllegalAccessException e) {
            e.printStackTrace();
            // A null result means the read or decryption failed, so callers must check for it.
            return null;
        }
    }

}
