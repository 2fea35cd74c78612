/*
 * Declares one no-argument, no-result callback for completion notification.
 */
package com.bribeza.base.auth;

public interface AuthCallback {

    void onComplete();
}
