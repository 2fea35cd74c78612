package PhotoBiAeroReward;

/**
 * Told when a newer config has been fetched.
 */
public interface ConfigListener<T> {
    void onConfigUpdated(T config);
}
