/*
 * Base activity that locks the screen to portrait, hides the soft keyboard when views other than
 * text fields are touched, and routes runtime permission results through PermissionUtils. If a
 * denial includes a permanently denied permission, it opens a rationale dialog under request code
 * 428. While resumed, the activity is registered with AppUtil as alive, and that registration is
 * cleared to null on pause.
 */
package com.teltatix.net.common.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribeza.base.R;
import com.bribeza.base.localization.LocalizationActivity;
import com.bribeza.base.permission.PermissionUtils;
import com.bribeza.base.util.AppUtil;
import com.bribeza.base.util.LogUtils;

import java.util.List;

public class BaseActivity extends LocalizationActivity implements
        PermissionUtils.PermissionCallbacks {

  private static final String TAG = BaseActivity.class.getName();
  /**
   * Request code given to the permanently-denied rationale dialog, so its result can be told apart
   * from other requests.
   */
  private static final int PERMANENTLY_DENIED_REQUEST_CODE = 428;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    // 最外层的
    View parentView = getWindow().getDecorView();
    // 设置点击消除键盘
    setTouchListener(parentView);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Forward results to PermissionUtils
    PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }


  @Override
  public void onPermissionGranted(int requestCode, List<String> perms) {
    LogUtils.debug(TAG, perms.size() + " permissions granted.");
  }

  @Override
  public void onPermissionDenied(int requestCode, List<String> perms) {
    LogUtils.error(TAG, perms.size() + " permissions denied.");
    // The rationale dialog opens only when PermissionUtils reports a permanently denied
    // permission; any other denial is only logged.
    if (PermissionUtils.somePermissionsPermanentlyDenied(this, perms)) {
      PermissionUtils.onPermissionsPermanentlyDenied(this, getString(R.string.rationale_content),
              getString(R.string.rationale_title), getString(android.R.string.ok),
              getString(android.R.string.cancel), PERMANENTLY_DENIED_REQUEST_CODE);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    AppUtil.setAppIsAlive(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    AppUtil.setAppIsAlive(null);
  }

  /**
   * 点击消除键盘.
   */
  protected void setTouchListener(View view) {
    if (view == null) {
      return;
    }
    // EditText views get no listener, so touching a text field leaves the keyboard alone while
    // touching anything else hides it. setOnTouchListener replaces any touch listener already set
    // on those views.
    if (!(view instanceof EditText)) {
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
          // Returning false leaves the event unconsumed, so normal click and scroll handling still
          // runs.
          return false;
        }
      });
    }

    // If a layout container, iterate over children and seed recursion.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View innerView = ((ViewGroup) view).getChildAt(i);
        setTouchListener(innerView);
      }
    }
  }
}
