/*
 * Holds typed references to the views of the activity_summary layout, rooted in a FrameLayout. The
 * views are a result content area, a region icon and name, a back icon, a speed row, a banner
 * container, a connected-time label, and two totals shown in YoloTextView. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated root to bind.
 * bind resolves the nine ids in declaration order, and the first null lookup aborts with a
 * NullPointerException naming the missing id, so every public field of a returned binding is
 * non-null.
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
import com.teltatix.net.common.ui.YoloTextView;

public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clResultContent;

  @NonNull
  public final ImageView ivSummaryRegionsIcon;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llMainSpeed;

  /**
   * Typed as FrameLayout, so the view declared under rl_summary_ad_banner_container must be a
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout rlSummaryAdBannerContainer;

  @NonNull
  public final TextView tvSummaryConnectedTime;

  @NonNull
  public final TextView tvSummaryRegionsName;

  /**
   * Both totals use the custom YoloTextView type, so the layout must declare these two ids with
   * that class or a subclass, or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final YoloTextView tvSummaryTotalDownload;

  @NonNull
  public final YoloTextView tvSummaryTotalUpload;

  private ActivitySummaryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clResultContent, @NonNull ImageView ivSummaryRegionsIcon,
      @NonNull ImageView ivToolbarBack, @NonNull LinearLayout llMainSpeed,
      @NonNull FrameLayout rlSummaryAdBannerContainer, @NonNull TextView tvSummaryConnectedTime,
      @NonNull TextView tvSummaryRegionsName, @NonNull YoloTextView tvSummaryTotalDownload,
      @NonNull YoloTextView tvSummaryTotalUpload) {
    this.rootView = rootView;
    this.clResultContent = clResultContent;
    this.ivSummaryRegionsIcon = ivSummaryRegionsIcon;
    this.ivToolbarBack = ivToolbarBack;
    this.llMainSpeed = llMainSpeed;
    this.rlSummaryAdBannerContainer = rlSummaryAdBannerContainer;
    this.tvSummaryConnectedTime = tvSummaryConnectedTime;
    this.tvSummaryRegionsName = tvSummaryRegionsName;
    this.tvSummaryTotalDownload = tvSummaryTotalDownload;
    this.tvSummaryTotalUpload = tvSummaryTotalUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment; the returned root is not yet in
    // any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root itself. The optional addView afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so when several ids are missing only the first one in this
    // order is reported.
    missingId: {
      id = R.id.cl_result_content;
      ConstraintLayout clResultContent = ViewBindings.findChildViewById(rootView, id);
      if (clResultContent == null) {
        break missingId;
      }

      id = R.id.iv_summary_regions_icon;
      ImageView ivSummaryRegionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryRegionsIcon == null) {
        break missingId;
      }

      // The iv_toolbar_back id also appears in the regions binding. Here it is resolved only among
      // this root's descendants.
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ll_main_speed;
      LinearLayout llMainSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llMainSpeed == null) {
        break missingId;
      }

      id = R.id.rl_summary_ad_banner_container;
      FrameLayout rlSummaryAdBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSummaryAdBannerContainer == null) {
        break missingId;
      }

      id = R.id.tv_summary_connected_time;
      TextView tvSummaryConnectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryConnectedTime == null) {
        break missingId;
      }

      id = R.id.tv_summary_regions_name;
      TextView tvSummaryRegionsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryRegionsName == null) {
        break missingId;
      }

      id = R.id.tv_summary_total_download;
      YoloTextView tvSummaryTotalDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalDownload == null) {
        break missingId;
      }

      id = R.id.tv_summary_total_upload;
      YoloTextView tvSummaryTotalUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalUpload == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and it is reached only after all nine views were
      // found.
      return new ActivitySummaryBinding((FrameLayout) rootView, clResultContent, ivSummaryRegionsIcon,
          ivToolbarBack, llMainSpeed, rlSummaryAdBannerContainer, tvSummaryConnectedTime,
          tvSummaryRegionsName, tvSummaryTotalDownload, tvSummaryTotalUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
