/*
 * Runs ClAct's scan over Robolectric's external storage directory and checks which folders it
 * deletes, the count it shows, the history row it saves and the screens it opens. The scan runs on
 * its own thread, so each test polls its output text before idling the main looper.
 */
package com.quanoto.removeemptyfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/** ClAct: the scan that deletes empty folders, its result and its history row. */
@RunWith(RobolectricTestRunner.class)
public class CleanTest {
    private File storage;

    @Before
    public void setUp() throws Exception {
        TestHost.prepare();
        // Each test here needs storage access granted before ClAct is built.
        TestHost.access(true);
        storage = Environment.getExternalStorageDirectory();
    }

    @Test
    public void deletesEmptyFoldersSavesTheCleaningAndOpensTheResult() throws Exception {
        // a/b is an empty chain: deleting b leaves a empty, so both go and the count is 2.
        assertTrue(new File(storage, "a/b").mkdirs());
        // c holds a file, so c and the file must survive.
        assertTrue(new File(storage, "c").mkdirs());
        assertTrue(new File(storage, "c/keep.txt").createNewFile());

        ClAct activity = Robolectric.buildActivity(ClAct.class).setup().get();
        awaitScan(activity);

        assertFalse(new File(storage, "a").exists());
        assertTrue(new File(storage, "c/keep.txt").exists());
        assertEquals(View.VISIBLE, activity.binding.layoutResult.getVisibility());
        assertEquals(View.GONE, activity.binding.layoutProgress.getVisibility());
        assertEquals("2 item(s) deleted", activity.binding.tvDeletedCount.getText().toString());
        List<HisData> saved = FolderApp.getInstance().getRepository().loadHistory();
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).getCount());
        assertTrue(saved.get(0).getContent().contains(new File(storage, "a/b").getPath()));

        // When the scan ends, ClAct opens ReAct with the saved row as the history extra, matched
        // here by record id.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReAct.class.getName(), result.getComponent().getClassName());
        HisData passed = result.getParcelableExtra("history");
        assertEquals(saved.get(0).getRecordId(), passed.getRecordId());

        ((ViewGroup) activity.binding.layoutResult).getChildAt(1).performClick();
        // The click on the result panel's second child, just above, opens the detail screen.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HisDetAct.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void leavesAndroidDataAndLostDirAndCountsNothing() throws Exception {
        // Android/data and LOST.DIR are empty yet skipped by the scan, so nothing is deleted or
        // counted.
        assertTrue(new File(storage, "Android/data").mkdirs());
        assertTrue(new File(storage, "LOST.DIR").mkdirs());

        ClAct activity = Robolectric.buildActivity(ClAct.class).setup().get();
        awaitScan(activity);

        assertTrue(new File(storage, "Android/data").exists());
        assertTrue(new File(storage, "LOST.DIR").exists());
        assertEquals("0 item(s) deleted", activity.binding.tvDeletedCount.getText().toString());
    }

    @Test
    public void countsNoFolderWhoseDeleteFailed() throws Exception {
        assertTrue(new File(storage, "c").mkdirs());
        assertTrue(new File(storage, "c/keep.txt").createNewFile());
        ClAct activity = Robolectric.buildActivity(ClAct.class).setup().get();
        awaitScan(activity);

        // As the scan writes one folder removed and one whose delete failed.
        activity.output = new StringBuffer("\n" + storage + "/a\n" + storage + "/b : Failed\n\nFinished.");
        // showFinishResult runs again on the replaced output: the line ending in " : Failed" is
        // not counted, giving 1 deleted and a history row with count 1.
        activity.showFinishResult();

        assertEquals("1 item(s) deleted", activity.binding.tvDeletedCount.getText().toString());
        assertEquals(1, activity.history.getCount());
    }

    @Test
    public void backStopsTheScanAndOpensNoResult() throws Exception {
        assertTrue(new File(storage, "a/b").mkdirs());

        // Built with create only, then Back is pressed at once.
        ClAct activity = Robolectric.buildActivity(ClAct.class).create().get();
        activity.onBackPressed();
        awaitScan(activity);

        // Back finishes the activity, and the stopped scan neither opens ReAct nor saves a row.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(FolderApp.getInstance().getRepository().loadHistory().isEmpty());
    }

    /** Waits for the scan thread to write its end, then runs what it posted to the screen. */
    private static void awaitScan(ClAct activity) throws InterruptedException {
        // Polls up to 1000 times at 10 ms, about 10 seconds, for the scan's closing "Finished."
        // text.
        for (int i = 0; i < 1000 && !activity.output.toString().endsWith("Finished."); i++) {
            Thread.sleep(10);
        }
        // A further pause lets the scan thread post its result to the main looper before idling
        // runs it.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
