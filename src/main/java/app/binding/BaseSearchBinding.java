/*
 * Abstract data-binding base for a search screen that exposes its action button, search field,
 * result list and icon view. It also declares three bindable variables: a loading flag, a
 * SupportFragment named viewModel and an observable AnimationSet holder. A concrete subclass maps
 * the views and implements the setters, and callers bind through those setters rather than by
 * writing the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.support.SupportFragment;

public abstract class BaseSearchBinding extends ViewDataBinding {

    public static final int NO_VIEW_ID = 0;
    /**
     * These are plain fields that track no changes themselves; only the setters below can react to
     * a new value.
     */
    public ObservableBoolean loading;
    public SupportFragment viewModel;
    public ObservableValue<AnimationSet> dataHolder;
    // views
    public final MaterialButtonL11n actionButton;
    public final EditTextL11n searchField;
    public final RecyclerView resultList;
    public final ImageView iconView;

    public BaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButtonL11n actionButton
            , EditTextL11n searchField
            , RecyclerView resultList
            , ImageView iconView
            , TextViewL11n textView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.searchField = searchField;
        this.resultList = resultList;
        this.iconView = iconView;
    }
    public abstract void setViewModel(SupportFragment viewModel);
    public abstract void setLoading(ObservableBoolean loading);
    public abstract void setDataHolder(ObservableValue<AnimationSet> data);
}
