/*
 * Holds typed references to the five child views of the layout_notification_remote_view layout,
 * four TextViews and one ImageView under a RelativeLayout root. Both inflate overloads end in
 * bind, which looks each view up by ID. bind either returns a binding with all five set or throws
 * a NullPointerException naming the first ID it could not find. The private constructor keeps bind
 * as the single way to create an instance.
 */
package com.teltatix.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.net.R;

public final class LayoutNotificationRemoteViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView, so the view under this ID must be a TextView or a subclass; another class
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView notificationRemoteViewAddTimeBtn;

  @NonNull
  public final TextView notificationRemoteViewContent;

  @NonNull
  public final TextView notificationRemoteViewCountDownTime;

  @NonNull
  public final ImageView notificationRemoteViewCountryFlag;

  @NonNull
  public final TextView notificationRemoteViewTitle;

  private LayoutNotificationRemoteViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationRemoteViewAddTimeBtn,
      @NonNull TextView notificationRemoteViewContent,
      @NonNull TextView notificationRemoteViewCountDownTime,
      @NonNull ImageView notificationRemoteViewCountryFlag,
      @NonNull TextView notificationRemoteViewTitle) {
    this.rootView = rootView;
    this.notificationRemoteViewAddTimeBtn = notificationRemoteViewAddTimeBtn;
    this.notificationRemoteViewContent = notificationRemoteViewContent;
    this.notificationRemoteViewCountDownTime = notificationRemoteViewCountDownTime;
    this.notificationRemoteViewCountryFlag = notificationRemoteViewCountryFlag;
    this.notificationRemoteViewTitle = notificationRemoteViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationRemoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationRemoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach off still lets the inflater build layout params for it; the
    // caller must pass a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_remote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationRemoteViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID before searching, so a break leaves id on the failed lookup. If
    // add_time_btn and content are found but count_down_time and country_flag are both absent, the
    // message names notification_remote_view_count_down_time.
    missingId: {
      id = R.id.notification_remote_view_add_time_btn;
      TextView notificationRemoteViewAddTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationRemoteViewAddTimeBtn == null) {
        break missingId;
      }

      id = R.id.notification_remote_view_content;
      TextView notificationRemoteViewContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationRemoteViewContent == null) {
        break missingId;
      }

      id = R.id.notification_remote_view_count_down_time;
      TextView notificationRemoteViewCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationRemoteViewCountDownTime == null) {
        break missingId;
      }

      id = R.id.notification_remote_view_country_flag;
      ImageView notificationRemoteViewCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (notificationRemoteViewCountryFlag == null) {
        break missingId;
      }

      id = R.id.notification_remote_view_title;
      TextView notificationRemoteViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationRemoteViewTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout comes last, so a root of another type throws
      // ClassCastException only after all five children were found.
      return new LayoutNotificationRemoteViewBinding((RelativeLayout) rootView,
          notificationRemoteViewAddTimeBtn, notificationRemoteViewContent,
          notificationRemoteViewCountDownTime, notificationRemoteViewCountryFlag,
          notificationRemoteViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
