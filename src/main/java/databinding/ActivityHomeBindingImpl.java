/*
 * Concrete binding for activity_home, built on MainBinding; it adds no state and only forwards
 * arguments.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHomeBindingImpl extends MainBinding {
    public ActivityHomeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
