package app.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.v_2;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.billing.model.StickerItem;
import app.comments.CommentMapper;
import app.database.BackEventMapper;
import app.database.DonateDetailsMapper;
import app.database.FieldAccessor;
import app.database.StatsMapper;
import app.database.StickerListMapper;
import app.database.TextEventMapper;
import app.database.ValueExtractor;
import app.dispatch.MessageExtractor;
import app.dispatch.ResultMapper;
import app.dispatch.ValueMapper;
import app.dispatch.ViewPropertyExtractor;
import app.paging2.FragmentState;
import app.state.MenuItemSpec;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.activity.main.FieldExtractor;
import com.zenlavio.console.activity.main.StateExtractor;
import com.zenlavio.console.activity.main.SummaryExtractor;
import com.zenlavio.console.object.DonateDetails;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickMainContent;

import net.ellazo.PositionedValue;

/**
 * Every LiveData here is derived from trigger through e0_2.b and updates when trigger emits.
 * trigger must stay declared first, because field initializers run in order and it would still be
 * null for any field above it.
 */
public class TrickViewModel extends f0_2 {
    public final v_2<MainViewModel> trigger = new v_2<MainViewModel>(new MainViewModel());
    public final LiveData<FlaggedLiveData<Void>> shownEvent = e0_2.b(this.trigger, ValueMapper.MAPPER_5);
    public final LiveData<FlaggedLiveData<Void>> clickEvent = e0_2.b(this.trigger, FieldAccessor.FIELD_P);
    public final LiveData<FlaggedLiveData<Trick>> trickEvent = e0_2.b(this.trigger, ValueExtractor.FIELD_R);
    public final LiveData<MenuItemSpec> commentsEvent = e0_2.b(this.trigger, FieldExtractor.instance12);
    public final LiveData<FlaggedLiveData<Void>> dismissEvent = e0_2.b(this.trigger, StateExtractor.FIELD_10);
    public final LiveData<TrickMainContent> mainContent = e0_2.b(this.trigger, SummaryExtractor.FIELD_10);
    public final LiveData<FlaggedLiveData<String>> messageEvent = e0_2.b(this.trigger, MessageExtractor.GETTER_10);
    public final LiveData<PositionedValue<Boolean>> startedState = e0_2.b(this.trigger, ViewPropertyExtractor.PROPERTY_6);
    public final LiveData<PositionedValue<Boolean>> likedState = e0_2.b(this.trigger, ValueMapper.MAPPER_6);
    public final LiveData<PositionedValue<Boolean>> donateState = e0_2.b(this.trigger, CommentMapper.voteAction);
    public final LiveData<PositionedValue<Void>> pendingState = e0_2.b(this.trigger, CommentMapper.shareAction);
    public final LiveData<ObservableValue<AnimationSet>> itemsState = e0_2.b(this.trigger, ResultMapper.MAPPER_11);
    public final LiveData<FlaggedLiveData<Void>> reloadEvent = e0_2.b(this.trigger, StatsMapper.INSTANCE);
    public final LiveData<FragmentState<StickerItem>> stickerList = e0_2.b(this.trigger, StickerListMapper.INSTANCE);
    public final LiveData<FlaggedLiveData<String>> textEvent = e0_2.b(this.trigger, TextEventMapper.INSTANCE);
    public final LiveData<FlaggedLiveData<DonateDetails>> donateDetailsEvent = e0_2.b(this.trigger, DonateDetailsMapper.INSTANCE);
    public final LiveData<Void> backEvent = e0_2.b(this.trigger, BackEventMapper.INSTANCE);
}
