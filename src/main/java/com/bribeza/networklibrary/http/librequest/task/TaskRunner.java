package com.bribeza.networklibrary.http.librequest.task;

import androidx.annotation.NonNull;

import com.bribeza.networklibrary.common.util.MainHandlerHolder;

public class TaskRunner {
    /**
     * The action runs only inside the runnable posted to the main handler,
     * not directly here.
     */
    public static <TResult> void execute(@NonNull final Task<TResult> task, @NonNull final TaskAction<TResult> action) {
        MainHandlerHolder.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                action.execute(task);
            }
        });
    }
}
