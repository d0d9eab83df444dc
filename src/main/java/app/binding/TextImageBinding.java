package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.j_2;

import app.billing.model.AnimationSet;
import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.TextViewL11n;

/**
 * Base for a title-and-icon binding. It holds the variables; the generated subclass implements the
 * setters.
 */
public abstract class TextImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public j_2<Object> objectField;
    public final TextViewL11n titleView;
    public final ImageView iconView;
    public AnimationSet itemModel;
    public ImageOptions trickModel;
    public ObservableBoolean observableFlag;
    public j_2<String> stringField;

    static {
        // Always 0; nothing else assigns it.
        DEFAULT_VALUE = 0;
    }

    public TextImageBinding(Object component, View root, int localFieldCount, TextViewL11n titleView, ImageView iconView) {
        super(component, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public abstract void setModel(AnimationSet animationSet);

    public abstract void setObjectObservable(j_2<Object> obj);

    public abstract void setEnabledObservable(ObservableBoolean obj);

    public abstract void setTitleObservable(j_2<String> levelTextField);

    public abstract void setItem(ImageOptions item);
}
