/*
 * Exposes one TrickEditState to the UI through LiveData. editState holds the current state object,
 * and each public LiveData here is a switchMap over it. Posting a new TrickEditState to editState
 * makes all of them follow the matching fields of the new object and stop following the old one.
 * The factory carries the Trick being edited into the constructor, where only the mapper behind
 * summaryLive receives it.
 */
package app.main.listeners;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenlavio.console.activity.main.FieldExtractor;
import com.zenlavio.console.activity.main.StateExtractor;
import com.zenlavio.console.activity.main.SummaryExtractor;
import com.zenlavio.console.object.Trick;

import app.billing.model.GamesResponse;
import app.billing.model.TrickTextData;
import app.billing.model.VerificationMethods;

import app.comments.CommentMapper;
import app.database.StatsMapper;
import app.database.TrickMapper;
import app.database.ValueExtractor;
import app.dispatch.ResultMapper;
import app.dispatch.ValueMapper;
import app.dispatch.ViewPropertyExtractor;
import messages.Message;
import app.state2.FlaggedLiveData;

import net.ellazo.PositionedValue;

import java.util.List;

public class TrickEditViewModel extends ViewModel {

    /**
     * Field initializers run before the constructor body, so editState already holds a state when
     * the constructor builds the switchMaps.
     */
    public final MutableLiveData<TrickEditState> editState = new MutableLiveData<>(new TrickEditState());
    public final LiveData<ObservableBoolean> isPublicLive = Transformations.switchMap(editState, (kotlin.jvm.functions.Function1) ValueExtractor.FIELD_M::apply);
    public final LiveData<ObservableBoolean> isEditableLive = Transformations.switchMap(editState, StateExtractor.FIELD_6);

    public final LiveData<GamesResponse> summaryLive;
    public final LiveData<Void> resultLive;
    public final LiveData<PositionedValue<Boolean>> submitStatusLive;
    public final LiveData<TrickTextData> mainContentLive;

    public final LiveData<FlaggedLiveData<String>> titleLive;
    public final LiveData<FlaggedLiveData<String>> bodyLive;

    public final LiveData<List<Trick>> syleVanLive;
    public final LiveData<FlaggedLiveData<VerificationMethods>> imageLive;
    public final LiveData<Message<String>> messagesLive;

    /**
     * Lets ViewModelProvider build this view model, which has no no-argument constructor. create
     * ignores modelClass and always returns a TrickEditViewModel, so this factory must only be
     * asked for that class.
     */
    public static class TrickEditViewModelFactory implements ViewModelProvider.Factory {
        public Trick tricks;

        public TrickEditViewModelFactory(Trick models) {
            tricks = models;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new TrickEditViewModel(tricks);
        }

    }

    public TrickEditViewModel(final Trick trick) {
        // summaryLive is the only switchMap that uses the trick. TrickMapper receives it once here
        // and applies it to each state that editState delivers.
        summaryLive = Transformations.switchMap(editState, new TrickMapper(trick));
        resultLive = Transformations.switchMap(editState, (kotlin.jvm.functions.Function1) SummaryExtractor.KIND_5::apply);
        submitStatusLive = Transformations.switchMap(editState, (kotlin.jvm.functions.Function1) app.dispatch.FieldExtractor.GETTER_5::apply);
        mainContentLive = Transformations.switchMap(editState, (kotlin.jvm.functions.Function1) ViewPropertyExtractor.PROPERTY_4::apply);
        titleLive = Transformations.switchMap(editState, (kotlin.jvm.functions.Function1) ValueMapper.MAPPER_4::apply);
        bodyLive = Transformations.switchMap(editState, (kotlin.jvm.functions.Function1) CommentMapper.creditAction::apply);
        syleVanLive = Transformations.switchMap(editState, (kotlin.jvm.functions.Function1) ResultMapper.MAPPER_6::apply);
        imageLive = Transformations.switchMap(editState, StatsMapper.toVerification);
        messagesLive = Transformations.switchMap(editState, (kotlin.jvm.functions.Function1) FieldExtractor.instance7::apply);
    }

}
