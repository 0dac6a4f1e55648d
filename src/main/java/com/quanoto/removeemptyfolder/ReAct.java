/*
 * Shows the outcome stored in a HisData record taken from the "history" intent extra. It displays
 * a deleted-item count, then 600 ms later either shows a rate prompt or reveals the result layout.
 * The result layout becomes visible only through showResultLayer, which runs when the prompt is
 * dismissed or when the prompt is no longer due. The screen also hosts a banner that is replaced
 * by a second placement once closed.
 */
package com.quanoto.removeemptyfolder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.core.Navigator;
import app.core.RateAppHelper;
import app.core.RestoreAdManager;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;
import com.normalad.sdk.ADModel;

import ads.AdListener;

import databinding.ResultBinding;

public class ReAct extends Base<ResultBinding> {
    public String wifiThiefPackage = "com.wifianalyzer.networktools.wifitest";
    /**
     * Filled from the intent in initListeners. showDeletedCount and onDetailClick both dereference
     * it, so initListeners must run before initViews.
     */
    public HisData historyData;

    @Override
    public String getToolbarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        showDeletedCount();
        loadResultAds();
    }

    @Override
    public void initListeners() {
        historyData = getIntent().getParcelableExtra("history");
    }

    @Override
    public void initData() {

    }

    private void showDeletedCount() {
        // The split accepts \r\n, \r or \n breaks, and Java drops trailing empty strings, so a
        // final break adds no line. Three lines are subtracted as non-item lines, so content of 7
        // lines shows "4".
        int length = historyData.getContent().split("\r\n|\r|\n").length;
        int count = length - 3;
        binding.tvDeletedCount.setText(count + " " +getString(R.string.item_deleted));

        // The no-argument Handler binds to the calling thread's looper, so the prompt check runs
        // on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showRateDialogIfNeeded();
            }
        },600);
    }

    public void onDetailClick(View view) {
        Navigator.openHistoryDetail(this, historyData);
    }

    /**
     * Returns true only when the dialog is shown. It returns false when the activity is finishing
     * (without revealing the result layout), when the prompt is no longer due, or when an
     * exception is caught.
     */
    public final boolean showRateDialogIfNeeded() {
        try {
            // The prompt appears while the stored count is 0 or 1. Each close through
            // im_rate_close adds 1 via the dismiss listener, so it stops after two plain closes.
            // Either text button leaves the count at 10 or more, which ends it at once.
            if (RateAppHelper.getRateTimes() < 2) {
                if (isFinishing()) {
                    return false;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(ReAct.this);
                View view = LayoutInflater.from(ReAct.this).inflate(R.layout.dialog_rate_us_guide,null);
                builder.setView(view);
                final Dialog dialog = builder.create();
                dialog.show();
                // Every way of closing passes through this listener, so the result layout is
                // revealed whatever the user chooses.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        RateAppHelper.setRateTimes(RateAppHelper.getRateTimes() + 1);
                        showResultLayer();
                    }
                });

                view.findViewById(R.id.im_rate_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RateAppHelper.setRateTimes(10);
                        dialog.dismiss();
                        RateAppHelper.openStoreRate(ReAct.this);
                    }
                });

                view.findViewById(R.id.tv_com).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        RateAppHelper.setRateTimes(10);
                        try {
                            Uri uri = Uri.parse("mailto:"+"feedback@mail.example");
                            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Empty Folder Cleaner");
                            intent.putExtra(Intent.EXTRA_TEXT, "Feedback: ");
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                return true;
            } else {
                showResultLayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public final void loadResultAds() {
        // Placement "restore_result" fills adContainer. When that banner is closed,
        // "restore_fresult" is loaded into the same container; the other callbacks do nothing.
        RestoreAdManager.getInstance().showBannerAd(this, binding.adContainer, "restore_result", ADModel.AD_MODEL_LIGHT_MIDDLE, new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                RestoreAdManager.getInstance().showBannerAd(ReAct.this, binding.adContainer, "restore_fresult", ADModel.AD_MODEL_LIGHT_MIDDLE, new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
            }
        });
    }

    public final void showResultLayer() {
        binding.layoutResult.setVisibility(View.VISIBLE);
    }

    public void onWiFiThiefClick(View view) {
        RateAppHelper.openApp(this, wifiThiefPackage);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
