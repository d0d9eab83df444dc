package app.gameinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.BundleFactory;
import com.zenlavio.console.helper.MarketRatingHelper;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.GameComment;
import app.menu2.MenuItem2;

import app.binding.GameDetailBinding4;

import app.adapters.GenericListAdapter;
import app.adapters.ItemAdapter;
import app.adapters.StringListAdapter2;

import app.comments.CommentFragment;

import messages.Message;

import fragments.BaseFragment;

import liveevent.EventBus;

import app.ads.AdHelper;

import analytics.AnalyticsEvent;

/**
 * Fragment for details for a game.
 */
public class GameInfoFragment extends BaseFragment {

    /**
     * Binding of the root view.
     */
    public GameDetailBinding4 binding;

    /**
     * Id of the game to load info for.
     */
    public int gameId;

    /**
     * Comment to select when the comments are opened.
     */
    public int selectedCommentId;

    /**
     * Notification id from the arguments.
     */
    public Integer notifId;

    /**
     * View model for keeping track items.
     */
    public GameInfoViewModel viewModel;

    /**
     * Adapter for main features.
     */
    public ItemAdapter mainAdapter;

    /**
     * Adapter for secondary features.
     */
    public StringListAdapter2 secondAdapter;

    /**
     * Adapter for managing comments.
     */
    public GenericListAdapter<GameComment> commentAdapter;

    /**
     * Dialog holder for the market items.
     */
    public final LiveDialogHolder<MenuItem2[]> marketItemsResult = new LiveDialogHolder<>();



    /**
     * Create instance
     *
     * @param gameId ID of the game.
     */
    public static GameInfoFragment newInstance(int gameId) {
        // The game id is stored under arg_key. openGameDetail reuses the same key for a Game
        // parcelable.
        Bundle args = BundleFactory.createBundle("arg_key", gameId);

        GameInfoFragment fragment = new GameInfoFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create instance with a comment to select and a notification id.
     *
     * @param gameId ID of the game.
     * @param commentId ID of the comment to select, or null.
     * @param notificationId ID of the notification.
     */
    public static GameInfoFragment newInstance(int gameId, Integer commentId, int notificationId) {
        Bundle args = BundleFactory.createBundle("arg_key", gameId);
        // Without a comment id the key is absent, and onCreateView reads it back as 0, meaning no
        // selection.
        if (commentId != null) {
            args.putInt("selection_comment_id", commentId);
        }
        // The notification id is always stored. A value of 0 is read back as no notification.
        args.putInt("notif_id", notificationId);

        GameInfoFragment fragment = new GameInfoFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Show comments.
     */
    public void openGameDetail() {
        // Nothing opens until the game has loaded, because the comments screen receives the Game
        // itself.
        if(viewModel != null && viewModel.game !=null && viewModel.game.getValue() !=null) {
            Game game = viewModel.game.getValue();
            Integer commentId = selectedCommentId;
            Bundle args = new Bundle();
            args.putParcelable("arg_key", game);
            if (commentId != null) {
                args.putInt("selection_comment_id", commentId);
            }
            Fragment fragment = new CommentFragment();
            fragment.setArguments(args);
            EventBus.openFragment(false, true, true, fragment);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.game_info, container,false);
        binding.setHeader(this);




        // Absent keys read back as 0. A notification id of 0 leaves notifId null.
        Bundle args = getArguments();
        gameId = args.getInt("arg_key");
        selectedCommentId = args.getInt("selection_comment_id");
        int notificationId = args.getInt("notif_id");
        if (notificationId != 0) {
            notifId = notificationId;
        }

        MarketRatingHelper.addRatingTime(1);

        AdHelper.setup(getContext(), binding.secondList, AdHelper.DEFAULT_CONFIG, 1, false);
        // The adapters are created here, before onViewCreated starts observing the game, because
        // the game observer submits lists into them.
        mainAdapter = new ItemAdapter();
        binding.secondList.setAdapter(mainAdapter);
        AdHelper.setup(getContext(),binding.thirdList, AdHelper.DEFAULT_CONFIG, 0, false);
        secondAdapter = new StringListAdapter2();
        binding.thirdList.setAdapter(secondAdapter);
        AdHelper.setup(getContext(), binding.list, AdHelper.DEFAULT_CONFIG, 1, false);
        commentAdapter = new GenericListAdapter<GameComment>();
        binding.list.setAdapter(commentAdapter);


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set ViewModel
        viewModel = new ViewModelProvider(this).get(GameInfoViewModel.class);
        int commentId = selectedCommentId;
        // The view model survives view recreation. The request is created only once, so a
        // selection that was already consumed is not requested again.
        if (commentId != 0 && viewModel.commentIdRequest == null) {
            viewModel.commentIdRequest = new Message<>(commentId);
        }


        // Set initial parameters
        GameInfoState state = viewModel.stateHolder.getValue();
        // Mode 1 takes the game branch of apply. A load starts only when the id differs from the
        // last one loaded, so recreating the view does not refetch the same game.
        SettingsCallback loader = new SettingsCallback(gameId, notifId, 1);
        if (state != null) {
            loader.apply(state);
        }


        // Update info UI
        viewModel.game.observe(getViewLifecycleOwner(), new GameInfoCallback(this, 0));


        binding.setHeader(this);
        // Kind 1 falls into the market items branch of onChanged.
        viewModel.marketItems.observe(getViewLifecycleOwner(), new GameInfoCallback(this, 1));

    }



    /**
     * Get topic for analytics.
     * @return Topic name.
     */
    @Override
    public AnalyticsEvent getTopicInfo() {
        // For example, game 42 gives the topic "ga_inf_42".
        String topic = "ga_inf_" + gameId;
        return new AnalyticsEvent(topic, "GameInfo");
    }
}
