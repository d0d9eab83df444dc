/*
 * Binds an ad card. Ad details supply a title for the text view and an icon for the image view, or
 * a fallback image when the icon is absent, loaded with the bound image options. Setters mark
 * dirty bits and request a rebind, and executeBindings clears those bits under the lock and
 * updates just the views they affect.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.ads.AdDetails;
import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.TextViewL11n;
import view.media.ImageLoader;

public class CardItemBinding extends ViewImageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(2131361875, 4);
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five views are collected. The view registered in sViewsWithIds lands at index 4 and is
        // handed to the base class first, ahead of the image at 2 and the text at 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (View) bindings[4], (ImageView) bindings[2], (TextViewL11n) bindings[3]);
        this.imageView.setTag((Object) null);
        ((CardView) bindings[0]).setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        this.textView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 means everything: the first pass after construction reads both variables and
            // fills both views.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (96 == i) {
            this.checkedFlag = (Boolean) obj;
        } else if (4 == i) {
            this.boundModel = (AdDetails) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (87 == i) {
            ((Boolean) obj).booleanValue();
        } else if (9 != i) {
            return false;
        } else {
            // Id 9 holds the image options. They only affect the image load, so this sets bit 8,
            // which executeBindings tests only inside mask 26.
            this.itemModel = (ImageOptions) obj;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        return true;
    }

    // Dirty bits: 2 ad details, 8 image options, 16 all; the image falls back when there is no icon.
    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdDetails adDetails = this.boundModel;
        ImageOptions imageOptions = this.itemModel;
        // Mask 26 is bits 2, 8 and 16: the image is reloaded when the ad details, the image
        // options or everything changes.
        long j2 = j & 26;
        Object icon;
        boolean iconMissing;
        String title;
        if (j2 != 0) {
            // The title is read only when the ad details or everything changed (mask 18), since
            // only then is the text view rewritten.
            if ((j & 18) == 0 || adDetails == null) {
                title = null;
            } else {
                title = adDetails.getTitle();
            }
            if (adDetails != null) {
                icon = adDetails.getIcon();
            } else {
                icon = null;
            }
            iconMissing = icon == null;
            if (j2 != 0) {
                // Bit 64 records that the icon was missing, and it gates reading the fallback
                // image below.
                j |= iconMissing ? 64 : 32;
            }
        } else {
            title = null;
            icon = null;
            iconMissing = false;
        }
        // Example: ad details with a null icon and an image set bit 64, so the image is read and
        // becomes the load source. With an icon present, bit 32 is set instead and the image is
        // never read.
        Object image = ((j & 64) == 0 || adDetails == null) ? null : adDetails.getImage();
        long j3 = j & 26;
        Object source = j3 != 0 ? (iconMissing ? image : icon) : null;
        if (j3 != 0) {
            ImageLoader.load(this.imageView, source, imageOptions, false);
        }
        if ((j & 18) != 0) {
            // Skipped when only the image options changed, because mask 18 does not include bit 8.
            TextBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is still set.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
