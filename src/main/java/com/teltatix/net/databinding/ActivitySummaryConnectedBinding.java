/*
 * Holds typed references to the views of the activity_summary_connected layout, rooted in a
 * ConstraintLayout. The views are a region flag, a guide image, a connect-info group, an
 * AddConnectTimeItemView, the summaryX and summaryY views, and three text labels for time and
 * totals. The inflate overloads build the view tree and feed it to bind, which looks up the nine
 * required ids one by one. A missing id stops the lookup and throws a NullPointerException with
 * that id's resource name; otherwise the constructor stores every view in a final field.
 */
package com.teltatix.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.net.R;
import com.teltatix.net.time.AddConnectTimeItemView;

public final class ActivitySummaryConnectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgConnectRegionFlag;

  @NonNull
  public final ImageView imgHomeTimeGuide;

  @NonNull
  public final ConstraintLayout layoutConnectInfo;

  /**
   * A custom view type, so the layout must declare summary_add_time_view_container with
   * AddConnectTimeItemView or a subclass.
   */
  @NonNull
  public final AddConnectTimeItemView summaryAddTimeViewContainer;

  /**
   * Kept as a plain View, so any view class under summary_x satisfies the binding.
   */
  @NonNull
  public final View summaryX;

  @NonNull
  public final TextView summaryY;

  @NonNull
  public final TextView tvSummaryConnectedTime;

  /**
   * Unlike ActivitySummaryBinding, these totals are plain TextViews, so the two bindings differ in
   * type even though they share these ids.
   */
  @NonNull
  public final TextView tvSummaryTotalDownload;

  @NonNull
  public final TextView tvSummaryTotalUpload;

  private ActivitySummaryConnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgConnectRegionFlag, @NonNull ImageView imgHomeTimeGuide,
      @NonNull ConstraintLayout layoutConnectInfo,
      @NonNull AddConnectTimeItemView summaryAddTimeViewContainer, @NonNull View summaryX,
      @NonNull TextView summaryY, @NonNull TextView tvSummaryConnectedTime,
      @NonNull TextView tvSummaryTotalDownload, @NonNull TextView tvSummaryTotalUpload) {
    this.rootView = rootView;
    this.imgConnectRegionFlag = imgConnectRegionFlag;
    this.imgHomeTimeGuide = imgHomeTimeGuide;
    this.layoutConnectInfo = layoutConnectInfo;
    this.summaryAddTimeViewContainer = summaryAddTimeViewContainer;
    this.summaryX = summaryX;
    this.summaryY = summaryY;
    this.tvSummaryConnectedTime = tvSummaryConnectedTime;
    this.tvSummaryTotalDownload = tvSummaryTotalDownload;
    this.tvSummaryTotalUpload = tvSummaryTotalUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree built with a null parent; the caller adds getRoot() to its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout root. The optional addView afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_summary_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryConnectedBinding bind(@NonNull View rootView) {
    int id;
    // Example: if img_home_time_guide is absent, img_connect_region_flag passes and id becomes
    // R.id.img_home_time_guide. The lookup returns null, and the exception message ends with
    // ":id/img_home_time_guide".
    missingId: {
      id = R.id.img_connect_region_flag;
      ImageView imgConnectRegionFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectRegionFlag == null) {
        break missingId;
      }

      id = R.id.img_home_time_guide;
      ImageView imgHomeTimeGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeTimeGuide == null) {
        break missingId;
      }

      id = R.id.layout_connect_info;
      ConstraintLayout layoutConnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectInfo == null) {
        break missingId;
      }

      id = R.id.summary_add_time_view_container;
      AddConnectTimeItemView summaryAddTimeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryAddTimeViewContainer == null) {
        break missingId;
      }

      id = R.id.summary_x;
      View summaryX = ViewBindings.findChildViewById(rootView, id);
      if (summaryX == null) {
        break missingId;
      }

      id = R.id.summary_y;
      TextView summaryY = ViewBindings.findChildViewById(rootView, id);
      if (summaryY == null) {
        break missingId;
      }

      id = R.id.tv_summary_connected_time;
      TextView tvSummaryConnectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryConnectedTime == null) {
        break missingId;
      }

      id = R.id.tv_summary_total_download;
      TextView tvSummaryTotalDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalDownload == null) {
        break missingId;
      }

      id = R.id.tv_summary_total_upload;
      TextView tvSummaryTotalUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalUpload == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root throws
      // a ClassCastException here.
      return new ActivitySummaryConnectedBinding((ConstraintLayout) rootView, imgConnectRegionFlag,
          imgHomeTimeGuide, layoutConnectInfo, summaryAddTimeViewContainer, summaryX, summaryY,
          tvSummaryConnectedTime, tvSummaryTotalDownload, tvSummaryTotalUpload);
    }
    // Reached only by a break, and each break follows an assignment to id, so id always holds the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
