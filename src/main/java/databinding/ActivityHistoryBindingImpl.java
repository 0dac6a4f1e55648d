/*
 * Concrete form of ActivityHistoryBinding; it adds no state and only forwards its constructor
 * arguments.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {
    public ActivityHistoryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
