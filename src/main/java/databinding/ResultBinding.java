/*
 * Looks up the result screen's count text, ad frame and result panel once from the root, plus the
 * nested title binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

/**
 * Binding of activity_result: the views that its screen reads.
 */
public abstract class ResultBinding extends ViewDataBinding {
    public final ViewTitleBinding viewTitle;

    public final TextView tvDeletedCount;

    /**
     * ResultTest expects one banner as its single child, replaced by a new one after a click.
     */
    public final FrameLayout adContainer;

    /**
     * Plain View; ResultTest casts it to ViewGroup to click its two buttons.
     */
    public final View layoutResult;

    protected ResultBinding(DataBindingComponent component, View root) {
        viewTitle = DataBindingUtil.bind(component, root.findViewById(R.id.view_title), R.layout.view_title);
        tvDeletedCount = root.findViewById(R.id.tv_deleted_count);
        adContainer = root.findViewById(R.id.ad_container);
        layoutResult = root.findViewById(R.id.layout_result);
    }
}
