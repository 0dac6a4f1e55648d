/*
 * Looks up the detail screen's count, time and content text views once from the root, plus the
 * nested binding of its included title.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

/**
 * Binding of activity_history_detail: the views that its screen reads.
 */
public abstract class ActivityHistoryDetailBinding extends ViewDataBinding {
    public final ViewTitleBinding viewTitle;

    public final TextView tvCount;

    public final TextView tvTime;

    /**
     * HistoryTest expects this to hold the saved content without its leading newline.
     */
    public final TextView tvContent;

    protected ActivityHistoryDetailBinding(DataBindingComponent component, View root) {
        viewTitle = DataBindingUtil.bind(component, root.findViewById(R.id.view_title), R.layout.view_title);
        // findViewById yields null when the layout lacks the id, so such a field would be null.
        tvCount = root.findViewById(R.id.tv_count);
        tvTime = root.findViewById(R.id.tv_time);
        tvContent = root.findViewById(R.id.tv_content);
    }
}
