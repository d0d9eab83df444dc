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
 * Base binding for the plan form: three PlanPriceState rows and an email field. It is bound to a
 * VipPlansFragment and a LiveData enabled flag.
 */
public abstract class EditFormBinding extends ViewDataBinding {

    // variables
    public @Nullable VipPlansFragment mViewModel;
    public @Nullable LiveData<Boolean> mEnabled;

    public abstract void setViewModel(@Nullable VipPlansFragment viewModel);
    public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

    // items
    public final PlanPriceState monthlyPlan;
    public final PlanPriceState yearlyPlan;
    public final PlanPriceState lifetimePlan;
    public final EditTextL11n emailField;

    public EditFormBinding(Object bindingComponent, View root, int localFieldCount,
                              PlanPriceState monthlyPlan, PlanPriceState yearlyPlan,
                              PlanPriceState lifetimePlan,
                              EditTextL11n emailField, TextInputLayout labelView, TextViewL11n messageView,
                              TextViewL11n labelView1, TextViewL11n messageView1) {
        // labelView, messageView, labelView1 and messageView1 are accepted but not kept. Only the
        // plan rows and the email field are fields.
        super(bindingComponent, root, localFieldCount);
        this.monthlyPlan = monthlyPlan;
        this.yearlyPlan = yearlyPlan;
        this.lifetimePlan = lifetimePlan;
        this.emailField = emailField;
    }

    public static final int NO_ID = 0;

}
