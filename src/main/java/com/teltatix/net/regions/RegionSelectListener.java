/*
 * Single callback through which both list items hand over a chosen ServerGroup.
 */
package com.teltatix.net.regions;

import com.teltatix.net.common.regions.server.bean.ServerGroup;

public interface RegionSelectListener {
  void onServerGroupSelected(ServerGroup serverGroup);
}
