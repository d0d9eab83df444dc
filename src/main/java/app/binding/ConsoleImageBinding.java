/*
 * Loads a Console's thumbnail into an image view using the given ImageOptions. Setting either
 * variable marks a bit and requests a rebind, and any pending bit makes executeBindings reload the
 * image with the current pair of values. Nothing is observed, so a change inside an existing
 * Console shows only after setConsole or invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.billing.model.ImageOptions;
import com.zenlavio.console.object.Console;
import com.zenlavio.console.parent.ConsoleImageView;
import view.media.ImageLoader;

public class ConsoleImageBinding extends ConsoleBinding {

    public final FrameLayout mboundView0;
    /**
     * Bits: 0x1 item, 0x2 console, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    public ConsoleImageBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the frame root and 1 the thumbnail view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ConsoleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching onFieldChange always returning false.
        super(bindingComponent, root, 0,
                (ConsoleImageView) bindings[1]
        );
        this.thumbnail.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 57 :
                setItem((ImageOptions) variable);
                return true;
            case 29 :
                setConsole((Console) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setConsole(Console console) {
        this.console = console;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public void setItem(ImageOptions Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        ImageOptions item = this.item;
        // console.getDecodedThumbnailUrl()
        java.lang.String consoleGetDecodedThumbnailUrl = null;
        // console
        Console console = this.console;

        // Every bit is in 0x7, so a change to either value reloads the image; with console null
        // the loader gets a null url together with item.
        if ((dirtyFlags & 0x7L) != 0) {
                if (console != null) {
                    consoleGetDecodedThumbnailUrl = console.getDecodedThumbnailUrl();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ImageLoader.load(this.thumbnail, consoleGetDecodedThumbnailUrl, item, false);
        }
    }
}
