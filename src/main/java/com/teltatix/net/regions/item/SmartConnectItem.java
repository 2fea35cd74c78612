/*
 * Renders a single smart-connect row that covers a whole list of server groups. Binding sets fixed
 * text and a fixed icon, hides FulChronoAeroAction, and shows the selected icon when the group
 * from IstGeoIshNeoSpeical() has ReLessPsychoPage 2. A click asks TionMilliMicroInterstitial for
 * one group from the list and forwards it to the RegionSelectListener.
 */
package com.teltatix.net.regions.item;

import IousThermoPoup.BiPetaAteUnSpeical_2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.teltatix.net.common.cloud.EnGeoInterInterstitial_2;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.regions.RegionSelectListener;
import com.x.flux.net.vpn.R;
import com.xwray.groupie.viewbinding.IsoExaDeHemiView_2;
import com.bribeza.base.app.ProxyBaseApplication;

import java.util.List;

public class SmartConnectItem extends IsoExaDeHemiView_2<BiPetaAteUnSpeical_2> {
  /**
   * Kept by reference rather than copied, so changes made to the caller's list are seen at click
   * time.
   */
  private List<ServerGroup> serverGroups;
  private RegionSelectListener regionListener;

  public SmartConnectItem(List<ServerGroup> serverGroups, RegionSelectListener regionListener) {
    this.serverGroups = serverGroups;
    this.regionListener = regionListener;
  }

  @Override
  @NonNull
  protected BiPetaAteUnSpeical_2 ProtoIsoExaHilt(@NonNull View view) {
    return BiPetaAteUnSpeical_2.IsoExaDeHemiView(view);
  }

  @Override
  public int DemoCentiSuperMain() {
    return R.layout.layout_server_list_smart_connect_item;
  }

  @Override
  public void MegaThermoTouch(@NonNull BiPetaAteUnSpeical_2 viewBinding, int position) {
    viewBinding.NessFulThermoSwitch.setOnClickListener(v -> onSmartConnectClick(v));
    // The text comes from the application context via ProxyBaseApplication rather than from the
    // bound view.
    Context context = ProxyBaseApplication.INSTANCE.getAppContext();
    viewBinding.InterBioPetaGrand_3.setText(context.getString(R.string.regions_smart_connect_fastest_server_str));
    viewBinding.MicroSocioSpeical.setImageResource(R.mipmap.flux_ic_server_smart);
    // GONE rather than INVISIBLE, so the hidden view takes no layout space.
    viewBinding.FulChronoAeroAction.setVisibility(View.GONE);
    viewBinding.NessMultiAutoAD.setImageResource(
        isSmartConnectSelected() ? R.mipmap.flux_ic_server_selected : R.mipmap.flux_ic_server_unselect);
  }

  private void onSmartConnectClick(View v) {
    ServerGroup bestServerGroup = EnGeoInterInterstitial_2.TionMilliMicroInterstitial(serverGroups);
    regionListener.onServerGroupSelected(bestServerGroup);
  }

  private boolean isSmartConnectSelected() {
    ServerGroup connectedGroup = EnGeoInterInterstitial_2.IstGeoIshNeoSpeical();
    // Only 2 counts here, while ServerGroupHeaderItem.isSelected requires 1.
    return connectedGroup.ReLessPsychoPage == 2;
  }
}
