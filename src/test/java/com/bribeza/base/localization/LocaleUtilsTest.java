/*
 * Tests saving the app language and how screens pick it up. The first test switches to French and
 * checks four things: the restart intent, the saved code, a new screen's locale, and a rebuilt
 * older screen. The second shows that choosing the current language starts nothing, and that a
 * hyphenated code maps to its region. The third shows a Taiwan device getting Traditional Chinese
 * when nothing has been saved.
 */
package com.bribeza.base.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.cache.storage.CacheStorageTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleUtilsTest {

    @Before
    public void setUp() throws Exception {
        // Storage is reset before every test so a language saved by an earlier test cannot become
        // the starting language.
        CacheStorageTest.resetStorage();
        new ProxyBaseApplication.Builder().setApplication(RuntimeEnvironment.getApplication()).initSp().initHttp(null).build();
    }

    /**
     * Builds and fully starts a new activity, so its configuration shows the language saved at
     * that moment.
     */
    private LocalizationActivity start() {
        return Robolectric.buildActivity(LocalizationActivity.class).setup().get();
    }

    @Test
    public void switchSavesTheLanguageRestartsTheTaskAndLaterScreensUseIt() {
        ActivityController<LocalizationActivity> first = Robolectric.buildActivity(LocalizationActivity.class).setup();
        // With nothing saved and no qualifier, the starting locale is English.
        assertEquals("en", first.get().getResources().getConfiguration().getLocales().get(0).getLanguage());

        // A blank intent is passed; the started intent that follows is the one recorded by the
        // shadow.
        LocaleUtils.startActivityWithLanguage(first.get(), LanguageCodes.FRENCH, new Intent());

        Intent started = shadowOf(first.get()).getNextStartedActivity();
        assertNotNull(started);
        // The clear-task flag means the restart replaces the whole task rather than stacking on
        // top of it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("fr", LocaleUtils.getSavedLanguage());
        // A screen created after the switch starts in French without any extra step.
        assertEquals("fr", start().getResources().getConfiguration().getLocales().get(0).getLanguage());

        // The screen that was open before the switch is rebuilt when it comes back.
        LocalizationActivity before = first.get();
        // Pause then resume, and idling the main looper lets any queued recreation run before the
        // checks.
        first.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // assertNotSame shows the controller now holds a new instance, so the old screen was
        // rebuilt rather than merely resumed.
        assertNotSame(before, first.get());
        assertEquals("fr", first.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void sameLanguageStartsNothingAndHyphenatedTagsMapToTheirRegion() {
        LocalizationActivity activity = start();
        // Asking for the language already saved must start no activity, so the next started
        // activity is null.
        LocaleUtils.startActivityWithLanguage(activity, LocaleUtils.getSavedLanguage(), new Intent());
        assertNull(shadowOf(activity).getNextStartedActivity());

        LocaleUtils.startActivityWithLanguage(activity, LanguageCodes.CHINESE_TAIWAN, new Intent());
        // The Taiwan code yields Locale.TAIWAN, with both language and region, not just the
        // language.
        assertEquals(Locale.TAIWAN, LocaleUtils.getLocale());
        assertEquals(Locale.TAIWAN, start().getResources().getConfiguration().getLocales().get(0));
    }

    /**
     * The qualifier makes the simulated device Chinese with a Taiwan region, and with storage
     * reset nothing overrides that default.
     */
    @Test
    @Config(qualifiers = "zh-rTW")
    public void taiwanDeviceDefaultsToTraditionalChinese() {
        assertEquals(LanguageCodes.CHINESE_TAIWAN, LocaleUtils.getSavedLanguage());
        assertEquals(Locale.TAIWAN, start().getResources().getConfiguration().getLocales().get(0));
    }
}
