/*
 * Logs a ud_welcome_funnel analytics event whose single parameter records the user's action on the
 * welcome screen.
 */
package com.teltatix.net.common.report.biz;

import com.teltatix.net.common.report.EventReportUtils;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class WelcomeReporter {

    public static class ActionType{
        public static final String SHOW = "show";
        public static final String ACCEPT = "accept";
        public static final String PRIVACY = "privacy";
        public static final String PAGE_CHANGE = "page_change";
    }

    public static class WelcomeKeys {
        public static final String WELCOME_USER_ACTION = "ud_welcome_user_action";
    }

    /**
     * ActionType lists action values. The argument is not checked, so any string, even null, is
     * stored under WELCOME_USER_ACTION.
     */
    public static void sendWelcomeFunnel(@NonNull Context context, String action) {
        Bundle bundle = new Bundle();
        bundle.putString(WelcomeKeys.WELCOME_USER_ACTION, action);
        EventReportUtils.logEvent(context, "ud_welcome_funnel", bundle);
    }

}
