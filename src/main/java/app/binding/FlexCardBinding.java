/*
 * Binds a card whose visible parts depend on an integer count, with text in the title view and an
 * image in the arrow view. Four setters each store a value, set their own bit (item 1, count 2,
 * text 4, object 8), notify the property id and request a rebind; invalidateAll sets bit 16.
 * executeBindings snapshots and clears the flags, derives visibilities from count and touches only
 * the views whose inputs changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.billing.model.ImageOptions;
import adapters.TextBindingAdapter;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.flexbox.FlexboxLayout;
import view.media.ImageLoader;

public class FlexCardBinding extends FlexboxBinding {
    /**
     * Maps one view id to slot 5, the FlexboxLayout; slots 0 to 4 are tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362193, 5);
    }

    public FlexCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FlexCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FlexboxLayout) bindings[5], (TextViewL11n) bindings[1], (ImageView) bindings[2], (TextViewL11n) bindings[4], (ImageView) bindings[3]);
        this.titleView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.arrowView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable ids 124, 177, 126 and 125 go to item, count, text and object; other ids return
        // false.
        if (124 == variableId) {
            this.setItem((ImageOptions) value);
        } else if (177 == variableId) {
            this.setCount((Integer) value);
        } else if (126 == variableId) {
            this.setText((String) value);
        } else {
            if (125 != variableId) {
                return false;
            }
            this.setObject(value);
        }
        return true;
    }

    @Override
    public void setItem(ImageOptions item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(124);
        this.requestRebind();
    }

    @Override
    public void setObject(Object object) {
        this.object = object;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(125);
        this.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(126);
        this.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(177);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ImageOptions item = this.item;
        int count = this.count;
        String text = this.text;
        Object object = this.object;
        // 0x12: count changed or full rebind
        long countFlags = dirtyFlags & 0x12L;
        boolean isThree;
        int titleVisibility;
        int subtitleVisibility;
        if (countFlags != 0L) {
            // Visible (0) or GONE (8): title and icon show only for count 1, the subtitle only for
            // count 3.
            boolean isOne = count == 1;
            isThree = count == 3;
            dirtyFlags |= isOne ? 1024L : 512L;
            if (isThree) {
                dirtyFlags = dirtyFlags | 0x40L | 256L;
            } else {
                dirtyFlags = dirtyFlags | 0x20L | 128L;
            }
            titleVisibility = isOne ? 0 : 8;
            subtitleVisibility = isThree ? 0 : 8;
        } else {
            titleVisibility = 0;
            subtitleVisibility = 0;
            isThree = false;
        }

        // Bit 0x80 was set above only when count is not 3, so here showArrow is true for count 2,
        // and the next block forces it true for count 3. Example: count 2 makes title, icon and
        // subtitle GONE and the arrow VISIBLE, while count 0 hides all four.
        boolean showArrow = (dirtyFlags & 0x80L) != 0L && count == 2;
        int arrowVisibility;
        if ((dirtyFlags & 0x12L) != 0L) {
            if (isThree) {
                showArrow = true;
            }
            dirtyFlags |= showArrow ? 4096L : 2048L;
            arrowVisibility = showArrow ? 0 : 8;
        } else {
            arrowVisibility = 0;
        }

        // 0x14 is a text change or a full pass; the text goes to titleView even while it is GONE.
        if ((dirtyFlags & 0x14L) != 0L) {
            TextBindingAdapter.setText(this.titleView, text);
        }

        // Visibilities are applied only when count changed or on a full pass, because other passes
        // leave them at 0, which would show every view.
        if ((dirtyFlags & 0x12L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
            this.iconView.setVisibility(titleVisibility);
            this.subtitleView.setVisibility(subtitleVisibility);
            this.arrowView.setVisibility(arrowVisibility);
        }

        // 0x19 is an item change, an object change or a full pass; the object is loaded into
        // arrowView with the item passed alongside.
        if ((dirtyFlags & 0x19L) != 0L) {
            ImageLoader.load(this.arrowView, object, item, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
