package com.teltatix.net.common.report;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/** Events for Adjust attribution. */
public class AdjustReportUtil {
    /** Adjust's token of the connect event. */
    public static final String EVENT_CONNECT_VPN = "connect_vpn";

    public static void reportConnectVpn() {
        Adjust.trackEvent(new AdjustEvent(EVENT_CONNECT_VPN));
    }
}
