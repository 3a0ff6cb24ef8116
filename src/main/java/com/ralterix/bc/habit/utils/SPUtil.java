/*
 * Gives the app one settings object over the private habit_settings SharedPreferences file. The
 * object is built lazily from the application context on the first getInstance call, and callers
 * read and write values through the PrefsReader that prefs() returns.
 */
package com.ralterix.bc.habit.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, one instance per app, kept in its SharedPreferences.
 */
public class SPUtil {

    private static SPUtil instance;
    private final PrefsReader prefs;

    private SPUtil(Context context) {
        prefs = new PrefsReader(context.getSharedPreferences("habit_settings", Context.MODE_PRIVATE));
    }

    public static synchronized SPUtil getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's, so the singleton keeps
            // no activity alive.
            instance = new SPUtil(context.getApplicationContext());
        }
        return instance;
    }

    public PrefsReader prefs() {
        return prefs;
    }

    /**
     * Reads and writes single values; a write is stored at once.
     */
    public static class PrefsReader {
        private final SharedPreferences preferences;

        PrefsReader(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            // commit, unlike apply, blocks the calling thread until the write is done.
            preferences.edit().putBoolean(key, value).commit();
        }
    }
}
