/*
 * Dialog fragment base that catches and prints any Throwable from its activity-created, show and
 * dismiss calls instead of letting it propagate. It also ignores show requests while the fragment
 * is already added.
 */
package com.teltatix.net.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseDialogFragment extends DialogFragment {

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    try {
      super.onActivityCreated(savedInstanceState);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @Override
  public void dismiss() {
    try {
      super.dismiss();
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @Override
  public int show(FragmentTransaction transaction, String tag) {
    // An added fragment is not shown a second time. This method returns -1 here and also when
    // super throws; otherwise it returns the result of super.
    if (isAdded()) {
      return -1;
    }
    try {
      return super.show(transaction, tag);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return -1;
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    if (isAdded()) {
      return;
    }
    try {
      super.show(manager, tag);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showNow(FragmentManager manager, String tag) {
    if (isAdded()) {
      return;
    }
    try {
      super.showNow(manager, tag);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
