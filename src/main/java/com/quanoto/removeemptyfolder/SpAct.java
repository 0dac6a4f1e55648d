/*
 * Splash screen that installs the androidx splash, plays a staged slide-in of four views, and
 * after at least 5800 ms opens the main screen and finishes. Interstitial preloading and the extra
 * wait for the primary ad depend on how far the current time is past a fixed baseline compared
 * with twoDaysMillis (172800000 ms).
 */
package com.quanoto.removeemptyfolder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.splashscreen.SplashScreen;

import app.core.Navigator;
import app.core.PrimaryInterstitialAd;
import app.core.SecondaryInterstitialAd;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

import databinding.SplashBinding;

public class SpAct extends Base<SplashBinding> {
    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The preload is requested before the 5800 ms timer starts, so it has that whole span to
        // load.
        loadPrimaryAdIfStale();
        waitForAd();
        playEntranceAnimations();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    private void loadPrimaryAdIfStale() {
        long baseTimeMillis = 1749611491766L;
        long elapsedMillis = System.currentTimeMillis() - baseTimeMillis;
        if (elapsedMillis > 172800000L) {
            PrimaryInterstitialAd.getInstance().ensureLoaded();
        }
    }

    /**
     * If the time is past the threshold and the primary ad is not loaded after 5800 ms, it checks
     * again 3000 ms later. If the ad is still not loaded, it waits 5000 ms more, so the longest
     * path is 5800 + 3000 + 5000 = 13800 ms. Otherwise the main screen opens at 5800 ms or 8800
     * ms. The ad's state only changes the timing; nothing here shows the ad.
     */
    public final void waitForAd() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                long baseTimeMillis = 1749611491766L;
                long twoDaysMillis = 172800000L;
                boolean adLoaded = PrimaryInterstitialAd.getInstance().isLoaded();
                long elapsed = System.currentTimeMillis() - baseTimeMillis;
                if (!adLoaded && elapsed >= twoDaysMillis) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            boolean adLoaded = PrimaryInterstitialAd.getInstance().isLoaded();
                            if (!adLoaded) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        launchMainAndFinish();
                                    }
                                }, 5000);
                            } else {
                                launchMainAndFinish();
                            }
                        }
                    },3000);
                    return;
                }
                launchMainAndFinish();
            }
        }, 5800);
    }

    public final void playEntranceAnimations() {
        // Each slide lasts 1300 ms, and the next one starts when the previous one ends. w runs
        // 900–2200 ms, y 2200–3500 ms and z 3500–4800 ms, then x appears at about 4800 ms, before
        // the 5800 ms launch.
        binding.w.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSlideIn(binding.w, new AnimEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        playSlideIn(binding.y, new AnimEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                playSlideIn(binding.z, new AnimEndListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        binding.x.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
                        // The secondary preload is checked once, when w finishes, using the same
                        // baseline and threshold.
                        long baseTimeMillis = 1749611491766L;
                        long twoDaysMillis = 172800000L;
                        if (System.currentTimeMillis() - baseTimeMillis > twoDaysMillis) {
                            SecondaryInterstitialAd.getInstance().ensureLoaded();
                        }
                    }
                });
            }
        },900);
    }

    /**
     * If the activity is already finishing, nothing is opened. An exception from resetLastStopTime
     * is only logged, and navigation continues.
     */
    public final void launchMainAndFinish() {
        try {
            if (isFinishing()) {
                return;
            }
            FolderApp.getInstance().resetLastStopTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.x.setVisibility(View.INVISIBLE);
        Navigator.openMain(SpAct.this);
        finish();
    }



    public final void playSlideIn(View target, AnimEndListener listener) {
        target.setVisibility(View.VISIBLE);
        // The view slides up from 100 px below its resting place while fading from transparent to
        // opaque, both over the same 1300 ms.
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(target, "translationY", 100, 0);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(target, "alpha", 0F, 1F);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(slideUp, fadeIn);
        if (listener != null) {
            set.addListener(listener);
        }
        set.setDuration(1300);
        set.start();
    }

    /**
     * Leaves onAnimationEnd as the only method a subclass must write. Being an inner class, each
     * instance holds a reference to this activity.
     */
    public abstract class AnimEndListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // installSplashScreen must come before super.onCreate, as the androidx splashscreen
        // library requires.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
    }
}
