/*
 * Shows the comment list for a Game passed in the fragment arguments and wires its events to a
 * CommentViewModel. onCreateView reads the arguments, inflates the binding, builds the adapter,
 * and sets up the list, scroll and pull-to-refresh listeners. onViewCreated then gets the view
 * model and attaches observers. It depends on the adapter and game that onCreateView set, so
 * onCreateView must run first. Each CommentCallback is told apart only by its int argument, so
 * reusing or renumbering those ints changes which handler runs.
 */
package app.comments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ads.AdHelper;
import analytics.AnalyticsEvent;
import app.adapters.ConsoleListAdapter;
import app.auth.ConsoleAccountManager;
import app.billing.model.FloatStringPair;
import app.billing.model.IntPair;
import app.binding.ListFragmentBinding;
import app.core.error.NullContextException;
import fragments.BaseFragment;
import gamelist.adapter.SelectionOnInsertObserver;
import gamelist.adapter.SelectionState;
import refresh.PagerCallbacks;
import prefs.PreferenceHelper;
import config.SpecialPermissions;
import text.StringFormat;

import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.helper.FabScrollListener;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.GameComment;

import ir.tapsell.plus.AppHelpers;

public class CommentFragment extends BaseFragment {
    public static final int defaultIndex = 0;
    public static final int DEFAULT_TAB = defaultIndex;
    public Game game;
    public int selectionCommentId;
    public ListFragmentBinding binding;
    public ConsoleListAdapter<GameComment> adapter = null;
    public CommentViewModel viewModel;
    public final LiveDialogHolder<FloatStringPair> dialogEvents = new LiveDialogHolder<>();
    public final LiveDialogHolder<IntPair> shareEvents = new LiveDialogHolder<>();
    public final LiveDialogHolder<Void> refreshEvents = new LiveDialogHolder<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Stays false when there are no arguments or no game, so the adapter is built with the
        // flag off.
        boolean flagEnabled = false;
        if (this.getArguments() != null) {
            // getParcelable yields null when the key is missing, which leaves game null and skips
            // the observers later in onViewCreated.
            Game game = (Game) this.getArguments().getParcelable("arg_key");
            this.game = game;
            if (game != null) {
                showMessageText(game.getDescription(), true, null);
                SpecialPermissions.load();
                // Reloads SpecialPermissions before reading its value, so the check uses current
                // permissions. It tests bit flag 2 and passes the result to the adapter
                // constructor.
                flagEnabled = PreferenceHelper.hasFlag(SpecialPermissions.value, 2);
            }
            // Bundle.getInt gives 0 for a missing key, so 0 means no comment is to be selected.
            // The check below relies on that.
            this.selectionCommentId = this.getArguments().getInt("selection_comment_id");
        }
        int initToken = ListFragmentBinding.initToken;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Inflates the layout resource with attachToParent false; the fragment returns the root
        // itself.
        this.binding = (ListFragmentBinding) DataBindingUtil.inflate(layoutInflater, 2131558435, viewGroup, false);
        this.adapter = new ConsoleListAdapter<>(getContext(), flagEnabled, new CommentActionListener(this));
        // Ads are configured on the same RecyclerView before the adapter is attached.
        AdHelper.setup(getContext(), this.binding.recyclerView, AdHelper.DEFAULT_CONFIG, 1, false);
        int selectionCommentId = this.selectionCommentId;
        // A nonzero id, for example 42, primes the selection state with 42. The observer then acts
        // when that item is inserted; callback 7 handles the result.
        if (selectionCommentId != 0) {
            // Select the requested comment once it has been inserted into the list
            ConsoleListAdapter<GameComment> adapter = this.adapter;
            CommentCallback listener = new CommentCallback(this, 7);
            SelectionState<GameComment> selectionState = adapter.selection;
            selectionState.selectedId = selectionCommentId;
            SelectionOnInsertObserver observer = new SelectionOnInsertObserver(selectionState, adapter, selectionCommentId, listener);
            // Registered before setAdapter, so the first batch of inserted items is already
            // observed.
            adapter.registerAdapterDataObserver(observer);
        }
        this.binding.recyclerView.setAdapter(this.adapter);
        // The fragment itself is the binding variable, so the layout's expressions read its public
        // fields such as game and adapter.
        this.binding.setViewModel(this);
        ListFragmentBinding listFragmentBinding = this.binding;
        listFragmentBinding.recyclerView.addOnScrollListener(new FabScrollListener(listFragmentBinding.fab));
        // Callback 8 handles pull-to-refresh on the binding's refresh layout.
        PagerCallbacks.attach(this.binding.refreshLayout, getContext(), new CommentCallback(this, 8));
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The factory carries the game and selected comment id, so the view model starts with the
        // same selection as the adapter.
        CommentViewModel.CommentViewModelFactory factory = new CommentViewModel.CommentViewModelFactory(this.game, this.selectionCommentId);
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = CommentViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, and the store key cannot
        // be built without it.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<CommentViewModel> modelClass = CommentViewModel.class;
        // Reuse the stored view model for this key, otherwise create and store a new one
        String key = StringFormat.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // The key uses ViewModelProvider's default key format, so a view model already in this
        // fragment's store is reused instead of being rebuilt by the factory.
        ViewModel model = new ViewModelProvider(viewModelStore, factory).get(key, CommentViewModel.class);
        this.viewModel = (CommentViewModel) model;
        int i = 0;
        try {
            // Integer.MIN_VALUE is the fallback given to firstNonNull when no account id is
            // available. If NullContextException is thrown, it is reported and i stays 0.
            i = ObjectUtils.firstNonNull(ConsoleAccountManager.getInstance().getAccountId(getContext()), Integer.MIN_VALUE).intValue();
        } catch (NullContextException e) {
            AppHelpers.report(e);
        }
        this.adapter.selectedId = i;
        // With no game, the view model exists but nothing observes it, so the list stays empty.
        if (this.game != null) {
            // Callbacks 0 to 5 each handle one view model stream. All are tied to the view
            // lifecycle, so they stop when the view is destroyed.
            this.viewModel.comments.observe(getViewLifecycleOwner(), new CommentCallback(this, 0));
            this.viewModel.sessionResult.observe(getViewLifecycleOwner(), new CommentCallback(this, 1));
            this.viewModel.loadingState.observe(getViewLifecycleOwner(), new CommentCallback(this, 2));
            this.viewModel.reportResult.observe(getViewLifecycleOwner(), new CommentCallback(this, 3));
            this.viewModel.stateResult.observe(getViewLifecycleOwner(), new CommentCallback(this, 4));
            this.viewModel.deleteResult.observe(getViewLifecycleOwner(), new CommentCallback(this, 5));
            this.viewModel.emptyState.observe(getViewLifecycleOwner(), MainTaskRouter.VARIANT_3);
        }
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // Precondition: game must be set, because its description forms the event name, as in
        // "ga_cm_" followed by the description.
        String s = new StringBuilder("ga_cm_").append(this.game.getDescription()).toString();
        return new AnalyticsEvent(s, "Comments");
    }
}
