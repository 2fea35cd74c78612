package com.teltatix.net.common.regions.server.bean;

import com.github.shadowsocks.database.Profile;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the server list: a country group with its servers, or a choice stored from the
 * region list (serverItemType 0 single server, 1 whole group, 2 smart connect). Gson-persisted.
 */
public class ServerGroup {

    public ArrayList<Profile> servers = new ArrayList<>();
    public String isoCode;
    public String groupId;
    public String desc;
    public int serverItemType;
    private String responseSource;

    public String getResponseSource() {
        return responseSource;
    }

    public void setResponseSource(String responseSource) {
        this.responseSource = responseSource;
    }

    public String getFormatServerType() {
        switch (serverItemType) {
            case 0:
                return "server";
            case 1:
                return "region";
            default:
                return "smart";
        }
    }

    public String getReportCategory() {
        return serverItemType == 2 ? "smart" : isoCode;
    }

    /** A group counts as VIP when all of its servers are VIP servers. */
    public boolean isVipServer() {
        if (servers == null || servers.isEmpty()) {
            return false;
        }
        for (Profile profile : servers) {
            if (!profile.isVip()) {
                return false;
            }
        }
        return true;
    }

    public List<Profile> getDisplayVipServers() {
        List<Profile> list = new ArrayList<>();
        for (Profile profile : servers) {
            if (profile.isVip()) {
                list.add(profile);
            }
        }
        return list;
    }

    public List getDisplayNormalServers() {
        List<Profile> list = new ArrayList<>();
        for (Profile profile : servers) {
            if (!profile.isVip()) {
                list.add(profile);
            }
        }
        return list;
    }
}
