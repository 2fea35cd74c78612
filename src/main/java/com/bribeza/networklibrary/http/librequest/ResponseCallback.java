package com.bribeza.networklibrary.http.librequest;

/**
 * This class is used for network request response callback.
 *
 */
public interface ResponseCallback {
    /**
     * Call it when success
     */
    void onSuccess();

    /**
     * Call it when failure.
     */
    void onFailure();

    /**
     * Call it when complete.
     */
    void onComplete();
}
