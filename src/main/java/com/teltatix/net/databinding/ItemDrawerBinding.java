/*
 * Binds the item_drawer layout, a LinearLayout root holding an ImageView and a YoloTextView. Both
 * inflate overloads call bind, which either returns an instance with both children set or throws a
 * NullPointerException naming the missing ID.
 */
package com.teltatix.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.net.R;
import com.teltatix.net.common.ui.YoloTextView;

public final class ItemDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrawerItem;

  @NonNull
  public final YoloTextView tvDrawerItem;

  /**
   * Private; bind is its only caller, after checking both views for null.
   */
  private ItemDrawerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrawerItem,
      @NonNull YoloTextView tvDrawerItem) {
    this.rootView = rootView;
    this.ivDrawerItem = ivDrawerItem;
    this.tvDrawerItem = tvDrawerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView below fails.
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which ID is reported: when both children are absent, the message names
    // iv_drawer_item because its lookup runs first.
    missingId: {
      id = R.id.iv_drawer_item;
      ImageView ivDrawerItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerItem == null) {
        break missingId;
      }

      id = R.id.tv_drawer_item;
      YoloTextView tvDrawerItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemDrawerBinding((LinearLayout) rootView, ivDrawerItem, tvDrawerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
