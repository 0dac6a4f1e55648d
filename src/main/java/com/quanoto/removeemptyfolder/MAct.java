/*
 * Home screen that puts the cleaner behind storage access. A clean tap checks all-files access on
 * API 30 and up, or runtime read/write permission below it. When access is missing it records
 * pendingAction, so that either the settings-screen result or the permission callback can open the
 * cleaner once access is granted. It also requests an interstitial on start, links to history, and
 * serves a toolbar menu with a privacy page and a rate/feedback dialog.
 */
package com.quanoto.removeemptyfolder;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.Navigator;
import app.core.RateAppHelper;
import app.core.RestoreAdManager;
import app.core.ToastHelper;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

import databinding.MainBinding;

public class MAct extends Base<MainBinding> {
    /**
     * -1 means no action is waiting on a grant. onCleanClick sets it to 0, which both grant
     * callbacks read as "open the cleaner".
     */
    public int pendingAction = -1;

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
        return R.layout.activity_home;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Passing true delays the all-files dialog by 800 ms on API 30+, while below that the
        // runtime request starts at once. pendingAction is still -1 here, so a grant from this
        // check opens nothing.
        checkStoragePermission(true);
        RestoreAdManager.getInstance().showInterstitialWithFallback(this, null);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    /**
     * Returns true only when access is already held. Otherwise it starts the matching request and
     * returns false, and the caller depends on onActivityResult (code 1011) or
     * onRequestPermissionsResult (code 0) to continue.
     */
    public final boolean checkStoragePermission(boolean showDialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                if (showDialog) {
                    // The post runs on the main looper. The isFinishing check stops the dialog
                    // from appearing on an activity that closed during the 800 ms wait.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                showPermissionDialog();
                            }
                        }
                    }, 800);
                } else {
                    showPermissionDialog();
                }

                return false;
            }
        } else {
            // Only READ_EXTERNAL_STORAGE is checked, but read and write are requested together
            // under request code 0.
            if (ContextCompat.checkSelfPermission(MAct.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MAct.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                return false;
            } else {
                return true;
            }
        }
    }



    /**
     * Builds a custom-layout dialog. tv_sure closes it and opens the system all-files-access
     * settings for this package; tv_no only closes it.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MAct.this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_permission,null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    // 1011 is the code matched in onActivityResult. The catch keeps the app
                    // running if no activity handles this settings action.
                    startActivityForResult(intent, 1011);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Access is read again from Environment rather than taken from resultCode.
        if (requestCode == 1011) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // After 300 ms, the cleaner opens only if the activity is still alive and the
                    // clean button started the request.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                if (pendingAction == 0) {
                                    Navigator.openCleaner(MAct.this);
                                }
                            }
                        }
                    },300);
                } else {
                    ToastHelper.showToast(MAct.this,R.string.storage_permission);
                }
            }
        }
    }

    /**
     *  页面跳转
     */

    public void onCleanClick(View view) {
       // With false, a missing grant on API 30+ shows the dialog immediately, and pendingAction =
       // 0 lets the callbacks finish the navigation. For example: tap clean without access, the
       // dialog appears, the user grants access in settings, the result returns with 1011, and the
       // cleaner opens 300 ms later.
       if (checkStoragePermission(false)) {
           Navigator.openCleaner(this);
       } else {
           pendingAction = 0;
       }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FolderApp.getInstance().resetLastStopTime();
    }

    public void onHistoryClick(View view) {
        Navigator.openHistory(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_privacy_policy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy_policy.html")));
                return true;
            case R.id.menu_rate_us:
                AlertDialog.Builder builder = new AlertDialog.Builder(MAct.this);
                View view = LayoutInflater.from(MAct.this).inflate(R.layout.dialog_rate_us_guide,null);
                builder.setView(view);
                final Dialog dialog = builder.create();
                dialog.show();

                view.findViewById(R.id.im_rate_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the count to 10 keeps it at or above 2, the limit below which
                        // ReAct shows this dialog on its own. Rating or sending feedback here
                        // therefore stops later automatic prompts.
                        RateAppHelper.setRateTimes(10);
                        dialog.dismiss();
                        RateAppHelper.openStoreRate(MAct.this);

                    }
                });



                view.findViewById(R.id.tv_com).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        RateAppHelper.setRateTimes(10);
                        try {
                            // The catch covers devices with no app for mailto links, where
                            // startActivity throws.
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
        }

        return super.onMenuItemClick(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry, READ_EXTERNAL_STORAGE, decides the outcome, and requestCode is not
        // compared. A denial or an empty result shows the storage_permission toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 0) {
                Navigator.openCleaner(MAct.this);
            }
        } else {

            ToastHelper.showToast(MAct.this,R.string.storage_permission);
        }
    }
}
