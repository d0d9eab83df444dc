/*
 * Binds a selectable icon tile: it loads an image for the item's tag and shows an indicator only
 * while the item is selected. Two observables can be registered, local 0 as an ObservableBoolean
 * and local 1 as the SelectableItem. Setters and change callbacks set dirty bits: 1 for the show
 * state, 2 for the item, 4 for the image request, 8 for the item's field 135 and 16 for a full
 * invalidation. executeBindings takes and clears the bits, then runs the image load, the indicator
 * update, or both.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import app.model3.SelectableItem;
import view.media.ImageLoader;

public class ToggleBinding extends ImageBinding2 {
    public final View indicator;
    public long dirtyFlags;

    public ToggleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 is the indicator and 2 is the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped from the layout.
    private ToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[2]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.indicator = (View) bindings[1];
        this.indicator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in both masks of executeBindings, so a full invalidation reloads the image and
            // resets the indicator.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShowState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIconData((SelectableItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeShowState(ObservableBoolean showState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIconData(SelectableItem iconData, int fieldId) {
        // Field 0 means the whole item changed and reaches both view updates. Field 135 sets only
        // bit 8, which reaches the indicator alone.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 135:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            ObservableBoolean showState = (ObservableBoolean) variable;
        } else if (57 == variableId) {
            setImageRequest((ImageOptions) variable);
        } else if (88 != variableId) {
            return false;
        } else {
            setIconData((SelectableItem) variable);
        }
        return true;
    }

    @Override
    public void setImageRequest(ImageOptions ImageRequest) {
        this.imageRequest = ImageRequest;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public void setIconData(SelectableItem IconData) {
        // Moves the local-1 observer to the new item, so its later changes reach onChangeIconData.
        updateRegistration(1, IconData);
        this.iconData = IconData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String label = null;
        boolean isSelected = false;
        int indicatorVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageOptions imageRequest2 = this.imageRequest;
        SelectableItem selectableItem = this.iconData;
        // 22 is 2|4|16. For example, a field-135 change sets only 8, so the image is not reloaded.
        if ((22 & dirtyFlags) != 0 && selectableItem != null) {
            label = selectableItem.getTag();
        }
        // 26 is 2|8|16, so an image-request change alone (bit 4) leaves the indicator untouched. A
        // null item counts as not selected.
        if ((26 & dirtyFlags) != 0) {
            if (selectableItem != null) {
                isSelected = selectableItem.isSelected();
            }
            if ((dirtyFlags & 26) != 0) {
                if (isSelected) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // A selected item gives VISIBLE; otherwise GONE, so the hidden indicator takes no
            // layout space.
            indicatorVisibility = isSelected ? View.VISIBLE : View.GONE;
        }
        if ((22 & dirtyFlags) != 0) {
            // When the item is null, the label stays null and is still passed to ImageLoader.
            ImageLoader.load(this.icon, label, imageRequest2, false);
        }
        if ((dirtyFlags & 26) != 0) {
            this.indicator.setVisibility(indicatorVisibility);
        }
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
}
