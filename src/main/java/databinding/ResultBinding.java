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

    public final TextView D;

    public final FrameLayout z;

    public final View w;

    protected ResultBinding(DataBindingComponent component, View root) {
        viewTitle = DataBindingUtil.bind(component, root.findViewById(R.id.view_title), R.layout.view_title);
        D = root.findViewById(R.id.D);
        z = root.findViewById(R.id.z);
        w = root.findViewById(R.id.w);
    }
}
