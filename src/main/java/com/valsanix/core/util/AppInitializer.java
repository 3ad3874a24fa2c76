/*
 * init keeps the given Context in a public field and reads the saved language type through SPUtil,
 * falling back to "2".
 */
package com.valsanix.core.util;

import android.content.Context;

import com.valsanix.lib_utils.util.SPUtil;

public class AppInitializer {
    public Context context;

    public void init(Context context) {
        this.context = context;
        String languageType = SPUtil.get(IntentKeys.LANGUAGE_TYPE,"2");
    }

    public final void report(String category, String message) {
    }
}
