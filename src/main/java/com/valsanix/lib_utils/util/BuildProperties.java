package com.valsanix.lib_utils.util;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * Reads a constant of the app's BuildConfig (BASE_URL, DEBUG, VERSION_NAME, ...) by name, so
 * library code need not depend on the app module.
 */
public class BuildProperties {
    private static final String BUILD_CONFIG_CLASS = "com.valsanix.feature.BuildConfig";

    /**
     * The value of the named BuildConfig field, or null when the class or field is missing.
     */
    public static Object getBuildConfigValue(Context context, String fieldName) {
        try {
            ClassLoader loader = context != null ? context.getClassLoader() : BuildProperties.class.getClassLoader();
            Class<?> clazz = Class.forName(BUILD_CONFIG_CLASS, true, loader);
            Field field = clazz.getField(fieldName);
            return field.get(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
