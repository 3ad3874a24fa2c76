/*
 * Returns a context whose resources resolve for one given locale. The base configuration is copied
 * first, so density, orientation and other settings carry over. setLocales then leaves that locale
 * as the only entry in the list.
 */
package com.valsanix.core.ui.baseview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

/**
 * A context whose resources use the given locale, for attachBaseContext.
 */
public final class LocaleWrapper {

    private LocaleWrapper() {
    }

    public static Context wrap(Context base, Locale locale) {
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(config);
    }
}
