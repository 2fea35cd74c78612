package com.bribeza.base.localization;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen in the app's saved language: the context is wrapped in that locale, and a screen that
 * comes back after the language was switched is rebuilt.
 */
public class LocalizationActivity extends AppCompatActivity {

    private String currentLanguage;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentLanguage = LocaleUtils.getSavedLanguage();
        LocaleUtils.applyLayoutDirection(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocaleUtils.recreateIfLanguageChanged(this, currentLanguage);
    }
}
