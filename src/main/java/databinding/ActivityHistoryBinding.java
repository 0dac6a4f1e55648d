/*
 * Looks up the history list screen's views once from the inflated root, and binds the included
 * title as its own nested binding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;
import com.quanoto.removeemptyfolder.CustRView;

/**
 * Binding of activity_history: the views that its screen reads.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
    public final ViewTitleBinding viewTitle;

    /**
     * HistoryTest expects this GONE and emptyView VISIBLE when no cleaning is stored.
     */
    public final CustRView recyclerView;

    public final View emptyView;

    protected ActivityHistoryBinding(DataBindingComponent component, View root) {
        viewTitle = DataBindingUtil.bind(component, root.findViewById(R.id.view_title), R.layout.view_title);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
    }
}
