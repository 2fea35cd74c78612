/*
 * Keeps a process-wide record of host/port pairs that failed, and uses it to steer which profile
 * gets connected. connect first filters a server group's profiles with filterProfiles, which drops
 * any profile whose host and port failed within FAILED_TTL_MS. It passes the rest to
 * PhotoMilliGrand_2.PhotoMilliGrand, stores the result in currentProfile, sets that profile's
 * per-app proxy flags and starts it through Core. Failures only affect later filtering after
 * markFailed records them. When filtering would leave nothing, the group's records are cleared by
 * tag and the full list is used.
 */
package com.teltatix.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IcShipUltraLayout_2;

import com.teltatix.net.common.appproxy.IstGeoIshNeoSpeical_2;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.PhotoMilliGrand_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProfileConnector {

    public static final int TICK_MS = 1000;
    public static final int CHECK_INTERVAL_MS = 2000;
    public static final int SOCKET_TIMEOUT_MS = 300;
    public static final int MAX_RETRIES = 10;

    /**
     * 失败记录保留时间，超过后允许重连
     */
    public static final int FAILED_TTL_MS = 15 * 60 * 1000;

    public static final int MAX_CONNECT_ATTEMPTS = 6;

    public static Profile currentProfile;

    /**
     * Static and shared by all callers; entries are keyed by host and port, and expired ones stay
     * here, only skipped by filterProfiles.
     */
    private static final List<FailedProfile> failedProfiles = new ArrayList<>();

    /**
     * A repeat failure of the same host and port only refreshes the timestamp, so the tag from the
     * first call is kept.
     */
    public static void markFailed(String host, int port, String tag) {
        for (FailedProfile fp : failedProfiles) {
            if (TextUtils.equals(host, fp.host) && port == fp.port) {
                fp.failedAtMillis = System.currentTimeMillis();
                return;
            }
        }
        failedProfiles.add(new FailedProfile(host, port, tag, System.currentTimeMillis()));
    }

    public static void connect(Context context, ServerGroup group, boolean reload) {
        // Replaces the group's list with the filtered one; the list passed in is also edited in
        // place by filterProfiles.
        group.FulChronoAeroAction = filterProfiles(group.FulChronoAeroAction, group.MonoFemtoIousViewSwitch);

        currentProfile = PhotoMilliGrand_2.PhotoMilliGrand(group.FulChronoAeroAction);

        final Profile profile = currentProfile;
        // currentProfile has already been overwritten, so a null pick leaves it null.
        if (profile == null) return;
        FulItyInMiniInterstitial.TionMilliMicroInterstitial_2.IsoExaDeHemiView = group.MilliHyperNative();
        FulItyInMiniInterstitial.TionMilliMicroInterstitial_2.TionMilliMicroInterstitial = group.DemoTransSuperReward();
        EthnoTeleExaGlide_2.IsoExaDeHemiView();

        String individualApps = IstGeoIshNeoSpeical_2.TordeRel(context);
        boolean noAutoUpdate = IstGeoIshNeoSpeical_2.EnGeoInterInterstitial();
        // Per-app proxying is turned on only when the flag is false and the app string is
        // non-empty, and then bypass is set as well.
        if (noAutoUpdate || TextUtils.isEmpty(individualApps)) {
            profile.setProxyApps(false);
        } else {
            profile.setProxyApps(true);
            profile.setBypass(true);
            profile.setIndividual(individualApps);
        }
        // reload selects a different Core call and a different log label than a first connect.
        if (reload) {
            ItyAlHypoFemtoList.TionMilliMicroInterstitial_2.TionMilliMicroInterstitial(context, group.FulIstMacroFrame(), profile.isVip(), profile.getHost(), "home_reload");
            Core.MonoFemtoIousViewSwitch.AeroScriboBroad(profile);
        } else {
            ItyAlHypoFemtoList.TionMilliMicroInterstitial_2.TionMilliMicroInterstitial(context, group.FulIstMacroFrame(), profile.isVip(), profile.getHost(), "home_connect");
            Core.MonoFemtoIousViewSwitch.TordeRel(profile);
        }
    }

    @IcShipUltraLayout_2
    public static ArrayList<Profile> filterProfiles(ArrayList<Profile> ps, String tag) {
        if (ps == null) return null;

        // Copy taken before removal, returned as the fallback when every profile gets excluded.
        ArrayList<Profile> all = new ArrayList<>(ps);

        // 只使用未过期的失败记录
        long now = System.currentTimeMillis();
        List<FailedProfile> available = new ArrayList<>();
        for (FailedProfile fp : failedProfiles) {
            // With the 900000 ms TTL, a failure marked at time t excludes its profile up to
            // t+899999 but no longer at t+900000.
            if (now - fp.failedAtMillis < FAILED_TTL_MS) {
                available.add(fp);
            }
        }

        for (Iterator<Profile> pit = ps.iterator(); pit.hasNext(); ) {
            Profile p = pit.next();
            for (FailedProfile fp : available) {
                if (TextUtils.equals(p.getHost(), fp.host) && p.getRemotePort() == fp.port) {
                    pit.remove();
                }
            }
        }

        // 排除后没有可用的就还是用原始列表
        if (ps.isEmpty()) {
            ps = all;
            for (Iterator<FailedProfile> fit = failedProfiles.iterator(); fit.hasNext(); ) {
                FailedProfile fp = fit.next();
                if (TextUtils.equals(fp.tag, tag)) {
                    fit.remove();
                }
            }
        }

        return ps;
    }

    public static boolean allUnmeasured(final List<Profile> ps) {
        // Null or empty gives false, and any profile with a positive value gives false, so true
        // means every profile returned zero or less.
        if (ps == null || ps.size() <= 0) return false;

        for (Profile p : ps) {
            if (PhotoMilliGrand_2.EnGeoInterInterstitial(p.getFormattedAddress()) > 0L) {
                return false;
            }
        }

        return true;
    }

    /**
     * Matching uses only host and port; tag is used when a group's records are cleared.
     */
    private static class FailedProfile {

        public String host;
        public int port;
        public String tag;
        public long failedAtMillis;

        public FailedProfile(String host, int port, String tag, long failedAtMillis) {
            this.host = host;
            this.port = port;
            this.tag = tag;
            this.failedAtMillis = failedAtMillis;
        }
    }
}
