package app.trick;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.database.ValueExtractor;
import app.dispatch.TaskDispatcher;
import app.state.MenuItemSpec;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.activity.main.FieldExtractor;
import com.zenlavio.console.activity.main.StateExtractor;
import com.zenlavio.console.activity.main.SummaryExtractor;
import com.zenlavio.console.object.Trick;

/**
 * Every exposed stream is built from the single state holder, which starts with a fresh
 * TrickViewState.
 */
public class TrickViewModel extends ViewModel {

    public final MutableLiveData<TrickViewState> state = new MutableLiveData(new TrickViewState());
    public final LiveData<Trick> trick;
    public final LiveData<MenuItemSpec> selectedAction;
    public final LiveData<Void> refreshSignal;
    public final LiveData<FlaggedLiveData<Void>> shareResult;
    public final LiveData<FlaggedLiveData<Void>> reportResult;

    public TrickViewModel() {
        this.trick = Transformations.switchMap(this.state, ValueExtractor.TRICK);
        this.selectedAction = Transformations.switchMap(this.state, FieldExtractor.SELECTED_ACTION);

        this.refreshSignal =
                Transformations.switchMap(this.state, StateExtractor.REFRESH_SIGNAL);
        this.shareResult =
                Transformations.switchMap(this.state, SummaryExtractor.SHARE_STATE);
        this.reportResult = Transformations.switchMap(this.state,
                app.dispatch.FieldExtractor.REPORT_STATE);
    }

    @Override
    public void onCleared() {
        TrickViewState f = this.state.getValue();
        final TaskDispatcher taskDispatcher = TaskDispatcher.INSTANCE;
        // runAction is called only when state holds a value.
        if (f != null) {
            taskDispatcher.runAction(f);
        }
    }
}
