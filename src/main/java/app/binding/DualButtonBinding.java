/*
 * Base binding for the no-connection screen that keeps two localized buttons and a
 * NoConnectionFragment reference; subclasses supply setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

import app.noconnection.NoConnectionFragment;

public abstract class DualButtonBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final MaterialButtonL11n firstButton;
    public final MaterialButtonL11n secondButton;
    /**
     * Not assigned anywhere in this class; setViewModel is left to subclasses.
     */
    public NoConnectionFragment viewModel;

    public DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView connIcon,
            MaterialButtonL11n firstButton, MaterialButtonL11n secondButton, TextViewL11n connText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setViewModel(NoConnectionFragment viewModel);
}
