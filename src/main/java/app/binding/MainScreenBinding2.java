/*
 * Binds a favorites screen: a loading flag drives a checkbox and the fab's visibility, a count
 * LiveData chooses the fab's text and icon, and an observable item holder animates the search
 * input's visibility. Setters register the observables under local ids 0 to 2, and onFieldChange
 * maps their changes to dirty bits. executeBindings takes and clears the bits under the lock and
 * applies only the affected groups of views. Taps on the fab and the image reach onItemClick
 * through two listener ids, which either dispatch a TitleListTask or show the keyboard.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlavio.console.activity.main.TitleListTask;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.helper.SearchInputHelper;
import com.zenlavio.console.object.GameTitle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import app.adapters.GameTitleAdapter2;
import ui.click.ItemClickListener;
import app.favorites.FavoritesFragment;
import app.favorites.FavoritesHostViewModel;
import app.favorites.FavoritesViewModel;
import view.media.VisibilityAnimator;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import androidx.paging.PagedList;

public class MainScreenBinding2 extends SearchFormBinding implements ItemClickListener.Callback {

    /**
     * Slots 5 to 10 come from these layout ids; slots 0 to 4 are the root and the views whose tags
     * the constructor clears after mapBindings has located them.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bits: 1 loading, 2 count, 4 items holder, 8 fragment, 16 items property 180, 32 full rebind.
     * Each mask in executeBindings combines its bits with 32, for example 33 for loading and 52
     * for the items holder.
     */
    public long dirtyFlags = -1;

    /**
     * Id 2, set on the fab and routed in onItemClick to the task dispatch branch.
     */
    public final View.OnClickListener onPrimaryClick;

    /**
     * Id 1, set on the image view and routed to the keyboard branch.
     */
    public final View.OnClickListener onSecondaryClick;

    static {
        VIEW_IDS.put(2131361936, 5);
        VIEW_IDS.put(2131362183, 6);
        VIEW_IDS.put(2131362804, 7);
        VIEW_IDS.put(2131362703, 8);
        VIEW_IDS.put(2131362543, 9);
        VIEW_IDS.put(2131362612, 10);
    }

    public MainScreenBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEW_IDS));
    }

    private MainScreenBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (AppBarLayout) bindings[5], (MaterialCheckBox) bindings[1],
                (ConstraintLayout) bindings[6], (RecyclerView) bindings[9], (ExtendedFloatingActionButton) bindings[4],
                (ImageView) bindings[2], (EditTextL11n) bindings[10], (TextInputLayout) bindings[3],
                (SwipeRefreshLayout) bindings[8], (View) bindings[7]);
        this.checkBox.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.fab.setTag(null);
        this.imageView.setTag(null);
        this.inputLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.onPrimaryClick = new ItemClickListener(this, 2);
        this.onSecondaryClick = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 remains, and every mask in executeBindings includes 32, so a full pass
            // rebuilds all views and reattaches both listeners.
            this.dirtyFlags = 32;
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
        // Local ids match the registrations: 0 loading, 1 count, 2 items. Ids 0 and 1 react only
        // to property id 0, a whole-object change. Id 2 also maps property 180 to bit 16, and any
        // other property returns false.
        boolean z = false;
        if (i == 0) {
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                z = true;
            }
            return z;
        } else if (i == 1) {
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                z = true;
            }
            return z;
        } else if (i != 2) {
            return false;
        } else {
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
            } else if (i2 != 180) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable ids map to setters: 45 loading, 176 count, 111 fragment, 130 items. Unknown ids
        // return false to report that the variable was not taken.
        if (45 == i) {
            setLoading((ObservableBoolean) obj);
        } else if (176 == i) {
            setCount((LiveData) obj);
        } else if (111 == i) {
            setViewModel((FavoritesFragment) obj);
        } else if (130 != i) {
            return false;
        } else {
            setItems((ObservableValue<AnimationSet>) (ObservableValue) obj);
        }
        return true;
    }

    @Override
    public void setLoading(ObservableBoolean observableBoolean) {
        updateRegistration(0, observableBoolean);
        this.loading = observableBoolean;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void setViewModel(FavoritesFragment favoritesFragment) {
        this.viewModel = favoritesFragment;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void setItems(ObservableValue<AnimationSet> observableValue) {
        updateRegistration(2, observableValue);
        this.items = observableValue;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(130);
        requestRebind();
    }

    @Override
    public void setCount(LiveData<Integer> liveData) {
        // LiveData has its own registration call; its changes reach onFieldChange with i equal to
        // 1.
        updateLiveDataRegistration(1, liveData);
        this.count = liveData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(176);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read only after the flags are taken and cleared, so a setter that runs during
        // this pass sets fresh bits and schedules another pass.
        ObservableBoolean observableBoolean = this.loading;
        LiveData<Integer> liveData = this.count;
        ObservableValue observableValue = this.items;
        boolean loading;
        int i;
        if ((33 & j) != 0) {
            // A null loading holder counts as false. Example: true gives visibility 0 (VISIBLE)
            // and a checked checkbox; false gives 8 (GONE) and an unchecked one.
            loading = observableBoolean != null ? observableBoolean.get() : false;
            j = loading ? j | 2048 : j | 1024;
            i = loading ? 0 : 8;
        } else {
            loading = false;
            i = 0;
        }
        String str;
        Drawable drawable;
        // Mask 34 covers count changes and full rebinds. safeUnbox turns a missing LiveData or a
        // null value into 0, so only a count of exactly 2 picks the first string and drawable; 0,
        // 1 or 3 all pick the second.
        if ((34 & j) != 0) {
            // Count 2 switches the button into "replace" mode.
            boolean z2 = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null) == 2;
            if (z2) {
                j |= 128 | 512;
            } else {
                j |= 64 | 256;
            }
            str = this.fab.getResources().getString(z2 ? 2131820762 : 2131821163);
            drawable = AppCompatResources.getDrawable(this.fab.getContext(), z2 ? 2131230896 : 2131231108);
        } else {
            drawable = null;
            str = null;
        }
        AnimationSet animationSet = null;
        boolean z3 = false;
        // Mask 52 covers bits 4, 16 and 32; a null holder leaves enabled false and the animation
        // set null for animateVisibility.
        if ((52 & j) != 0 && observableValue != null) {
            animationSet = (AnimationSet) observableValue.viewModel;
            z3 = observableValue.enabled;
        }
        if ((33 & j) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, loading);
            this.fab.setVisibility(i);
        }
        // Both listeners are final, so they are attached only on a full rebind.
        if ((32 & j) != 0) {
            this.fab.setOnClickListener(this.onPrimaryClick);
            this.imageView.setOnClickListener(this.onSecondaryClick);
        }
        if ((j & 34) != 0) {
            TextViewBindingAdapter.setText(this.fab, str);
            this.fab.setIcon(drawable);
        }
        if ((j & 52) != 0) {
            VisibilityAnimator.animateVisibility(this.inputLayout, z3, animationSet);
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Id 1 shows the keyboard, id 2 dispatches a task, and any other id returns without
        // action.
        if (i != 1) {
            if (i != 2) {
                return;
            }
            LiveData<Integer> liveData = this.count;
            FavoritesFragment favoritesFragment = this.viewModel;
            // A null count LiveData skips both actions. A value of 2 dispatches the checked recent
            // titles; any other value dispatches favorite ids, but only when the fragment reports
            // play services ready.
            if (liveData != null) {
                if (liveData.getValue().intValue() == 2) {
                    if (favoritesFragment != null) {
                        FavoritesHostViewModel favoritesHostViewModel = favoritesFragment.viewModel;
                        if (favoritesHostViewModel != null) {
                            List<GameTitle> selectedRecentItem;
                            GameTitleAdapter2 recentAdapter = favoritesFragment.recentAdapter;
                            // Checked titles are gathered first from the adapter's titles and then
                            // from its current list, each in order, so a checked title present in
                            // both is added twice. When the current list is null the task receives
                            // null instead of a list.
                            AbstractList abstractList = recentAdapter.getCurrentList();
                            if (abstractList == null) {
                                selectedRecentItem = null;
                            } else {
                                selectedRecentItem = new ArrayList<>();
                                for (GameTitle gameTitle : recentAdapter.titles) {
                                    if (gameTitle.isChecked()) {
                                        selectedRecentItem.add(gameTitle);
                                    }
                                }
                                for (Object obj : abstractList) {
                                    GameTitle gameTitle2 = (GameTitle) obj;
                                    if (gameTitle2.isChecked()) {
                                        selectedRecentItem.add(gameTitle2);
                                    }
                                }
                            }
                            FavoritesViewModel apply = favoritesHostViewModel.favoritesHolder.getValue();
                            // The task is built before the holder value is checked and is
                            // dispatched only when favoritesHolder currently holds a view model;
                            // its second argument is 6 here and 7 in the favorites branch.
                            TitleListTask titleListTask = new TitleListTask(selectedRecentItem, 6);
                            if (apply != null) {
                                titleListTask.dispatch(apply);
                            }
                        }
                    }
                } else if (favoritesFragment != null && favoritesFragment.isPlayServicesReady()) {
                    FavoritesHostViewModel favoritesHostViewModel2 = favoritesFragment.viewModel;
                    if (favoritesHostViewModel2 != null) {
                        GameTitleAdapter2 favoritesAdapter = favoritesFragment.favoritesAdapter;
                        PagedList<GameTitle> fragmentState = favoritesAdapter.getCurrentList();
                        // The adapter's binder derives the id list from the current paged list
                        // together with the adapter's titles.
                        List<Integer> ids = favoritesAdapter.binder.collectIds(fragmentState, favoritesAdapter.titles);
                        FavoritesViewModel apply2 = favoritesHostViewModel2.favoritesHolder.getValue();
                        TitleListTask titleListTask2 = new TitleListTask(ids, 7);
                        if (apply2 != null) {
                            titleListTask2.dispatch(apply2);
                        }
                    }
                }
            }
        } else {
            FavoritesFragment fragment = this.viewModel;
            if (fragment != null && fragment.viewModel != null) {
                // The helper receives the fragment's activity, the edit view from the fragment's
                // own binding and the view model's animation set.
                SearchInputHelper.showKeyboard(fragment.getActivity(), fragment.binding.editView, fragment.viewModel.animationSet);
            }
        }
    }
}
