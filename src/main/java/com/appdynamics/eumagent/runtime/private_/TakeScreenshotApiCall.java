/*
 * Carries no data; toString returns the same fixed label for every instance.
 */
package com.appdynamics.eumagent.runtime.private_;

public class TakeScreenshotApiCall {

    public TakeScreenshotApiCall() {
    }

    public String toString() {
        return "TakeScreenshotApiCall{}";
    }
}
