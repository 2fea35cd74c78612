/*
 * Holds an old and a new application key and renders both into a JSON-like string; it has no other
 * behavior.
 */
package com.appdynamics.eumagent.runtime.private_;

public class AppKeyChangedEvent {

    private String oldAppKey;
    private String newAppKey;

    public AppKeyChangedEvent(String oldAppKey, String newAppKey) {
        this.oldAppKey = oldAppKey;
        this.newAppKey = newAppKey;
    }

    @Override
    public String toString() {
        // A null key prints as the quoted text null.
        return "AppKeyChangedEvent{" +
                "\"oldAppKey\":\"" + oldAppKey + "\"," +
                "\"newAppKey\":\"" + newAppKey + "\"" +
                '}';
    }
}
