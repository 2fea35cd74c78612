/*
 * Holds typed references to the seven child views of the home_unconnect_view layout, whose root
 * must be a ConstraintLayout. Both inflate overloads end in bind, which looks each child up by ID.
 * bind throws a NullPointerException naming the first ID it cannot find, and otherwise hands the
 * views to the private constructor, so each public field is non-null.
 */
package com.teltatix.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teltatix.net.R;

public final class HomeUnconnectViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants, so this is a nested ConstraintLayout distinct from
   * rootView even though the two share a type.
   */
  @NonNull
  public final ConstraintLayout connectButton;

  @NonNull
  public final ImageView imgCotGuideFinger;

  @NonNull
  public final AppCompatImageView ivRocket;

  @NonNull
  public final AppCompatImageView ivUnconnectHead;

  @NonNull
  public final LottieAnimationView lavConnecting;

  @NonNull
  public final LottieAnimationView lightLottieAnim;

  @NonNull
  public final TextView tapConnectButton;

  /**
   * Private: bind is the only caller and has already checked every argument for null.
   */
  private HomeUnconnectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout connectButton, @NonNull ImageView imgCotGuideFinger,
      @NonNull AppCompatImageView ivRocket, @NonNull AppCompatImageView ivUnconnectHead,
      @NonNull LottieAnimationView lavConnecting, @NonNull LottieAnimationView lightLottieAnim,
      @NonNull TextView tapConnectButton) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.imgCotGuideFinger = imgCotGuideFinger;
    this.ivRocket = ivRocket;
    this.ivUnconnectHead = ivUnconnectHead;
    this.lavConnecting = lavConnecting;
    this.lightLottieAnim = lightLottieAnim;
    this.tapConnectButton = tapConnectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeUnconnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeUnconnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off keeps the parent's layout params and leaves the add
    // to the next step. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_unconnect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeUnconnectViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so breaking out on a null result leaves it holding the
    // missing ID for the code after the block. If connect_button and iv_rocket are both absent,
    // only connect_button is named.
    missingId: {
      id = R.id.connect_button;
      ConstraintLayout connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.img_cot_guide_finger;
      ImageView imgCotGuideFinger = ViewBindings.findChildViewById(rootView, id);
      if (imgCotGuideFinger == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      AppCompatImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.iv_unconnect_head;
      AppCompatImageView ivUnconnectHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUnconnectHead == null) {
        break missingId;
      }

      id = R.id.lav_connecting;
      // Both animation views are typed LottieAnimationView, so a view of another class under
      // either ID throws ClassCastException on assignment instead of being reported as missing.
      LottieAnimationView lavConnecting = ViewBindings.findChildViewById(rootView, id);
      if (lavConnecting == null) {
        break missingId;
      }

      id = R.id.light_lottie_anim;
      LottieAnimationView lightLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lightLottieAnim == null) {
        break missingId;
      }

      id = R.id.tap_connect_button;
      TextView tapConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (tapConnectButton == null) {
        break missingId;
      }

      return new HomeUnconnectViewBinding((ConstraintLayout) rootView, connectButton,
          imgCotGuideFinger, ivRocket, ivUnconnectHead, lavConnecting, lightLottieAnim,
          tapConnectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
