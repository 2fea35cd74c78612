/*
 * Holds typed references to the fourteen child views of the home_connected_view layout, whose root
 * must be a ConstraintLayout. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind looks up every child by ID. It throws a
 * NullPointerException naming the first ID it cannot find, and otherwise hands all the views to
 * the private constructor. No other path creates an instance, so each public field is non-null
 * once an object exists.
 */
package com.teltatix.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.net.R;
import com.teltatix.net.time.AddConnectTimeItemView;

public final class HomeConnectedViewBinding implements ViewBinding {
  /**
   * Read through getRoot; it is the view passed to bind, cast to ConstraintLayout, so the binding
   * and its root are the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddConnectTimeItemView addConnectTimeItemView;

  @NonNull
  public final LinearLayout connectInfoView;

  @NonNull
  public final ImageView disconnectButton;

  @NonNull
  public final FrameLayout flRemainTimeView;

  @NonNull
  public final ImageView imgHomeTimeGuide;

  @NonNull
  public final ImageView ivDownloadLink;

  @NonNull
  public final ImageView ivUploadLink;

  @NonNull
  public final View spaceDisconnectButton;

  @NonNull
  public final TextView tvConnectRemainTime;

  @NonNull
  public final TextView tvDiscounting;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadLink;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadLink;

  /**
   * Private, so bind is the only way to build an instance; the views are stored without checks
   * because bind has already rejected any null.
   */
  private HomeConnectedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddConnectTimeItemView addConnectTimeItemView,
      @NonNull LinearLayout connectInfoView, @NonNull ImageView disconnectButton,
      @NonNull FrameLayout flRemainTimeView, @NonNull ImageView imgHomeTimeGuide,
      @NonNull ImageView ivDownloadLink, @NonNull ImageView ivUploadLink,
      @NonNull View spaceDisconnectButton, @NonNull TextView tvConnectRemainTime,
      @NonNull TextView tvDiscounting, @NonNull TextView tvDownload,
      @NonNull TextView tvDownloadLink, @NonNull TextView tvUpload, @NonNull TextView tvUploadLink) {
    this.rootView = rootView;
    this.addConnectTimeItemView = addConnectTimeItemView;
    this.connectInfoView = connectInfoView;
    this.disconnectButton = disconnectButton;
    this.flRemainTimeView = flRemainTimeView;
    this.imgHomeTimeGuide = imgHomeTimeGuide;
    this.ivDownloadLink = ivDownloadLink;
    this.ivUploadLink = ivUploadLink;
    this.spaceDisconnectButton = spaceDisconnectButton;
    this.tvConnectRemainTime = tvConnectRemainTime;
    this.tvDiscounting = tvDiscounting;
    this.tvDownload = tvDownload;
    this.tvDownloadLink = tvDownloadLink;
    this.tvUpload = tvUpload;
    this.tvUploadLink = tvUploadLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes do not become layout params and the view stays
   * unattached; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static HomeConnectedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeConnectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off still makes the inflater build layout params for the parent's
    // type, while the next step does the attaching. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.home_connected_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeConnectedViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is stored in id before each lookup, so a null result breaks out of this labelled
    // block with id naming the absent view, skipping the return and reaching the throw. Lookups
    // run in a fixed order and only the first failure is reported: if both tv_download and
    // tv_upload are absent, the message names tv_download.
    missingId: {
      id = R.id.add_connect_time_item_view;
      // findChildViewById searches the root's descendants but not the root itself. The generic
      // result is cast to the declared type on assignment, so a view with this ID but another
      // class throws ClassCastException.
      AddConnectTimeItemView addConnectTimeItemView = ViewBindings.findChildViewById(rootView, id);
      if (addConnectTimeItemView == null) {
        break missingId;
      }

      id = R.id.connect_info_view;
      LinearLayout connectInfoView = ViewBindings.findChildViewById(rootView, id);
      if (connectInfoView == null) {
        break missingId;
      }

      id = R.id.disconnect_button;
      ImageView disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.fl_remain_time_view;
      FrameLayout flRemainTimeView = ViewBindings.findChildViewById(rootView, id);
      if (flRemainTimeView == null) {
        break missingId;
      }

      id = R.id.img_home_time_guide;
      ImageView imgHomeTimeGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeTimeGuide == null) {
        break missingId;
      }

      id = R.id.iv_download_link;
      ImageView ivDownloadLink = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadLink == null) {
        break missingId;
      }

      id = R.id.iv_upload_link;
      ImageView ivUploadLink = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadLink == null) {
        break missingId;
      }

      id = R.id.space_disconnect_button;
      // Declared as plain View, so a view of any class carrying this ID satisfies the lookup.
      View spaceDisconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceDisconnectButton == null) {
        break missingId;
      }

      id = R.id.tv_connect_remain_time;
      TextView tvConnectRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_discounting;
      TextView tvDiscounting = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscounting == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_link;
      TextView tvDownloadLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLink == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_link;
      TextView tvUploadLink = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLink == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children were found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-ID error.
      return new HomeConnectedViewBinding((ConstraintLayout) rootView, addConnectTimeItemView,
          connectInfoView, disconnectButton, flRemainTimeView, imgHomeTimeGuide, ivDownloadLink,
          ivUploadLink, spaceDisconnectButton, tvConnectRemainTime, tvDiscounting, tvDownload,
          tvDownloadLink, tvUpload, tvUploadLink);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
