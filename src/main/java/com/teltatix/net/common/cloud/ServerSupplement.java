/*
 * Restores the server group the user last chose and rebuilds it against the current server list.
 * getLastSelectServer reads the stored group from CacheStorage and compares it with the cached
 * server response's groups. It either returns the stored group unchanged or builds a fresh
 * region-header or smart-connect group, which saveAndReturn stores under the same key before
 * returning it. Both builders copy profiles into new lists rather than sharing the response's
 * lists.
 */
package com.teltatix.net.common.cloud;

import com.teltatix.net.common.R;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.github.shadowsocks.database.Profile;
import com.bribeza.cache.storage.CacheStorage;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Picks and persists the chosen server group. serverItemType sets how a cached choice is
 * checked: 0 by its first profile, 1 by groupId, 2 by rebuilding from every group.
 */
public class ServerSupplement
{

	public static void setSelectServerGroupToLocalCache(ServerGroup group)
	{
		CacheStorage.put("sp_key_app_last_select_server_group", group);
	}

	@NotNull
	public static ServerGroup generateHeaderServerGroup(ServerGroup serverGroup, boolean isPremium)
	{
		// A new group is built so the source group is left untouched. Type 1 makes a later
		// getLastSelectServer match it again by groupId.
		ServerGroup newGroup = new ServerGroup();
		newGroup.isoCode = serverGroup.isoCode;
		newGroup.groupId = serverGroup.groupId;
		newGroup.desc = serverGroup.desc + " - " +
				com.bribeza.base.app.ProxyBaseApplication.INSTANCE.getAppContext()
						.getString(R.string.regions_group_smart_connect_str);
		newGroup.serverItemType = 1;
		newGroup.setResponseSource(serverGroup.getResponseSource());
		// isPremium picks TordeRel() over IstGeoIshNeoSpeical(), and an empty pick falls
		// back below.
		newGroup.servers = isPremium ? new ArrayList<>(serverGroup.getDisplayVipServers()) : new ArrayList<>(serverGroup.getDisplayNormalServers());
		if(newGroup.servers.size() == 0){
			// fall back to the other profile list when the chosen one is empty
			newGroup.servers = new ArrayList<>(serverGroup.getDisplayNormalServers());
		}
		return newGroup;
	}

	@NonNull
	public static ServerGroup getLastSelectServer()
	{
		// A missing entry, or one that fails to load, comes back as null and leads to a
		// smart-connect group.
		ServerGroup groupFromCache = loadLastSelectedGroup();
		List<ServerGroup> groups = CfgServerManager.getCacheServerResponse().serverGroups;
		if(groupFromCache == null){
			return saveAndReturn(generateSmartConnectServerGroup(groups));
		}
		// The loop returns on the first matching group. For type 2 that is always the first
		// iteration, whatever the group. A type 0 match returns the stored object without saving
		// it again.
		for(ServerGroup group : groups){
			if(groupFromCache.serverItemType == 0 && groupFromCache.servers.size() > 0 && group.servers.contains(groupFromCache.servers.get(0))){
				return groupFromCache;
			}
			if(groupFromCache.serverItemType == 1 && groupFromCache.servers.size() > 0 && TextUtils.equals(groupFromCache.groupId, group.groupId))
			{
				// For example, a stored region group whose first server is VIP is rebuilt from
				// that group's current VIP servers.
				return saveAndReturn(generateHeaderServerGroup(group, groupFromCache.servers.get(0).isVip()));
			}
			if(groupFromCache.serverItemType == 2){
				return saveAndReturn(generateSmartConnectServerGroup(groups));
			}
		}
		// This is reached when the group list is empty or nothing matches, such as a stored single
		// server that is no longer listed.
		return saveAndReturn(generateSmartConnectServerGroup(groups));
	}

	@Nullable
	private static ServerGroup loadLastSelectedGroup()
	{
		ServerGroup serverGroup = null;
		try
		{
			serverGroup = CacheStorage.getOrDefault("sp_key_app_last_select_server_group", null, ServerGroup.class);
		}
		catch(Throwable e)
		{
			e.printStackTrace();
		}
		return serverGroup;
	}

	private static ServerGroup saveAndReturn(ServerGroup serverGroup)
	{
		setSelectServerGroupToLocalCache(serverGroup);
		return serverGroup;
	}

	@NotNull
	public static ServerGroup generateSmartConnectServerGroup(List<ServerGroup> groups)
	{
		ServerGroup serverGroup = new ServerGroup();
		serverGroup.isoCode = "AUTO";
		serverGroup.groupId = "auto";
		serverGroup.desc = com.bribeza.base.app.ProxyBaseApplication.INSTANCE.getAppContext()
				.getString(R.string.regions_smart_connect_fastest_server_str);
		serverGroup.serverItemType = 2;
		ArrayList<Profile> profiles = new ArrayList<>();
		for (ServerGroup group : groups)
		{
			profiles.addAll(group.servers);
			// The result keeps the last group's response source. An empty list leaves it unset and
			// the servers empty.
			serverGroup.setResponseSource(group.getResponseSource());
		}
		serverGroup.servers = profiles;
		return serverGroup;
	}
}
