/* Plain stand-in for the Adjust SDK's event (see Adjust): holds the event token. */
package com.adjust.sdk;

public class AdjustEvent {
    private final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public String getEventToken() {
        return eventToken;
    }
}
