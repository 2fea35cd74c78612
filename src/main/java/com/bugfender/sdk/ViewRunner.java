/*
 * Callback run either with no argument or with a given View.
 */
package com.bugfender.sdk;

import android.view.View;

public interface ViewRunner {

    void run();

    <T extends View> void run(T view);

}
