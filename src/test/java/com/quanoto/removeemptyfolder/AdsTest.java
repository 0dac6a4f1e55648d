/*
 * Checks the interstitial order of RestoreAdManager, the skip that follows a fallback show, and
 * when FolderApp loads the secondary ad as the app returns to the foreground. Each callback result
 * is recorded in order, true meaning an ad was shown.
 */
package com.quanoto.removeemptyfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.AdLoadCallback;
import app.core.PrimaryInterstitialAd;
import app.core.RestoreAdManager;
import app.core.SecondaryInterstitialAd;

/** The interstitial rules of RestoreAdManager and FolderApp's return-to-app load. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final List<Boolean> results = new ArrayList<>();
    private final AdLoadCallback record = new AdLoadCallback() {
        @Override
        public void onResult(boolean shown) {
            results.add(shown);
        }
    };
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.prepare();
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @Test
    public void showsPrimaryThenSecondaryThenReportsNone() {
        loadBoth();
        RestoreAdManager ads = RestoreAdManager.getInstance();

        // The primary ad is used first: after the call it is no longer loaded while the secondary
        // still is.
        ads.showInterstitial(activity, record);
        assertFalse(PrimaryInterstitialAd.getInstance().isLoaded());
        assertTrue(SecondaryInterstitialAd.getInstance().isLoaded());
        ads.showInterstitial(activity, record);
        assertFalse(SecondaryInterstitialAd.getInstance().isLoaded());
        // Both ads are used up, so the third call reports false.
        ads.showInterstitial(activity, record);
        assertEquals(List.of(true, true, false), results);
    }

    @Test
    public void aDismissedFallbackShowSkipsTheNextShowOnce() {
        loadBoth();
        RestoreAdManager ads = RestoreAdManager.getInstance();

        ads.showInterstitialWithFallback(activity, record);
        // After the dismissed fallback show this call reports false without using the secondary
        // ad, which stays loaded.
        ads.showInterstitial(activity, record);
        assertTrue(SecondaryInterstitialAd.getInstance().isLoaded());
        // The skip lasts one call: this one shows an ad and reports true.
        ads.showInterstitial(activity, record);
        assertEquals(List.of(true, false, true), results);
    }

    @Test
    public void comingBackAfterMoreThanTenSecondsLoadsTheSecondaryAd() {
        FolderApp app = FolderApp.getInstance();
        Robolectric.buildActivity(Activity.class).create().start().stop();
        // Starting and stopping one activity leaves no activity counted as active.
        assertEquals(0, app.activeCount);

        // A return 5 seconds after the last stop is too soon, so no secondary load starts.
        app.lastStopTime = System.currentTimeMillis() - 5_000;
        Robolectric.buildActivity(Activity.class).create().start().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SecondaryInterstitialAd.getInstance().isLoaded());

        // At 11 seconds the gap passes the ten-second limit, and the start alone loads the
        // secondary ad once posted work runs.
        app.lastStopTime = System.currentTimeMillis() - 11_000;
        Robolectric.buildActivity(Activity.class).create().start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SecondaryInterstitialAd.getInstance().isLoaded());
    }

    private static void loadBoth() {
        PrimaryInterstitialAd.getInstance().ensureLoaded();
        SecondaryInterstitialAd.getInstance().ensureLoaded();
        // Idling runs the load work posted to the main looper before the tests check isLoaded.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
