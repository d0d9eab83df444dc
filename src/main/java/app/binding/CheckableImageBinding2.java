/*
 * Binds an image source string, image options and a checked flag onto a tile that has an icon and
 * a check mark image. Each setter stores its value, sets its bit under the lock (0x1 options, 0x2
 * checked, 0x4 label) and requests a rebind, and invalidateAll sets 0x8. executeBindings reloads
 * the icon when options, label or invalidation is pending, and sets the check mark visibility when
 * the checked bit or invalidation is pending.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.billing.model.ImageOptions;
import view.media.ImageLoader;

public class CheckableImageBinding2 extends CheckableImageBinding {

    public long dirtyFlags;
    /**
     * The check mark view, taken from slot 2 of the mapped array; unlike iconView, it is held by
     * this subclass.
     */
    public final ImageView imageView;

    public CheckableImageBinding2(final DataBindingComponent bindingComponent, View root) {
        // Three slots: the root ConstraintLayout at 0, the icon at 1 and the check mark at 2; no
        // id map is needed because every view is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CheckableImageBinding2(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // Every bit stays set until invalidateAll replaces the value with 0x8.
        this.dirtyFlags = -1L;
        this.iconView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }


    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long fields = 0;
        int visibility = 0;
        // The snapshot is taken and cleared under the lock, so bits set by a setter during the
        // pass are kept for the next one.
        synchronized(this) {
            fields = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageOptions imageOptions = this.itemModel;
        boolean checked = this.checkedFlag;
        // The label string serves as the image source for the loader; it is never shown as text.
        String varValue = this.labelText;

        boolean animate = false;

        // reload the image if the options or the label changed
        if ((fields & 0xDL) != 0L) {
            // 0xD is options 0x1, label 0x4 and invalidation 0x8, so toggling checked alone (0x2)
            // does not reload the image; animate is the constant false.
            ImageLoader.load(this.iconView, varValue, imageOptions, animate);
        }

        // recalculate bindings if selected status has changed to set the visibility of checkmark
        long checking = fields & 0xAL;
        if (checking != 0L) {
            if (checking != 0L) {
                fields |= (checked ? 0x20L : 0x10L);
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the check mark shows only when checked is
            // true.
            visibility = (checked ? 0 : 8);

        }

        if ((fields & 0xAL) != 0L) {
            // 0xA is checked 0x2 or invalidation 0x8; on a pass without these bits the visibility
            // is left untouched.
            this.imageView.setVisibility(visibility);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 70, 68 and 22 route to setLabel, setItem and setChecked; a null value for 22 throws
        // a NullPointerException when it is unboxed.
        if(70 == variableId) {
            this.setLabel((String)variable);
        } else if(68 == variableId) {
            this.setItem((ImageOptions)variable);
        }  else {
            if(22 != variableId) {
                return false;
            }
            this.setChecked(((Boolean)variable).booleanValue());
        }

        return true;
    }


    @Override
    public void setItem(final ImageOptions imageOptions) {
        this.itemModel = imageOptions;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;

        }
        this.notifyPropertyChanged(68);
        this.requestRebind();
    }

    @Override
    public void setChecked(final boolean checked) {
        this.checkedFlag = checked;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public void setLabel(final String text) {
        this.labelText = text;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(70);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, which both masks, 0xD and 0xA, include, so one pass refreshes the
            // image and the check mark.
            dirtyFlags = 0x8L;

        }
        this.requestRebind();
    }

}
