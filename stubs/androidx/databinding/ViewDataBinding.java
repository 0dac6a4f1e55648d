// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/** Base of the binding classes; the app's own bindings find their views themselves. */
public abstract class ViewDataBinding {
}
