/*
 * Binds an ad model and image options onto a card made of a frame root, a constraint container, an
 * icon and a localized label. Setters store the value, set a dirty bit under the instance lock and
 * request a rebind. executeBindings later snapshots and clears the bits, reads the title and icon
 * from the model, and falls back to the model's image when the icon is null. Bit 0x2 marks the
 * model, 0x4 the image options and 0x8 a full invalidation, while 0x10 and 0x20 record which icon
 * branch was taken.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;

import app.ads.AdDetails;
import app.billing.model.ImageOptions;
import view.media.ImageLoader;

public class CardBinding4 extends ShopItemBinding {

    public long dirtyFlags;
    /**
     * Maps the ids of the three content views, which carry no binding expressions, to slots 4 to 6
     * of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentRight, 4);
        sViewsWithIds.put(R.id.contentTop, 5);
        sViewsWithIds.put(R.id.contentLeft, 6);
    }

    public CardBinding4(final DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of seven views: slots 0 to 3 hold the bound views and slots 4
        // to 6 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CardBinding4(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[6], (View) bindings[4], (ConstraintLayout) bindings[1], (View) bindings[5], (ImageView) bindings[2], (FrameLayout) bindings[0], (TextViewL11n) bindings[3]);
        // Starting with every bit set makes hasPendingBindings report true until the first pass;
        // invalidateAll below then replaces the value with 0x8.
        dirtyFlags = -1L;
        rootLayout.setTag((Object) null);
        icon.setTag((Object) null);
        container.setTag((Object) null);
        label.setTag((Object) null);
        // Stores this binding on the root view under the library's dataBinding key, so the binding
        // can be found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // No observable fields are registered, because the local field count passed to the
        // superclass is 0, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the same lock the setters use keeps any bit set
            // during this pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AdDetails adDetails = model;
        ImageOptions options = item;
        String label = null;
        Object icon = null;

        int no_icon = 0;

        // 0xE covers model 0x2, options 0x4 and invalidation 0x8, and any one of them reloads the
        // icon; for example, setItem alone gives 0x4, so the icon reloads but the label is not
        // written.
        final long lblOrIconFields = dirtyFlags & 0xEL;
        if (lblOrIconFields != 0L) {
            // only read the label when it is being updated and the model is not null
            if( (dirtyFlags & 0xAL) != 0L &&  adDetails != null ) {
                label = adDetails.getTitle();
            }
            if(adDetails != null) {
                icon = adDetails.getIcon();
            }
            // no_icon is 1 both when the model is null and when it has no icon.
            no_icon = (icon == null ? 1 : 0);

            if (lblOrIconFields != 0L) {
                if (no_icon != 0) {
                    // 0x20 records the fallback branch and is tested next to decide whether
                    // getImage is read.
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // load default icon
        Object defaultIcon = null;
        // getImage is called only in the fallback branch, so a model that has its own icon never
        // has its image read.
        if ((dirtyFlags & 0x20L) != 0L && adDetails != null) {
            defaultIcon = adDetails.getImage();
        }

        // fall back to the default icon when the model has none
        Object shownIcon = null;
        if(lblOrIconFields != 0L) {
            shownIcon = (no_icon != 0 ? defaultIcon : icon);
        }

        if (lblOrIconFields != 0L) {
            // shownIcon is null when the model is null, and that null is still passed to the
            // loader.
            ImageLoader.load(this.icon, shownIcon, options, false);
        }

        // update the label
        if ((dirtyFlags & 0xAL) != 0L) {
            // 0xA is model 0x2 or invalidation 0x8, so a change to the options alone leaves the
            // text alone; a null model writes a null label.
            TextViewBindingAdapter.setText(this.label, label);
        }
    }

    @Override
    public void setItem(final ImageOptions imageOptions) {
        this.item = imageOptions;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        // Notifies the same id, 154, that setVariable routes to setItem.
        this.notifyPropertyChanged(154);
        requestRebind();
    }

    /**
     * Accepts only the ids 96, 4 and 154 and returns false for any other id.
     */
    @Override
    public boolean setVariable(final int n, final Object selected) {
        if (96 == n) {
            this.selected = (Boolean) selected;
        } else if(4 == n) {
            this.model = (AdDetails) selected;
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
                }
            this.notifyPropertyChanged(4);
            requestRebind();
            } else {
            if(154 != n) {
                return false;
            }
            this.setItem((ImageOptions)selected);
        }

        return true;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x8 instead of OR-ing it in, since 0x8 falls inside both masks, 0xE and 0xA,
            // and so already forces every view update.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the -1 set in the constructor.
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }
}
