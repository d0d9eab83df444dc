/*
 * Holds the current AccountViewModel in a MutableLiveData and exposes four derived LiveData built
 * with switchMap. Each one follows whatever source the mapping function returns for the current
 * model, so posting a new AccountViewModel re-points every observer at the new model's data
 * without resubscribing.
 */
package account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.billing.model.SelectionHolder;
import app.dispatch.FieldExtractor;
import app.dispatch.ValueMapper;
import app.dispatch.ViewPropertyExtractor;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.activity.main.SummaryExtractor;

import listitems.AccountItem;

import net.ellazo.PositionedValue;

import java.util.List;

public class AccountHostViewModel extends ViewModel {
    /**
     * Starts with a fresh AccountViewModel, so the switchMap sources below always have a non-null
     * model until null is posted.
     */
    public final MutableLiveData<AccountViewModel> viewModel = new MutableLiveData<>(new AccountViewModel());
    public final LiveData<List<AccountItem>> items = Transformations.switchMap(viewModel, (kotlin.jvm.functions.Function1) SummaryExtractor.KIND_12::apply);
    public final LiveData<FlaggedLiveData<SelectionHolder>> result = Transformations.switchMap(viewModel, (kotlin.jvm.functions.Function1) FieldExtractor.GETTER_12::apply);
    public final LiveData<PositionedValue.Position> accountState = Transformations.switchMap(viewModel, (kotlin.jvm.functions.Function1) ViewPropertyExtractor.PROPERTY_7::apply);
    public final LiveData<PositionedValue.Position> socialState = Transformations.switchMap(viewModel, (kotlin.jvm.functions.Function1) ValueMapper.MAPPER_9::apply);
}
