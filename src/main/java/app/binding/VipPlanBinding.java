/*
 * Binds a form layout with three included price rows, an email field, a text view and a button.
 * The constructor maps the views, registers the includes and creates two ItemClickListener
 * instances, built with 2 and 1, that match the two cases of onItemClick. setEnabled and
 * setViewModel store their variables and set dirty bits. executeBindings applies the enabled state
 * from the LiveData and, on a full invalidate, attaches the click listeners, then runs the three
 * includes. In onItemClick, case 1 opens a SupportFragment through EventBus and case 2 reads the
 * entered text and starts a prices call.
 */
package app.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ui.click.ItemClickListener;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.textfield.TextInputLayout;

import app.sylevan.TrickRequestSource;
import liveevent.EventBus;
import app.support.SupportFragment;
import app.vip2.VipPlansFragment;
import app.vip2.VipRepository;
import app.vip2.VipViewModel;

public class VipPlanBinding extends EditFormBinding implements ItemClickListener.Callback {

    /**
     * Eleven slots. The root in slot 0 holds the three price includes in slots 4, 5 and 6, all
     * inflated from the same layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Slots 7 to 10 hold views that have no expressions; one of the ids comes from another
     * package's R class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {
            "vip_plan_price_item", "vip_plan_price_item", "vip_plan_price_item"}, new int[]{
            4,5,6},
            new int[]{
                R.layout.vip_plan_price_item,R.layout.vip_plan_price_item,
                R.layout.vip_plan_price_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.adivery.sdk.R.id.text2, 7);
        sViewsWithIds.put(R.id.begin, 8);
        sViewsWithIds.put(R.id.then_end, 9);
        sViewsWithIds.put(R.id.barcode, 10);
    }
    public long mDirtyFlags = -1L;

    /**
     * Slot 1: the text view whose click listener is mCallback2, which is built with 1.
     */
    public final TextViewL11n mboundView1;
    /**
     * Slot 3: the button whose click listener is mCallback, which is built with 2, and whose
     * enabled state follows mEnabled.
     */
    public final MaterialButtonL11n mboundView3;

    /**
     * Both listeners are created once in the constructor and attached in executeBindings only when
     * bit 0x20 is set.
     */
    public final View.OnClickListener mCallback;
    public final View.OnClickListener mCallback2;

    public VipPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VipPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observed fields match onFieldChange: the includes use slots 0, 2 and 3, and the
        // enabled LiveData uses slot 1.
        super(bindingComponent, root, 4, (ActionsBinding) bindings[4], (ActionsBinding) bindings[5], (ActionsBinding) bindings[6], (EditTextL11n) bindings[2], (TextInputLayout) bindings[10], (TextViewL11n) bindings[7], (TextViewL11n) bindings[8], (TextViewL11n) bindings[9]);
        setContainedBinding(this.pricePlan1);
        setContainedBinding(this.pricePlan2);
        setContainedBinding(this.pricePlan3);
        this.emailField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextViewL11n) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (MaterialButtonL11n) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mCallback (2) belongs to the button and mCallback2 (1) to the text view, matching the
        // two cases in onItemClick.
        mCallback = new ItemClickListener(this, 2);
        mCallback2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 marks a full bind. It is also inside the 0x22 enabled mask, so the first pass
            // sets both the enabled state and the listeners.
            mDirtyFlags = 0x20L;
        }
        pricePlan1.invalidateAll();
        pricePlan2.invalidateAll();
        pricePlan3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainPart1((ActionsBinding) object, fieldId);
            case 1 :
                // Slot 1 is the enabled LiveData registered in setEnabled.
                return onChangeEnabled((LiveData) object, fieldId);
            case 2 :
                return onChangeMainPart3((ActionsBinding) object, fieldId);
            case 3 :
                return onChangeMainPart2((ActionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainPart1(ActionsBinding MainPart1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(LiveData Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainPart3(ActionsBinding MainPart3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainPart2(ActionsBinding MainPart2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // Any id other than 1 or 2 falls through and does nothing.
        switch (callbackArg_0) {
            case 1: {
                VipPlansFragment viewModel = mViewModel;
                // The click is ignored when no view model object has been set.
                if (viewModel != null) {
                    // Opens the support screen with reference code 12.
                    Bundle bundle = new Bundle();
                    bundle.putInt("ref", 12);
                    Fragment fragment = new SupportFragment();
                    fragment.setArguments(bundle);
                    EventBus.openFragment(false, true, true, fragment);
                }
                break;
            }
            case 2: {
                VipPlansFragment viewModel = mViewModel;
                // Needs a non-null inner view model and an enabled email field. The field is
                // disabled while the enabled LiveData holds true.
                if (viewModel != null && viewModel.viewModel != null && viewModel.cardsBinding.emailField.isEnabled()) {
                    VipViewModel vipViewModel = viewModel.viewModel;
                    String inputText = viewModel.getInputText();
                    // If the holder has no value yet, the click is dropped.
                    VipRepository state = vipViewModel.plansHolder.getValue();
                    if (state != null) {
                        // Wraps the entered text with the constant 3 in a TrickRequestSource and
                        // starts the prices call with it.
                        state.prices.startCall(new TrickRequestSource(inputText, 3));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pricePlan1.setLifecycleOwner(lifecycleOwner);
        pricePlan2.setLifecycleOwner(lifecycleOwner);
        pricePlan3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change that arrives during the bind sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<Boolean> enabled = mEnabled;
        boolean viewsEnabled = false;
        // 0x22 combines the enabled bit 0x2 with the full-invalidate bit 0x20. For example, after
        // setEnabled the flags are 0x2, and 0x2 & 0x22 = 0x2, so the views are updated but the
        // listeners are not reattached.
        long enabledDirtyFlags = 0x22L & dirtyFlags;
        // safeUnbox turns a null LiveData or a null value into false, which leaves the views
        // enabled; only a value of true disables them.
        if (enabledDirtyFlags != 0L) {
            // The input and the button are enabled while the live value is not true.
            viewsEnabled = safeUnbox(!safeUnbox(enabled != null ? enabled.getValue() : null));
        }
        if (enabledDirtyFlags != 0L) {
            this.emailField.setEnabled(viewsEnabled);
            this.mboundView3.setEnabled(viewsEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback);
        }
        // The includes run after this binding's own changes, whatever bits were set.
        executeBindingsOn(pricePlan1);
        executeBindingsOn(pricePlan2);
        executeBindingsOn(pricePlan3);
    }

    // Returns true if this binding or an included one has pending changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (pricePlan1.hasPendingBindings()) {
            return true;
        }
        if (pricePlan2.hasPendingBindings()) {
            return true;
        }
        if (pricePlan3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 34 and 111 return false, so the caller knows the variable was not
        // accepted.
        if (34 == variableId) {
            setEnabled((LiveData) variable);
        }
        else if (111 == variableId) {
            setViewModel((VipPlansFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable LiveData<Boolean> Enabled) {
        // Observes the LiveData through slot 1 using this binding's lifecycle owner; a new value
        // replaces the previous registration.
        updateLiveDataRegistration(1, Enabled);
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VipPlansFragment ViewModel) {
        // onItemClick reads mViewModel at click time, so a new value takes effect on the next
        // click without waiting for a rebind.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
}
