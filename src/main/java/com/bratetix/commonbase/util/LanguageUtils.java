/*
 * Switches an app context to a chosen language by setting both the context's configuration locale
 * and the JVM default locale.
 */
package com.bratetix.commonbase.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtils {
    public static final String LANGUAGE_ZH = "zh";
    public static final String LANGUAGE_EN = "en";
    public static final String LANGUAGE_IN = "id";

    /**
     * Maps "zh" to simplified Chinese, "id" to Indonesian, and "en" or any other code to English,
     * then returns a new context built from the changed configuration, which the caller must use
     * for the language to apply. A null lang throws NullPointerException from the switch.
     */
    public static Context attachBaseContext(Context context, String lang) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        switch (lang) {
            case LANGUAGE_EN:
                configuration.setLocale(Locale.ENGLISH);
                Locale.setDefault(Locale.ENGLISH);
                break;
            case LANGUAGE_IN:
                configuration.setLocale(new Locale("id"));
                Locale.setDefault(new Locale("id"));
                break;
            case LANGUAGE_ZH:
                configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
                break;
            default:
                configuration.setLocale(Locale.ENGLISH);
                Locale.setDefault(Locale.ENGLISH);
                break;
        }
        return context.createConfigurationContext(configuration);
    }
}
