/*
 * Picks a server from a group and starts or reloads the VPN with it, while keeping a record of
 * servers connected within the last 15 minutes so they are skipped on the next pick.
 * connectOrReloadVpn passes the group's servers through filterServers, asks ServerOptimizer for
 * the best of what is left, sets per-app proxy options on that Profile, then reports the connect
 * and hands the Profile to Core. addConnectServerInfo fills the static record that filterServers
 * reads, and sCurrentBestServer keeps the last chosen Profile for other code to read.
 */
package com.teltatix.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.teltatix.net.common.CommonHomeSupplement;
import com.teltatix.net.common.appproxy.ProxyAppHelper;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.common.report.ConnectReportUtil;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.ServerOptimizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConnectManager {
    public static final int MIN_WAIT_TIME_IN_MS = 300;
    public static final int MIN_DISCONNECT_WAIT_TIME_IN_MS = 1000;
    public static final int MIN_CONNECT_WAIT_TIME_IN_MS = 2000;
    /**
     * 15 * 60 * 1000 = 900,000 ms, the window during which a recorded server is skipped by
     * filterServers.
     */
    public static final int CURRENT_CONNECT_INTERVAL_IN_MS = 15 * 60 * 1000;
    public static final int CONNECTED_WAIT_ADS_TIME_COUNT = 10;
    public static final int STOPPED_WAIT_ADS_TIME_COUNT = 6;
    /**
     * Static record of connected servers, at most one entry per uuid and port pair. filterServers
     * ignores entries older than the window but only deletes entries when a filter removes every
     * server.
     */
    private static final List<ConnectedServerInfo> sConnectedServerInfos = new ArrayList<>();
    /**
     * 最优节点
     */
    public static Profile sCurrentBestServer;

    /**
     * 连接一个vpn 或者重连vpn
     */
    public static void connectOrReloadVpn(Context context, final ServerGroup serverGroup, boolean isReload) {
        // 过滤数据
        final ArrayList<Profile> profiles = filterServers(serverGroup.servers, serverGroup.isoCode);
        // The group keeps the filtered list, so later readers of serverGroup.servers see the
        // servers with recently used ones removed.
        serverGroup.servers = profiles;
        // 计算最优节点
        sCurrentBestServer = ServerOptimizer.computeBestServer(profiles);
        // With no best server the method returns before touching the server type, the connect
        // count or the VPN.
        if (sCurrentBestServer == null) {
            return;
        }
        CommonHomeSupplement.kSelectServerType = serverGroup.getFormatServerType();
        CommonHomeSupplement.kResponseSource = serverGroup.getResponseSource();
        // The count goes up before the connect call, so it counts attempts and not successful
        // connections. showInAppReview reads it through getConnectCount.
        HomeSupplement.addConnectCount();

        // 分应用处理
        String selectAppsPkgStr = ProxyAppHelper.getSelectAppsPkgStr(context);
        // Per-app mode is used only when the mode is not global and some packages are selected.
        // The package string goes to setIndividual together with setBypass(true). Otherwise only
        // proxyApps is cleared, and bypass and individual keep whatever values the Profile already
        // had.
        if (!ProxyAppHelper.isAppProxyModeGlobal() && !TextUtils.isEmpty(selectAppsPkgStr)) {
            sCurrentBestServer.setProxyApps(true);
            sCurrentBestServer.setBypass(true);
            sCurrentBestServer.setIndividual(selectAppsPkgStr);
        } else {
            sCurrentBestServer.setProxyApps(false);
        }

        // Both branches send the same report and differ only in the tag, "home_reload" or
        // "home_connect", and in whether Core reloads or starts the service.
        if (isReload) {
            ConnectReportUtil.reportConnect(context, serverGroup.getReportCategory(), sCurrentBestServer.isVip(), sCurrentBestServer.getHost(), "home_reload");
            Core.INSTANCE.reloadVpnService(sCurrentBestServer);
        } else {
            ConnectReportUtil.reportConnect(context, serverGroup.getReportCategory(), sCurrentBestServer.isVip(), sCurrentBestServer.getHost(), "home_connect");
            Core.INSTANCE.connectVpnService(sCurrentBestServer);
        }
    }


    /**
     * 判断所有节点是否timeout
     */
    public static boolean allServersAreTimeout(List<Profile> servers) {
        // A null or empty list returns false, so "all timeout" needs at least one server.
        if (servers == null || servers.size() <= 0) {
            return false;
        }
        for (Profile server : servers) {
            long duration = ServerOptimizer.getServerScore(server.getFormattedAddress());
            // One server with a positive score is enough to return false, so true means every
            // score is zero or less.
            if (duration > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 过滤已连接过的服务器列表数据
     */
    @Nullable
    public static ArrayList<Profile> filterServers(ArrayList<Profile> servers, String isoCode) {
        if (servers == null) {
            return null;
        }
        // The copy is taken first because the loop below removes items from the caller's list
        // itself, and the copy is what gets returned when nothing survives.
        ArrayList<Profile> allServers = new ArrayList<>(servers);
        final long currentTimeMillis = System.currentTimeMillis();
        // Only entries younger than 900,000 ms count. An entry recorded 10 minutes ago filters its
        // server; one recorded 16 minutes ago does not.
        List<ConnectedServerInfo> connectedServerInfos = new ArrayList<>();
        for (ConnectedServerInfo serverInfo : sConnectedServerInfos) {
            if (currentTimeMillis - serverInfo.connectedTs < CURRENT_CONNECT_INTERVAL_IN_MS) {
                connectedServerInfos.add(serverInfo);
            }
        }
        for (Iterator<Profile> iterator = servers.iterator(); iterator.hasNext(); ) {
            final Profile profile = iterator.next();
            for (ConnectedServerInfo serverInfo : connectedServerInfos) {
                // A server is dropped when both its host equals the stored serverIp and its remote
                // port equals the stored port.
                if (TextUtils.equals(profile.getHost(), serverInfo.serverIp)
                        && profile.getRemotePort() == serverInfo.serverPort) {
                    iterator.remove();
                }
            }
        }
        // When every server was filtered out, all records for this isoCode are deleted, of any
        // age, and the full list is returned. Example: a group of two servers, both connected 5
        // minutes ago, filters to empty, so both come back and the next call starts with no
        // records for that isoCode.
        if (servers.isEmpty()) {
            for (Iterator<ConnectedServerInfo> iterator = sConnectedServerInfos.iterator(); iterator.hasNext(); ) {
                if (TextUtils.equals(iterator.next().isoCode, isoCode)) {
                    iterator.remove();
                }
            }
            return allServers;
        }
        return servers;
    }

    /**
     * 增加已连接过的服务器信息
     */
    public static void addConnectServerInfo(String uuid, int port, String isoCode) {
        // A repeat of the same uuid and port refreshes its timestamp. The 15-minute window
        // counts from the latest connect.
        for (ConnectedServerInfo serverInfo : sConnectedServerInfos) {
            if (TextUtils.equals(uuid, serverInfo.serverIp)
                    && port == serverInfo.serverPort) {
                serverInfo.connectedTs = System.currentTimeMillis();
                return;
            }
        }
        // A new pair is stored with the current time, which starts its 15-minute window.
        sConnectedServerInfos.add(new ConnectedServerInfo(uuid, port, isoCode, System.currentTimeMillis()));
    }


    /**
     * The uuid passed to addConnectServerInfo is stored in serverIp and compared against Profile
     * hosts in filterServers.
     */
    private static class ConnectedServerInfo {
        public String serverIp;
        public int serverPort;
        public String isoCode;
        public long connectedTs;

        public ConnectedServerInfo(String serverIp, int serverPort, String isoCode, long connectedTs) {
            this.serverIp = serverIp;
            this.serverPort = serverPort;
            this.isoCode = isoCode;
            this.connectedTs = connectedTs;
        }
    }
}
