/*
 * Build-time tool that AES-encrypts the JSON ad config files under src/main/assets into .enc files
 * beside them. It uses the same key constant and "AES" transformation string as the asset
 * decryptor. IstGeoIshNeoSpeical checks each of its two source files and encrypts only those that
 * exist. crypt holds the shared cipher steps, and encryptFile fixes its mode to encryption.
 */
package TordeRel.EthnoSocioMain.IsoExaDeHemiView.TechnoPetaAction.EthnoTeleExaGlide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TionMilliMicroInterstitial {
    private static final String AES_KEY_ALGORITHM = "AES";
    private static final String AES_CIPHER_ALGORITHM = "AES";
    private static final String ENCRYPTION_KEY = com.telsavio.telsavio.server.PostMultiDeView.IsoExaDeHemiView.TordeRel_4;

    private static void crypt(int mode, String password, File inputFile, File outputFile) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), AES_KEY_ALGORITHM);

        Cipher cipher = Cipher.getInstance(AES_CIPHER_ALGORITHM);
        cipher.init(mode, secretKey);

        FileInputStream inputStream = new FileInputStream(inputFile);
        // The whole input file is held in one array sized from its length, and doFinal runs over
        // it in a single step.
        byte[] inputData = new byte[(int) inputFile.length()];
        inputStream.read(inputData);

        byte[] outputData = cipher.doFinal(inputData);

        // FileOutputStream replaces any existing .enc file rather than appending to it.
        FileOutputStream outputStream = new FileOutputStream(outputFile);
        outputStream.write(outputData);

        inputStream.close();
        outputStream.close();
    }

    public static void IstGeoIshNeoSpeical(String[] args) {
        try {
            // These paths are relative, so they resolve against the working directory, and the
            // tool must run from the directory containing src.
            File newAdConfigJsonFile = new File("src/main/assets/new_ad_config.json");
            File newAdConfigEncryptedFile = new File("src/main/assets/new_ad_config.enc");

            File adConfigJsonFile = new File("src/main/assets/ad_config.json");
            File adConfigEncryptedFile = new File("src/main/assets/ad_config.enc");

            // A missing source file is skipped without any message.
            if (newAdConfigJsonFile.exists()) {
                encryptFile(ENCRYPTION_KEY, newAdConfigJsonFile, newAdConfigEncryptedFile);
                System.out.println("New Ad Conf Encryption complete.");
            }
            if (adConfigJsonFile.exists()) {
                encryptFile(ENCRYPTION_KEY, adConfigJsonFile, adConfigEncryptedFile);
                System.out.println("Ad Conf Encryption complete.");
            }
        } catch (Exception e) {
            // Both files share one try, so if the first encryption throws, the second file is not
            // attempted.
            e.printStackTrace();
        }
    }

    private static void encryptFile(String password, File inputFile, File outputFile) throws Exception {
        crypt(Cipher.ENCRYPT_MODE, password, inputFile, outputFile);
    }
}
