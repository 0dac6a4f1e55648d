/*
 * Static helpers that start the app's screens from a given Context. openResult and
 * openHistoryDetail attach a HisData record as the "history" extra, so HisData must be
 * Serializable or Parcelable for putExtra to accept it. No new-task flag is set on any intent, so
 * callers should pass an Activity context.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.quanoto.removeemptyfolder.ClAct;
import com.quanoto.removeemptyfolder.HisAct;
import com.quanoto.removeemptyfolder.HisData;
import com.quanoto.removeemptyfolder.HisDetAct;
import com.quanoto.removeemptyfolder.MAct;
import com.quanoto.removeemptyfolder.ReAct;

public abstract class Navigator {

    public static void openMain(Context context) {
        Intent i = new Intent(context, MAct.class);
        context.startActivity(i);
    }

    public static void openCleaner(Context context) {
        Intent i = new Intent(context, ClAct.class);
        context.startActivity(i);
    }


    public static void openResult(Context context, HisData data) {
        Intent intent = new Intent(context, ReAct.class);
        // The record goes into the intent bundle, so the started screen gets its own copy, not
        // this object.
        intent.putExtra("history", data);
        context.startActivity(intent);
    }

    public static void openHistory(Context context) {
        Intent i = new Intent(context, HisAct.class);
        context.startActivity(i);
    }

    public static void openHistoryDetail(Context context, HisData data) {
        Intent intent = new Intent(context, HisDetAct.class);
        // Uses the same "history" key as openResult.
        intent.putExtra("history", data);
        context.startActivity(intent);
    }

}
