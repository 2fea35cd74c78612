package com.bribeza.networklibrary.http.librequest.task;

import androidx.annotation.NonNull;

import com.bribeza.networklibrary.common.util.DemoCentiSuperMain_2;

public class TaskRunner {
    /**
     * The action runs only inside the runnable passed to DemoCentiSuperMain_2.IstGeoIshNeoSpeical,
     * not directly here.
     */
    public static <TResult> void execute(@NonNull final Task<TResult> task, @NonNull final TaskAction<TResult> action) {
        DemoCentiSuperMain_2.IstGeoIshNeoSpeical(new Runnable() {
            @Override
            public void run() {
                action.execute(task);
            }
        });
    }
}
