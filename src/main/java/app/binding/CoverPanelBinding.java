/*
 * Binds a list screen with an app bar, a swipe-refresh list, a search input layout and an image to
 * three variables: a refreshing flag, a TopUsersFragment used as view model, and an observable
 * resource. Each setter ORs its own bit into mDirtyFlags and requests a rebind: refreshing sets
 * 0x2, view model 0x4 and resource 0x1. Changes inside the registered resource come back through
 * onFieldChange as 0x1 or 0x8. executeBindings snapshots and clears the flags, then sets app bar
 * visibility, attaches the image's click listener and animates the input layout. Clicks on the
 * image reach onItemClick, which shows the keyboard for the fragment's search input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.users.TopUsersFragment;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.helper.SearchInputHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import ui.click.ItemClickListener;

import view.media.VisibilityAnimator;

public class CoverPanelBinding extends SwipeListBinding2
    implements ItemClickListener.Callback {
  /**
   * Each key is paired with a slot, 4 to 7, in the eight-entry bindings array that mapBindings
   * fills. That is where the constructor takes the plain view, the refresh layout, the list and
   * the edit field from.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362804, 4);
    sViewsWithIds.put(2131362703, 5);
    sViewsWithIds.put(2131362543, 6);
    sViewsWithIds.put(2131362612, 7);
  }
  public final View.OnClickListener mboundView3ViewMCallback3;

  public CoverPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 is the CoordinatorLayout root, 1 to 3 are the app bar, image and input
    // layout, and 4 to 7 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private CoverPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[1]
        , (RecyclerView) bindings[6]
        , (ImageView) bindings[2]
        , (EditTextL11n) bindings[7]
        , (TextInputLayout) bindings[3]
        , (SwipeRefreshLayout) bindings[5]
        , (View) bindings[4]
        );
    this.appBar.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.emptyImage.setTag(null);
    this.inputLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The listener is built once with source id 1, which onItemClick receives. It is attached to
    // emptyImage only on the full pass, which is why the 0x10 bit from invalidateAll gates that
    // call.
    this.mboundView3ViewMCallback3 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the bit that only invalidateAll sets. Every branch in executeBindings tests a
        // mask containing it (0x12, 0x19, 0x10), so a full pass updates every bound view.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 67, 111 and 130 are routed to the typed setters, and any other id returns false. A null
    // passed for id 67 fails when it is unboxed to the primitive boolean.
    switch (variableId) {
        case 67:
            setRefreshing((Boolean) variable);
            break;
        case 111:
            setViewModel((TopUsersFragment) variable);
            break;
        case 130:
            setResource((ObservableValue<AnimationSet>) variable);
            break;
        default:
            variableSet = false;
    }
        return variableSet;
  }

      @Override
      public void setRefreshing(boolean refreshing) {
            this.refreshing = refreshing;
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(67);
          requestRebind();
      }
      @Override
      public void setViewModel(TopUsersFragment viewModel) {
            this.viewModel = viewModel;
          synchronized(this) {
            // No view in executeBindings depends on this flag. The click callback reads viewModel
            // when it fires, so a new view model takes effect without a rebind.
            mDirtyFlags |= 0x4L;
          }
          notifyPropertyChanged(111);
          requestRebind();
      }
      @Override
      public void setResource(@Nullable ObservableValue<AnimationSet> Resource) {
            // The resource is registered as local field 0 before it is stored, so later changes
            // inside it arrive at onFieldChange with localFieldId 0.
            updateRegistration(0, Resource);
            this.resource = Resource;
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(130);
          requestRebind();
      }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    TopUsersFragment viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Both the fragment and its inner viewModel must be non-null. Otherwise the click is ignored,
    // for example when it comes before setViewModel.
    if (viewModelJavaLangObjectNull && viewModel.viewModel != null) {


      SearchInputHelper.showKeyboard(viewModel.requireActivity(), viewModel.binding.searchInput, viewModel.viewModel.options);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the resource registered in setResource, is observed. Every other id
    // returns false and causes no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeResourceIsLoading((ObservableValue<AnimationSet>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeResourceIsLoading(ObservableValue<AnimationSet> object, int fieldId) {
    // fieldId 0 marks bit 0x1 and fieldId 180 marks bit 0x8. Both fall inside executeBindings's
    // 0x19 mask, so either one reruns the input layout animation. Returning true reports that the
    // change needs a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 180) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean refreshing = this.refreshing;
    AnimationSet resourceViewModel = null;
    ObservableValue<AnimationSet> resource = this.resource;
    boolean resourceIsLoading = false;
    int refreshingRootViewGoneRootViewVisible;
        // Example: setRefreshing(true) leaves 0x2 set, so the app bar becomes VISIBLE, while false
        // gives GONE. When neither 0x2 nor 0x10 is set, the value stays 0 but is never applied,
        // because the same mask guards setVisibility.
        if ((dirtyFlags & 0x12L) != 0) {
                if ((dirtyFlags & 0x12L) != 0) {
                        if (refreshing) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
                refreshingRootViewGoneRootViewVisible = ((refreshing) ? (View.VISIBLE) : (View.GONE));
        } else {
                refreshingRootViewGoneRootViewVisible = 0;
        }
        // Mask 0x19 joins resource replacement (0x1), the field 180 change (0x8) and the full
        // pass. With a null resource the animation still runs, with false and null.
        if ((dirtyFlags & 0x19L) != 0 && resource != null) {
                resourceViewModel = (AnimationSet) resource.viewModel;
                resourceIsLoading = resource.enabled;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.appBar.setVisibility(refreshingRootViewGoneRootViewVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so attaching it on the full pass alone is enough.
            this.emptyImage.setOnClickListener(mboundView3ViewMCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            VisibilityAnimator.animateVisibility(this.inputLayout, resourceIsLoading, resourceViewModel);
        }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
