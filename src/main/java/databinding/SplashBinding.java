/*
 * Looks up four splash views by the ids whose names match the fields; unlike the other screen
 * bindings here, it binds no included title.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

/**
 * Binding of activity_splash: the views that its screen reads.
 */
public abstract class SplashBinding extends ViewDataBinding {
    public final View w;

    public final View y;

    public final View z;

    public final View x;

    /**
     * findViewById returns null for an id absent from the inflated layout, so a field may be null.
     */
    protected SplashBinding(DataBindingComponent component, View root) {
        w = root.findViewById(R.id.w);
        y = root.findViewById(R.id.y);
        z = root.findViewById(R.id.z);
        x = root.findViewById(R.id.x);
    }
}
