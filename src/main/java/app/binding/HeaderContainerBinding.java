/*
 * Base binding that pairs a nested header binding (an ImageTextBinding5, not a plain view) with a
 * FrameLayout container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderContainerBinding extends ViewDataBinding {
    public final ImageTextBinding5 header;
    public final FrameLayout container;

    public HeaderContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageTextBinding5 header, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.container = container;
    }
}
