/*
 * Binds the trick edit screen's views to a fragment view model, a busy boolean and three
 * ObservableBoolean flags, turning them into view visibility, enabled state, title texts and click
 * handlers. Each setter or observable change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views tied to them. Two
 * included layouts (header and footer) are invalidated, executed and checked for pending work
 * together with this binding. Clicks on the subtitle and the submit button come back through
 * onItemClick, which forwards them to the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextInputLayoutL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import app.dispatch2.ActionDispatcher;
import app.main.listeners.MainScreenCallbacks;
import app.main.listeners.TrickEditFragment;
import app.main.listeners.TrickEditState;
import ui.click.ItemClickListener;

public class TrickEditBinding extends SettingsFormBinding implements ItemClickListener.Callback {

    /**
     * Describes the two includes of the toolbox layout: one nested in bound view 0 at index 14,
     * and one in bound view 1 at index 13.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the 42-entry array from mapBindings, for views looked up by
     * id rather than by binding tag (indexes 15 to 41).
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 is slot 0 (visibleFlag), 2 is slot 1 (enabledFlag), 4 and 16 are slots 2 and 4, 8 is
     * slot 3 (checkedFlag), 32 is viewModel, 64 is busy, and 128 forces a full rebind. The
     * starting value -1 has every bit set until the constructor's invalidateAll replaces it with
     * 128.
     */
    public long mDirtyFlags = -1;
    /**
     * Listener with id 2, attached to submitButton. It reaches onItemClick with id 2.
     */
    public final View.OnClickListener mClickCallbackOne;
    /**
     * Listener with id 1, attached to subtitleText. It reaches onItemClick with id 1.
     */
    public final View.OnClickListener mClickCallbackTwo;

    static {
        // 42 is the total number of bound views, and it must match the count passed to mapBindings
        // in the public constructor.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"new_exist_trick_toolbox"}, new int[]{14}, new int[]{R.layout.new_exist_trick_toolbox});
        includes.setIncludes(1, new String[]{"new_exist_trick_toolbox"}, new int[]{13}, new int[]{R.layout.new_exist_trick_toolbox});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.list_overlay, 15);
        sparseIntArray.put(R.id.trick_cage, 16);
        sparseIntArray.put(R.id.trick_separator, 17);
        sparseIntArray.put(R.id.trick_logo, 18);
        sparseIntArray.put(R.id.trick_separator_two, 19);
        sparseIntArray.put(R.id.trick_creator, 20);
        sparseIntArray.put(R.id.point_title, 21);
        sparseIntArray.put(R.id.points_text, 22);
        sparseIntArray.put(R.id.trick_separator_five, 23);
        sparseIntArray.put(R.id.trick_published, 24);
        sparseIntArray.put(R.id.status_title, 25);
        sparseIntArray.put(R.id.trick_separator_six, 26);
        sparseIntArray.put(R.id.trick_sku, 27);
        sparseIntArray.put(R.id.title, 28);
        sparseIntArray.put(R.id.trick_right, 29);
        sparseIntArray.put(R.id.trick_separator_seven, 30);
        sparseIntArray.put(R.id.trick_reach, 31);
        sparseIntArray.put(R.id.facebook_logo, 32);
        sparseIntArray.put(R.id.instagram_logo, 33);
        sparseIntArray.put(R.id.trick_separator_eight, 34);
        sparseIntArray.put(R.id.trick_posts, 35);
        sparseIntArray.put(R.id.trick_posts_list, 36);
        sparseIntArray.put(R.id.trick_separator_nine, 37);
        sparseIntArray.put(R.id.buy_title, 38);
        sparseIntArray.put(R.id.refer_subtitle, 39);
        sparseIntArray.put(R.id.refer_title, 40);
        sparseIntArray.put(R.id.help_text, 41);
    }

        /**
         * Resolves all 42 views from the inflated hierarchy in one pass, then hands the array to
         * the private constructor, which casts each entry by index.
         */
        public TrickEditBinding(DataBindingComponent bindingComponent, View view) {
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 42, sIncludes, sViewsWithIds));
        }

        private TrickEditBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
            // The 5 is the number of observable slots this binding can register, matching slots 0
            // to 4 in onFieldChange. Array indexes must match the layout order used by
            // mapBindings.
            super(bindingComponent, view, 5, (MaterialCheckBox) objArr[38], (EditTextL11n) objArr[21], (TextInputLayout) objArr[5], (TextViewL11n) objArr[6], (TextViewL11n) objArr[7], (Spinner) objArr[25], (Spinner) objArr[4], (NestedScrollView) objArr[15], (TextViewL11n) objArr[33], (RecyclerView) objArr[32], (TextViewL11n) objArr[22], (Spinner) objArr[3], (Spinner) objArr[10], (TextViewL11n) objArr[9], (TextViewL11n) objArr[41], (EditTextL11n) objArr[36], (TextInputLayout) objArr[35], (TextViewL11n) objArr[8], (RecyclerView) objArr[29], (MaterialButtonL11n) objArr[12], (TextViewL11n) objArr[18], (TextViewL11n) objArr[2], (TextViewL11n) objArr[20], (TextViewL11n) objArr[24], (TextViewL11n) objArr[31], (TextViewL11n) objArr[40], (EditTextL11n) objArr[28], (TextInputLayoutL11n) objArr[27], (ImageTripleBinding) objArr[14], (ImageTripleBinding) objArr[13], (TextViewL11n) objArr[39], (TextViewL11n) objArr[16], (View) objArr[17], (View) objArr[19], (View) objArr[23], (View) objArr[26], (View) objArr[30], (View) objArr[34], (View) objArr[37], (View) objArr[11]);
            // Clears the tags that mapBindings used to find views with expressions, so those tags
            // are not left on the views.
            this.nameLayout.setTag(null);
            this.titleText.setTag(null);
            this.subtitleText.setTag(null);
            this.sortSpinner.setTag(null);
            ((ConstraintLayout) objArr[0]).setTag(null);
            ((ConstraintLayout) objArr[1]).setTag(null);
            this.regionSpinner.setTag(null);
            this.typeSpinner.setTag(null);
            this.footerText.setTag(null);
            this.emptyText.setTag(null);
            this.submitButton.setTag(null);
            this.helpText.setTag(null);
            // Registers the included bindings as children so they follow this binding's lifecycle
            // and lifecycle owner.
            setContainedBinding(this.header);
            setContainedBinding(this.footer);
            this.overlay.setTag(null);
            // Stores this binding on the root view under the data binding tag so it can be looked
            // up again from the view.
            view.setTag(androidx.databinding.library.R.id.dataBinding, this);
            this.mClickCallbackOne = new ItemClickListener(this, 2);
            this.mClickCallbackTwo = new ItemClickListener(this, 1);
            // Queues the first full bind. Without it, no listeners or texts would be set until
            // some setter ran.
            invalidateAll();
        }

        /**
         * Overwrites the flags with 128, which matches every mask in executeBindings, so all views
         * are rewritten on the next pass. The includes are invalidated as well.
         */
        @Override
        public void invalidateAll() {
            synchronized (this) {
                this.mDirtyFlags = 128;
            }
            this.footer.invalidateAll();
            this.header.invalidateAll();
            requestRebind();
        }

        /**
         * i is the registration slot, and i2 is the changed field id. Only id 0, the whole-object
         * change that ObservableBoolean sends, sets the slot's bit (1 << i). Any other id or slot
         * returns false and triggers no rebind.
         */
        @Override
        public boolean onFieldChange(int i, Object obj, int i2) {
            if (i == 0) {
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            if (i == 1) {
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            if (i == 2) {
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            if (i == 3) {
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            }
            // Slot 4 is the last slot, since the super call declared 5 slots. Any higher slot is
            // ignored.
            if (i != 4) {
                return false;
            }
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
            return false;
        }

        /**
         * The id is the one given to each ItemClickListener in the constructor. With no view model
         * set, both clicks do nothing.
         */
        @Override
        public final void onItemClick(int id, View v) {
            if (id != 1) {
                if (id == 2) {
                    TrickEditFragment viewModel = this.viewModel;
                    if (viewModel != null) {
                        // Submit passes the view model and the constant 8 into a
                        // MainScreenCallbacks object, which is handed to checkConnection.
                        viewModel.checkConnection(new MainScreenCallbacks(viewModel, 8));
                    }
                }
            } else {
                TrickEditFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    // Reads the current edit state from the view model's observable holder. When
                    // no state has been posted yet, the toggle is skipped.
                    TrickEditState value = viewModel.viewModel.editState.getValue();
                    ActionDispatcher dispatcher = ActionDispatcher.TOGGLE_PUBLIC;
                    if (value != null) {
                        dispatcher.accept(value);
                    }
                }
            }
        }

        /**
         * Routes generated variable ids to typed setters and returns false for ids this layout
         * does not declare. For id 84, a null value throws NullPointerException when it is unboxed
         * for setBusy.
         */
        @Override
        public boolean setVariable(int i, Object obj) {
            if (142 == i) {
                setCheckedFlag((ObservableBoolean) obj);
            } else if (111 == i) {
                setViewModel((TrickEditFragment) obj);
            } else if (84 == i) {
                setBusy((Boolean) obj);
            } else if (183 == i) {
                setVisibleFlag((ObservableBoolean) obj);
            } else if (122 != i) {
                return false;
            } else {
                setEnabledFlag((ObservableBoolean) obj);
            }
            return true;
        }

        /**
         * Sets bit 64, which only the busy mask (192) in executeBindings reads.
         */
        @Override
        public void setBusy(boolean busy) {
            this.busy = busy;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(84);
            requestRebind();
        }

        /**
         * Sets bit 32, but executeBindings checks no mask containing 32. The view model is only
         * read at click time in onItemClick.
         */
        @Override
        public void setViewModel(TrickEditFragment trickEditFragment) {
            this.viewModel = trickEditFragment;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(111);
            requestRebind();
        }

        /**
         * Stores into checkedFlag under slot 3 (bit 8). Mask 136 reads it to enable sortSpinner
         * and regionSpinner.
         */
        @Override
        public void setEnabledFlag(ObservableBoolean observableBoolean) {
            // Registering in a slot replaces any earlier observable in that slot, so changes from
            // the old one stop arriving.
            updateRegistration(3, observableBoolean);
            this.checkedFlag = observableBoolean;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(122);
            requestRebind();
        }

        /**
         * Stores into visibleFlag under slot 0 (bit 1). Mask 129 reads it for emptyText
         * visibility.
         */
        @Override
        public void setCheckedFlag(ObservableBoolean observableBoolean) {
            updateRegistration(0, observableBoolean);
            this.visibleFlag = observableBoolean;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(142);
            requestRebind();
        }

        /**
         * Stores into enabledFlag under slot 1 (bit 2). Mask 130 reads it for the title texts,
         * nameLayout and sortSpinner visibility.
         */
        @Override
        public void setVisibleFlag(ObservableBoolean observableBoolean) {
            updateRegistration(1, observableBoolean);
            this.enabledFlag = observableBoolean;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(183);
            requestRebind();
        }

        @Override
        public void executeBindings() {
            int visibilityTwo;
            int visibilityOne;
            String value;
            int visibilityThree;
            int visibilityFour;
            String titleValue;
            long dirtyFlags;
            // Takes the flags and clears them under the lock. A change that arrives during the
            // pass sets fresh bits and causes another pass instead of being lost.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            ObservableBoolean observableBoolean = this.visibleFlag;
            boolean pending = this.busy;
            ObservableBoolean enabled = this.enabledFlag;
            ObservableBoolean checked = this.checkedFlag;
            boolean useEdit;
            if ((dirtyFlags & 129) != 0) {
                // A null observable counts as false. So with visibleFlag unset, emptyText becomes
                // GONE (8).
                useEdit = observableBoolean != null ? observableBoolean.get() : false;
                if ((dirtyFlags & 129) != 0) {
                    if (useEdit) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                if (!useEdit) {
                    visibilityOne = 8;
                } else {
                    visibilityOne = 0;
                }
            } else {
                visibilityOne = 0;
            }
            // Example: after only setBusy(true), the flags are 64. 64 & 192 is nonzero, so
            // typeSpinner, footerText and overlay become VISIBLE (0), and every other block is
            // skipped.
            if ((dirtyFlags & 192) != 0) {
                if ((dirtyFlags & 192) != 0) {
                    if (pending) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                if (!pending) {
                    visibilityTwo = 8;
                } else {
                    visibilityTwo = 0;
                }
            } else {
                visibilityTwo = 0;
            }
            if ((dirtyFlags & 130) != 0) {
                useEdit = enabled != null ? enabled.get() : false;
                if ((dirtyFlags & 130) != 0) {
                    if (useEdit) {
                        dirtyFlags |= 512;
                        dirtyFlags |= 8192;
                        dirtyFlags |= 131072;
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 256;
                        dirtyFlags |= 4096;
                        dirtyFlags |= 65536;
                        dirtyFlags |= 262144;
                    }
                }
                // When enabledFlag is true, the edit title and detail strings are used; when it is
                // false or null, the enter strings are used. Either way the strings are resolved
                // from the target views' resources.
                value = this.titleText.getResources().getString(useEdit ? R.string.trick_edit_title : R.string.trick_enter_title);
                titleValue = this.subtitleText.getResources().getString(useEdit ? R.string.new_trick_edit_detail : R.string.new_trick_enter_detail);
                // nameLayout and sortSpinner get opposite visibility. When true, nameLayout is
                // VISIBLE and sortSpinner is GONE; when false, the reverse.
                if (useEdit) {
                    visibilityThree = 8;
                } else {
                    visibilityThree = 0;
                }
                if (useEdit) {
                    visibilityFour = 0;
                } else {
                    visibilityFour = 8;
                }
            } else {
                value = null;
                titleValue = null;
                visibilityThree = 0;
                visibilityFour = 0;
            }
            // A null checkedFlag, or a pass without bit 8 or 128, leaves the enabled value false.
            // That value is applied only when mask 136 matches.
            if ((dirtyFlags & 136) != 0 && checked != null) {
                useEdit = checked.get();
            } else {
                useEdit = false;
            }
            if ((dirtyFlags & 130) != 0) {
                this.nameLayout.setVisibility(visibilityFour);
                TextBindingAdapter.setText(this.titleText, value);
                TextBindingAdapter.setText(this.subtitleText, titleValue);
                this.sortSpinner.setVisibility(visibilityThree);
            }
            // Listeners and the help label are set only on a full rebind (bit 128), since nothing
            // else changes them. The label is the suggested-restrictions string followed by a
            // colon.
            if ((dirtyFlags & 128) != 0) {
                this.subtitleText.setOnClickListener(this.mClickCallbackTwo);
                this.submitButton.setOnClickListener(this.mClickCallbackOne);
                TextBindingAdapter.setText(this.helpText, this.helpText.getResources().getString(R.string.suggested_restrictions) + ":");
            }
            if ((dirtyFlags & 136) != 0) {
                this.sortSpinner.setEnabled(useEdit);
                this.regionSpinner.setEnabled(useEdit);
            }
            // The same busy-derived visibility is shared by three views, so they always show or
            // hide together.
            if ((dirtyFlags & 192) != 0) {
                this.typeSpinner.setVisibility(visibilityTwo);
                this.footerText.setVisibility(visibilityTwo);
                this.overlay.setVisibility(visibilityTwo);
            }
            if ((dirtyFlags & 129) != 0) {
                this.emptyText.setVisibility(visibilityOne);
            }
            // Runs any pending bindings in the includes after this binding's own views are
            // updated.
            executeBindingsOn(this.footer);
            executeBindingsOn(this.header);
        }

        /**
         * Reports work pending when this binding has any dirty bit or either included binding
         * still has pending bindings.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
            }
            return this.footer.hasPendingBindings() || this.header.hasPendingBindings();
        }
    }
