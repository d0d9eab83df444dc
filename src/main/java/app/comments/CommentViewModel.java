/*
 * Owns one CommentSession and republishes its streams as fixed LiveData fields that the fragment
 * observes. Each field is a switchMap on the session holder, so its observers follow whichever
 * session the holder carries; the constructor sets the session once. When the view model is
 * cleared, the current session is handed to ActionDispatcher.refreshStats.
 */
package app.comments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.billing.model.FloatStringPair;
import app.billing.model.IntPair;
import app.database.FieldAccessor;
import app.database.ValueExtractor;
import androidx.paging.PagedList;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.activity.main.FieldExtractor;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.GameComment;

import gamelist.adapter.ActionDispatcher;

import net.ellazo.PositionedValue;

public class CommentViewModel extends ViewModel {
    public final LiveData<PagedList<GameComment>> comments;
    public final LiveData<FlaggedLiveData<Void>> deleteResult;
    public final LiveData<Void> emptyState;
    public final LiveData<PositionedValue.Position> loadingState;
    public final LiveData<FlaggedLiveData<IntPair>> reportResult;
    /**
     * The single source for every stream below. Replacing its value would switch all of them to
     * the new session at once.
     */
    public final MutableLiveData<CommentSession> session = new MutableLiveData<>();
    public final LiveData<FlaggedLiveData<FloatStringPair>> sessionResult;
    public final LiveData<PositionedValue.Position> stateResult;

    public static class CommentViewModelFactory implements ViewModelProvider.Factory {
        public final Game game;
        public final int commentIndex;

        public CommentViewModelFactory(Game game, int i) {
            this.game = game;
            this.commentIndex = i;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            // Ignores cls and always builds a CommentViewModel with the stored game and selection
            // id. The unchecked cast holds only when CommentViewModel is requested, as
            // CommentFragment does.
            return (T) new CommentViewModel(this.game, this.commentIndex);
        }
    }

    public CommentViewModel(Game game, int i) {
        this.session.setValue(new CommentSession(game, i));
        this.comments = Transformations.switchMap(this.session, session -> session.commentEvents.pagedList);
        this.sessionResult = Transformations.switchMap(this.session, session -> session.sessionResult);
        this.loadingState = Transformations.switchMap(this.session, session -> session.stateData);
        this.reportResult = Transformations.switchMap(this.session, session -> session.dispatcher.items);
        // deleteResult, stateResult and emptyState use shared function objects in place of
        // lambdas. CommentFragment observes them with kinds 5 and 4 and with
        // MainTaskRouter.VARIANT_3.
        this.deleteResult = Transformations.switchMap(this.session, (kotlin.jvm.functions.Function1) FieldAccessor.FIELD_F::apply);
        this.stateResult = Transformations.switchMap(this.session, (kotlin.jvm.functions.Function1) ValueExtractor.FIELD_C::apply);
        this.emptyState = Transformations.switchMap(this.session, (kotlin.jvm.functions.Function1) FieldExtractor.instance2::apply);
    }

    @Override
    public void onCleared() {
        // Only a present session is dispatched; with none, clearing has no side effect.
        CommentSession f = this.session.getValue();
        ActionDispatcher statsDispatcher = ActionDispatcher.refreshStats;
        if (f != null) {
            statsDispatcher.dispatch(f);
        }
    }
}
