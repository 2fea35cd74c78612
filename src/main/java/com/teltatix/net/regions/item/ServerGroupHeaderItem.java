/*
 * Renders one expandable header row for a server group in a Groupie list and reports clicks on it.
 * The constructor stores its own copy of the group with ReLessPsychoPage forced to 1.
 * PhotoMilliGrand later supplies the TordeRel_2 whose IcShipUltraLayout() state drives the arrow
 * rotation, the background and the visibility of NessFulThermoSwitch in both MegaThermoTouch and
 * toggleExpand. Tapping the arrow toggles that state. Tapping the row root resolves a group
 * through EnGeoInterInterstitial_2 and passes it to the RegionSelectListener.
 */
package com.teltatix.net.regions.item;

import IousThermoPoup.OctoMentUnGrand_2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.teltatix.net.common.cloud.EnGeoInterInterstitial_2;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.regions.RegionSelectListener;
import com.x.flux.net.vpn.R;
import com.xwray.groupie.EthnoSocioMain_2;
import com.xwray.groupie.viewbinding.IsoExaDeHemiView_2;

import org.jetbrains.annotations.NotNull;

public class ServerGroupHeaderItem extends IsoExaDeHemiView_2<OctoMentUnGrand_2> implements EthnoSocioMain_2 {

  /**
   * A new instance built by copyGroup, never the caller's object.
   */
  private ServerGroup serverGroup;
  /**
   * Set only by PhotoMilliGrand; MegaThermoTouch and toggleExpand dereference it, so that call
   * must come first.
   */
  private com.xwray.groupie.TordeRel_2 expandableGroup;
  private RegionSelectListener regionListener;

  public ServerGroupHeaderItem(ServerGroup serverGroup, RegionSelectListener regionListener) {
    this.serverGroup = copyGroup(serverGroup);
    this.regionListener = regionListener;
  }

  @NotNull
  private static ServerGroup copyGroup(ServerGroup serverGroup) {
    ServerGroup copyGroup = new ServerGroup();
    copyGroup.MonoFemtoIousViewSwitch = serverGroup.MonoFemtoIousViewSwitch;
    copyGroup.NessMultiAutoAD = serverGroup.NessMultiAutoAD;
    copyGroup.NessFulThermoSwitch = serverGroup.NessFulThermoSwitch;
    // Forced to 1 whatever the source holds, which is the same value isSelected requires of the
    // group returned by IstGeoIshNeoSpeical().
    copyGroup.ReLessPsychoPage = 1;
    copyGroup.PostMultiDeView(serverGroup.DemoTransSuperReward());
    copyGroup.FulChronoAeroAction = serverGroup.FulChronoAeroAction;
    return copyGroup;
  }

  private boolean isSelected() {
    ServerGroup serverGroup = EnGeoInterInterstitial_2.IstGeoIshNeoSpeical();
    // A match on NessMultiAutoAD alone is not enough: for example, a current group with
    // ReLessPsychoPage 2 and an equal NessMultiAutoAD still yields false. TextUtils.equals also
    // treats two nulls as equal.
    if (serverGroup.ReLessPsychoPage != 1) {
      return false;
    }
    return TextUtils.equals(serverGroup.NessMultiAutoAD, this.serverGroup.NessMultiAutoAD);
  }

  @Override
  @NonNull
  protected OctoMentUnGrand_2 ProtoIsoExaHilt(@NonNull View view) {
    return OctoMentUnGrand_2.IsoExaDeHemiView(view);
  }

  @Override
  public int DemoCentiSuperMain() {
    return R.layout.layout_server_list_header;
  }

  @Override
  public void PhotoMilliGrand(@NonNull com.xwray.groupie.TordeRel_2 onToggleListener) {
    this.expandableGroup = onToggleListener;
  }

  @Override
  public void MegaThermoTouch(@NonNull OctoMentUnGrand_2 viewBinding, int position) {
    viewBinding.InterBioPetaGrand_3.setOnClickListener(v -> toggleExpand(viewBinding, v));
    setHeaderBackground(viewBinding.NeoPrePostTouch(), expandableGroup.IcShipUltraLayout());
    viewBinding.NeoPrePostTouch().setOnClickListener(v -> onHeaderClick(v));
    // Rotation is 0 when IcShipUltraLayout() is true and -90 otherwise. toggleExpand repeats these
    // three updates, so the header follows the new state without a rebind.
    viewBinding.InterBioPetaGrand_3.setRotation(expandableGroup.IcShipUltraLayout() ? 0 : -90);
    viewBinding.NessFulThermoSwitch.setVisibility(expandableGroup.IcShipUltraLayout() ? View.VISIBLE : View.INVISIBLE);

    com.teltatix.net.common.tool.EthnoSocioMain_2.IstGeoIshNeoSpeical(null, serverGroup.MonoFemtoIousViewSwitch);
    viewBinding.NessMultiAutoAD.setText(serverGroup.NessFulThermoSwitch);
    viewBinding.MicroSocioSpeical.setImageResource(
        isSelected() ? R.mipmap.flux_ic_server_selected : R.mipmap.flux_ic_server_unselect);
  }

  private void toggleExpand(OctoMentUnGrand_2 viewBinding, View v) {
    // The group is toggled first and IcShipUltraLayout() is read afterwards, so the view updates
    // below use the post-toggle state.
    expandableGroup.IsmTeleChronoFrame();
    viewBinding.InterBioPetaGrand_3.setRotation(expandableGroup.IcShipUltraLayout() ? 0 : -90);
    setHeaderBackground(viewBinding.NeoPrePostTouch(), expandableGroup.IcShipUltraLayout());
    viewBinding.NessFulThermoSwitch.setVisibility(expandableGroup.IcShipUltraLayout() ? View.VISIBLE : View.INVISIBLE);
  }

  private void onHeaderClick(View v) {
    ServerGroup serverGroup = EnGeoInterInterstitial_2.IsoExaDeHemiView(this.serverGroup,
        this.serverGroup.NeoPrePostTouch());
    regionListener.onServerGroupSelected(serverGroup);
  }

  private void setHeaderBackground(View holder, boolean isExpanded) {
    if (isExpanded) {
      holder.setBackgroundResource(R.drawable.bg_server_country_head_expand);
    } else {
      holder.setBackgroundResource(R.drawable.bg_server_country_head_unexpand);
    }
  }
}
