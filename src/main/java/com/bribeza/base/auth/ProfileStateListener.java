package com.bribeza.base.auth;

/** Told, on the main thread, when the user's profile changes. */
public interface ProfileStateListener {
    void onProfileStateChanged();
}
