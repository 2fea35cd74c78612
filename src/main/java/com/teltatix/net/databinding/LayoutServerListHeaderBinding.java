/*
 * Binds the inflated server-list header layout to typed fields. The inflate overloads build the
 * view tree and hand its root to bind, which runs the private constructor. The constructor looks
 * up each of the four children through required, so a layout that lacks one of those ids fails as
 * soon as it is bound rather than when the view is first used.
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
 * Typed references to the views of layout_server_list_header (one country row).
 */
public final class LayoutServerListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView serverHeaderExpandBtn;

  @NonNull
  public final View serverHeaderDivider;

  @NonNull
  public final TextView serverHeaderCountryName;

  @NonNull
  public final ImageView serverItemStatusView;

  private LayoutServerListHeaderBinding(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws ClassCastException before any child is
    // looked up.
    this.rootView = (LinearLayout) rootView;
    this.serverHeaderExpandBtn = required(rootView, R.id.server_header_expand_btn);
    this.serverHeaderDivider = required(rootView, R.id.server_header_divider);
    this.serverHeaderCountryName = required(rootView, R.id.server_header_country_name);
    this.serverItemStatusView = required(rootView, R.id.server_item_status_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServerListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServerListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout params, and attaches by hand
    // afterwards; passing attachToParent true with a null parent therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_server_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServerListHeaderBinding bind(@NonNull View rootView) {
    return new LayoutServerListHeaderBinding(rootView);
  }

  /**
   * Searches below the root for the id and casts to whatever view type the assigned field expects;
   * when nothing matches it throws with the id's resource name, so the message names the child
   * that is absent.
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
