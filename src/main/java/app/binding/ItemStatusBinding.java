/*
 * Binds a status row from one ItemData: its image resource, plus title, subtitle and button texts
 * that depend on whether the star count is zero. setViewModel sets bit 0x1 and invalidateAll sets
 * 0x2; executeBindings writes all four views whenever either bit is set. With stars, the title and
 * subtitle format the rocket and star counts; with none, both use fixed strings and the button
 * switches to another string.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import app.billing.model.ItemData;

public class ItemStatusBinding extends ItemLayoutBinding {

    public ItemStatusBinding(DataBindingComponent bindingComponent, View root) {
        // A null id map means every one of the five slots is a bound view, none looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextViewL11n) bindings[2]
                , (ImageView) bindings[1]
                , (TextViewL11n) bindings[3]
                , (MaterialButtonL11n) bindings[4]
        );
        this.title.setTag(null);
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitle.setTag(null);
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask, so the first pass writes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setViewModel((ItemData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ItemData ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemData viewModel = this.viewModel;
        // 0x3 covers the view model bit and full invalidation; the bits from 0x4 up are scratch
        // set below.
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        int viewModelImageRes;
        int viewModelNumStars;
        boolean viewModelNoStars;
        String buttonText;

        if (viewModelDirtyFlags != 0) {
            if (viewModel != null) {
                viewModelImageRes = viewModel.imageRes;
                viewModelNumStars = viewModel.numStars;
            }
            else {
                // A null view model reads as zero stars and image resource 0.
                viewModelNumStars = 0;
                viewModelImageRes = 0;
            }
            viewModelNoStars = viewModelNumStars == 0;
            if (viewModelDirtyFlags != 0) {
                if (viewModelNoStars) {
                        // No stars sets 0x8, 0x20 and 0x80, and some stars sets 0x4, 0x10 and
                        // 0x40; only 0x10 and 0x40 are read below, to decide whether the title and
                        // subtitle get formatted.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // The button text comes from one of two string resources, chosen by whether the count
            // is zero.
            buttonText = button.getResources().getString(viewModelNoStars ? 2131820838 : 2131820647);
        }
        else {
            viewModelNumStars = 0;
            viewModelNoStars = false;
            buttonText = null;
            viewModelImageRes = 0;
        }

        // formatted counts are only needed when there are stars
        String subtitleText = (dirtyFlags & 0x40L) != 0
                ? subtitle.getResources().getString(2131820671, Integer.valueOf(viewModelNumStars))
                : null;
        String titleText;
        if ((dirtyFlags & 0x10L) != 0) {
            // Reached only when there are stars; the rocket count is formatted into the title.
            int viewModelNumRockets = viewModel != null ? viewModel.numRockets : 0;
            titleText = title.getResources().getString(2131820670, Integer.valueOf(viewModelNumRockets));
        }
        else {
            titleText = null;
        }

        long bindDirtyFlags = dirtyFlags & 0x3L;
        if (bindDirtyFlags != 0) {
            // Example: numStars 0 skipped both format calls, so fixed strings fill the title and
            // subtitle; numStars 3 keeps the formatted texts from above.
            if (viewModelNoStars) {
                titleText = title.getResources().getString(2131820620);
            }
            if (viewModelNoStars) {
                subtitleText = subtitle.getResources().getString(2131820592);
            }
        }
        else {
            // Nothing is bound in this case, because the block below is skipped too.
            titleText = null;
            subtitleText = null;
        }

        if (bindDirtyFlags != 0) {
            TextBindingAdapter.setText(this.title, titleText);
            // Resource 0 is passed through when the view model is null.
            this.image.setImageResource(viewModelImageRes);
            TextBindingAdapter.setText(this.subtitle, subtitleText);
            TextBindingAdapter.setText(this.button, buttonText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
