/*
 * View binding for the update_version_pop layout. inflate and bind find the three text views by id
 * and hold them with the root LinearLayout. If a view is missing, binding throws a
 * NullPointerException that names the missing id. The root must be a LinearLayout, or the cast in
 * the constructor fails.
 */
package com.teltatix.net.NeoTionMonoGrand;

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
 * Binding of update_version_pop, under the name UpdatePopup uses: EthnoSocioMain is the title, TordeRel the text, PhotoMilliGrand the button.
 */
public final class AeroShipPostGrand implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView EthnoSocioMain;

  @NonNull
  public final TextView TordeRel;

  @NonNull
  public final TextView PhotoMilliGrand;

  private AeroShipPostGrand(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.EthnoSocioMain = required(rootView, R.id.tvTitle);
    this.TordeRel = required(rootView, R.id.tvSubTitle);
    this.PhotoMilliGrand = required(rootView, R.id.single_ok);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeroShipPostGrand inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller must add getRoot()
    // where it belongs.
    return bind(inflater.inflate(R.layout.update_version_pop, null, false));
  }

  @NonNull
  public static AeroShipPostGrand bind(@NonNull View rootView) {
    return new AeroShipPostGrand(rootView);
  }

  private static <T extends View> T required(View rootView, int id) {
    // findChildViewById looks for the id among the root's child views, and a null result means the
    // layout lacks that view.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
