// Stand-in for the banner ad SDK, which no registry here serves: a plain placeholder, no network.
package ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.normalad.sdk.ADModel;

/** One banner request: where it shows, its look, its config id and who hears of it. */
public class BaseBannerAd {
    final Context context;
    FrameLayout container;
    ADModel model;
    String id;
    BannerAdCallback callback;

    public BaseBannerAd(Context context) {
        this.context = context;
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    public void setModel(ADModel model) {
        this.model = model;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCallback(BannerAdCallback callback) {
        this.callback = callback;
    }
}
