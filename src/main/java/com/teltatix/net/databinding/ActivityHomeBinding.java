/*
 * Holds typed references to the views of the activity_home layout, whose root is a DrawerLayout.
 * Both inflate overloads inflate the layout unattached, add it to the parent only when asked, and
 * hand the result to bind. bind looks up each required descendant by id in a fixed order. The
 * first lookup that returns null ends the search and throws a NullPointerException naming that id,
 * so a binding is built only when every view exists. The drawer section is wrapped in its own
 * DrawerMainBinding rather than kept as a raw view.
 */
package com.teltatix.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.net.R;
import com.teltatix.net.ReviewView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as the root, because bind casts rootView itself instead of looking up a child.
   */
  @NonNull
  public final DrawerLayout dlDrawerMain;

  @NonNull
  public final ReviewView homeLayoutReview;

  @NonNull
  public final ImageView ivToolbarDrawer;

  /**
   * A nested binding over the ll_drawer_main subtree, so the drawer's views are reached through
   * this object's fields.
   */
  @NonNull
  public final DrawerMainBinding llDrawerMain;

  @NonNull
  public final RelativeLayout mainToolBar;

  @NonNull
  public final ImageView regionsCurrentRegionsIcon;

  @NonNull
  public final RelativeLayout rlRegionFlagInfo;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlDrawerMain,
      @NonNull ReviewView homeLayoutReview, @NonNull ImageView ivToolbarDrawer,
      @NonNull DrawerMainBinding llDrawerMain, @NonNull RelativeLayout mainToolBar,
      @NonNull ImageView regionsCurrentRegionsIcon,
      @NonNull RelativeLayout rlRegionFlagInfo) {
    this.rootView = rootView;
    this.dlDrawerMain = dlDrawerMain;
    this.homeLayoutReview = homeLayoutReview;
    this.ivToolbarDrawer = ivToolbarDrawer;
    this.llDrawerMain = llDrawerMain;
    this.mainToolBar = mainToolBar;
    this.regionsCurrentRegionsIcon = regionsCurrentRegionsIcon;
    this.rlRegionFlagInfo = rlRegionFlagInfo;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and the caller must place
    // it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind always receives the
    // layout root; inflating with attach true would return the parent instead. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view.
    missingId: {
      // Requires the layout's top element to be a DrawerLayout; any other root type fails this
      // cast with a ClassCastException.
      DrawerLayout dlDrawerMain = (DrawerLayout) rootView;
      id = R.id.home_layout_review;
      ReviewView homeLayoutReview = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutReview == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_drawer;
      ImageView ivToolbarDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarDrawer == null) {
        break missingId;
      }

      id = R.id.ll_drawer_main;
      View llDrawerMain = ViewBindings.findChildViewById(rootView, id);
      if (llDrawerMain == null) {
        break missingId;
      }
      // DrawerMainBinding.bind checks the drawer's own children and can throw for an id missing
      // there.
      DrawerMainBinding binding_llDrawerMain = DrawerMainBinding.bind(llDrawerMain);

      id = R.id.main_tool_bar;
      RelativeLayout mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }

      id = R.id.regions_current_regions_icon;
      ImageView regionsCurrentRegionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (regionsCurrentRegionsIcon == null) {
        break missingId;
      }

      id = R.id.rl_region_flag_info;
      RelativeLayout rlRegionFlagInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlRegionFlagInfo == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, dlDrawerMain, homeLayoutReview,
          ivToolbarDrawer, binding_llDrawerMain, mainToolBar, regionsCurrentRegionsIcon,
          rlRegionFlagInfo);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.teltatix.net:id/iv_toolbar_drawer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
