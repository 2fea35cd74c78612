// Stand-in for FirebaseApp (com.google.firebase:firebase-common). The real SDK is served, but once
// configured its services contact Google's servers, which may not be reached here. This one reads no
// google-services config and connects nowhere: initializeApp only hands back the one app instance.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp instance = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return instance;
    }
}
