/*
 * Stores the user's chosen language in cache storage and applies it to contexts, resources and
 * activities. getSavedLanguage falls back to a device-derived default, and wrapContext and
 * getLocale turn the saved code into a Locale, mapping zh-TW and zh-CN to region locales.
 * startActivityWithLanguage saves a new choice and restarts the task. recreateIfLanguageChanged
 * and applyLayoutDirection let an existing activity catch up with a language that changed after it
 * was created.
 */
package com.bribeza.base.localization;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;

import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.cache.storage.CacheStorage;

import java.util.Locale;

public class LocaleUtils {

    public static void startActivityWithLanguage(Activity activity, String language, Intent intent) {
        if (TextUtils.isEmpty(language)) {
            // fall back to the default language
            language = getDefaultLanguage();
        }

        // Picking the language that is already saved does nothing: no save and no restart.
        if (isCurrentLanguage(language)) {
            return;
        }

        saveLanguage(language);
        // CLEAR_TASK with NEW_TASK finishes the activities in the task before the intent starts,
        // so no existing screen keeps the old language's resources.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static boolean isAtLeastJellyBeanMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    private static boolean isCurrentLanguage(String language) {
        return TextUtils.equals(language, getSavedLanguage());
    }

    public static void recreateIfLanguageChanged(final Activity activity, String savedLanguage) {
        if (!isAtLeastJellyBeanMr1()) {
            return;
        }
        // savedLanguage is a value the activity captured earlier; when it differs from the stored
        // one, recreate is posted to the current thread's looper instead of being called directly,
        // so it runs after the current message finishes.
        if (!LocaleUtils.isCurrentLanguage(savedLanguage)) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    activity.recreate();
                }
            });
        }
    }

    public static Context wrapContext(Context context) {
        if (!isAtLeastJellyBeanMr1()) {
            return context;
        }

        String language = LocaleUtils.getSavedLanguage();
        Locale locale = new Locale(language);
        if (LanguageCodes.CHINESE_TAIWAN.equals(language)) {
            locale = Locale.TAIWAN;
        }

        if (LanguageCodes.SIMPLIFIED_CHINESE.equals(language)) {
            locale = Locale.CHINA;
        }

        final Configuration resConfig = context.getResources().getConfiguration();
        // The locale also sets the layout direction, so languages such as ar or fa get
        // right-to-left layout; Locale.setDefault, and LocaleList.setDefault on API 24 and up,
        // change the process-wide default as well.
        resConfig.setLocale(locale);
        resConfig.setLayoutDirection(resConfig.locale);
        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.setDefault(new LocaleList(locale));
        }
        return context.createConfigurationContext(resConfig);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void applyLayoutDirection(Activity activity) {
        if (!LocaleUtils.isAtLeastJellyBeanMr1()) {
            return;
        }
        final int direction = activity.getResources().getConfiguration().getLayoutDirection();
        // The decor view is updated only when its direction differs from the resource
        // configuration's, for example after a switch to a right-to-left language.
        if (direction != activity.getWindow().getDecorView().getLayoutDirection()) {
            activity.getWindow().getDecorView().setLayoutDirection(direction);
        }
    }

    public static String getSavedLanguage() {
        return CacheStorage.getString(LanguageCodes.KEY_SAVE_LANGUAGE,
                getDefaultLanguage());
    }

    private static void saveLanguage(String language) {
        CacheStorage.put(LanguageCodes.KEY_SAVE_LANGUAGE, language);
    }

    /**
     * get app's current language locale
     */
    public static Locale getLocale() {
        final String language = CacheStorage.getString(LanguageCodes.KEY_SAVE_LANGUAGE,
                getDefaultLanguage());
        // An empty saved or default value falls back to the system locale; "zh-TW" and "zh-CN"
        // become region locales, and any other code becomes a language-only Locale.
        if (TextUtils.isEmpty(language)) {
            return Resources.getSystem().getConfiguration().locale;
        }

        if (LanguageCodes.CHINESE_TAIWAN.equals(language)) {
            return Locale.TAIWAN;
        }

        if (LanguageCodes.SIMPLIFIED_CHINESE.equals(language)) {
            return Locale.CHINA;
        }

        final Locale locale = new Locale(language);
        return locale;
    }

    /**
     * get localized resources using app's current language
     */
    public static Resources getLocalizedResources(Context context) {
        final Resources res = context.getResources();
        // Updates a copy of the configuration and writes it back with updateConfiguration, so the
        // returned object is the context's own Resources, now updated, not a new one.
        final Configuration configuration = new Configuration(res.getConfiguration());
        configuration.locale = getLocale();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    private static String getDefaultLanguage() {
        // Reads the device language through the application singleton, so
        // ProxyBaseApplication.INSTANCE must be set; any code other than "zh" is returned
        // unchanged.
        final ProxyBaseApplication client = ProxyBaseApplication.INSTANCE;
        String lang = com.bribeza.base.util.DeviceUtil.getLanguage(client.getAppContext());
        // For "zh", the second lookup selects zh-TW only when it returns exactly "TW_zh"; any
        // other value becomes zh-CN.
        if (lang.equals("zh")) {
            String locale = com.bribeza.base.util.DeviceUtil.getCountryLanguage(client.getAppContext());
            if (locale.equals("TW_zh")) {
                lang = LanguageCodes.CHINESE_TAIWAN;
            } else {
                lang = LanguageCodes.SIMPLIFIED_CHINESE;
            }
        }
        return lang;
    }
}
