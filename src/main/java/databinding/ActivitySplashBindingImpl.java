/*
 * Concrete binding for activity_splash, built on SplashBinding; it adds no state and only forwards
 * arguments.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySplashBindingImpl extends SplashBinding {
    public ActivitySplashBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
