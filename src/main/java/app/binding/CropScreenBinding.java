/*
 * Binds the avatar crop screen's views to a view model fragment, an image source, image options
 * and an observable animation holder. Setters and onFieldChange record what changed as bits in
 * mDirtyFlags and call requestRebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. Ten click listeners are built once in the
 * constructor, attached on the first full bind, and all route back into onItemClick, which
 * dispatches by listener id to the current viewModel. The two observable inputs are watched under
 * local field ids 0 and 1, which is how their internal changes reach onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import avatar.ModifyAvatarFragment;
import app.billing.model.AnimationSet;
import app.billing.model.ImageOptions;
import app.billing.model.ObservableValue;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.theartofdev.edmodo.cropper.CropImageView;

import ui.click.ItemClickListener;
import view.media.ImageLoader;
import view.media.VisibilityAnimator;

public class CropScreenBinding extends CropImageBinding implements ItemClickListener.Callback {
    /**
     * Handed to mapBindings so that the single view looked up by this id lands in slot 14 of the
     * bindings array, the slot the constructor casts to CropImageView.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(2131362089, 14);
    }

    /**
     * Each listener is an ItemClickListener with a fixed id from one to ten that calls back into
     * onItemClick; the constructor shows which id each field gets, and executeBindings shows which
     * view each is attached to.
     */
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback71;
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback73;
    private final View.OnClickListener mCallback74;
    private final View.OnClickListener mCallback75;
    private final View.OnClickListener mCallback76;
    /**
     * Bit meanings: 1 observableList replaced or changed, 2 items replaced or changed as a whole,
     * 8 viewModel, 16 user, 32 field 180 of items, 64 full invalidation; zero means nothing is
     * pending.
     */
    private long mDirtyFlags;

    public CropScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private CropScreenBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // The 2 is the number of observable fields this binding watches, matching local ids 0 and
        // 1 used by updateRegistration in the setters. Slot 0 is the root, slot 14 is the crop
        // view found by id, and slots 1 to 13 are the tagged views in the order passed here.
        super(bindingComponent, view, 2, (ImageView) mapBindings[13], (ImageView) mapBindings[8],
                (ImageView) mapBindings[9], (ImageView) mapBindings[10], (ImageView) mapBindings[11],
                (ImageView) mapBindings[12], (ConstraintLayout) mapBindings[7], (CropImageView) mapBindings[14],
                (ImageView) mapBindings[2], (MaterialButtonL11n) mapBindings[6], (MaterialButtonL11n) mapBindings[4],
                (MaterialButtonL11n) mapBindings[3], (MaterialButtonL11n) mapBindings[5],
                (ConstraintLayout) mapBindings[1]);
        mDirtyFlags = -1L;
        // Clears the tags mapBindings used to locate each view, now that the views are held in
        // fields.
        imageView1.setTag(null);
        imageView2.setTag(null);
        imageView3.setTag(null);
        imageView4.setTag(null);
        imageView5.setTag(null);
        imageView6.setTag(null);
        cropContainer.setTag(null);
        closeImage.setTag(null);
        button1.setTag(null);
        button2.setTag(null);
        button3.setTag(null);
        button4.setTag(null);
        footerLayout.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // Stores this binding on the root view under the data-binding key, so the binding can be
        // recovered later from the view alone.
        view.setTag(R.id.dataBinding, this);
        // These ids must match the cases in onItemClick; creating the listeners once lets
        // executeBindings reattach the same objects without allocating.
        mCallback75 = new ItemClickListener(this, 9);
        mCallback73 = new ItemClickListener(this, 7);
        mCallback71 = new ItemClickListener(this, 5);
        mCallback69 = new ItemClickListener(this, 3);
        mCallback68 = new ItemClickListener(this, 2);
        mCallback76 = new ItemClickListener(this, 10);
        mCallback74 = new ItemClickListener(this, 8);
        mCallback72 = new ItemClickListener(this, 6);
        mCallback67 = new ItemClickListener(this, 1);
        mCallback70 = new ItemClickListener(this, 4);
        // Sets the full-invalidate bit so the first executeBindings attaches every listener and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: bit 64 alone selects every group in
            // executeBindings, since both masks there and the listener check include it.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId 0 is observableList and 1 is items, as registered in their setters; any
        // other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            // items
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
            } else {
                // Field 180 of items sets its own bit, which, like bit 2, falls inside the
                // visibility mask of executeBindings; other field ids of items are ignored and
                // return false.
                if (fieldId != 180) {
                    return changed;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
            }
            return true;
        }
        // observableList
        if (fieldId == 0) {
            // For observableList only a whole-object notification (field id 0) marks it dirty;
            // every other field id returns false. A true result makes the framework schedule a
            // rebind.
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position is the callback id, not a list position. Ids map to views as follows: 1 is
        // button3, 2 button2, 3 button4 and 4 button1. Ids 5 to 9 are imageView2
        // through imageView6, and 10 is imageView1.
        switch (position) {
            case 1: {
                // viewModel is read at click time, so a view model set after the last bind still
                // receives clicks; while it is null, clicks are dropped.
                ModifyAvatarFragment fragment = viewModel;
                boolean callbackNotNull = fragment != null;
                if (callbackNotNull) {
                    fragment.showAvatarChoice();
                }
                break;
            }
            case 2: {
                ModifyAvatarFragment fragment = viewModel;
                boolean callbackNotNull = fragment != null;
                if (callbackNotNull) {
                    fragment.flipHorizontal();
                }
                break;
            }
            case 3: {
                ModifyAvatarFragment fragment = viewModel;
                boolean callbackNotNull = fragment != null;
                if (callbackNotNull) {
                    fragment.pickFromGallery();
                }
                break;
            }
            case 4: {
                ModifyAvatarFragment fragment = viewModel;
                boolean callbackNotNull = fragment != null;
                if (callbackNotNull) {
                    fragment.saveCroppedAvatar();
                }
                break;
            }
            case 5: {
                ModifyAvatarFragment fragment = viewModel;
                boolean callbackNotNull = fragment != null;
                if (callbackNotNull) {
                    fragment.flipVertical();
                }
                break;
            }
            case 6: {
                ModifyAvatarFragment fragment = viewModel;
                boolean callbackNotNull = fragment != null;
                if (callbackNotNull) {
                    fragment.resetCropView();
                }
                break;
            }
            case 7: {
                ModifyAvatarFragment fragment = viewModel;
                boolean callbackNotNull = fragment != null;
                if (callbackNotNull) {
                    // Rotates the crop view by a quarter turn: 90 degrees when isFlipped() is
                    // true, otherwise -90. Case 8 uses the opposite signs, so the two buttons
                    // always turn in opposite directions, and both swap direction when the image
                    // is flipped.
                    fragment.binding.cropImageView.rotateImage(fragment.isFlipped() ? 90 : -90);
                }
                break;
            }
            case 8: {
                ModifyAvatarFragment fragment = viewModel;
                boolean callbackNotNull = fragment != null;
                if (callbackNotNull) {
                    fragment.binding.cropImageView.rotateImage(!fragment.isFlipped() ? 90 : -90);
                }
                break;
            }
            case 9: {
                ModifyAvatarFragment fragment = viewModel;
                boolean callbackNotNull = fragment != null;
                if (callbackNotNull) {
                    fragment.captureFromCamera();
                }
                break;
            }
            case 10: {
                ModifyAvatarFragment fragment = viewModel;
                boolean callbackNotNull = fragment != null;
                if (callbackNotNull) {
                    fragment.resolveSelectedFile();
                }
                break;
            }
            // Ids outside one to ten do nothing.
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean dataSet = true;
        // Returns true for the five variable ids this layout accepts and false otherwise, which
        // tells the caller the id does not belong to this layout.
        if (179 == variableId) {
            // accepted but not stored by this layout
            AnimationSet visible = (AnimationSet) variable;
        } else if (111 == variableId) {
            setViewModel((ModifyAvatarFragment) variable);
        } else if (10 == variableId) {
            setObservableList((ObservableField) variable);
        } else if (9 == variableId) {
            setUser((ImageOptions) variable);
        } else if (83 == variableId) {
            setItems((ObservableValue) variable);
        } else {
            dataSet = false;
        }
        return dataSet;
    }

    @Override
    public void setUser(ImageOptions Item) {
        // user is a plain value, not an observable, so only this setter marks bit 16; later
        // changes inside the same ImageOptions object are not seen.
        this.user = Item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setObservableList(ObservableField<Object> ObservableList) {
        // Moves the change listener under local id 0 onto the new field and off the previous one,
        // so onFieldChange hears only the current object.
        updateRegistration(0, ObservableList);
        this.observableList = ObservableList;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setItems(ObservableValue<AnimationSet> Items) {
        // Registers items under local id 1, the id onFieldChange checks for whole-object changes
        // and field 180.
        updateRegistration(1, Items);
        this.items = Items;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(83);
        requestRebind();
    }

    @Override
    public void setViewModel(ModifyAvatarFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // No view in executeBindings depends on bit 8; the requested rebind still clears the
            // bit, so hasPendingBindings returns false afterwards.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means changes that arrive while views
            // are updating set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableField<Object> mObservableList = this.observableList;
        ImageOptions mItem = this.user;
        ObservableValue<AnimationSet> mItems = this.items;
        // Mask 0x51 combines bits 1, 16 and 64, so the close image reloads when the source field,
        // the options or everything changed.
        long imageDirty = 0x51L & dirtyFlags;
        AnimationSet mVisible = null;
        // The source value is read only when that group is dirty and the field exists; otherwise
        // null is passed on.
        Object mObservableListB = imageDirty != 0L && mObservableList != null ? mObservableList.get() : null;
        // Mask 0x62 combines bits 2, 32 and 64: the two kinds of items change, plus full
        // invalidation.
        long visibilityDirty = 0x62L & dirtyFlags;
        boolean boxBrFlippedVisibilityVisibilityGone;
        boolean boxBrFlipped;
        if (visibilityDirty != 0L) {
            // With items null, enabled counts as false and mVisible stays null.
            if (mItems != null) {
                mVisible = mItems.viewModel;
                boxBrFlippedVisibilityVisibilityGone = mItems.enabled;
            } else {
                boxBrFlippedVisibilityVisibilityGone = false;
            }
            // cropContainer gets the negation of enabled and footerLayout gets enabled itself, so
            // the two always receive opposite flags. For example, enabled true gives false for the
            // crop area and true for the footer.
            boxBrFlipped = !boxBrFlippedVisibilityVisibilityGone;
        } else {
            boxBrFlippedVisibilityVisibilityGone = false;
            boxBrFlipped = false;
        }
        // Listeners are attached only on a full invalidation, since they never change after
        // construction.
        if ((dirtyFlags & 0x40L) != 0L) {
            imageView1.setOnClickListener(mCallback76);
            imageView2.setOnClickListener(mCallback71);
            imageView3.setOnClickListener(mCallback72);
            imageView4.setOnClickListener(mCallback73);
            imageView5.setOnClickListener(mCallback74);
            imageView6.setOnClickListener(mCallback75);
            button1.setOnClickListener(mCallback70);
            button2.setOnClickListener(mCallback68);
            button3.setOnClickListener(mCallback67);
            button4.setOnClickListener(mCallback69);
        }
        if (visibilityDirty != 0L) {
            VisibilityAnimator.animateVisibility(this.cropContainer, boxBrFlipped, mVisible);
            VisibilityAnimator.animateVisibility(this.footerLayout, boxBrFlippedVisibilityVisibilityGone, mVisible);
        }
        if (imageDirty != 0L) {
            ImageLoader.load(this.closeImage, mObservableListB, mItem, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
