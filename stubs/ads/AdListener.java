// Stand-in for the banner ad SDK, which no registry here serves: a plain placeholder, no network.
package ads;

public interface AdListener extends BannerAdCallback {
}
