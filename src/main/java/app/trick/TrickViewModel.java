/*
 * Keeps one TrickViewState in state and derives five LiveData from it for the detail fragment: the
 * trick, the selected menu action, a refresh signal, and the share and report events. Each one is
 * a switchMap through a shared extractor instance, so each follows whatever state currently holds,
 * and replacing the state rewires all five at once. When the model is cleared, the current state
 * is passed to a task dispatcher.
 */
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

public class TrickViewModel extends ViewModel {

    /**
     * Starts with a fresh state, so getValue returns non-null unless the state is replaced with
     * null.
     */
    public final MutableLiveData<TrickViewState> state = new MutableLiveData(new TrickViewState());
    public final LiveData<Trick> trick;
    public final LiveData<MenuItemSpec> selectedAction;
    public final LiveData<Void> refreshSignal;
    public final LiveData<FlaggedLiveData<Void>> shareResult;
    public final LiveData<FlaggedLiveData<Void>> reportResult;

    public TrickViewModel() {
        this.trick = Transformations.switchMap(this.state, (kotlin.jvm.functions.Function1) ValueExtractor.FIELD_P::apply);
        this.selectedAction = Transformations.switchMap(this.state, (kotlin.jvm.functions.Function1) FieldExtractor.instance10::apply);

        this.refreshSignal =
                Transformations.switchMap(this.state, StateExtractor.REFRESH_SIGNAL);
        this.shareResult =
                Transformations.switchMap(this.state, (kotlin.jvm.functions.Function1) SummaryExtractor.KIND_8::apply);
        this.reportResult = Transformations.switchMap(this.state,
                (kotlin.jvm.functions.Function1) app.dispatch.FieldExtractor.GETTER_8::apply);
    }

    @Override
    public void onCleared() {
        TrickViewState f = this.state.getValue();
        final TaskDispatcher taskDispatcher = TaskDispatcher.DISPATCHER_6;
        if (f != null) {
            taskDispatcher.runAction(f);
        }
    }
}
