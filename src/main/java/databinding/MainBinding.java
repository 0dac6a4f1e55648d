/*
 * Holds only the nested binding of the home screen's included title; the screen's buttons are not
 * fields here, so MainScreenTest reaches them through the toolbar's parent.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

/**
 * Binding of activity_home: the views that its screen reads.
 */
public abstract class MainBinding extends ViewDataBinding {
    public final ViewTitleBinding viewTitle;

    protected MainBinding(DataBindingComponent component, View root) {
        viewTitle = DataBindingUtil.bind(component, root.findViewById(R.id.view_title), R.layout.view_title);
    }
}
