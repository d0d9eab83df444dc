/*
 * Binds a three-icon panel to an observable value and a trick-edit screen. The icons trigger a
 * camera request, a gallery request and a third action, and the whole panel is shown or hidden
 * through VisibilityAnimator. Setters and observable callbacks only set bits in dirtyFlags and
 * request a rebind: bit 1 is the item, 2 is the model, 4 is the item's field 180 and 8 is a full
 * invalidation. executeBindings later takes and clears those bits under the lock and does only the
 * view work they call for. Clicks go through ItemClickListener, which reports index 1, 2 or 3 back
 * to onItemClick.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.main.listeners.TrickEditFragment;
import app.main.listeners.TrickEditState;
import app.settings3.LanguageHelper;
import app.state2.FlaggedLiveData;
import app.billing.model.VerificationMethods;
import ui.click.ItemClickListener;
import com.zenlavio.console.object.TrickTextItem;
import view.media.VisibilityAnimator;

public class ButtonPanelBinding extends ImageTripleBinding implements ItemClickListener.Callback {
    /**
     * The three listeners are created once in the constructor with indices 1 to 3. They are
     * attached to the icons only on a pass where bit 8 is set.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    /**
     * Starts at -1, so every bit is set before the first invalidateAll. Every read and write of it
     * happens inside synchronized (this).
     */
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public ButtonPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root LinearLayout and 1 to 3 are the icons passed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views mapped from the layout.
    private ButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 matches the single observed field, the item at local id 0.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        this.dirtyFlags = -1L;
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdIcon.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding from
        // its view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.thirdClickListener = new ItemClickListener(this, 3);
        this.firstClickListener = new ItemClickListener(this, 1);
        this.secondClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed, so it is exactly 8. Because 8 is part of the 13
            // mask in executeBindings, a full invalidation also reruns the visibility step.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ObservableValue<AnimationSet>) (ObservableValue) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the whole observable changed and sets bit 1, while field 180 sets bit 4.
     * Any other field returns false, so no rebind is scheduled.
     */
    private boolean onChangeItem(ObservableValue<AnimationSet> ObservableValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 180:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable 111 is the model and 8 is the item. Any other id returns false to tell the
        // caller it was not handled.
        if (111 == variableId) {
            setModel((TrickEditFragment) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setItem((ObservableValue<AnimationSet>) (ObservableValue) variable);
        }
        return true;
    }

    @Override
    public void setItem(ObservableValue<AnimationSet> Item) {
        // Re-registers local field 0 on the new value, so that object's later changes reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setModel(TrickEditFragment Model) {
        this.model = Model;
        // Bit 2 is in no mask of executeBindings, because the model is only read when an icon is
        // clicked.
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        AnimationSet animationSet = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableValue<AnimationSet> ObservableValue = this.item;
        boolean isVisible = false;
        // 13 is 1|4|8. For example, a setModel alone sets 2, and 2 & 13 is 0, so visibility is
        // left untouched. With a null item, false and null are passed to the animator.
        if ((13 & dirtyFlags) != 0 && ObservableValue != null) {
            animationSet = ObservableValue.viewModel;
            isVisible = ObservableValue.enabled;
        }
        if ((8 & dirtyFlags) != 0) {
            this.firstIcon.setOnClickListener(this.firstClickListener);
            this.secondIcon.setOnClickListener(this.secondClickListener);
            this.thirdIcon.setOnClickListener(this.thirdClickListener);
        }
        if ((13 & dirtyFlags) != 0) {
            VisibilityAnimator.animateVisibility(this.rootLayout, isVisible, animationSet);
        }
    }

    @Override
    public final void onItemClick(int item, View view) {
        TrickEditFragment model;
        switch (item) {
            case 1:
                model = this.model;
                if (model != null) {
                    model.requestCamera();
                }
                return;
            case 2:
                model = this.model;
                if (model != null) {
                    model.requestGallery();
                }
                return;
            case 3:
                model = this.model;
                // Proceeds only when warnIfEnglish returns true. If one or more adapter items are
                // embedded videos, it shows a message and stops; otherwise it marks the current
                // upload-result holder active, skipping silently at any null.
                if (model != null && LanguageHelper.warnIfEnglish(model.getContext())) {
                    if (1 <= (int) model.tricksAdapter.getItems().stream().filter(TrickTextItem::isEmbeddedVideo).count()) {
                        model.showMessage(2131820992, false, null);
                        return;
                    }
                    TrickEditState trickEditState = model.viewModel.editState.getValue();
                    if (trickEditState != null) {
                        FlaggedLiveData<VerificationMethods> uploadResult = trickEditState.uploadResult.getValue();
                        if (uploadResult != null) {
                            uploadResult.setActive();
                        }
                    }
                }
                return;
            default:
                return;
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
}
