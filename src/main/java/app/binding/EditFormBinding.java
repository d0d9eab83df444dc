/*
 * Declares the fields and abstract setters that a concrete subclass fills. The three plan rows are
 * kept as nested bindings rather than plain views, so each row's views are reached through its own
 * binding object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.vip2.VipPlansFragment;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the plan form: three ActionsBinding rows and an email field. It is bound to a
 * VipPlansFragment and a LiveData enabled flag.
 */
public abstract class EditFormBinding extends ViewDataBinding {

    // variables
    public @Nullable VipPlansFragment mViewModel;
    /**
     * The enabled flag is held as LiveData and may be null until setEnabled runs.
     */
    public @Nullable LiveData<Boolean> mEnabled;

    public abstract void setViewModel(@Nullable VipPlansFragment viewModel);
    public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

    // items
    public final ActionsBinding pricePlan1;
    public final ActionsBinding pricePlan2;
    public final ActionsBinding pricePlan3;
    public final EditTextL11n emailField;

    /**
     * Parameter names and field names differ: the first row is stored as pricePlan1, the second as
     * pricePlan2 and the third as pricePlan3. The label and message views are accepted but not
     * stored.
     */
    public EditFormBinding(Object bindingComponent, View root, int localFieldCount,
                              ActionsBinding monthlyPlan, ActionsBinding yearlyPlan,
                              ActionsBinding lifetimePlan,
                              EditTextL11n emailField, TextInputLayout labelView, TextViewL11n messageView,
                              TextViewL11n labelView1, TextViewL11n messageView1) {
        super(bindingComponent, root, localFieldCount);
        this.pricePlan1 = monthlyPlan;
        this.pricePlan2 = yearlyPlan;
        this.pricePlan3 = lifetimePlan;
        this.emailField = emailField;
    }

    public static final int NO_ID = 0;

}
