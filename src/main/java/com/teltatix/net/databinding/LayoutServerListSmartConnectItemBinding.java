/*
 * Binds the smart-connect entry of the server list to typed fields. Inflating creates the view
 * tree and bind passes its root to the constructor. The constructor resolves all five children
 * through required, so each one must exist under the root or binding throws. Unlike the plain
 * server row, the container here is a child looked up by its own id, not the root.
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
 * Typed references to the views of layout_server_list_smart_connect_item.
 */
public final class LayoutServerListSmartConnectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout serverSmartContainer;

  @NonNull
  public final TextView serverSmartCountryName;

  @NonNull
  public final ImageView serverSmartFlag;

  @NonNull
  public final TextView serverSmartNew;

  @NonNull
  public final ImageView serverItemStatusView;

  private LayoutServerListSmartConnectItemBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // Looked up by id, so this container is a view below the root and differs from the object
    // getRoot() returns.
    this.serverSmartContainer = required(rootView, R.id.server_smart_container);
    this.serverSmartCountryName = required(rootView, R.id.server_smart_country_name);
    this.serverSmartFlag = required(rootView, R.id.server_smart_flag);
    this.serverSmartNew = required(rootView, R.id.server_smart_new);
    this.serverItemStatusView = required(rootView, R.id.server_item_status_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServerListSmartConnectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServerListSmartConnectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added manually only if attachToParent is true; that branch
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_server_list_smart_connect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServerListSmartConnectItemBinding bind(@NonNull View rootView) {
    return new LayoutServerListSmartConnectItemBinding(rootView);
  }

  /**
   * Generic lookup shared by the constructor: the result is cast to the receiving field's type,
   * and a missing id throws with its resource name in the message.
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
