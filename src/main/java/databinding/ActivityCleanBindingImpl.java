/*
 * Concrete form of ActivityCleanBinding; it adds no state and only forwards its constructor
 * arguments.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCleanBindingImpl extends ActivityCleanBinding {
    public ActivityCleanBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
