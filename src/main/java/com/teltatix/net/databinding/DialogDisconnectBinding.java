/*
 * Holds typed references to the views of the dialog_disconnect layout: a RelativeLayout root, an
 * inner LinearLayout, and two text views with the ids dialog_disconnect_no and
 * dialog_disconnect_ok. inflate builds the tree, and bind checks the three ids in order. It
 * returns a binding only when all three exist, otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.teltatix.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.net.R;

public final class DialogDisconnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id dialog_disconnect, which names an inner LinearLayout, not the root; the root
   * is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout dialogDisconnect;

  @NonNull
  public final TextView dialogDisconnectNo;

  @NonNull
  public final TextView dialogDisconnectOk;

  private DialogDisconnectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogDisconnect, @NonNull TextView dialogDisconnectNo,
      @NonNull TextView dialogDisconnectOk) {
    this.rootView = rootView;
    this.dialogDisconnect = dialogDisconnect;
    this.dialogDisconnectNo = dialogDisconnectNo;
    this.dialogDisconnectOk = dialogDisconnectOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree, so the caller must add getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives this layout's root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisconnectBinding bind(@NonNull View rootView) {
    int id;
    // Example: with dialog_disconnect_ok missing, the first two lookups succeed, the third breaks,
    // and the message names dialog_disconnect_ok.
    missingId: {
      id = R.id.dialog_disconnect;
      LinearLayout dialogDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisconnect == null) {
        break missingId;
      }

      id = R.id.dialog_disconnect_no;
      TextView dialogDisconnectNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisconnectNo == null) {
        break missingId;
      }

      id = R.id.dialog_disconnect_ok;
      TextView dialogDisconnectOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisconnectOk == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new DialogDisconnectBinding((RelativeLayout) rootView, dialogDisconnect,
          dialogDisconnectNo, dialogDisconnectOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
