/*
 * Keeps one shared auth manager, created lazily through a holder class. On a user-info update it
 * clears the signed-in user and shows a toast chosen by the result code.
 */
package com.teltatix.net.common.auth;

import com.blankj.utilcode.util.ToastUtils;
import com.teltatix.net.common.R;
import com.bribeza.base.auth.BaseAuthManager;

public class AuthManager extends BaseAuthManager {

  private AuthManager() {

  }

  public static AuthManager newInstance() {
    return SingletonHolder.INSTANCE;
  }

  public void signOut() {
    updateAndSaveUser(null);
  }

  @Override
  public void updateUserInfo(int result) {
    // The user is cleared and re-initialized before any toast is chosen. Codes other than 1, 6, 9
    // and 72 reset state without showing a message.
    signOut();
    initUserInfo();
    switch (result) {
      case 1:
        ToastUtils.showShort(R.string.identify_error);
        break;
      case 6:
        ToastUtils.showShort(R.string.token_expired);
        break;
      case 9:
        ToastUtils.showShort(R.string.forbidden_user);
        break;
      case 72:
        ToastUtils.showShort(R.string.invalid_account_remind_message);
        break;
      default:
        break;
    }
  }

  private static class SingletonHolder {

    private static final AuthManager INSTANCE = new AuthManager();
  }
}
