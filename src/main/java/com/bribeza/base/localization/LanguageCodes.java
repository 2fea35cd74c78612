/*
 * Defines the storage key for the chosen app language and the language code strings it is compared
 * against. LocaleUtils matches CHINESE_TAIWAN and SIMPLIFIED_CHINESE specially and passes every
 * other code to new Locale as given, so any code added here must be a plain language code unless
 * LocaleUtils also maps it.
 */
package com.bribeza.base.localization;

public class LanguageCodes {

    public static final String KEY_PREFIX = "sp_key_setting_";
    /**
     * Resolves to "sp_key_setting_save_language"; renaming it makes earlier saved choices
     * unreadable, so getSavedLanguage would fall back to the device default.
     */
    public static final String KEY_SAVE_LANGUAGE = KEY_PREFIX + "save_language";

    public static final String ENGLISH = "en";
    /**
     * Only this code and SIMPLIFIED_CHINESE carry a region; LocaleUtils maps them to Locale.TAIWAN
     * and Locale.CHINA because new Locale("zh-TW") would treat the whole string as a language.
     */
    public static final String CHINESE_TAIWAN = "zh-TW";
    public static final String SIMPLIFIED_CHINESE = "zh-CN";
    public static final String SPANISH = "es";
    /**
     * Saved values are compared with TextUtils.equals, so they must use this exact string ("in"),
     * not another code for the same language.
     */
    public static final String INDONESIAN = "in";
    public static final String PORTUGUESE = "pt";
    public static final String RUSSIAN = "ru";
    public static final String FRENCH = "fr";
    public static final String GERMAN = "de";
    public static final String VIETNAMESE = "vi";
    public static final String THAI = "th";
    public static final String KOREAN = "ko";
    public static final String ARABIC = "ar";
    public static final String TURKISH = "tr";
    public static final String JAPANESE = "ja";

    public static final String DUTCH = "nl";
    public static final String ITALIAN = "it";
    public static final String DANISH = "da";
    public static final String ROMANIAN = "ro";
    public static final String FINNISH = "fi";
    public static final String CZECH = "cs";
    public static final String NORWEGIAN = "no";
    public static final String GREEK = "el";
    public static final String SWEDISH = "sv";

    public static final String HINDI = "hi";
    public static final String LUBA_KATANGA = "lu";
    public static final String MALAY = "ms";
    public static final String SLOVAK = "sk";
    public static final String SLOVENIAN = "sl";
    public static final String INTERLINGUE = "ie";
    public static final String BASQUE = "eu";
    public static final String CATALAN = "ca";
    public static final String GALICIAN = "gl";
    public static final String ICELANDIC = "is";
    public static final String PERSIAN = "fa";
}
