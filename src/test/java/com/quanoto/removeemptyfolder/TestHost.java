package com.quanoto.removeemptyfolder;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

/** What the device would hold that Robolectric starts without, and the statics it keeps. */
final class TestHost {
    /**
     * Gives the device its shared storage volume, which the all-files access check reads, and
     * clears the app's singletons: Robolectric keeps static fields from one test to the next, and
     * they would hold the last test's database, preferences and loaded ads.
     */
    static void prepare() throws Exception {
        ShadowEnvironment.addExternalDir("emulated");
        clear(app.core.DatabaseManager.class, "daoMaster");
        clear(app.core.DatabaseManager.class, "daoSession");
        clear(app.core.PrimaryInterstitialAd.class, "instance");
        clear(app.core.SecondaryInterstitialAd.class, "instance");
        clear(app.core.RestoreAdManager.class, "instance");
        Field prefs = app.core.AppPreferences.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(app.core.AppPreferences.getInstance(), null);
    }

    /** Grants or takes back all-files access. */
    static void access(boolean access) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(),
                access ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
