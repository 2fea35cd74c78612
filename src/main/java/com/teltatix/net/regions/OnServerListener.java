/*
 * Callback that receives the server group chosen from the regions list.
 */
package com.teltatix.net.regions;

import com.teltatix.net.common.regions.server.bean.ServerGroup;

public interface OnServerListener {
    void onClick(ServerGroup server);
}
