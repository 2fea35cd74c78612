/*
 * Receives the new list together with the previous one after a change.
 */
package com.chad.library.adapter.base.diff;

import androidx.annotation.NonNull;

import java.util.List;

public interface ListChangeCallback<T> {
    void onListChanged(@NonNull List<T> list,
            @NonNull List<T> previousList);
}
