/*
 * Binds a floating action button layout to an observable item holder and a fragment, and turns
 * taps on the button into a call on the fragment's avatar repository. Setters and observed field
 * changes OR bits into dirtyFlags and call requestRebind. executeBindings then takes and clears
 * those bits under the object lock and updates only the views whose inputs changed. The button's
 * click goes through an ItemClickListener that calls back into onItemClick, which reads the
 * fragment's state at tap time rather than at bind time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.avatar.GifAvatarListFragment;
import app.avatar.GifAvatarRepository;
import app.avatar.GifAvatarRequestFactory;
import app.avatar.GifAvatarViewModel;
import ui.click.ItemClickListener;
import view.media.VisibilityAnimator;
import app.billing.model.AnimationSet;
import app.billing.model.AvatarItem;
import app.billing.model.ObservableValue;

public class FabListBinding2 extends FabListBinding implements ItemClickListener.Callback {

    /**
     * Maps a layout view id to a slot of the array built by mapBindings; this entry puts the view
     * with that id into slot 2, which the constructor casts to RecyclerView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Pending updates as bits: 1 items replaced or changed, 2 fragment set, 4 items property 180
     * changed, 8 full rebind. Starting at -1 marks everything pending until the constructor's
     * invalidateAll narrows it to 8.
     */
    public long dirtyFlags = -1;

    public final View.OnClickListener onFabClick;

    static {
        VIEW_IDS.put(2131362543, 2);
    }

    public FabListBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    private FabListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (RecyclerView) bindings[2], (ExtendedFloatingActionButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fab.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Listener id 1 comes back to onItemClick; the listener is built once here and attached in
        // executeBindings only under bit 8.
        this.onFabClick = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // Field id 0 is the holder registered in setItems: property 0, a whole-object change, sets
        // bit 1 and property 180 sets bit 4, while any other field or property id returns false.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (i2 != 180) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (111 == i) {
            setViewModel((GifAvatarListFragment) obj);
        } else if (44 != i) {
            return false;
        } else {
            setItems((ObservableValue<AnimationSet>) (ObservableValue) obj);
        }
        return true;
    }

    @Override
    public void setItems(ObservableValue<AnimationSet> observableValue) {
        // Registering under local id 0 routes later changes in the holder to onFieldChange with i
        // equal to 0, and a new holder replaces the previous registration.
        updateRegistration(0, observableValue);
        this.items = observableValue;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public void setViewModel(GifAvatarListFragment gifAvatarListFragment) {
        this.viewModel = gifAvatarListFragment;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean z = false;
        AnimationSet animationSet = null;
        ObservableValue observableValue = this.items;
        // Mask 13 covers bits 1, 4 and 8; with a null holder the fab is animated with enabled
        // false and a null animation set.
        if ((13 & j) != 0 && observableValue != null) {
            z = observableValue.enabled;
            animationSet = (AnimationSet) observableValue.viewModel;
        }
        if ((j & 8) != 0) {
            this.fab.setOnClickListener(this.onFabClick);
        }
        if ((j & 13) != 0) {
            VisibilityAnimator.animateVisibility(this.fab, z, animationSet);
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Every link is re-read and null-checked at tap time, so a missing fragment, view model,
        // repository value or selected avatar makes the tap do nothing. The click id is not
        // consulted because only one listener exists.
        GifAvatarListFragment fragment = this.viewModel;
        if (fragment != null) {
            GifAvatarViewModel gifAvatarViewModel = fragment.viewModel;
            if (gifAvatarViewModel != null) {
                AvatarItem avatarItem = fragment.selectedAvatar;
                GifAvatarRepository apply = gifAvatarViewModel.repository.getValue();
                if (apply != null && avatarItem != null) {
                    apply.user.startCall(new GifAvatarRequestFactory(avatarItem, 0));
                }
            }
        }
    }
}
