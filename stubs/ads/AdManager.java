// Stand-in for the banner ad SDK, which no registry here serves: a plain placeholder, no network.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the ad configs by id. A banner whose id was registered shows as a plain "Ad" placeholder
 * in its container; tapping the placeholder closes it. An id never registered shows nothing.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final Map<String, AdConfig> configs = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void initAds(Context context, List<AdConfig> adConfigs) {
        for (AdConfig config : adConfigs) {
            configs.put(config.id, config);
        }
    }

    public void showBanner(final BaseBannerAd ad) {
        if (!configs.containsKey(ad.id)) {
            return;
        }
        final TextView placeholder = new TextView(ad.context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setMinHeight(150);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.container.removeView(placeholder);
                if (ad.callback != null) {
                    ad.callback.onAdClosed();
                }
            }
        });
        ad.container.removeAllViews();
        ad.container.addView(placeholder);
        if (ad.callback != null) {
            ad.callback.onAdLoaded();
        }
    }

    public static class AdConfig {
        String id;
        String generalId;

        public void setId(String id) {
            this.id = id;
        }

        public void setGeneralId(String generalId) {
            this.generalId = generalId;
        }
    }
}
