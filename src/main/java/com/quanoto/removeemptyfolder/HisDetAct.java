/*
 * Shows one saved run. initListeners reads the HisData passed as the "history" intent extra, and
 * initViews, which Base calls right after it, fills in the deleted count, the clean time and the
 * list of paths. Without the extra, nothing is filled in.
 */
package com.quanoto.removeemptyfolder;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

import java.text.Format;
import java.text.SimpleDateFormat;

import databinding.ActivityHistoryDetailBinding;

public class HisDetAct extends Base<ActivityHistoryDetailBinding> {
    public HisData history;

    @Override
    public String getToolbarTitle() {
        return getString(R.string.history);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        bindDetails();
    }


    @Override
    public void initListeners() {
        history = getIntent().getParcelableExtra("history");
    }

    @Override
    public void initData() {
        // no-op
    }

    public void bindDetails() {
        if (history != null) {
            binding.tvCount.setText(history.getCount() + " " + getString(R.string.item_deleted));
            // SimpleDateFormat formats the long millisecond value directly in the device's default
            // time zone, producing text such as "yyyy-MM-dd HH:mm:ss".
            Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            binding.tvTime.setText(formatter.format(history.getCleanTime()));
            // trim drops the leading newline stored by ClAct. For example, "\na\nb\n\nFinished."
            // is shown as "a\nb\n\nFinished.".
            binding.tvContent.setText(history.getContent().trim());
        }
    }
}
