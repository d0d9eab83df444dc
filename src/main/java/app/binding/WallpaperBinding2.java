/*
 * Binds a frame holding one image view to a wallpaper object and image options. Each setVariable
 * branch stores its value, marks a bit and requests a rebind. executeBindings then loads the
 * wallpaper's full thumbnail URL into the image view with the options, on any change or a full
 * rebind. Neither variable is observed, so changes inside the same wallpaper object show only
 * after it is set again.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.billing.model.ImageOptions;
import view.media.ImageLoader;

import com.zenlavio.console.object.Wallpaper;

public class WallpaperBinding2 extends InputFieldBinding {

    // views
    public final FrameLayout frameLayout;
    /**
     * Bits are 0x1 wallpaper, 0x2 options and 0x4 full rebind. The field starts as all ones until
     * the constructor sets 0x4.
     */
    public long mDirtyFlags = -1;

    public WallpaperBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private WallpaperBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image view, which the base class stores as mView, and slot 0 is the frame.
        // The binding holds no observables, hence localFieldCount 0.
        super(bindingComponent, root, 0, (ImageView) bindings[1], 0);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        ((ImageView) this.mView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mHelperThumbnailUrlFull = null;
        // Both base fields are cast back to the types that setVariable stored in them.
        com.zenlavio.console.object.Wallpaper mHelper = (Wallpaper) this.mHelper;
        app.billing.model.ImageOptions mCachedValue = (ImageOptions) this.mCachedValue;

        // Mask 0x7 covers every bit, so every pass reloads the image; a null wallpaper passes a
        // null URL to the loader.
        if ((dirtyFlags & 0x7L) != 0) {
            if (mHelper != null) {
                mHelperThumbnailUrlFull = mHelper.getThumbnailUrlFull();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ImageLoader.load((ImageView) this.mView, mHelperThumbnailUrlFull, mCachedValue, false);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 182 stores the wallpaper and id 154 the options; any other id returns false and
        // leaves the binding unchanged.
        if (182 == variableId) {
            this.mHelper = (com.zenlavio.console.object.Wallpaper) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(182);
            requestRebind();
        } else if (154 == variableId) {
            this.mCachedValue = (app.billing.model.ImageOptions) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(154);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
