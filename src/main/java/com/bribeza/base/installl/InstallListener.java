/*
 * Callback for an install lookup with result, failure and cancellation outcomes.
 */
package com.bribeza.base.installl;

import com.bribeza.base.installl.bean.InstallInfoBean;

public interface InstallListener {

    void onResult(boolean isNewInstall, InstallInfoBean installInfoBean);

    void onFail();

    void onCancel();
}
