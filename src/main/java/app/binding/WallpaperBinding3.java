/*
 * Binds a wallpaper thumbnail by loading the wallpaper's full thumbnail URL into an image view
 * with the given image options. Variable 182 stores the Wallpaper in mHelper and sets bit 1.
 * Variable 154 stores the ImageOptions in mCachedValue and sets bit 2. invalidateAll sets bit 4,
 * and any of the three bits leads to one load in executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import com.zenlavio.console.object.Wallpaper;
import view.media.ImageLoader;

public class WallpaperBinding3 extends InputFieldBinding {
    public final FrameLayout container;
    public long dirtyFlags;

    public WallpaperBinding3(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the FrameLayout container and 1 is the image passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped from the layout.
    private WallpaperBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], 1);
        this.dirtyFlags = -1;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        ((ImageView) this.mView).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both variables are stored inline here; each sets its own bit, notifies its id and
        // requests a rebind. Any other id returns false.
        if (182 == variableId) {
            this.mHelper = (Wallpaper) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(182);
            requestRebind();
        } else if (154 != variableId) {
            return false;
        } else {
            this.mCachedValue = (ImageOptions) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(154);
            requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String imageUrl = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Wallpaper wallpaper = (Wallpaper) this.mHelper;
        ImageOptions imageOptions2 = (ImageOptions) this.mCachedValue;
        // 7 is 1|2|4, so any change reloads the image. With no wallpaper set, the URL passed on is
        // null.
        if ((7 & dirtyFlags) != 0 && wallpaper != null) {
            imageUrl = wallpaper.getThumbnailUrlFull();
        }
        if ((dirtyFlags & 7) != 0) {
            ImageLoader.load((ImageView) this.mView, imageUrl, imageOptions2, false);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so there is nothing to react
        // to.
        return false;
    }
}
