/*
 * Binds one server row of the list to typed fields. The inflate overloads create the row and pass
 * its root to bind, whose constructor fills every field before returning. Each child except the
 * container is looked up by id through required. A row missing one of them fails at bind time with
 * the missing id named.
 */
package com.teltatix.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltatix.net.R;

/**
 * Typed references to the views of layout_server_list_item (one server row); the root is server_item_container.
 */
public final class LayoutServerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout serverItemContainer;

  @NonNull
  public final TextView serverItemVipInfo;

  @NonNull
  public final ImageView serverItemFlag;

  @NonNull
  public final ImageView serverItemStatusView;

  @NonNull
  public final TextView serverItemCountryName;

  @NonNull
  public final ImageView serverItemSignalView;

  private LayoutServerListItemBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // The container is the root itself rather than a child found by id, so serverItemContainer and
    // getRoot() return the same LinearLayout.
    this.serverItemContainer = (LinearLayout) rootView;
    this.serverItemVipInfo = required(rootView, R.id.server_item_vip_info);
    this.serverItemFlag = required(rootView, R.id.server_item_flag);
    this.serverItemStatusView = required(rootView, R.id.server_item_status_view);
    this.serverItemCountryName = required(rootView, R.id.server_item_country_name);
    this.serverItemSignalView = required(rootView, R.id.server_item_signal_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; when attachToParent is true the row is added
    // with addView instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_server_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServerListItemBinding bind(@NonNull View rootView) {
    return new LayoutServerListItemBinding(rootView);
  }

  /**
   * Casts the match to the field's type and throws NullPointerException carrying the resource name
   * of any id that has no view below the root.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
