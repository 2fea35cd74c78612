/*
 * A marker event with no fields whose string form is its class name.
 */
package com.appdynamics.eumagent.runtime.private_;

public class StartNextSessionEvent {

    public StartNextSessionEvent() {
    }

    @Override
    public String toString() {
        return "StartNextSessionEvent";
    }
}
