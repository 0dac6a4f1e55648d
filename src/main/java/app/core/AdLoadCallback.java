package app.core;

/**
 * Told once an interstitial call is over: true when an ad was shown and dismissed.
 */
public interface AdLoadCallback {
    void onResult(boolean shown);
}
