/*
 * Deletes empty directories under the primary external storage root, then under the secondary
 * storage root. The scan runs on a background thread that starts once the entry interstitial
 * reports back. The worker writes the shared volatile status and output fields and pings an
 * ActivityHandler, and updateProgress copies those fields into the views. Each root is rescanned
 * until a pass adds nothing, so parents emptied by earlier deletions are removed too. When output
 * ends with "Finished.", the count is shown, a HisData record is saved and the result page opens.
 */
package com.quanoto.removeemptyfolder;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import app.core.AdLoadCallback;
import app.core.Navigator;
import app.core.RestoreAdManager;
import app.core.SecondaryInterstitialAd;
import databinding.ActivityCleanBinding;

public class ClAct extends Base<ActivityCleanBinding> {
    /**
     * Newline-separated list of deleted or failed paths, built by the worker thread. It is rebuilt
     * sorted and deduplicated after each directory visit, then closed with "\n\nFinished." by
     * startCleaning.
     */
    public volatile StringBuffer output = new StringBuffer();
    public volatile String status = "";
    public long lastUpdateTime;
    public long startTime;
    public boolean finishShown = false;
    public boolean cleaning = false;

    public volatile boolean stopRequested = false; // signal to stop background work
    /**
     * Holds the activity weakly, so a pending message does not keep a closed screen alive.
     * Messages carry no data; each one only triggers updateProgress.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<ClAct> activityRef;

        public ActivityHandler(ClAct activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ClAct activity = activityRef.get();
            if (activity != null) {
                activity.updateProgress(msg);
            }
        }
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.app_name);
    }

    public Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // startTime feeds the 10-second check in onBackPressed. Cleaning begins from the ad
        // callback whether or not the ad was shown.
        startTime = System.currentTimeMillis();
        RestoreAdManager.getInstance().showInterstitial(this, new AdLoadCallback() {
            @Override
            public void onResult(boolean shown) {
                    startCleaning();
            }
    });

}



    @Override
    public void initListeners() {
        // no-op
    }

    @Override
    public void initData() {
        // no-op
    }

    /**
     * Depth-first walk. It returns on a null path, on paths ending in "/Android/data" or
     * "LOST.DIR", and when listFiles gives null. A directory with no entries is deleted and its
     * path recorded. Otherwise the walk recurses into child directories, stopping early once
     * stopRequested is set. A parent is not deleted in the same pass as its last child, because
     * its listing was taken before the child went; a later pass in startCleaning catches it.
     */
    public void deleteEmptyFolders(String fileName, Handler handler) {
        if (fileName == null) {
            return;
        }

        if (fileName.endsWith("/Android/data") || fileName.endsWith("LOST.DIR")) {
            return;
        }

        status = "Checking: " + fileName;
        handler.sendEmptyMessage(0);

        File fo = new File(fileName);
        File[] files = fo.listFiles();

        if (files == null) {
            return;
        }

        if (files.length == 0) {
            if (new File(fileName).delete()) {
                // Each entry gets its own line. A failed delete is still listed, with " : Failed"
                // appended, and showFinishResult leaves it out of the count.
                if (!output.toString().endsWith("\n")) {
                    output.append("\n");
                }
                output.append(fileName);
            } else {
                if (!output.toString().endsWith("\n")) {
                    output.append("\n");
                }
                output.append(fileName).append(" : Failed");
            }
            handler.sendEmptyMessage(0);
        } else {
            for (File file : files) {
                if (stopRequested) {
                    break;
                }
                // Files and child directories that are not both readable and writable are not
                // entered. Any entry still makes the parent non-empty, so such a parent stays.
                if (file.isDirectory() && !file.isFile() && file.canRead() && file.canWrite()) {
                    deleteEmptyFolders(file.getAbsolutePath(), handler);
                }
            }
        }

        // rebuild output with unique lines in sorted order
        Set<String> seen = new HashSet<>(Arrays.asList(output.toString().split("\n")));
        // Runs after every visit, so output stays sorted and unique. For example, "\nb\na\nb"
        // splits into "", "b", "a", "b" and is rebuilt as "\na\nb". The leading empty line
        // survives, and showFinishResult subtracts it.
        Set<String> lines = new TreeSet<>(seen);
        StringBuffer temp = new StringBuffer();

        Iterator<String> iterator = lines.iterator();
        boolean firstLine = true;
        while (iterator.hasNext() && !stopRequested) {
            String name = iterator.next();
            if (!firstLine) {
                temp.append("\n");
            } else {
                firstLine = false;
            }
            temp.append(name);
        }
        output = temp;
    }

