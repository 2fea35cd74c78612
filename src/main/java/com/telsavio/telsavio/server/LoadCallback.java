/*
 * A three-way outcome callback for a load (success, failure or cancellation), with no data passed.
 */
package com.telsavio.telsavio.server;

public interface LoadCallback {
    void onSuccess();
    void onFailure();
    void onCancel();
}
