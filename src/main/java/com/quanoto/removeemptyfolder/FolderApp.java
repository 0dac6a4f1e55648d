/*
 * Application that keeps a static instance, creates the history repository lazily, starts ad
 * loading at launch and tracks activity starts and stops. Only eligible activities are counted,
 * and the time the last one stops is recorded. The first eligible activity to start again more
 * than 10 seconds later asks the secondary interstitial to load. This happens only when the
 * current time is also more than two days past a fixed timestamp.
 */
package com.quanoto.removeemptyfolder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import app.core.RestoreAdManager;
import app.core.SecondaryInterstitialAd;

public class FolderApp extends MultiDexApplication {
    /**
     * activeCount is the number of started eligible activities. lastStopTime stays -1 until that
     * count first drops to 0, or after resetLastStopTime, and -1 makes the next start skip the
     * check.
     */
    public int activeCount = 0;
    public long lastStopTime = -1L;
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    public static FolderApp instance;
    public HistoryStore repository;

    public final void registerActivityCallbacks() {
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // no-op
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (isEligibleActivity(activity)) {
                    // Only check cooldown when we go from 0 to 1 (first activity starts)
                    if (activeCount == 0 && lastStopTime != -1L) {
                        long timeSinceStop = System.currentTimeMillis() - lastStopTime;

                    // Show secondary interstitial only after the cooldown since last stop and two days past a fixed time
                    if (timeSinceStop > 10 * 1000) {
                        long nowMs = System.currentTimeMillis();
                        // Both gaps are wall-clock milliseconds. The 1000L factor makes 2 * 24 *
                        // 60 * 60 * 1000L a long, 172,800,000 ms.
                        if ((nowMs - 1749611491766L) > 2 * 24 * 60 * 60 * 1000L) {
                            SecondaryInterstitialAd.getInstance().ensureLoaded();
                        }
                    }
                    }
                    activeCount++;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // no-op
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // no-op
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (isEligibleActivity(activity)) {
                    activeCount--;
                    if (activeCount == 0) {
                        lastStopTime = System.currentTimeMillis();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                // no-op
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // no-op
            }
        });
    }

    /**
     * Created on the first call and then reused, so every caller of this method shares one
     * HistoryStore.
     */
    public HistoryStore getRepository() {
        if (repository == null) {
            repository = new HistoryStore(this);
        }
        return repository;
    }

    public final boolean isEligibleActivity(Activity activity) {
        // Excludes activities whose local class name contains any of these four fragments. Those
        // screens neither change activeCount nor trigger the check.
        return !activity.getLocalClassName().contains("LActivity") &&
               !activity.getLocalClassName().contains("ScanAnimationActivity") &&
               !activity.getLocalClassName().contains("IntroActivity") &&
               !activity.getLocalClassName().contains("AdActivity");
    }
    
    public void resetLastStopTime() {
    // The next first start then skips the cooldown check, until another full stop sets
    // lastStopTime again.
    this.lastStopTime = -1L;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before loadAds and callback registration, so code they trigger can
        // already reach getInstance.
        instance = this;
        RestoreAdManager.getInstance().loadAds(this);
        registerActivityCallbacks();
    }

    public static FolderApp getInstance() {
        return instance;
    }
}
