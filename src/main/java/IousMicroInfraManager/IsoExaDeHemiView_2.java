package IousMicroInfraManager;

import com.bribeza.cache.storage.CacheEntry;

/**
 * Wraps a stored text with its metadata (encrypt flag, type, classes) and reads it back.
 */
public interface IsoExaDeHemiView_2 {

    /** Returns the stored form of value, whose parsed (and maybe encrypted) text is str. */
    String IsoExaDeHemiView(boolean encrypted, String str, Object value);

    /** Reads a stored form back; null when it is not one. */
    CacheEntry TionMilliMicroInterstitial(String content);
}
