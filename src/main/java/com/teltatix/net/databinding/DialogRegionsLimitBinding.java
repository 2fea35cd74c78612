/*
 * inflate builds dialog_regions_limit, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each of the three TextViews by ID. Because a missing view throws, a binding
 * that was created has every field set.
 */
package com.teltatix.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltatix.net.R;

/**
 * Typed references to the views of dialog_regions_limit.
 */
public final class DialogRegionsLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogRegionsTittle;

  @NonNull
  public final TextView dialogRegionsLimitOk;

  @NonNull
  public final TextView tvWhiteUser;

  private DialogRegionsLimitBinding(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    this.dialogRegionsTittle = required(rootView, R.id.dialog_regions_tittle);
    this.dialogRegionsLimitOk = required(rootView, R.id.dialog_regions_limit_ok);
    this.tvWhiteUser = required(rootView, R.id.tv_white_user);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionsLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionsLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_regions_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionsLimitBinding bind(@NonNull View rootView) {
    return new DialogRegionsLimitBinding(rootView);
  }

  private static <T extends View> T required(View rootView, int id) {
    // Searches the descendants of rootView. The error message below names the missing view's
    // resource ID, so a layout change that drops a view fails at bind time.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
