/*
 * Abstract base for a binding with a title text and an icon image that exposes five variables: an
 * AnimationSet model, an ImageOptions item and three observables. All five setters are abstract,
 * and a concrete subclass decides which views each one drives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.billing.model.AnimationSet;
import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class TextImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ObservableField<Object> objectField;
    public final TextViewL11n titleView;
    public final ImageView iconView;
    public AnimationSet itemModel;
    public ImageOptions trickModel;
    public ObservableBoolean observableFlag;
    public ObservableField<String> stringField;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the two
     * views are final and fixed for the binding's life.
     */
    public TextImageBinding(Object component, View root, int localFieldCount, TextViewL11n titleView, ImageView iconView) {
        super(component, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public abstract void setModel(AnimationSet animationSet);

    public abstract void setObjectObservable(ObservableField<Object> obj);

    public abstract void setEnabledObservable(ObservableBoolean obj);

    public abstract void setTitleObservable(ObservableField<String> levelTextField);

    public abstract void setItem(ImageOptions item);
}
