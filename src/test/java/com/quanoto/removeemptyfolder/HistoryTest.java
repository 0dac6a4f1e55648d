/*
 * Saves two cleanings, opens the history list from MAct and checks each row's text and the detail
 * screen it leads to; with nothing saved, only the empty view shows.
 */
package com.quanoto.removeemptyfolder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

/** HisAct lists the saved cleanings; HisDetAct shows one. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Before
    public void setUp() throws Exception {
        TestHost.prepare();
    }

    @Test
    public void listsSavedCleaningsAndOpensTheirDetail() {
        TestHost.access(true);
        HistoryStore store = FolderApp.getInstance().getRepository();
        // Saved with a null id; counts 1 and 2 and times 1000 and 2000 ms tell the rows apart.
        store.saveHistory(new HisData(null, 1, "\n/s/a\n\nFinished.", 1000L));
        store.saveHistory(new HisData(null, 2, "\n/s/b\n/s/c\n\nFinished.", 2000L));
        MAct main = Robolectric.buildActivity(MAct.class).create().get();
        // Called directly with a null view; it must start HisAct.
        main.onHistoryClick(null);
        Intent open = shadowOf(main).getNextStartedActivity();

        HisAct list = Robolectric.buildActivity(HisAct.class, open).setup().get();
        assertEquals(View.GONE, list.binding.emptyView.getVisibility());
        assertEquals(2, list.binding.recyclerView.getChildCount());
        // The second row is the cleaning saved second, with count 2 and time 2000 ms.
        View second = list.binding.recyclerView.getChildAt(1);
        assertEquals("2 item(s) deleted", text(second, R.id.tv_clean_count));
        // The time is formatted in the default zone, so the expectation applies the same pattern
        // rather than a fixed string.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(2000L), text(second, R.id.tv_time));

        second.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        HisDetAct shown = Robolectric.buildActivity(HisDetAct.class, detail).setup().get();
        assertEquals("2 item(s) deleted", shown.binding.tvCount.getText().toString());
        // The detail shows the content without its first newline.
        assertEquals("/s/b\n/s/c\n\nFinished.", shown.binding.tvContent.getText().toString());
    }

    @Test
    public void noCleaningShowsTheEmptyView() {
        HisAct list = Robolectric.buildActivity(HisAct.class).setup().get();
        assertEquals(View.VISIBLE, list.binding.emptyView.getVisibility());
        // With no rows the list itself is hidden, not just left empty.
        assertEquals(View.GONE, list.binding.recyclerView.getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
