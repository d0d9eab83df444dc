/*
 * Binds an image-and-title card: a presenter object supplies the title, whether the content view
 * is shown, and the image, and its icon is used when it has no image. The item and presenter
 * setters set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits and
 * clears them under the lock, then pushes only the affected values into the views. Bit 0x2 marks
 * the item, 0x4 the presenter and 0x8 a full invalidation; higher bits are scratch used only
 * inside one executeBindings call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.ads.AdDetails;
import adapters.TextBindingAdapter;
import com.zenlavio.console.customView.TextViewL11n;
import view.media.ImageLoader;
import app.billing.model.ImageOptions;

public class CardBinding extends ImageTextBinding5 {

    /**
     * Maps view ids to slots in the bindings array, for views looked up by id rather than bound;
     * mapBindings fills slots 3 and 4 from it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361880, 3);
        sViewsWithIds.put(2131361875, 4);
    }

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has five slots, 0 to 4, which the private constructor casts to the
        // view types the superclass expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[3]
                , (ImageView) bindings[1]
                , (TextViewL11n) bindings[2]
        );
        // Tags are cleared once the views are mapped, and the root is then tagged with this
        // binding so the binding can be found from its view.
        this.content.setTag(null);
        this.image.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies inside both masks executeBindings tests, 0xe
                // and 0xc, so this one bit forces every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable id picks the target; an unknown id returns false so the caller knows
        // nothing was set.
        if (96 == variableId) {
            this.mSelected = (Boolean) variable;
        }
        else        if (57 == variableId) {
            setItem((ImageOptions) variable);
        }
        else        if (4 == variableId) {
            // A presenter change sets 0x4, which falls under both the text mask 0xc and the image
            // mask 0xe.
            this.mPresenter = (AdDetails) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ImageOptions Item) {
        this.mItem = Item;
        // 0x2 is inside 0xe but not 0xc, so a new item reloads only the image and leaves the title
        // and visibility alone.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageOptions item = mItem;
        AdDetails presenter = mPresenter;
        boolean imageMissing;
        String title;
        int contentVisibility;
        Object image;

        // 0xe covers the item, the presenter and full invalidation; with none of them set, no view
        // block below runs.
        if ((dirtyFlags & 0xeL) != 0) {
            long presenterDirtyFlags = dirtyFlags & 0xcL;
            imageMissing = true;
            if (presenterDirtyFlags != 0) {
                boolean presenterNotNull = presenter != null;
                if (presenterDirtyFlags != 0) {
                    // 0x80 and 0x40 record whether a presenter was present; like the other high
                    // bits, they live only in this local copy.
                    dirtyFlags |= presenterNotNull ? 0x80L : 0x40L;
                }
                title = presenter != null ? presenter.getTitle() : null;
                // Example: a null presenter gives a null title and GONE, hiding the content view;
                // any non-null presenter makes it VISIBLE.
                contentVisibility = presenterNotNull ? View.VISIBLE : View.GONE;
            }
            else {
                title = null;
                // Reached when only the item changed; the 0xc block is then skipped, so this 0 is
                // never written to a view.
                contentVisibility = 0;
            }
            if (presenter != null) {
                image = presenter.getImage();
            }
            else {
                image = null;
            }
            if (image != null) {
                imageMissing = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (imageMissing) {
                        // 0x20 means the fallback icon is needed and 0x10 means the presenter's
                        // own image is used.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            title = null;
            contentVisibility = 0;
            imageMissing = false;
            image = null;
        }

        // the presenter's icon stands in when it has no image
        Object fallbackImage = (dirtyFlags & 0x20L) != 0 && presenter != null ? presenter.getIcon() : null;
        long imageDirtyFlags = dirtyFlags & 0xeL;
        // Example: a presenter whose image is null and whose icon is X gives X; an image Y gives
        // Y; no presenter gives null.
        Object shownImage = imageDirtyFlags != 0 ? (imageMissing ? fallbackImage : image) : null;

        if ((dirtyFlags & 0xcL) != 0) {
            this.content.setVisibility(contentVisibility);
            TextBindingAdapter.setText(this.titleView, title);
        }
        if (imageDirtyFlags != 0) {
            // The item is handed to the loader along with the chosen image, even when only the
            // presenter changed.
            ImageLoader.load(this.image, shownImage, item, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
