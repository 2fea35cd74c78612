/*
 * Single-method callback that performs work on the Task it is given.
 */
package com.bribeza.networklibrary.http.librequest.task;

import androidx.annotation.NonNull;

public interface TaskAction<TResult> {
    void execute(@NonNull Task<TResult> task);
}
