/*
 * Receives an async outcome: onSuccess with the value, or onError with the failure.
 */
package com.bugfender.sdk;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(Throwable error);
}
