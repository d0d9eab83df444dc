/*
 * Binds a crop-editor layout to a ModifyAvatarFragment, an ImageOptions value and two observables,
 * and turns clicks on ten views into calls on that fragment. Each setter stores its value, sets
 * one bit in dirtyFlags and requests a rebind. Changes inside the two observables reach
 * onFieldChange and set bits the same way. executeBindings takes and clears the bits under the
 * lock and refreshes only the views whose masks match: click listeners, the opposite visibility
 * flags of the crop container and footer, and the image loaded into closeImage.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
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

public class CropEditorBinding extends CropImageBinding implements ItemClickListener.Callback {

    /**
     * Maps a view id to its slot in the array that mapBindings fills; here one view goes to slot
     * 14, which the constructor casts to CropImageView.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(2131362089, 14);
    }

    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
     * with 0x40. The bits are 0x1 for observableList, 0x2 for items, 0x8 for viewModel, 0x10 for
     * user, 0x20 for the items property with id 180, and 0x40 for a full refresh.
     */
    public long dirtyFlags = -1L;

    // handler callbacks
    public final View.OnClickListener rotateLeftListener;
    public final View.OnClickListener rotateRightListener;
    public final View.OnClickListener flipHorizontalListener;
    public final View.OnClickListener flipVerticalListener;
    public final View.OnClickListener resetListener;
    public final View.OnClickListener cropListener;
    public final View.OnClickListener saveListener;
    public final View.OnClickListener aspectRatioListener;
    public final View.OnClickListener zoomInListener;
    public final View.OnClickListener zoomOutListener;

    public CropEditorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the inflated views into 15 slots, and the private constructor casts
        // them by index, so a slot holding another view type fails with ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdIndexes));
    }

    private CropEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: slot 0 for
        // observableList and slot 1 for items, matching the localFieldId values that onFieldChange
        // receives.
        super(bindingComponent, root, 2
                , (ImageView) bindings[13]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[7]
                , (CropImageView) bindings[14]
                , (ImageView) bindings[2]
                , (MaterialButtonL11n) bindings[6]
                , (MaterialButtonL11n) bindings[4]
                , (MaterialButtonL11n) bindings[3]
                , (MaterialButtonL11n) bindings[5]
                , (ConstraintLayout) bindings[1]
        );
        // Clears the tag each bound view carried so that mapBindings could find it; bindings[0] is
        // the root layout, which is cleared but not kept in a field.
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.cropContainer.setTag(null);
        this.closeImage.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.footerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets the library find this binding again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // The number given to each ItemClickListener selects the case that onItemClick runs,
        // whatever the field is called. For example, rotateLeftListener carries 10 and so calls
        // resetCropView, and saveListener carries 8 and so rotates the image.
        this.rotateLeftListener = new ItemClickListener(this, 10);
        this.rotateRightListener = new ItemClickListener(this, 7);
        this.flipHorizontalListener = new ItemClickListener(this, 5);
        this.flipVerticalListener = new ItemClickListener(this, 3);
        this.resetListener = new ItemClickListener(this, 1);
        this.cropListener = new ItemClickListener(this, 9);
        this.saveListener = new ItemClickListener(this, 8);
        this.aspectRatioListener = new ItemClickListener(this, 6);
        this.zoomInListener = new ItemClickListener(this, 4);
        this.zoomOutListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any single bits. 0x40 alone is enough because
                // 0x40 & 0x51 and 0x40 & 0x62 are both nonzero, so listeners, visibility and the
                // image all refresh in one pass.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        // Returns true and sets a bit only for tracked changes. For observableList in slot 0,
        // property 0 sets 0x1. For items in slot 1, property 0 sets 0x2 and property 180 sets
        // 0x20. Any other slot or property returns false and schedules nothing.
        boolean variableSet = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableValue items = (ObservableValue) obj;
            if (variableId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
            } else {
                if (variableId != 180) {
                    return variableSet;
                }
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
            }
            return true;
        }
        androidx.databinding.ObservableField observableList = (androidx.databinding.ObservableField) obj;
        if (variableId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    variableSet = true;
            }
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Each case copies viewModel into a local and null-checks it before calling, so a click
        // while no view model is set is ignored, as is any id outside 1 to 10.
        switch (sourceId) {
                case 1: {
                            ModifyAvatarFragment avatar = this.viewModel;
                            boolean viewModelHasModifyAvatarFragment1 = false;
                            viewModelHasModifyAvatarFragment1 = (avatar != null);
                        if (viewModelHasModifyAvatarFragment1) {
                            avatar.pickFromGallery();
                        }
                    break;
                }
                case 2: {
                            ModifyAvatarFragment avatar1 = this.viewModel;
                            boolean viewModelHasModifyAvatarFragment01 = false;
                            viewModelHasModifyAvatarFragment01 = (avatar1 != null);
                        if (viewModelHasModifyAvatarFragment01) {
                            avatar1.captureFromCamera();
                        }
                    break;
                }
                case 3: {
                            ModifyAvatarFragment avatar2 = this.viewModel;
                            boolean viewModelHasModifyAvatarFragment = false;
                            viewModelHasModifyAvatarFragment = (avatar2 != null);
                        if (viewModelHasModifyAvatarFragment) {
                            avatar2.showAvatarChoice();
                        }
                    break;
                }
                case 4: {
                            ModifyAvatarFragment avatar3 = this.viewModel;
                            boolean viewModelHasModifyAvatarFragment2 = false;
                            viewModelHasModifyAvatarFragment2 = (avatar3 != null);
                        if (viewModelHasModifyAvatarFragment2) {
                            avatar3.resolveSelectedFile();
                        }
                    break;
                }
                case 5: {
                            ModifyAvatarFragment avatar4 = this.viewModel;
                            boolean viewModelHasModifyAvatarFragment02 = false;
                            viewModelHasModifyAvatarFragment02 = (avatar4 != null);
                        if (viewModelHasModifyAvatarFragment02) {
                            avatar4.flipHorizontal();
                        }
                    break;
                }
                case 6: {
                            ModifyAvatarFragment avatar5 = this.viewModel;
                            boolean viewModelHasModifyAvatarFragment3 = false;
                            viewModelHasModifyAvatarFragment3 = (avatar5 != null);
                        if (viewModelHasModifyAvatarFragment3) {
                            avatar5.flipVertical();
                        }
                    break;
                }
                case 7: {
                            ModifyAvatarFragment avatar6 = this.viewModel;
                            boolean viewModelHasModifyAvatarFragment4 = false;
                            viewModelHasModifyAvatarFragment4 = (avatar6 != null);
                        if (viewModelHasModifyAvatarFragment4) {
                            // The sign follows the flip state. With isFlipped() false this case
                            // rotates by -90 and case 8 by 90; with it true the signs swap, so for
                            // the same state the two cases turn opposite ways.
                            avatar6.binding.cropImageView.rotateImage(avatar6.isFlipped() ? 90 : -90);
                        }
                    break;
                }
                case 8: {
                            ModifyAvatarFragment avatar7 = this.viewModel;
                            boolean viewModelHasModifyAvatarFragment03 = false;
                            viewModelHasModifyAvatarFragment03 = (avatar7 != null);
                        if (viewModelHasModifyAvatarFragment03) {
                            avatar7.binding.cropImageView.rotateImage(!avatar7.isFlipped() ? 90 : -90);
                        }
                    break;
                }
                case 9: {
                            ModifyAvatarFragment avatar8 = this.viewModel;
                            boolean viewModelHasModifyAvatarFragment5 = false;
                            viewModelHasModifyAvatarFragment5 = (avatar8 != null);
                        if (viewModelHasModifyAvatarFragment5) {
                            avatar8.saveCroppedAvatar();
                        }
                    break;
                }
                case 10: {
                            ModifyAvatarFragment avatar9 = this.viewModel;
                            boolean viewModelHasModifyAvatarFragment01 = false;
                            viewModelHasModifyAvatarFragment01 = (avatar9 != null);
                        if (viewModelHasModifyAvatarFragment01) {
                            avatar9.resetCropView();
                        }
                    break;
                }
                default:
                    break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false only for ids this binding does not handle; a value of the wrong type
        // throws ClassCastException from the cast instead of returning false.
        boolean variableSet = true;
        if (179 == variableId) {
            // accepted and type-checked, but not bound to any view
            AnimationSet animation = (AnimationSet) variable;
        }
        else if (111 == variableId) {
            setViewModel((ModifyAvatarFragment) variable);
        }
        else if (10 == variableId) {
            setObservableList((androidx.databinding.ObservableField) variable);
        }
        else if (9 == variableId) {
            setUser((ImageOptions) variable);
        }
        else if (83 == variableId) {
            setItems((ObservableValue) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(ImageOptions User) {
        // user gets no registration, so only this setter marks 0x10, and changes made inside the
        // ImageOptions object do not reach onFieldChange.
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setObservableList(androidx.databinding.ObservableField<Object> ObservableList) {
        // updateRegistration moves the slot-0 listener from the old field to the new one, so later
        // set() calls on it arrive at onFieldChange; with null, no listener remains.
        updateRegistration(0, ObservableList);
        this.observableList = ObservableList;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setItems(ObservableValue<AnimationSet> Items) {
        // Registering items in slot 1 makes both its property 0 and its property 180 changes come
        // back through onFieldChange.
        updateRegistration(1, Items);
        this.items = Items;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        requestRebind();
    }

    @Override
    public void setViewModel(ModifyAvatarFragment ViewModel) {
        // 0x8 lies in none of the masks in executeBindings, so a new view model changes no view;
        // onItemClick reads this field at the moment of each click.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and zeroing under the lock means a setter that runs during binding sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField observableList = this.observableList;
        ImageOptions user = this.user;
        ObservableValue items = this.items;
        // 0x51 is 0x40 | 0x10 | 0x1: a full refresh, a new user, or a new or changed
        // observableList reloads closeImage. get() is called only then and only on a non-null
        // field; otherwise the loader receives null.
        long contentDirtyFlags = dirtyFlags & 0x51L;
        AnimationSet itemsAnimation = null;
        Object observableListValue = contentDirtyFlags != 0 && observableList != null ? observableList.get() : null;
        // 0x62 is 0x40 | 0x20 | 0x2: a full refresh, a new items or its property 180 redoes the
        // visibility. A null items counts as inactive, so cropContainer gets true and footerLayout
        // gets false, with a null AnimationSet.
        long itemsDirtyFlags = dirtyFlags & 0x62L;
        boolean itemsActive;
        boolean itemsInactive;

        if (itemsDirtyFlags != 0) {
            if (items != null) {
                itemsAnimation = (AnimationSet) items.viewModel;
                itemsActive = items.enabled;
            } else {
                itemsActive = false;
            }
            itemsInactive = !itemsActive;
        } else {
            itemsActive = false;
            itemsInactive = false;
        }

        // Listeners are attached only on a full refresh, because the listener fields are final and
        // never change after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.imageView1.setOnClickListener(rotateLeftListener);
            this.imageView2.setOnClickListener(flipHorizontalListener);
            this.imageView3.setOnClickListener(aspectRatioListener);
            this.imageView4.setOnClickListener(rotateRightListener);
            this.imageView5.setOnClickListener(saveListener);
            this.imageView6.setOnClickListener(cropListener);
            this.button1.setOnClickListener(zoomInListener);
            this.button2.setOnClickListener(zoomOutListener);
            this.button3.setOnClickListener(resetListener);
            this.button4.setOnClickListener(flipVerticalListener);
        }
        if (itemsDirtyFlags != 0) {
            VisibilityAnimator.animateVisibility(this.cropContainer, itemsInactive, itemsAnimation);
            VisibilityAnimator.animateVisibility(this.footerLayout, itemsActive, itemsAnimation);
        }
        if (contentDirtyFlags != 0) {
            ImageLoader.load(this.closeImage, observableListValue, user, false);
        }
    }
}
