/*
 * Declares one no-argument, no-result completion callback, shaped like AuthCallback.
 */
package com.bribeza.base.auth;

public interface AuthListener {

    void onComplete();
}
