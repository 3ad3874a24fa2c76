/*
 * Uses reflection to reach Android framework internals. It finds and caches the current
 * ActivityThread object, reads that object's Instrumentation, and can replace the mInstrumentation
 * field of a given object. getField, setField and invoke look up members declared on the exact
 * class passed, make them accessible, then read, write or call them. Failures are printed and
 * leave the cached values unchanged.
 */
package com.valsanix.lib_utils.util;

import android.app.Instrumentation;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {
    public static Object sActivityThread;
    public static Instrumentation sInstrumentation;

    public static Object getActivityThread() {
        if (sActivityThread == null) {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = null;
                try {
                    // The static sCurrentActivityThread field is tried first, and any failure
                    // falls through to the thread-local lookup.
                    activityThread = getField(activityThreadClass, null,"sCurrentActivityThread");
                } catch (Exception e) {
                }
                if (activityThread == null) {
                    ThreadLocal<Object>  sThreadLocal = (ThreadLocal<Object> ) getField(activityThreadClass, null,  "sThreadLocal");
                    // ThreadLocal.get() returns the value for the calling thread, so this fallback
                    // depends on which thread calls it.
                    activityThread = sThreadLocal.get();
                }
                // A null result is cached too, so the next call tries the lookup again.
                sActivityThread = activityThread;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sActivityThread;
    }

    public static Object getField(Class<?> clz, Object targetObject, String fieldName) throws Exception{
        Field field = clz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(targetObject);
    }

    public static Object invoke(Class<?> clz, Object targetObject, String name, Object... args) throws Exception {
        Class<?>[] argsClass = null;
        if (args != null) {
            argsClass = new Class[args.length];
            for (int i = 0, j = args.length; i < j; i++) {
                // Parameter types are the arguments' runtime classes, so a method declared with
                // primitive or supertype parameters is not found, and a null argument throws
                // NullPointerException.
                argsClass[i] = args[i].getClass();
            }
        }
        Method method = clz.getDeclaredMethod(name, argsClass);
        method.setAccessible(true);
        return method.invoke(targetObject, args);
    }

    public static void setField(Class<?> clz, Object targetObject, String fieldName, Object value) throws Exception{
        Field field = clz.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(targetObject, value);
    }

    public static Instrumentation getInstrumentation(Context context) {
        if (getActivityThread() != null) {
            try {
                // Reads the Instrumentation from the cached thread object; on failure the previous
                // value is returned.
                sInstrumentation = (Instrumentation) invoke(sActivityThread.getClass(), sActivityThread,"getInstrumentation");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sInstrumentation;
    }

    public static void setInstrumentation(Object instance, Instrumentation instrumentation) {
        try {
            setField(instance.getClass(), instance, "mInstrumentation", instrumentation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
