/*
 * Sends an app-open report with a day value of 3 and an activation report. It then polls until the
 * local server has recorded an event, and checks the first event's name and parameter. The
 * activation is checked through the log tag that the events logger writes to under Robolectric.
 */
package com.teltatix.net.common.report;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.teltatix.net.common.ServerTestBase;
import com.teltatix.net.common.report.biz.AppReportUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import server.CommonEndpoints;

/** J13: usage events reach the report endpoint with their values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportTest extends ServerTestBase {

    @Test
    public void eventWithItsValuesReachesTheServer() throws Exception {
        // The events list is shared across tests, so it is cleared first; after that, the first
        // recorded event is expected to be the open report.
        CommonEndpoints.events.clear();
        AppReportUtils.reportOpen(RuntimeEnvironment.getApplication(), 3);
        FBReportUtils.reportActivated(RuntimeEnvironment.getApplication());
        // Waits only for a first event, because that is the one the assertions read.
        await(() -> !CommonEndpoints.events.isEmpty());
        JsonObject event = CommonEndpoints.events.get(0);
        assertEquals("ud_app_open", event.get("event").getAsString());
        assertEquals(3, event.getAsJsonObject("params").get(AppReportUtils.OPEN_DAY).getAsInt());
        // the activation also reaches Facebook's app event log
        assertEquals("fb_mobile_activate_app", ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg);
    }
}
