/*
 * Concrete form of ActivityHistoryDetailBinding; it adds no state and only forwards its
 * constructor arguments.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHistoryDetailBindingImpl extends ActivityHistoryDetailBinding {
    public ActivityHistoryDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
