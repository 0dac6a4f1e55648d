/*
 * Opens another app or its store page, opens this app's rating page in the Play Store, and keeps a
 * rating counter in preferences. Both store paths restrict the intent to the Play Store package
 * and show a toast instead when nothing can handle it.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

public abstract class RateAppHelper {
    public static void openApp(Context context, String packageName) {
        // An app counts as installed only if it has a launch intent, so an installed app without a
        // launcher activity leads to its store page.
        if (isAppInstalled(context, packageName)) {
            launchApp(context, packageName);
        } else {
            openStoreListing(context, packageName);
        }
    }

    public static int getRateTimes( ) {
        // Stored as "default_app_rate_times" in AppPreferences; returns 0 until setRateTimes is
        // called.
        return AppPreferences.getInstance().getDefaultInt("app_rate_times", 0);
    }

    public static void setRateTimes(int times) {
        AppPreferences.getInstance().putDefaultInt("app_rate_times", times);
    }

    private static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        return intent != null;
    }

    private static void launchApp(Context context, String packageName) {
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // Any exception here, for example when the app was removed after the check, falls back
            // to the store page.
            context.startActivity(launchIntent);
        } catch (Exception e) {
            openStoreListing(context, packageName);
        }
    }

    public static void openStoreRate(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.android.vending");
        // The target URI comes from a string resource, so it is set in resources and not in this
        // code.
        intent.setData(Uri.parse(context.getString(R.string.empty_folder_rate_us)));

        // resolveActivity returns null when no installed Play Store activity can handle the
        // intent; starting it anyway would throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastHelper.showToast(context, R.string.google_play_not_found);
        }
    }

    private static void openStoreListing(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.android.vending");
        intent.setData(Uri.parse("market://details?id=" + packageName));

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastHelper.showToast(context, R.string.google_play_not_found);
        }
    }

}
