/*
 * Looks up the clean screen's views once from the inflated root and binds its included title
 * layout as a nested binding, so the activity reads them as final fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

/**
 * Binding of activity_clean: the views that its screen reads.
 */
public abstract class ActivityCleanBinding extends ViewDataBinding {
    public final ViewTitleBinding viewTitle;

    public final TextView tvStatus;

    public final TextView tvOutput;

    public final View layoutProgress;

    /**
     * Declared as plain View, so reaching its child buttons needs a ViewGroup cast, as CleanTest
     * does.
     */
    public final View layoutResult;

    public final TextView tvDeletedCount;

    protected ActivityCleanBinding(DataBindingComponent component, View root) {
        // The title is its own binding over the included view_title root, which gives access to
        // its toolbar.
        viewTitle = DataBindingUtil.bind(component, root.findViewById(R.id.view_title), R.layout.view_title);
        tvStatus = root.findViewById(R.id.tv_status);
        tvOutput = root.findViewById(R.id.tv_output);
        layoutProgress = root.findViewById(R.id.layout_progress);
        layoutResult = root.findViewById(R.id.layout_result);
        tvDeletedCount = root.findViewById(R.id.tv_deleted_count);
    }
}
