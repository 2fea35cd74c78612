package HypoOusPicoDagger;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File store of the cache storage ("file" keys): one file per key under files/cache_storage.
 */
public final class IsoExaDeHemiView_2 {

    private static File dir;

    private IsoExaDeHemiView_2() {
    }

    /** Sets the folder; called once when the storage starts. */
    public static synchronized void TechnoPetaAction(Context context) {
        dir = new File(context.getFilesDir(), "cache_storage");
        dir.mkdirs();
    }

    /** Reads the stored text, or null. */
    public static synchronized String NeoPrePostTouch(String key) {
        File file = file(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes through a temporary file, so a failed write leaves the old value. */
    public static synchronized boolean DeIstPsychoSummary(String key, String value) {
        File file = file(key);
        if (file == null) {
            return false;
        }
        File tmp = new File(dir, key + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
            out.getFD().sync();
        } catch (Exception e) {
            e.printStackTrace();
            tmp.delete();
            return false;
        }
        return tmp.renameTo(file);
    }

    /** Deletes the key; true when it is gone afterwards. */
    public static synchronized boolean TionMilliMicroInterstitial(String key) {
        File file = file(key);
        return file != null && (!file.exists() || file.delete());
    }

    public static synchronized boolean IsoExaDeHemiView(String key) {
        File file = file(key);
        return file != null && file.isFile();
    }

    private static File file(String key) {
        if (dir == null || key == null || key.contains("/")) {
            return null;
        }
        return new File(dir, key);
    }
}
