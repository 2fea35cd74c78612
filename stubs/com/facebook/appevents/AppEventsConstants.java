/* Stand-in for Facebook's app event names (see AppEventsLogger): the one the app logs. */
package com.facebook.appevents;

public class AppEventsConstants {
    public static final String EVENT_NAME_ACTIVATED_APP = "fb_mobile_activate_app";
}
