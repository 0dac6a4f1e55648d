/*
 * Maps layout resources to their binding classes for the data binding library. layoutIds turns a
 * layout resource id into a local index from 1 to 7. getDataBinder then checks the root view's
 * tag, which must read "layout/<name>_0", before constructing that layout's binding. getLayoutId
 * performs the reverse lookup from tag to resource id, and collectDependencies adds the library's
 * base-adapters mapper. Layout ids missing from the table give null.
 */
package com.quanoto.removeemptyfolder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityCleanBindingImpl;
import databinding.ActivityHistoryBindingImpl;
import databinding.ActivityHistoryDetailBindingImpl;
import databinding.ActivityHomeBindingImpl;
import databinding.ActivityResultBindingImpl;
import databinding.ActivitySplashBindingImpl;
import databinding.ViewTitleBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here,
     * and the real indexes start at 1.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        layoutIds.put(R.layout.activity_clean, 1);
        layoutIds.put(R.layout.activity_history, 2);
        layoutIds.put(R.layout.activity_history_detail, 3);
        layoutIds.put(R.layout.activity_home, 4);
        layoutIds.put(R.layout.activity_result, 5);
        layoutIds.put(R.layout.activity_splash, 6);
        layoutIds.put(R.layout.view_title, 7);
    }

    public List collectDependencies() {
        // Capacity 1 matches the single mapper that is added.
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: R.layout.activity_clean maps to index 1, and a root tagged
     * "layout/activity_clean_0" gets an ActivityCleanBindingImpl. A null tag throws
     * RuntimeException, and any other tag throws IllegalArgumentException naming the layout.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int id = layoutIds.get(layoutId);
        // An index of 0 means the layout id was not in layoutIds, so no binding is made and null
        // is returned without reading the tag.
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (id) {
                    case 1:
                        if ("layout/activity_clean_0".equals(tag)) {
                            return new ActivityCleanBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_clean is invalid. Received: " + tag);
                    case 2:
                        if ("layout/activity_history_0".equals(tag)) {
                            return new ActivityHistoryBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
                    case 3:
                        if ("layout/activity_history_detail_0".equals(tag)) {
                            return new ActivityHistoryDetailBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_history_detail is invalid. Received: " + tag);
                    case 4:
                        if ("layout/activity_home_0".equals(tag)) {
                            return new ActivityHomeBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                    case 5:
                        if ("layout/activity_result_0".equals(tag)) {
                            return new ActivityResultBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
                    case 6:
                        if ("layout/activity_splash_0".equals(tag)) {
                            return new ActivitySplashBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                    case 7:
                        if ("layout/view_title_0".equals(tag)) {
                            return new ViewTitleBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
                    default:
                        return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Multi-root variant. It builds no binding. After the same table lookup and null-tag check,
     * every path returns null, including null or empty arrays and unknown layouts. A known layout
     * whose first root has no tag still throws.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            int id = layoutIds.get(layoutId);
            if (id <= 0) {
                return null;
            } else {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Turns a root view's tag, such as "layout/activity_clean_0", into its layout id, or 0 for an
     * unknown or null tag.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A switch on a String compares with equals, so the tag must match exactly, including the
        // "_0" suffix; anything else falls to 0.
        switch (tag) {
            case "layout/activity_clean_0":
                return R.layout.activity_clean;
            case "layout/activity_history_0":
                return R.layout.activity_history;
            case "layout/activity_history_detail_0":
                return R.layout.activity_history_detail;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_result_0":
                return R.layout.activity_result;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/view_title_0":
                return R.layout.view_title;
            default:
                return 0;
        }
    }

    /**
     * No layout here declares a variable, so only id 0, which stands for all of them, has a name.
     */
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
