package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_title, whose root is the screen's toolbar.
 */
public abstract class ViewTitleBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    protected ViewTitleBinding(DataBindingComponent component, View root) {
        toolbar = (Toolbar) root;
    }
}
