/*
 * Callback that receives a finished value of type TResult, declared non-null.
 */
package com.bribeza.networklibrary.http.librequest.task;

import androidx.annotation.NonNull;

public interface ResultCallback<TResult> {
    void onResult(@NonNull TResult result);
}
