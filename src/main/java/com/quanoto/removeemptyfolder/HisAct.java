/*
 * Lists saved cleaning runs. initViews loads the records from the repository, hands them to a
 * HistoryAdapter and binds that adapter to a CustRView, whose empty view shows when there are no
 * items. An interstitial is requested with no callback, so the screen does not wait on it.
 */
package com.quanoto.removeemptyfolder;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

import java.util.List;

import app.core.HistoryAdapter;
import app.core.RestoreAdManager;
import databinding.ActivityHistoryBinding;

public class HisAct extends Base<ActivityHistoryBinding> {
    public List histories;
    public HistoryAdapter historyAdapter;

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
        return R.layout.activity_history;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        histories = FolderApp.getInstance().getRepository().loadHistory();
        historyAdapter = new HistoryAdapter(this, histories);
        // The empty view is set before setAdapter, because setAdapter runs the empty check at
        // once.
        binding.recyclerView.setEmptyView(binding.emptyView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(historyAdapter);
        RestoreAdManager.getInstance().showInterstitial(this, null);
    }

    @Override
    public void initListeners() {
        // no-op
    }

    @Override
    public void initData() {
        // no-op
    }
}
