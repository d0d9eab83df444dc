/*
 * Binds a clickable ConstraintLayout card that shows three numbers from an observed
 * ObservableFields item and animates its visibility from an observed ObservableValue. setOptions,
 * setSelection and change events routed through onFieldChange set dirty bits. executeBindings then
 * reads only the values whose bits are set and writes the matching text views. The item is watched
 * as local field 0 and the animator as local field 1, both re-registered on each rebind, and a
 * root click forwards to the selection handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.animation.CardActionHandler;
import app.billing.model.AnimatedItem;
import app.billing.model.ObservableFields;
import app.billing.model.ObservableValue;
import app.billing.model.AnimationSet;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;

import ui.click.ItemClickListener;

import view.media.VisibilityAnimator;

import java.text.NumberFormat;

public class PriceBinding extends OptionsBinding2 implements ItemClickListener.Callback {

    /**
     * Slots 4 to 6 come from this id map, slots 1 to 3 hold views without an id entry, and slot 0
     * is the root.
     */
    public static final SparseIntArray sIdsToViews;

    public final View.OnClickListener clickListener;

    /**
     * Bit map: 0x1 item field id 0, 0x2 animator field id 0, 0x4 selection, 0x8 options,
     * 0x10/0x20/0x40 item fields 128/24/115, 0x80 animator field 180, 0x100 full invalidate. 0x200
     * and 0x400 are set only inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout root;

    static {
        sIdsToViews = new SparseIntArray();

        sIdsToViews.put(R.id.warningView, 4);

        sIdsToViews.put(R.id.expandView, 5);

        sIdsToViews.put(R.id.valueView, 6);

    }

    public PriceBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sIdsToViews));
    }

    // Receives the views mapped once by the public constructor
    private PriceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 tells the base class to track two observed local fields, the item and the
        // animator, matching the ids handled in onFieldChange.
        super(bindingComponent, view, 2, (TextViewL11n) bindings[2], (TextViewL11n) bindings[1], (TextViewL11n) bindings[3], (TextViewL11n) bindings[5], (TextViewL11n) bindings[6], (TextViewL11n) bindings[4]);

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Wraps this binding so that root clicks call onItemClick; executeBindings attaches it
        // only on a full invalidate.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 falls inside each field mask in executeBindings (0x1fb, 0x179, 0x119, 0x129,
            // 0x149, 0x18a), so the first pass computes and writes every view and sets the click
            // listener.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOptions((ObservableFields) object, fieldId);
            case 1:
                return onChangeOptions_Item_Animator((ObservableValue) object, fieldId);
        }
        return false;
    }

    /**
     * Gives each item property its own bit so that only the affected text is recomputed: 128 to
     * the subtitle value, 24 to the title value, 115 to the description value, and 0 to all three.
     * Returning true makes the base class schedule a rebind; other ids are ignored.
     */
    private boolean onChangeOptions(ObservableFields options, int fieldId) {
        if (fieldId == 128) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 sets 0x2 and 180 sets 0x80. Of the inner masks, both fall only in 0x18a, so the
     * visibility animation reruns without touching any text.
     */
    private boolean onChangeOptions_Item_Animator(ObservableValue Animator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        CardActionHandler selection = this.selection;
        boolean selectionItemIsEnabledOptions0 = (selection != null);
        if (selectionItemIsEnabledOptions0) {
            selection.onItemSelected(-8012);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable 103 routes to setSelection and 172 to setOptions, and other ids return false. A
        // value of a non-matching class throws ClassCastException.
        if (103 == variableId) {
            setSelection((CardActionHandler) variable);
        } else if (172 == variableId) {
            setOptions((AnimatedItem<ObservableFields>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSelection(CardActionHandler selection) {
        this.selection = selection;
        synchronized (this) {
            // 0x4 lies outside every mask in executeBindings, so a new handler changes no view; it
            // is read only when a click arrives.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public void setOptions(AnimatedItem<ObservableFields> options) {
        this.optionsList = options;
        synchronized (this) {
            // 0x8 is in every item and animator mask, so replacing options recomputes all three
            // texts and the animation.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableFields OptionsItem = null;
        AnimatedItem<ObservableFields> optionsList = this.optionsList;
        java.lang.String optionsValue1 = null;
        java.lang.String optionsValue2 = null;
        int optionsValue3 = 0;
        boolean OptionsValue30 = false;
        ObservableValue Animator = null;
        AnimationSet AnimatorViewModel = null;
        boolean Animator2 = false;
        // 0x1fb excludes the selection bit 0x4, so a change to the selection alone skips every
        // read.
        if ((dirtyFlags & 0x1fbL) != 0) {
            if ((dirtyFlags & 0x179L) != 0) {

                if (optionsList != null) {
                    // read options.item
                    OptionsItem = (ObservableFields) optionsList.item;
                }
                // Re-registers local field 0 on the current item and drops any old one, so later
                // property changes reach onChangeOptions; a null item leaves nothing observed.
                updateRegistration(0, OptionsItem);
                // A null item makes the values fall back to 0, which formats as "0". The
                // default-locale NumberFormat adds grouping, so 12345 becomes "12,345" in an
                // English locale.
                if ((dirtyFlags & 0x119L) != 0) {
                    // read options.item.value1
                    optionsValue1 = NumberFormat.getNumberInstance().format(OptionsItem != null ? OptionsItem.value1 : 0);
                }
                if ((dirtyFlags & 0x129L) != 0) {
                    // read options.item.value2
                    optionsValue2 = NumberFormat.getNumberInstance().format(OptionsItem != null ? OptionsItem.value2 : 0);
                }
                if ((dirtyFlags & 0x149L) != 0) {

                    if (OptionsItem != null) {
                        // read options.item.value3
                        optionsValue3 = OptionsItem.value3;
                    }
                    // A value3 above zero picks 0x400, which formats the number; zero or a
                    // negative value picks 0x200 and leads to the single_count string. Example: 5
                    // shows "5", 0 shows single_count.
                    OptionsValue30 = optionsValue3 > 0;
                    if ((dirtyFlags & 0x149L) != 0) {
                        if (OptionsValue30) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x18aL) != 0) {

                if (optionsList != null) {
                    // read options.animator
                    Animator = optionsList.animator;
                }
                // Registers the animator as local field 1 in the same way, so its changes reach
                // onChangeOptions_Item_Animator.
                updateRegistration(1, Animator);

                // With no animator, animateVisibility receives false and a null view model.
                if (Animator != null) {
                    // read options.animator.enabled
                    Animator2 = Animator.enabled;
                    // read options.animator.viewModel
                    AnimatorViewModel = (AnimationSet) Animator.viewModel;
                }
            }
        }
        String optionsItemValue3 = null;
        if ((dirtyFlags & 0x400L) != 0) {
            optionsItemValue3 = NumberFormat.getNumberInstance().format(optionsValue3);
        }
        // Replaces the formatted count with the single_count text when value3 is not positive. The
        // else branch runs only when the description is not written anyway.
        if ((dirtyFlags & 0x149L) != 0) {

            if (!OptionsValue30) {
                optionsItemValue3 = this.descriptionView.getResources().getString(R.string.single_count);
            }
        } else {
            optionsItemValue3 = null;
        }
        // The click listener is set only on a full invalidate, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x100L) != 0) {

            this.root.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x18aL) != 0) {
            VisibilityAnimator.animateVisibility(this.root, Animator2, AnimatorViewModel);
        }
        // Each text view is written only when its own mask matched; a change to field 128, for
        // example, rewrites only subtitleView.
        if ((dirtyFlags & 0x129L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, optionsValue2);
        }
        if ((dirtyFlags & 0x119L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, optionsValue1);
        }
        if ((dirtyFlags & 0x149L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, optionsItemValue3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
