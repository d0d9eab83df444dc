/*
 * Abstract binding for a row with a title view and a subtitle view, plus one nullable MenuItem2
 * variable that a subclass stores in setItem.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;
import menu.MenuItem2;

public abstract class TextPairBinding extends ViewDataBinding {

    // region variable
    public @Nullable
    MenuItem2 mItem;

    // setters
    public abstract void setItem(@Nullable MenuItem2 item);
    // endregion

    // region items
    public final TextViewL11n titleView;
    public final TextViewL11n subtitleView;
    // endregion

    // region constructor
    public TextPairBinding(Object bindingComponent, View root, int localFieldCount,
                              TextViewL11n titleView,
                              TextViewL11n subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    // endregion

    // region no id
    public static final int NO_ID = 0;
    // endregion

}
