/*
 * Runs one task through the menu object and turns the outcome into a Boolean for use as a
 * Callable.
 */
package com.bugfender.sdk;

import java.util.concurrent.Callable;

/**
 * Implementation of a task that can capture and release the execution.
 *
 */
public class SafeTask implements Callable<Boolean> {

    private final AbleFemtoUltraMenu_2 menu;
    private final MicroSocioSpeical_2 task;

    public SafeTask(AbleFemtoUltraMenu_2 menu, MicroSocioSpeical_2 task) {
        this.menu = menu;
        this.task = task;
    }

    @Override
    public Boolean call() throws Exception {
        // Only exception type i becomes false; anything else thrown propagates out of call, and
        // the warning prints nothing since SdkLog discards it.
        try {
            menu.NanoUltraUltraDesign(task);
            return true;
        } catch (i e) {
            SdkLog.warn("Bugfender-SDK", e.getMessage());
            return false;
        }
    }
}
