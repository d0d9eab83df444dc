/*
 * Binds an ad entry to a row. The row is hidden when no AdDetails is set; otherwise it shows the
 * ad title. The ad image is loaded with the current ImageOptions. Each setter stores its value,
 * marks a dirty bit and requests a rebind, and executeBindings applies only the parts whose bits
 * are set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.ads.AdDetails;
import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.TextViewL11n;
import view.media.ImageLoader;

public class TextItemBinding extends ThumbnailBinding {
    /**
     * Dirty bits: 2 item, 4 ad details, 8 full rebind. The flag variable has no bit and never
     * triggers a rebind.
     */
    public long mDirtyFlags = -1;
    public final TextViewL11n mTextView;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable 96 only stores flag, and executeBindings never reads it.
        if (96 == i) {
            this.flag = (Boolean) obj;
        } else if (57 == i) {
            setItem((ImageOptions) obj);
        } else if (4 != i) {
            return false;
        } else {
            this.neededResAmounts = (AdDetails) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        return true;
    }

    @Override
    public void setItem(ImageOptions imageOptions) {
        this.item = imageOptions;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImageOptions imageOptions = this.item;
        AdDetails adDetails = this.neededResAmounts;
        String str = null;
        int i;
        Object obj;
        // Mask 14 covers item, details and full rebind, while mask 12 leaves out the item.
        // Example: setItem alone gives j = 2, so the image reloads but the row visibility and
        // title stay as they were.
        if ((j & 14) != 0) {
            if ((j & 12) != 0) {
                boolean hasDetails = adDetails != null;
                if ((j & 12) != 0) {
                    // Bits 16 and 32 only record the branch in the local copy and are not tested
                    // again.
                    j = hasDetails ? j | 32 : j | 16;
                }
                str = adDetails != null ? adDetails.getTitle() : null;
                // 8 is View.GONE: a null AdDetails hides the whole row and also clears the title
                // text.
                i = hasDetails ? 0 : 8;
            } else {
                i = 0;
            }
            obj = adDetails != null ? adDetails.getImage() : null;
        } else {
            obj = null;
            i = 0;
        }
        if ((j & 12) != 0) {
            this.root.setVisibility(i);
            TextBindingAdapter.setText(this.mTextView, str);
        }
        if ((j & 14) != 0) {
            // Reloads on any item or details change, passing null as the source when details are
            // null.
            ImageLoader.load(this.image, obj, imageOptions, false);
        }
    }

    public TextItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    /**
     * Slot 0 is the root, 1 the image and 2 the text. The text view is kept here rather than by
     * the super constructor, and the 0 means no observable fields.
     */
    private TextItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (ImageView) objArr[1]);
        this.root.setTag(null);
        this.image.setTag(null);
        TextViewL11n textViewL11n = (TextViewL11n) objArr[2];
        this.mTextView = textViewL11n;
        textViewL11n.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