    /**
     * Takes the second external files directory and cuts its path just before the "Android"
     * segment. For example, "/storage/sd/Android/data/app/files" gives "/storage/sd". It returns
     * null when there is no second entry, and deleteEmptyFolders ignores a null path.
     */
    public String getSecondaryStoragePath() {
        File[] files = getExternalFilesDirs("");
        if(files.length > 1 && files[1] != null) {
            String path = files[1].getAbsolutePath();
            return path.substring(0, path.indexOf("Android") - 1);
        } else {
            return null ;
        }
    }

    public void updateProgress(Message msg) {
        // Runs on the main thread for each ping and returns early when both views already match.
        if (status.equals(binding.tvStatus.getText().toString())
                && output.toString().equals(binding.tvOutput.getText().toString())) {
            return;
        }

        binding.tvStatus.setText(status);
        binding.tvStatus.refreshDrawableState();
        // The output text is rewritten at most once per 100 ms, so a burst of pings does not
        // re-set a long text each time. The finish check below reads output itself, not the view.
        if (!output.toString().equals(binding.tvOutput.getText().toString())) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastUpdateTime > 100) {
                lastUpdateTime = currentTime;
                binding.tvOutput.setText(output);
            }
        }

        if (status.equals("")) {
            binding.tvStatus.setVisibility(View.GONE);
        } else {
            binding.tvStatus.setVisibility(View.VISIBLE);
        }
        if (output.toString().endsWith("Finished.")) {
            // finishShown makes the save and result page happen once, even if further pings
            // arrive. A scan stopped by back never shows them.
            if (!finishShown && !stopRequested) {
                finishShown = true;
                showFinishResult();
            }
        } else {
            binding.layoutResult.setVisibility(View.GONE);
        }
    }

    public HisData history;
    /**
     * Persists the run, then opens the result page with the same HisData object, which stays in
     * history for onDetailClick.
     */
    public final void saveHistory(int count, String content) {
        history = new HisData(null, count, content, System.currentTimeMillis());
        FolderApp.getInstance().getRepository().saveHistory(history);
        openResultPage(count);
    }

    public final void showFinishResult() {
        String[] lines = output.toString().split("\r\n|\r|\n");
        // Subtracts the leading empty line, the blank line and "Finished.". With nothing deleted,
        // "\n\nFinished." splits into 3 lines, giving 0. With two folders, "\na\nb\n\nFinished."
        // splits into 5, giving 2. Lines of failed deletes are not counted.
        int itemCount = lines.length - 3;
        for (String line : lines) {
            if (line.endsWith(" : Failed")) {
                itemCount--;
            }
        }
        binding.layoutResult.setVisibility(View.VISIBLE);
        binding.tvDeletedCount.setText(itemCount + " " + getString(R.string.item_deleted));
        binding.layoutProgress.setVisibility(View.GONE);
        saveHistory(itemCount, output.toString());
    }

    /**
     * Clears the previous run, then scans both roots in order on one new thread. Each do-while
     * repeats a root until a pass leaves output's length unchanged. For example, pass 1 deletes
     * a/b/c, pass 2 finds a/b empty, pass 3 finds a, and pass 4 adds nothing. A delete that keeps
     * failing appends the same line each pass, and the dedup collapses it, so the length still
     * settles.
     */
    public final void startCleaning() {
        binding.layoutProgress.setVisibility(View.VISIBLE);

        output.setLength(0);
        status = "";

        final Handler handler = new ClAct.ActivityHandler(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int lengthBefore;
                do {
                    lengthBefore = output.length();
                    deleteEmptyFolders(Environment.getExternalStorageDirectory().toString(), handler);
                } while (output.length() != lengthBefore && !stopRequested);
                do {
                    lengthBefore = output.length();
                    deleteEmptyFolders(getSecondaryStoragePath(), handler);
                } while (output.length() != lengthBefore && !stopRequested);
                // Clearing status hides the status line. The "\n\nFinished." suffix supplies the
                // blank line and marker that updateProgress and showFinishResult look for.
                status = "";
                output.append("\n\n").append("Finished.");
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    public final void openResultPage(int count) {
        // Opens the result page with the record that saveHistory just stored.
        Navigator.openResult(this, history);
    }


    @Override
    public void onBackPressed() {
        // Setting the flag first lets the worker's loops exit at their next check and keeps
        // updateProgress from showing a result.
        stopRequested = true;
        // Only when at least 10 seconds have passed since this screen started
        long timeSinceStart = System.currentTimeMillis() - startTime;
        if (timeSinceStart > 10 * 1000) {
            SecondaryInterstitialAd.getInstance().ensureLoaded();
        }
        super.onBackPressed();
    }

    public void onDetailClick(View view) {
            // Opens the detail screen for the record saved by the last finished run; history is
            // null until then.
            Navigator.openHistoryDetail(this, history);
    }
}
