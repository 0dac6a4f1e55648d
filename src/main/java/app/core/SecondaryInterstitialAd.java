/*
 * Keeps at most one loaded interstitial ad for its own ad unit and state, apart from
 * PrimaryInterstitialAd, and shows it with a dismiss listener. ensureLoaded starts a load only
 * when no ad is held, and the load callback stores the result. Once the ad closes or fails to
 * show, the field is cleared, so isLoaded turns false and the next ensureLoaded requests a new ad.
 * The listener given to show is kept until that callback, then cleared before it runs, so it is
 * called once per shown ad.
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

public class SecondaryInterstitialAd {

    /**
     * Created on the first getInstance call, without locking.
     */
    private static SecondaryInterstitialAd instance;
    /**
     * Set by a successful load and cleared when the shown ad ends or a load fails; isLoaded checks
     * only this field.
     */
    private InterstitialAd interstitialAd;
    private SecondaryDismissListener dismissListener;
    private String adUnitId = "ca-app-pub-0000000000000000/0000000002";

    public static SecondaryInterstitialAd getInstance() {
        if (instance == null) {
            instance = new SecondaryInterstitialAd();
        }
        return instance;
    }

    public boolean isLoaded() {
        return interstitialAd != null;
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads against the application context, so no activity is kept while waiting; results
        // come back later through the callbacks below.
        InterstitialAd.load(FolderApp.getInstance(), adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // A newly loaded ad replaces any ad already held.
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Cleared first, so isLoaded is already false when the listener
                                // runs and a used ad is not shown twice.
                                interstitialAd = null;
                                // Taking the listener and clearing the field before the call keeps
                                // a new listener that the callback itself sets through show.
                                SecondaryDismissListener listener = dismissListener;
                                dismissListener = null;
                                if (listener != null) {
                                    listener.onInterstitialDismissed();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // A show failure is handled like a dismissal, so the waiting
                                // caller still moves on.
                                interstitialAd = null;
                                SecondaryDismissListener listener = dismissListener;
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
                        // No retry follows; ensureLoaded has to be called again for another
                        // attempt.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * isLoaded only sees finished loads, so a call made while a request is pending starts a second
     * request.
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

    public void show(final Activity activity, SecondaryDismissListener listener) {
        // Saved before showing so the full-screen callbacks can find it.
        this.dismissListener = listener;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            // When no ad is held, the listener is called right away, so the caller continues as if
            // an ad had closed.
            if (listener != null) {
                listener.onInterstitialDismissed();
            }
        }
    }

    /**
     * Runs once per show: when the ad closes, when it fails to show, or at once when no ad is
     * held.
     */
    public interface SecondaryDismissListener {
        void onInterstitialDismissed();
    }
}
