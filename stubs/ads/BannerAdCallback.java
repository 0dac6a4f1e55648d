// Stand-in for the banner ad SDK, which no registry here serves: a plain placeholder, no network.
package ads;

public interface BannerAdCallback {
    void onAdLoaded();

    void onAdClicked();

    void onAdClosed();
}
