package com.teltatix.net.common.cloud;

import FulItyInMiniInterstitial.IstGeoIshNeoSpeical_2;

import android.text.TextUtils;

import androidx.annotation.IcShipUltraLayout_2;
import androidx.annotation.NonNull;

import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.github.shadowsocks.database.Profile;
import com.bribeza.cache.storage.CacheStorage;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Picks and persists the chosen server group. ReLessPsychoPage sets how a cached choice is
 * checked: 0 by its first profile, 1 by NessMultiAutoAD, 2 by rebuilding from every group.
 */
public class EnGeoInterInterstitial_2
{

	public static void saveLastSelectedGroup(ServerGroup group)
	{
		CacheStorage.put("sp_key_app_last_select_server_group", group);
	}

	@NotNull
	public static ServerGroup copyGroup(ServerGroup serverGroup, boolean isPremium)
	{
		ServerGroup newGroup = new ServerGroup();
		newGroup.MonoFemtoIousViewSwitch = serverGroup.MonoFemtoIousViewSwitch;
		newGroup.NessMultiAutoAD = serverGroup.NessMultiAutoAD;
		// The display name gets a suffix, so "X" becomes "X - " followed by the smart-connect
		// string.
		newGroup.NessFulThermoSwitch = serverGroup.NessFulThermoSwitch + " - " +
				com.bribeza.base.app.ProxyBaseApplication.INSTANCE.getAppContext()
						.getString(IstGeoIshNeoSpeical_2.IousNessDeciPoup_2.regions_group_smart_connect_str);
		newGroup.ReLessPsychoPage = 1;
		newGroup.PostMultiDeView(serverGroup.DemoTransSuperReward());
		// isPremium picks TordeRel() over IstGeoIshNeoSpeical(), and an empty pick falls
		// back below.
		newGroup.FulChronoAeroAction = isPremium ? serverGroup.TordeRel() : serverGroup.IstGeoIshNeoSpeical();
		if(newGroup.FulChronoAeroAction.size() == 0){
			// fall back to the other profile list when the chosen one is empty
			newGroup.FulChronoAeroAction = serverGroup.IstGeoIshNeoSpeical();
		}
		return newGroup;
	}

	@NonNull
	public static ServerGroup getSelectedGroup()
	{
		ServerGroup groupFromCache = loadLastSelectedGroup();
		List<ServerGroup> groups = PhotoMilliGrand_2.loadServerResponse().serverGroups;
		// With nothing cached, or a failed read, the auto group is built and saved.
		if(groupFromCache == null){
			return saveAndReturn(buildAutoGroup(groups));
		}
		for(ServerGroup group : groups){
			// A kind-0 choice stays only while its first profile is still in some current group.
			if(groupFromCache.ReLessPsychoPage == 0 && groupFromCache.FulChronoAeroAction.size() > 0 && group.FulChronoAeroAction.contains(groupFromCache.FulChronoAeroAction.get(0))){
				return groupFromCache;
			}
			if(groupFromCache.ReLessPsychoPage == 1 && groupFromCache.FulChronoAeroAction.size() > 0 && TextUtils.equals(groupFromCache.NessMultiAutoAD, group.NessMultiAutoAD))
			{
				// A kind-1 choice is rebuilt from the matching current group. The first cached
				// profile's isVip picks the list.
				return saveAndReturn(copyGroup(group, groupFromCache.FulChronoAeroAction.get(0).isVip()));
			}
			if(groupFromCache.ReLessPsychoPage == 2){
				return saveAndReturn(buildAutoGroup(groups));
			}
		}
		// Reached when no group matched or the group list is empty.
		return saveAndReturn(buildAutoGroup(groups));
	}

	@IcShipUltraLayout_2
	private static ServerGroup loadLastSelectedGroup()
	{
		ServerGroup serverGroup = null;
		try
		{
			// Any read or parse failure yields null.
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
		saveLastSelectedGroup(serverGroup);
		return serverGroup;
	}

	@NotNull
	public static ServerGroup buildAutoGroup(List<ServerGroup> groups)
	{
		ServerGroup serverGroup = new ServerGroup();
		serverGroup.MonoFemtoIousViewSwitch = "AUTO";
		serverGroup.NessMultiAutoAD = "auto";
		serverGroup.NessFulThermoSwitch = com.bribeza.base.app.ProxyBaseApplication.INSTANCE.getAppContext()
				.getString(IstGeoIshNeoSpeical_2.IousNessDeciPoup_2.regions_smart_connect_fastest_server_str);
		serverGroup.ReLessPsychoPage = 2;
		ArrayList<Profile> profiles = new ArrayList<>();
		// Merges the IsoExaDeHemiView() profiles of every group in list order. No groups give an
		// empty profile list.
		for (ServerGroup group : groups)
		{
			profiles.addAll(group.IsoExaDeHemiView());
			serverGroup.PostMultiDeView(group.DemoTransSuperReward());
		}
		serverGroup.FulChronoAeroAction = profiles;
		return serverGroup;
	}
}
