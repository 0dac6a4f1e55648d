/*
 * Concrete binding for activity_result, built on ResultBinding; it adds no state and only forwards
 * arguments.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityResultBindingImpl extends ResultBinding {
    public ActivityResultBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
