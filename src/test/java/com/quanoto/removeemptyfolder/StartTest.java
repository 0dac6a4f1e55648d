/*
 * Follows the real start order: FolderApp is the running application, the package's launch intent
 * resolves to SpAct, and SpAct later opens MAct and finishes. On the way it checks that the
 * primary interstitial is loaded and that splash.binding.z and x are visible by 5 seconds.
 */
package com.quanoto.removeemptyfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.core.PrimaryInterstitialAd;

/** The app's start, as Android runs it: the application, then the launcher activity, then MAct. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        TestHost.prepare();
        TestHost.access(true);
    }

    @Test
    public void launcherSplashOpensMainScreen() {
        FolderApp app = (FolderApp) RuntimeEnvironment.getApplication();
        assertSame(app, FolderApp.getInstance());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SpAct.class.getName(), launch.getComponent().getClassName());

        ActivityController<SpAct> controller = Robolectric.buildActivity(SpAct.class, launch).setup();
        SpAct splash = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Once posted work runs, the primary interstitial is loaded.
        assertEquals(true, PrimaryInterstitialAd.getInstance().isLoaded());
        // After 5 seconds both views must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(View.VISIBLE, splash.binding.z.getVisibility());
        assertEquals(View.VISIBLE, splash.binding.x.getVisibility());

        // Within 800 ms more, the splash starts MAct and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MAct.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());

        // MAct built from the splash's own intent shows the app name as its toolbar title.
        MAct main = Robolectric.buildActivity(MAct.class, next).setup().get();
        assertEquals(app.getString(com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R.string.app_name),
                main.binding.viewTitle.toolbar.getTitle().toString());
    }
}
