/*
 * Binds one selectable entry: an icon loaded from an IconItem, the item's name in countText, a
 * margin picked by flag, and a selected state set when the model's count equals the bound count.
 * Setters mark bits in dirtyFlags, and executeBindings takes and clears them, then recomputes only
 * the values whose masks hit.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.billing.model.ImageOptions;
import app.model3.IconItem;
import com.zenlavio.console.customView.TextViewL11n;
import view.media.ImageLoader;

public class ItemSelectionBinding extends ImageCounterBinding {

    /**
     * The bits are 0x1 for flag, 0x2 for model, 0x4 for count, 0x8 for item and 0x10 for a full
     * refresh.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ItemSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is given, so the 3 slots hold only the root and the two views the constructor
        // casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextViewL11n) bindings[2]
        );
        this.imageView.setTag(null);
        this.countText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setFlag and setCount take primitives, so a null Boolean or Integer here throws
        // NullPointerException on unboxing.
        boolean variableSet = true;
        if (64 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (88 == variableId) {
            setModel((IconItem) variable);
        }
        else if (136 == variableId) {
            setCount((Integer) variable);
        }
        else if (68 == variableId) {
            setItem((ImageOptions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlag(boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public void setItem(ImageOptions Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public void setModel(IconItem Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean flag = this.flag;
        IconItem model = this.model;
        float iconViewMargin = 0.0f;
        int count = this.count;
        ImageOptions item = this.item;
        // 0x11 means a new flag or a full refresh picks one of two dimension resources, which is
        // then applied as both the top and bottom margin of imageView.
        long contentDirtyFlags = dirtyFlags & 0x11L;

        if (contentDirtyFlags != 0) {
            if (contentDirtyFlags != 0) {
                dirtyFlags |= flag ? 0x40L : 0x20L;
            }
            Resources resources;
            int dimenId;
            if (flag) {
                resources = this.imageView.getResources();
                dimenId = 2131165288;
            } else {
                resources = this.imageView.getResources();
                dimenId = 2131165313;
            }
            iconViewMargin = resources.getDimension(dimenId);
        }
        int modelCount;
        String modelName;
        Object modelIcon;
        // 0x1e gates the model reads, and each read has its own mask. Changing only item (0x8)
        // re-reads just the icon and reloads it, while the name and count keep defaults that their
        // unmatched views ignore.
        if ((dirtyFlags & 0x1eL) != 0) {
            modelCount = (dirtyFlags & 0x16L) != 0 && model != null ? model.getCount() : 0;
            modelName = (dirtyFlags & 0x12L) != 0 && model != null ? model.getName() : null;
            modelIcon = (dirtyFlags & 0x1aL) != 0 && model != null ? model.getIcon() : null;
        } else {
            modelIcon = null;
            modelCount = 0;
            modelName = null;
        }
        long selectedDirtyFlags = dirtyFlags & 0x16L;
        boolean selectedView;
        int nameViewTextColor;
        if (selectedDirtyFlags != 0) {
            // For example, a model count of 3 with count 3 gives selected true, the first color,
            // and a clickable, focusable row; with count 2 it gives false. A null model reads as
            // count 0, so it is selected only when count is 0.
            selectedView = modelCount == count;
            if (selectedDirtyFlags != 0) {
                dirtyFlags |= selectedView ? 0x100L : 0x80L;
            }
            nameViewTextColor = ViewDataBinding.getColorFromResource(this.countText, selectedView ? 2131099948 : 2131099950);
        } else {
            nameViewTextColor = 0;
            selectedView = false;
        }
        long iconDirtyFlags = dirtyFlags & 0x1aL;

        if ((dirtyFlags & 0x11L) != 0) {
            // The chained assignment writes the same pixel value to both the bottom and the top
            // margin.
            int margin = ((ViewGroup.MarginLayoutParams) this.imageView.getLayoutParams()).bottomMargin = (int) iconViewMargin;
            ((ViewGroup.MarginLayoutParams) this.imageView.getLayoutParams()).topMargin = margin;
        }
        if (iconDirtyFlags != 0) {
            ImageLoader.load(this.imageView, modelIcon, item, false);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextBindingAdapter.setText(this.countText, modelName);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.countText.setTextColor(nameViewTextColor);
            this.rootLayout.setClickable(selectedView);
            this.rootLayout.setFocusable(selectedView);
        }
    }
}
