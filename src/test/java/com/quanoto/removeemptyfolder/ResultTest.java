/*
 * Opens ReAct with a saved cleaning of count 2 and record id 7, and checks the count text, the
 * rate prompt that hides the result panel until closed, the banner ads and the panel's two
 * buttons. The rate count decides whether the prompt shows: at 2 it is skipped.
 */
package com.quanoto.removeemptyfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import ads.AdManager;
import app.core.RateAppHelper;

/** ReAct: the count, the rate prompt, the banners and the two buttons. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    /**
     * Record id 7 lets the detail test trace the row through the intent.
     */
    private final HisData row = new HisData(7L, 2, "\n/s/a\n/s/a/b\n\nFinished.", 1000L);

    @Before
    public void setUp() throws Exception {
        TestHost.prepare();
    }

    @Test
    public void showsCountRatePromptThenResultAndBanners() {
        // A single ad config with id restore_fresult is registered so the screen has a banner to
        // place.
        AdManager.AdConfig fallback = new AdManager.AdConfig();
        fallback.setId("restore_fresult");
        AdManager.getInstance().initAds(RuntimeEnvironment.getApplication(), Collections.singletonList(fallback));
        ReAct activity = open();

        assertEquals("2 item(s) deleted", activity.binding.tvDeletedCount.getText().toString());
        View banner = activity.binding.adContainer.getChildAt(0);
        // The panel stays hidden while the rate prompt is pending.
        assertEquals(View.GONE, activity.binding.layoutResult.getVisibility());
        // The prompt shows within 600 ms; closing it sets the rate count to 1 and reveals the
        // panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShadowDialog.getLatestDialog().findViewById(R.id.im_rate_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, RateAppHelper.getRateTimes());
        assertEquals(View.VISIBLE, activity.binding.layoutResult.getVisibility());

        // Clicking the banner swaps in a new banner, keeping exactly one child in the frame.
        banner.performClick();
        assertEquals(1, activity.binding.adContainer.getChildCount());
        assertNotSame(banner, activity.binding.adContainer.getChildAt(0));

        ((ViewGroup) activity.binding.layoutResult).getChildAt(0).performClick();
        // The panel's first child, clicked just above, opens HisDetAct with the same row, record
        // id 7.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HisDetAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(Long.valueOf(7L), ((HisData) detail.getParcelableExtra("history")).getRecordId());
    }

    @Test
    public void askedTwiceShowsTheResultWithoutPrompt() {
        // At 2 the prompt is skipped, so the panel is visible at once.
        RateAppHelper.setRateTimes(2);
        ReAct activity = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, activity.binding.layoutResult.getVisibility());
    }

    @Test
    public void otherAppButtonLaunchesOrOpensStoreOrToasts() {
        RateAppHelper.setRateTimes(2);
        ReAct activity = open();
        View button = ((ViewGroup) activity.binding.layoutResult).getChildAt(1);

        // With neither the app nor a store installed, the click ends in the google_play_not_found
        // toast.
        button.performClick();
        assertEquals(activity.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());

        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Registers a store activity that handles market: view intents, so the click falls back to
        // the package's store page.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Details");
        packages.addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        packages.addIntentFilterForActivity(store, market);
        button.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + activity.wifiThiefPackage), page.getData());

        // Once the package itself has a launcher activity, the click launches it instead of the
        // store page.
        ComponentName app = new ComponentName(activity.wifiThiefPackage, activity.wifiThiefPackage + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addActivityIfNotPresent(app);
        packages.addIntentFilterForActivity(app, launcher);
        button.performClick();
        assertEquals(app, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    private ReAct open() {
        // The row goes in as the history extra, as ClAct sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReAct.class).putExtra("history", row);
        return Robolectric.buildActivity(ReAct.class, intent).setup().get();
    }
}
