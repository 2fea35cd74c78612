package com.bribeza.base.auth;

/** Told, on the main thread, when the signed-in user changes. */
public interface AuthStateListener {
    void onAuthStateChanged();
}
