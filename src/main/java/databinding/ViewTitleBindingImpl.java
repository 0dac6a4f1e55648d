/*
 * Concrete form of ViewTitleBinding; it adds no state and only forwards its constructor arguments.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewTitleBindingImpl extends ViewTitleBinding {
    public ViewTitleBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
