/*
 * Binds a card that shows an AdDetails title and image. Setters record the view model (bit 2) or
 * the ImageOptions item (bit 4) and request a rebind, while invalidateAll sets bit 8 for a full
 * pass. executeBindings snapshots and clears the flags under the lock. It then reloads the image
 * when any of those three bits is set, and refreshes the frame visibility and label only when the
 * view model changed or on a full pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.ads.AdDetails;
import app.billing.model.ImageOptions;
import adapters.TextBindingAdapter;
import com.zenlavio.console.customView.TextViewL11n;
import view.media.ImageLoader;

public class ConstraintCardBinding extends ConstraintBinding {
    /**
     * Maps three view ids to slots 4 to 6; slots 0 to 3 are tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131361877, 4);
        sViewsWithIds.put(2131361880, 5);
        sViewsWithIds.put(2131361875, 6);
    }

    public ConstraintCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ConstraintCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[6], (View) bindings[4], (ConstraintLayout) bindings[1], (View) bindings[5], (ImageView) bindings[2], (FrameLayout) bindings[0], (TextViewL11n) bindings[3]);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.frameLayout.setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 96 stores flag directly without marking any dirty bit; id 4 is the view model,
        // handled inline, and id 154 is the item.
        if (96 == variableId) {
            this.flag = (Boolean) value;
        } else if (4 == variableId) {
            this.viewModel = (AdDetails) value;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
        } else {
            if (154 != variableId) {
                return false;
            }
            this.setItem((ImageOptions) value);
        }
        return true;
    }

    @Override
    public void setItem(ImageOptions item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(154);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AdDetails viewModel = this.viewModel;
        ImageOptions item = this.item;
        boolean imageMissing;
        String title;
        int frameVisibility;
        Object image;
        // 0xe covers bits 2, 4 and 8, every change that can alter the image.
        if ((dirtyFlags & 0xeL) != 0L) {
            imageMissing = true;
            // 0xa is a view-model change or a full pass. The frame is VISIBLE (0) with a view
            // model and GONE (8) without one, and the title is the model's title or null.
            if ((dirtyFlags & 0xaL) != 0L) {
                boolean hasViewModel = viewModel != null;
                dirtyFlags |= hasViewModel ? 128L : 64L;
                title = viewModel != null ? viewModel.getTitle() : null;
                frameVisibility = hasViewModel ? 0 : 8;
            } else {
                title = null;
                frameVisibility = 0;
            }

            if (viewModel != null) {
                image = viewModel.getImage();
            } else {
                image = null;
            }

            if (image != null) {
                imageMissing = false;
            }

            // Bit 0x20 records that the image is missing and selects the icon fallback below; 0x10
            // records that it is present. With a null view model the image is null, so 0x20 is
            // set, but the icon lookup also yields null.
            dirtyFlags |= imageMissing ? 0x20L : 0x10L;
        } else {
            title = null;
            frameVisibility = 0;
            imageMissing = false;
            image = null;
        }

        // falls back to the icon when no image is set
        Object imageSource = (dirtyFlags & 0x20L) != 0L && viewModel != null ? viewModel.getIcon() : null;
        // Example: only setItem ran, so dirty is 4. The image is reloaded with the new item, while
        // frame and label stay unchanged because 4 & 0xa is 0.
        long imageFlags = dirtyFlags & 0xeL;
        if (imageFlags != 0L) {
            if (!imageMissing) {
                imageSource = image;
            }
        } else {
            imageSource = null;
        }

        if (imageFlags != 0L) {
            // Called even when imageSource is null, for example after the view model is set to
            // null.
            ImageLoader.load(this.imageView, imageSource, item, false);
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            this.frameLayout.setVisibility(frameVisibility);
            TextBindingAdapter.setText(this.labelView, title);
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
