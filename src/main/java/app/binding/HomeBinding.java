/*
 * Abstract binding for a screen built around a RecyclerView inside a SwipeRefreshLayout, with
 * three icons, six labels and three action buttons. It stores these view references and the bound
 * values count, filter, offset, query and progress. Setters for these values and for a total
 * LiveData are left to the concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

import fensanex.FensaNexFragment;

public abstract class HomeBinding extends ViewDataBinding {

    // region Members
    public static final int NONE = 0;
    public final MaterialButtonL11n actionPrimary;
    public final MaterialButtonL11n actionSecondary;
    public final MaterialButtonL11n actionTertiary;
    public int count;
    public FensaNexFragment filter;
    public final ImageView iconClose;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextViewL11n labelBadge;
    public final TextViewL11n labelFooter;
    public final TextViewL11n labelHint;
    public final TextViewL11n labelStatus;
    public final TextViewL11n labelSubtitle;
    public final TextViewL11n labelTitle;
    public final RecyclerView list;
    public int offset;
    public ObservableField<String> query;
    public final SwipeRefreshLayout refreshLayout;
    public float progress;
    // endregion


    // region <init>
    public HomeBinding(final Object o, final View view, final int n, final ImageView iconLeft, final ImageView iconRight, final ImageView iconClose, final ImageView imageView, final ImageView imageView2, final ImageView imageView3, final TextViewL11n labelBadge, final TextViewL11n labelTitle, final TextViewL11n labelSubtitle, final TextViewL11n labelHint, final TextViewL11n labelStatus, final TextViewL11n labelFooter, final TextViewL11n labelBadge2, final RecyclerView list, final MaterialButtonL11n actionPrimary, final MaterialButtonL11n actionSecondary, final MaterialButtonL11n actionTertiary, final SwipeRefreshLayout refreshLayout) {
        // Object and int pass straight to ViewDataBinding; the remaining arguments are views
        // already found in the inflated layout.
        super(o, view, n);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconClose = iconClose;
        this.labelTitle = labelTitle;
        this.labelSubtitle = labelSubtitle;
        this.labelHint = labelHint;
        this.labelStatus = labelStatus;
        this.labelFooter = labelFooter;
        this.labelBadge = labelBadge2;
        this.list = list;
        this.actionPrimary = actionPrimary;
        this.actionSecondary = actionSecondary;
        this.actionTertiary = actionTertiary;
        this.refreshLayout = refreshLayout;
    }
    // endregion


    // region Methods
    public abstract void setCount(final int count);

    public abstract void setFilter(final FensaNexFragment filter);

    public abstract void setOffset(final int offset);

    public abstract void setProgress(final float progress);

    public abstract void setQuery(final ObservableField<String> query);

    /**
     * Unlike the other setters, setTotal takes a LiveData and has no matching field in this class.
     */
    public abstract void setTotal(final LiveData<Integer> total);
    // endregion

}
