package com.teltatix.net.common.regions.server.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The server list as the config server sends it (and as it is stored): the country groups and
 * whether ads are shown to this user.
 */
public class ServerResponse {

    public List<ServerGroup> serverGroups = new ArrayList<>();
    public boolean showAdAvailable;
    private String responseSource;

    public ServerResponse() {
    }

    public String getResponseSource() {
        return responseSource;
    }

    /** Marks the response and each of its groups with where it came from. */
    public void setResponseSource(String responseSource) {
        this.responseSource = responseSource;
        if (serverGroups != null) {
            for (ServerGroup group : serverGroups) {
                group.setResponseSource(responseSource);
            }
        }
    }
}
