package HypoOusPicoDagger;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File store ("file" keys): one file per key in its own folder. The static methods are the cache
 * storage's store, under files/cache_storage; the ad SDK's CacheStore keeps an instance of its own.
 */
public final class IsoExaDeHemiView_2 {

    private static final IsoExaDeHemiView_2 storage = new IsoExaDeHemiView_2();

    private File dir;

    /** Sets the folder; called once when the storage starts. */
    public static void TechnoPetaAction(Context context) {
        storage.open(context, "cache_storage");
    }

    /** Reads the stored text, or null. */
    public static String NeoPrePostTouch(String key) {
        return storage.read(key);
    }

    public static boolean DeIstPsychoSummary(String key, String value) {
        return storage.write(key, value);
    }

    /** Deletes the key; true when it is gone afterwards. */
    public static boolean TionMilliMicroInterstitial(String key) {
        return storage.delete(key);
    }

    public static boolean IsoExaDeHemiView(String key) {
        return storage.contains(key);
    }

    /** Sets the folder, under the app's files. */
    public synchronized void open(Context context, String folder) {
        dir = new File(context.getFilesDir(), folder);
        dir.mkdirs();
    }

    public synchronized String read(String key) {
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
    public synchronized boolean write(String key, String value) {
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

    public synchronized boolean delete(String key) {
        File file = file(key);
        return file != null && (!file.exists() || file.delete());
    }

    public synchronized boolean contains(String key) {
        File file = file(key);
        return file != null && file.isFile();
    }

    private File file(String key) {
        if (dir == null || key == null || key.contains("/")) {
            return null;
        }
        return new File(dir, key);
    }
}
