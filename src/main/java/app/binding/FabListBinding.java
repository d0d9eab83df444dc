/*
 * Abstract binding base for a layout holding a list and an extended floating action button. It
 * carries a view-model variable and an item-list variable that concrete subclasses set through the
 * abstract setters. The static inflate creates the layout through DataBindingUtil.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.GifAvatarListFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;

public abstract class FabListBinding extends ViewDataBinding {

    public static final int NONE;
    /**
     * Neither variable field is final, and both stay null until a subclass setter writes them.
     */
    public GifAvatarListFragment viewModel;
    public ObservableValue<AnimationSet> items;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ExtendedFloatingActionButton fab;

    static {
        NONE = 0;
    }

    public FabListBinding(Object bindingComponent, View root, int localFieldCount,
                          RecyclerView gridView, ExtendedFloatingActionButton fab) {
        super(bindingComponent, root, localFieldCount);
        // The gridView argument is what gets stored as recyclerView.
        this.recyclerView = gridView;
        this.fab = fab;
    }

    public abstract void setItems(@Nullable ObservableValue<AnimationSet> ItemList);
    public abstract void setViewModel(@Nullable GifAvatarListFragment ViewModel);

    /**
     * A null component makes DataBindingUtil use its default component. The cast throws
     * ClassCastException if the layout's generated binding is not a FabListBinding.
     */
    public static FabListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FabListBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.gif_avatar_list_layout, parent, attachToParent, null);
    }
}
