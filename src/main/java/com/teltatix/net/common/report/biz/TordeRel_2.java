/*
 * Logs one ud_fix_network event with the best server profile from MMKVStore: its host, region
 * code, group id and remote port, under the keys in the nested class.
 */
package com.teltatix.net.common.report.biz;

import com.teltatix.net.common.report.EventReportUtils;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;

public class TordeRel_2 {

    public static class IsoExaDeHemiView_2 {
        public static final String UnAbleUltraList = "ud_connected_server";
        public static final String InThermoHyperGlide = "ud_connected_region";
        public static final String OusNanoPhotoAction = "ud_connect_group_id";
        public static final String EthnoPsychoBroad = "ud_connected_server_port";

    }

    public static void IsoExaDeHemiView(@NonNull Context context) {
        // The profile is read at call time and its getters are called directly, so a best server
        // must already be stored before this runs.
        Profile currProfile = MMKVStore.INSTANCE.getBestServer();
        Bundle bundle = new Bundle();
        bundle.putString(IsoExaDeHemiView_2.UnAbleUltraList, currProfile.getHost());
        bundle.putString(IsoExaDeHemiView_2.InThermoHyperGlide, currProfile.getIsoCode());
        bundle.putString(IsoExaDeHemiView_2.OusNanoPhotoAction, currProfile.getGroupId());
        bundle.putInt(IsoExaDeHemiView_2.EthnoPsychoBroad, currProfile.getRemotePort());
        EventReportUtils.logEvent(context, "ud_fix_network", bundle);
    }
}
