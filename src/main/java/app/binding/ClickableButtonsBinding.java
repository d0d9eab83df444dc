/*
 * Binds a grid layout whose two frames open other screens when tapped. Construction maps nine view
 * slots, clears the layout tags of the root and both frames, and creates two ItemClickListener
 * instances that report back to onItemClick with source ids 2 and 1. The first executeBindings
 * pass, driven by the full-rebind bit, attaches those listeners; later passes triggered only by
 * setModel change no views. onItemClick reads the current model at tap time, so a model set after
 * binding is still used.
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
import androidx.fragment.app.Fragment;

import app.ringtones.RingtoneListFragment;
import app.settings3.LanguageHelper;
import app.ui.GalleryFragment;
import app.wallpaper.WallpaperFragment;
import com.zenlavio.console.customView.TextViewL11n;
import liveevent.EventBus;
import ui.click.ItemClickListener;

public class ClickableButtonsBinding extends ImageGridBinding implements ItemClickListener.Callback {
    /**
     * Maps six view ids to slots 3 through 8; slots 1 and 2 are the tagged frames and slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a model change and bit 2 a full rebind; the initial -1 keeps bindings pending
     * until the first pass.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mOnClickListener1;
    public final View.OnClickListener mOnClickListener2;

    static {
        sViewsWithIds.put(2131362267, 3);
        sViewsWithIds.put(2131362266, 4);
        sViewsWithIds.put(2131362764, 5);
        sViewsWithIds.put(2131362247, 6);
        sViewsWithIds.put(2131362245, 7);
        sViewsWithIds.put(2131362753, 8);
    }

    public ClickableButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ClickableButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[3], (FrameLayout) bindings[2], (TextViewL11n) bindings[8], (TextViewL11n) bindings[5], (FrameLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.frameOne.setTag(null);
        this.frameTwo.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 2 goes to frameOne and id 1 to frameTwo, matching where executeBindings
        // attaches each listener.
        this.mOnClickListener1 = new ItemClickListener(this, 2);
        this.mOnClickListener2 = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                Fragment model = this.model;
                if (model != null && LanguageHelper.warnIfEnglish(model.getContext())) {
                    EventBus.openFragmentClass(false, true, true, RingtoneListFragment.class);
                }
            }
        } else {
            GalleryFragment model = this.model;
            if (model != null) {
                EventBus.openFragmentClass(false, true, true, WallpaperFragment.class);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Variable id 111 is the model; any other id is left unhandled and returns false.
        if (111 == variableId) {
            this.setModel((GalleryFragment) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setModel(GalleryFragment model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(111);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The listeners are final, so attaching them on the full rebind is enough; a model change
        // alone needs no view update.
        if ((dirtyFlags & 2L) != 0L) {
            this.frameOne.setOnClickListener(this.mOnClickListener1);
            this.frameTwo.setOnClickListener(this.mOnClickListener2);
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
