/*
 * Abstract binding for a layout with a ViewPager2, a RecyclerView and a placeholder image, plus an
 * ObservableValue of AnimationSet as its item variable, which the subclass sets through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;

public abstract class PagerBinding extends ViewDataBinding {

    // region Members
    public static final int NONE = 0;
    public final ImageView placeholder;
    public final RecyclerView recycler;
    public final ViewPager2 pager;
    /**
     * SelectionBinding registers this same value type for change events.
     */
    public ObservableValue<AnimationSet> item;
    // endregion


    // region <init>
    public PagerBinding(final Object o, final View view, final int n, final ImageView imageView, final ImageView imageView2, final ImageView imageView3, final ImageView imageView4, final ImageView placeholder, final ImageView imageView5, final RecyclerView recycler, final ViewPager2 pager) {
        super(o, view, n);
        this.placeholder = placeholder;
        this.recycler = recycler;
        this.pager = pager;
    }
    // endregion


    // region Methods
    public abstract void setItem(final ObservableValue<AnimationSet> item);
    // endregion

}
