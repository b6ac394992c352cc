/*
 * Static wrapper over the app's default SharedPreferences. init must run before any get, put or
 * remove, otherwise checkInit throws. Writes use apply, so they are visible to later reads at once
 * while the disk write happens in the background.
 */
package com.belraria.palmutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Settings {

    private static final String TAG = "Settings";

    /**
     * Share preference for storage settings.
     */
    private static SharedPreferences mPreferences;

    public static void init(Context context) {
        // The application context is used so a passed-in Activity is not kept alive by this static
        // field; calling init again just replaces the reference.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void put(String key, int value) {
        checkInit();
        mPreferences.edit().putInt(key, value).apply();
    }

    public static int get(String key, int defaultValue) {
        checkInit();
        // Reading a key stored with another type throws ClassCastException: put("k", 5) selects
        // the int overload, so a later get("k", 0L) fails.
        return mPreferences.getInt(key, defaultValue);
    }


    public static void put(String key, boolean value) {
        checkInit();
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public static boolean get(String key, boolean defaultValue) {
        checkInit();
        return mPreferences.getBoolean(key, defaultValue);
    }

    public static void put(String key, long value) {
        checkInit();
        mPreferences.edit().putLong(key, value).apply();
    }

    public static long get(String key, long defaultValue) {
        checkInit();
        return mPreferences.getLong(key, defaultValue);
    }

    public static void put(String key, float value) {
        checkInit();
        mPreferences.edit().putFloat(key, value).apply();
    }

    public static float get(String key, float defaultValue) {
        checkInit();
        return mPreferences.getFloat(key, defaultValue);
    }

    public static void put(String key, String value) {
        checkInit();
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * The default, which may be null, is returned only when the key is absent.
     */
    public static String get(String key, String defaultValue) {
        checkInit();
        return mPreferences.getString(key, defaultValue);
    }


    /**
     * Removing a key that is not present changes nothing.
     */
    public static void remove(String key) {
        checkInit();
        mPreferences.edit().remove(key).apply();
    }

    private static void checkInit() {
        // Every accessor calls this first, so use before init fails fast here instead of with a
        // NullPointerException.
        if (mPreferences == null) throw new RuntimeException("Settingshas not initialize in application");
    }
}
