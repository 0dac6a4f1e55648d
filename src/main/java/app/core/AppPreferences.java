/*
 * Stores integer settings in the app's default SharedPreferences under keys built as group name,
 * underscore, key. The single instance opens the preferences on first use through the application
 * object, so callers need no Context. Reads and writes in the "default" group share this key
 * scheme, so a value saved with putDefaultInt is read back by getDefaultInt with the same key.
 */
package app.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.quanoto.removeemptyfolder.FolderApp;

public class AppPreferences {

    /**
     * Null until ensurePrefs runs; every read and write path calls ensurePrefs before touching it.
     */
    private SharedPreferences prefs;

    /**
     * The JVM creates the instance when this holder class is first loaded, which happens on the
     * first getInstance call.
     */
    private static class AppPreferencesHolder {
        private static AppPreferences instance = new AppPreferences();
        public static AppPreferences getInstance() {
            return instance;
        }
    }

    public static AppPreferences getInstance() {
        return AppPreferencesHolder.getInstance();
    }

    private AppPreferences() {
    }

    private void ensurePrefs() {
        if (prefs != null) {
            return;
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(FolderApp.getInstance());
    }

    public int getDefaultInt(String key, int defaultValue) {
        ensurePrefs();
        return getIntInGroup("default", key, defaultValue);
    }

    private int getIntInGroup(String category, String key, int defaultValue) {
        ensurePrefs();
        // Example: group "default" and key "app_rate_times" read the stored key
        // "default_app_rate_times".
        return prefs.getInt(category + "_" + key, defaultValue);
    }

    /**
     * Always false, so writeInt uses apply unless forceCommit is true.
     */
    private boolean shouldCommitSync() {
        return false;
    }

    public void putDefaultInt(String key, int value) {
        ensurePrefs();
        putIntInGroup("default", key, value);
    }

    private void putIntInGroup(String category, String key, int value) {
        ensurePrefs();
        writeInt(category, key, value, false);
    }

    private void writeInt(String category, String key, int value, boolean forceCommit) {
        // A null group or key drops the write without any error.
        if (category == null || key == null) {
            return;
        }

        ensurePrefs();
        // commit writes to disk before returning and blocks the caller; apply updates memory at
        // once and writes in the background.
        if (forceCommit || shouldCommitSync()) {
            prefs.edit().putInt(category + "_" + key, value).commit();
        } else {
            prefs.edit().putInt(category + "_" + key, value).apply();
        }
    }
}
