/* Plain stand-in for the Adjust SDK's event (see Adjust): events are sent nowhere, so the token is not kept. */
package com.adjust.sdk;

public class AdjustEvent {
    public AdjustEvent(String eventToken) {
    }
}
