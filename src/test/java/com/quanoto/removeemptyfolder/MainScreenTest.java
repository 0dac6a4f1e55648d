/*
 * Drives MAct through its storage-access flow, its two buttons and its toolbar menu. Without
 * access a dialog asks for it, a clean click is held until the settings screen returns a result,
 * and a granted result then opens ClAct; with access the buttons open ClAct and HisAct directly.
 */
package com.quanoto.removeemptyfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.RateAppHelper;

/** MAct: storage access, the two buttons and the toolbar menu. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() throws Exception {
        TestHost.prepare();
    }

    @Test
    public void withAccessTheButtonsOpenCleanerAndHistory() {
        TestHost.access(true);
        MAct activity = Robolectric.buildActivity(MAct.class).setup().get();
        // Idling a full second gives any delayed access dialog time to appear; none must.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Empty Folder Cleaner", activity.binding.viewTitle.toolbar.getTitle().toString());
        // The main screen shows no up arrow: the home-as-up bit is cleared.
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertNull(ShadowDialog.getLatestDialog());
        button(activity, 1).performClick();
        assertEquals(ClAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        button(activity, 2).performClick();
        assertEquals(HisAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAccessTheDialogAsksForItAndThePendingCleanRunsOnceGranted() {
        TestHost.access(false);
        MAct activity = Robolectric.buildActivity(MAct.class).setup().get();
        // Without access the dialog appears within 800 ms of setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // tv_no closes the dialog without opening settings.
        first.findViewById(R.id.tv_no).performClick();
        assertFalse(first.isShowing());

        // The clean click is blocked and brings the access dialog back.
        button(activity, 1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // The settings screen is started for a result under request code 1011.
        assertEquals(1011, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // A cancelled return only shows the storage_permission toast; the clean stays pending.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.storage_permission), ShadowToast.getTextOfLatestToast());

        TestHost.access(true);
        // With access now granted, an OK return runs the held clean, opening ClAct after a short
        // delay.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(ClAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolbarMenuOpensPolicyAndRateDialog() {
        TestHost.access(true);
        MAct activity = Robolectric.buildActivity(MAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.binding.viewTitle.toolbar.getMenu().performIdentifierAction(R.id.menu_privacy_policy, 0);
        // The privacy item opens a view intent for the policy page.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        activity.binding.viewTitle.toolbar.getMenu().performIdentifierAction(R.id.menu_rate_us, 0);
        Dialog rate = ShadowDialog.getLatestDialog();
        // Accepting the rate prompt sets the rate count to 10; with no store app in the test, a
        // google_play_not_found toast follows.
        rate.findViewById(R.id.tv_sure).performClick();
        assertEquals(10, RateAppHelper.getRateTimes());
        assertEquals(activity.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());

        // Reset to 0 so the next check of 10 reflects only this click.
        RateAppHelper.setRateTimes(0);
        activity.binding.viewTitle.toolbar.getMenu().performIdentifierAction(R.id.menu_rate_us, 0);
        // tv_com also sets the count to 10 and opens a mailto send intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_com).performClick();
        assertEquals(10, RateAppHelper.getRateTimes());
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    /** The screen's buttons follow the title in its layout: 1 clean, 2 history. */
    private static android.view.View button(MAct activity, int index) {
        // Reordering children in that layout shifts these indexes and breaks the tests that click
        // them.
        return ((ViewGroup) activity.binding.viewTitle.toolbar.getParent()).getChildAt(index);
    }
}
