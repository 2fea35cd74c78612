// Stand-in for FirebaseApp (com.google.firebase:firebase-common). The real SDK is served, but once
// configured its services contact Google's servers, which may not be reached here. This one only
// holds the application context; it reads no google-services config and connects nowhere.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
