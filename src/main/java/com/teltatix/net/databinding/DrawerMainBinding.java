/*
 * inflate builds drawer_main and adds it to the parent only when asked. bind then casts the root
 * and looks up the UID text and the list by ID, so both fields are non-null once a binding exists.
 */
package com.teltatix.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltatix.net.R;

/**
 * Typed references to the views of drawer_main (the drawer included in activity_home).
 */
public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDrawerUid;

  @NonNull
  public final RecyclerView rlDrawerList;

  private DrawerMainBinding(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here.
    this.rootView = (LinearLayout) rootView;
    this.tvDrawerUid = required(rootView, R.id.tv_drawer_uid);
    // The list is found by ID only. Its adapter and layout manager are not set here.
    this.rlDrawerList = required(rootView, R.id.rl_drawer_list);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view is added below, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    return new DrawerMainBinding(rootView);
  }

  private static <T extends View> T required(View rootView, int id) {
    // A missing ID throws NullPointerException naming the resource, rather than leaving a null
    // field.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
