/*
 * Holds typed references to the views of the activity_regions layout, whose root is a
 * LinearLayout. The views are a back icon, a server list, a refresh container, two image views, a
 * toolbar and an app bar. inflate builds the view tree unattached, adds it to the parent only when
 * asked, then delegates to bind. bind resolves the seven required descendants by id one after
 * another. It either returns a complete binding or throws a NullPointerException carrying the
 * resource name of the first id it could not find.
 */
package com.teltatix.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.net.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRegionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final RecyclerView regionServerList;

  /**
   * bind does not check how these views are nested, only that each id exists somewhere below the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout regionsRefresh;

  @NonNull
  public final ImageView regionsRepairBtn;

  /**
   * Typed as AppCompatImageView, so the layout must declare this id with that class or a subclass;
   * a plain ImageView would fail the cast on assignment.
   */
  @NonNull
  public final AppCompatImageView regionsRequestNewLocationBtn;

  @NonNull
  public final Toolbar regionsToolbarView;

  @NonNull
  public final AppBarLayout toolbarContainer;

  private ActivityRegionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToolbarBack, @NonNull RecyclerView regionServerList,
      @NonNull SwipeRefreshLayout regionsRefresh, @NonNull ImageView regionsRepairBtn,
      @NonNull AppCompatImageView regionsRequestNewLocationBtn,
      @NonNull Toolbar regionsToolbarView, @NonNull AppBarLayout toolbarContainer) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.regionServerList = regionServerList;
    this.regionsRefresh = regionsRefresh;
    this.regionsRepairBtn = regionsRepairBtn;
    this.regionsRequestNewLocationBtn = regionsRequestNewLocationBtn;
    this.regionsToolbarView = regionsToolbarView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, leaving the caller to put getRoot()
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since it is dereferenced to add the
    // root.
    View root = inflater.inflate(R.layout.activity_regions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionsBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if region_server_list is absent, the iv_toolbar_back check passes and id is set to
    // R.id.region_server_list. The null result then breaks out, and the message ends with that
    // id's resource name.
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.region_server_list;
      RecyclerView regionServerList = ViewBindings.findChildViewById(rootView, id);
      if (regionServerList == null) {
        break missingId;
      }

      id = R.id.regions_refresh;
      SwipeRefreshLayout regionsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (regionsRefresh == null) {
        break missingId;
      }

      id = R.id.regions_repair_btn;
      ImageView regionsRepairBtn = ViewBindings.findChildViewById(rootView, id);
      if (regionsRepairBtn == null) {
        break missingId;
      }

      id = R.id.regions_request_new_location_btn;
      AppCompatImageView regionsRequestNewLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (regionsRequestNewLocationBtn == null) {
        break missingId;
      }

      id = R.id.regions_toolbar_view;
      Toolbar regionsToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (regionsToolbarView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, and it is reached only when
      // all seven lookups returned views.
      return new ActivityRegionsBinding((LinearLayout) rootView, ivToolbarBack, regionServerList,
          regionsRefresh, regionsRepairBtn, regionsRequestNewLocationBtn, regionsToolbarView,
          toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
