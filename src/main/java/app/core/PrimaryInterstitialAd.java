/*
 * Keeps at most one loaded interstitial ad for a fixed ad unit, shows it on request, and reports
 * the end through a dismiss listener. ensureLoaded starts a load only when no ad is held; the load
 * callback stores the ad. When the ad is closed or fails to show, the stored ad is cleared, so the
 * next ensureLoaded fetches a new one. Callers check isLoaded to learn whether show will display
 * anything. The listener given to show is held until the ad callback fires, then cleared before it
 * is called, so it runs once per shown ad.
 */
package app.core;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.quanoto.removeemptyfolder.FolderApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class PrimaryInterstitialAd {

    /**
     * Created on the first getInstance call, without locking.
     */
    private static PrimaryInterstitialAd instance;
    /**
     * Non-null only from a successful load until the shown ad ends; isLoaded reads this field
     * alone.
     */
    private InterstitialAd interstitialAd;
    private PrimaryDismissListener dismissListener;
    private String adUnitId = "ca-app-pub-0000000000000000/0000000003";

    public static PrimaryInterstitialAd getInstance() {
        if (instance == null) {
            instance = new PrimaryInterstitialAd();
        }
        return instance;
    }

    public boolean isLoaded() {
        return interstitialAd != null;
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Uses the application context, so no activity is held during the load; the result arrives
        // later through the callbacks below.
        InterstitialAd.load(FolderApp.getInstance(), adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // A new ad replaces any ad already held.
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Cleared before notifying, so isLoaded is false inside the
                                // listener and a used ad is not shown again.
                                interstitialAd = null;
                                // The listener is read and the field cleared before the call, so a
                                // listener that calls show again keeps the new listener it sets.
                                PrimaryDismissListener listener = dismissListener;
                                dismissListener = null;
                                if (listener != null) {
                                    listener.onInterstitialDismissed();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // A failure to show takes the dismissal path, so the caller still
                                // continues.
                                interstitialAd = null;
                                PrimaryDismissListener listener = dismissListener;
                                dismissListener = null;
                                if (listener != null) {
                                    listener.onInterstitialDismissed();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("ADError", loadAdError.getMessage());
                        // No retry is made here; another ensureLoaded call is needed to try again.
                        interstitialAd = null;
                    }
                });
    }


    /**
     * isLoaded reports only a finished load, so a call made while a request is still pending
     * starts another request.
     */
    public void ensureLoaded() {
        try {
            if (!isLoaded()) {
                loadAd();
            }
        } catch (Exception e){
            interstitialAd = null;
            Log.e("ADError", Log.getStackTraceString(e));
        }
    }

    public void show(final Activity activity, PrimaryDismissListener listener) {
        // Stored before showing so the full-screen callbacks can reach it.
        this.dismissListener = listener;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            // With no ad held, the listener runs at once, so the caller goes down the same path it
            // takes after an ad.
            if (listener != null) {
                listener.onInterstitialDismissed();
            }
        }

    }

    /**
     * Called once per show: after the ad closes, after it fails to show, or right away when no ad
     * is held.
     */
    public interface PrimaryDismissListener {
        void onInterstitialDismissed();
    }
}
