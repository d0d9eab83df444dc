/*
 * Drives a theme settings screen of ten icons in a ScrollView. Five icons open a theme through
 * SettingsFragment.showTheme when clicked, and the other five animate their visibility according
 * to which theme id an ObservableValue currently holds. Clicks reach onItemClick through five
 * ItemClickListener objects, each built with this binding and a button id, and the model is read
 * only at click time. Bits in dirtyFlags record a model change (0x2), a replacement or field
 * change of the observable (0x1 or 0x4) and a full invalidation (0x8).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.settings.SettingsFragment;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.radiobutton.MaterialRadioButton;

import ui.click.ItemClickListener;
import view.media.VisibilityAnimator;

public class ScreenSettingBinding extends RadioOptionsBinding2 implements ItemClickListener.Callback {

    /**
     * Maps thirteen ids of views without binding expressions to slots 11 to 23 of the 24-slot
     * array filled by mapBindings.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.header, 11);
        VIEW_ID_MAP.put(R.id.divider13, 12);
        VIEW_ID_MAP.put(R.id.dual_button, 13);
        VIEW_ID_MAP.put(R.id.dual_button_2, 14);
        VIEW_ID_MAP.put(R.id.footer, 15);
        VIEW_ID_MAP.put(R.id.messages_badge, 16);
        VIEW_ID_MAP.put(R.id.holder, 17);
        VIEW_ID_MAP.put(R.id.name, 18);
        VIEW_ID_MAP.put(R.id.half_auto, 19);
        VIEW_ID_MAP.put(R.id.half_auto_3, 20);
        VIEW_ID_MAP.put(R.id.half_auto_4, 21);
        VIEW_ID_MAP.put(R.id.half_auto_5, 22);
        VIEW_ID_MAP.put(R.id.blue_night, 23);
    }

    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    // dirty flag
    public long dirtyFlags = -1;

    public ScreenSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, VIEW_ID_MAP));
    }

    private ScreenSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, 0, which setObservableState fills
        // with updateRegistration.
        super(bindingComponent, root, 1,
                (MaterialRadioButton) bindings[23],
                (MaterialRadioButton) bindings[21],
                (MaterialRadioButton) bindings[22],
                (RadioGroup) bindings[20],
                (MaterialRadioButton) bindings[13],
                (MaterialRadioButton) bindings[14],
                (RadioGroup) bindings[12],
                (TextViewL11n) bindings[17],
                (TextViewL11n) bindings[19],
                (TextViewL11n) bindings[11],
                (ImageView) bindings[8],
                (ImageView) bindings[7],
                (ImageView) bindings[10],
                (ImageView) bindings[9],
                (TextViewL11n) bindings[18],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (View) bindings[15],
                (View) bindings[16]);
        // initialize components
        ((ScrollView) bindings[0]).setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.iconFive.setTag(null);
        this.iconSix.setTag(null);
        this.iconSeven.setTag(null);
        this.iconEight.setTag(null);
        this.iconNine.setTag(null);
        this.iconTen.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mCallback6 carries id 5; each other listener carries the number in its own name.
        mCallback6 = new ItemClickListener(this, 5);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback4 = new ItemClickListener(this, 4);
        invalidateAll();
    }


    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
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

    /**
     * Sets a variable.
     *
     * @param variableId The BR id of the variable in the expressions. i.e. BR.user
     * @param variable   The variable value
     * @return Whether the variable is available in the binding class. False is returned if there is no matching
     * variable in the Binding's layout expressions.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 111 takes a SettingsFragment and 153 an ObservableValue; other ids return false.
        if (111 == variableId) {
            setModel((SettingsFragment) variable);
        } else if (153 == variableId) {
            setObservableState((ObservableValue) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(SettingsFragment model) {
        this.model = model;
        synchronized (this) {
            // A model change triggers a rebind, but neither mask in executeBindings includes 0x2,
            // so nothing on screen changes; clicks read this.model when they happen.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setObservableState(ObservableValue<AnimationSet> observableState) {
        // Moves observable slot 0 onto the new value, so later property changes on it arrive in
        // onFieldChange.
        updateRegistration(0, observableState);
        this.observableState = observableState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeObservableState((ObservableValue) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObservableState(ObservableValue observableState, int fieldId) {
        // Field id 0 sets 0x1 and field 181 sets 0x4, and executeBindings treats either as a
        // reason to recompute the visibilities. Returning true lets the base class schedule a
        // rebind; any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 181: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each case reads the model at click time and does nothing when it is null. Button ids 1 to 5
     * call showTheme with 504, 500, 501, 502 and 503, in that order.
     */
    @Override
    public final void onItemClick(int buttonId, View view) {
        switch (buttonId) {
            case 1: {
                // read model
                SettingsFragment model = this.model;


                boolean modelNonNull = model != null;
                if (modelNonNull) {



                    model.showTheme(504);
                }
                break;
            }
            case 2: {
                // read model
                SettingsFragment model = this.model;


                boolean modelNonNull = model != null;
                if (modelNonNull) {



                    model.showTheme(500);
                }
                break;
            }
            case 3: {
                // read model
                SettingsFragment model = this.model;


                boolean modelNonNull = model != null;
                if (modelNonNull) {



                    model.showTheme(501);
                }
                break;
            }
            case 4: {
                // read model
                SettingsFragment model = this.model;


                boolean modelNonNull = model != null;
                if (modelNonNull) {



                    model.showTheme(502);
                }
                break;
            }
            case 5: {
                // read model
                SettingsFragment model = this.model;


                boolean modelNonNull = model != null;
                if (modelNonNull) {



                    model.showTheme(503);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are snapshotted and reset under the lock, so a field change arriving
            // mid-pass sets a new bit for the next pass.
            this.dirtyFlags = 0;
        }
        // field observableState
        ObservableValue<AnimationSet> observableState = this.observableState;
        // observableState.fieldId
        int fieldId = 0;
        // observableState.viewModel
        AnimationSet viewModel = null;
        // fieldId == 502
        boolean fieldIdModel502 = false;
        // fieldId == 501
        boolean fieldIdModel501 = false;
        // fieldId == 503
        boolean fieldIdModel503 = false;
        // fieldId == 504
        boolean fieldIdModel504 = false;
        // fieldId == 500
        boolean fieldIdModel500 = false;

        // With a null observable, fieldId stays 0 and viewModel null, so all five comparisons are
        // false and every icon is animated with a false flag.
        if ((dirtyFlags & 0xdL) != 0) {


            if (observableState != null) {
                // read observableState.fieldId
                fieldId = observableState.fieldId;
                // read observableState.viewModel
                viewModel = observableState.viewModel;
            }

            // fieldId holds one value, so at most one of the five flags can be true; 502, for
            // example, makes only iconTwo's flag true.
            fieldIdModel502 = (fieldId == 502);
            fieldIdModel501 = (fieldId == 501);
            fieldIdModel503 = (fieldId == 503);
            fieldIdModel504 = (fieldId == 504);
            fieldIdModel500 = (fieldId == 500);

        }
        // Listeners are set only on a full invalidation, which the constructor requests, and are
        // not set again on later changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // Each clicked icon passes showTheme the same number that the next icon's visibility
            // test compares with. iconOne gives 502 and iconTwo shows for 502; the other pairs are
            // iconThree with iconFour for 503, iconFive with iconSix for 500, iconSeven with
            // iconEight for 501, and iconNine with iconTen for 504.
            this.iconOne.setOnClickListener(mCallback4);
            this.iconThree.setOnClickListener(mCallback6);
            this.iconFive.setOnClickListener(mCallback2);
            this.iconSeven.setOnClickListener(mCallback3);
            this.iconNine.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // viewModel is passed to every call, including those whose flag is false, so
            // VisibilityAnimator receives the same AnimationSet for all five icons.
            VisibilityAnimator.animateVisibility(this.iconTwo, fieldIdModel502, viewModel);
            VisibilityAnimator.animateVisibility(this.iconFour, fieldIdModel503, viewModel);
            VisibilityAnimator.animateVisibility(this.iconSix, fieldIdModel500, viewModel);
            VisibilityAnimator.animateVisibility(this.iconEight, fieldIdModel501, viewModel);
            VisibilityAnimator.animateVisibility(this.iconTen, fieldIdModel504, viewModel);
        }
    }
}
