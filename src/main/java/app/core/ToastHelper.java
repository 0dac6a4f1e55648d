/*
 * Shows a string resource as a short toast; holds no state.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

public abstract class ToastHelper {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
