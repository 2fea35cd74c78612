/*
 * Called when a diff is ready, receiving a list-change callback.
 */
package com.chad.library.adapter.base.diff;

import androidx.annotation.NonNull;

public interface DiffListener<T> {
    void onDiffReady(@NonNull ListChangeCallback<T> callback);
}
