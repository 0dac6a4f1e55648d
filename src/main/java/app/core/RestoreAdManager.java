/*
 * Chooses which interstitial ad to show and sets up banners through the AdManager library.
 * showInterstitial tries the primary ad, then the secondary one, and tells the callback whether an
 * ad was shown. The enabled flag lets showInterstitialWithFallback make the next showInterstitial
 * call skip its ad after it has shown one. loadAds registers one banner config under the id
 * "restore_result" with AdManager.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import ads.AdManager;
import ads.BannerAdCallback;
import ads.BaseBannerAd;

import com.normalad.sdk.ADModel;

import java.util.ArrayList;
import java.util.List;

public class RestoreAdManager {

    private static RestoreAdManager instance;
    private Context context;
    /**
     * false means the next showInterstitial call shows no ad, reports false and resets this to
     * true.
     */
    private boolean enabled = true;

    public static RestoreAdManager getInstance() {
        // Locking on the class lets concurrent first calls create only one instance.
        synchronized (RestoreAdManager.class) {
            if (instance == null) {
                instance = new RestoreAdManager();
            }
            return instance;
        }
    }

    public void showInterstitial(final Activity activity, final @Nullable AdLoadCallback callback) {
        // Example: after showInterstitialWithFallback shows an ad, enabled is false; the next
        // showInterstitial call reports false without trying either ad, and the call after that
        // tries normally.
        if (!enabled) {
            enabled = true;
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        // The primary ad is preferred; the secondary is checked only when no primary ad is loaded.
        // No load is started here, so ads must already have been requested through ensureLoaded.
        if (PrimaryInterstitialAd.getInstance().isLoaded()) {
            PrimaryInterstitialAd.getInstance().show(activity, new PrimaryInterstitialAd.PrimaryDismissListener() {
                @Override
                public void onInterstitialDismissed() {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            });
        } else if (SecondaryInterstitialAd.getInstance().isLoaded()) {
            SecondaryInterstitialAd.getInstance().show(activity, new SecondaryInterstitialAd.SecondaryDismissListener() {
                @Override
                public void onInterstitialDismissed() {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            });
        } else if (callback != null) {
            // With no callback, nothing happens when neither ad is loaded.
            callback.onResult(false);
        }

    }

    /**
     * Tries only the primary ad. After it closes, enabled becomes false so the next
     * showInterstitial skips its ad; with no primary ad loaded, enabled becomes true instead. Both
     * changes happen only when a callback is given.
     */
    public void showInterstitialWithFallback(final Activity activity, final @Nullable AdLoadCallback callback) {
        if (PrimaryInterstitialAd.getInstance().isLoaded()) {
            PrimaryInterstitialAd.getInstance().show(activity, new PrimaryInterstitialAd.PrimaryDismissListener() {
                @Override
                public void onInterstitialDismissed() {
                    if (callback != null) {
                        enabled = false;
                        callback.onResult(true);
                    }
                }
            });
        } else if (callback != null) {
            enabled = true;
            callback.onResult(false);
        }
    }

    public void loadAds(Context context) {
        this.context = context;
        List<AdManager.AdConfig> configs = new ArrayList<>();
        configs.add(buildAdConfig("restore_result", "ca-app-pub-0000000000000000/0000000001"));

        AdManager.getInstance().initAds(context, configs);
    }

    private AdManager.AdConfig buildAdConfig(String id, String generalId) {
        AdManager.AdConfig config = new AdManager.AdConfig();
        config.setId(id);
        // A null or empty generalId leaves the config's general id unset.
        if (!TextUtils.isEmpty(generalId)) config.setGeneralId(generalId);
        return config;
    }

    public void showBannerAd(Context context, final FrameLayout container, String id, ADModel model, @Nullable BannerAdCallback callback) {
        // A null container returns without building a banner or calling the callback.
        if (container == null) return;
        // Each call builds a new banner object for the given container.
        BaseBannerAd baseBannerAd = new BaseBannerAd(context);
        baseBannerAd.setContainer(container);
        baseBannerAd.setModel(model);
        baseBannerAd.setId(id);
        baseBannerAd.setCallback(callback);

        AdManager.getInstance().showBanner(baseBannerAd);
    }

}
