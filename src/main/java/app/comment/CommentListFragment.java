/*
 * Shows a trick's comments in a refreshable list, with ads set up on the list and an optional
 * comment to select once it appears. onCreateView builds the binding, adapter, selection observer,
 * header and pull-to-refresh hooks from the fragment arguments. onViewCreated then reads the
 * account id and takes CommentListViewModel and TrickViewModel from the parent fragment, so their
 * state is shared with it. onResume depends on that view model: until it exists, only the delayed
 * task is posted.
 */
package app.comment;

import androidx.databinding.DataBindingUtil;
import com.zenlavio.console.R;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.adapters.ConsoleListAdapter;

import analytics.AnalyticsEvent;

import app.auth.ConsoleAccountManager;

import app.binding.RefreshListLayoutBinding;
import app.binding.TitleIconBinding;

import com.zenlavio.console.activity.main.MainDispatcher;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.helper.StateViewUpdater;
import com.zenlavio.console.object.TrickComment;

import app.comments.CommentActionListener;

import app.dispatch.IndexedAction;

import app.core.error.NullContextException;

import fragments.BaseFragment;

import gamelist.adapter.SelectionOnInsertObserver;
import gamelist.adapter.SelectionState;

import ir.tapsell.plus.AppHelpers;

import app.ads.AdHelper;

import model.CommentPayload;
import app.billing.model.IntPair;

import prefs.PreferenceHelper;

import refresh.PagerCallbacks;

import config.SpecialPermissions;

import tasks.TaskRunnable;

import app.trick.TrickViewModel;

public class CommentListFragment extends BaseFragment {
    public static final int REQUEST_CODE = 0;

    /**
     * listPosition comes from the "arg_key" argument and selectionCommentId from
     * "selection_comment_id"; both are read in onCreateView.
     */
    public int listPosition;
    public int selectionCommentId;
    public RefreshListLayoutBinding binding;
    public StateViewUpdater headerLayout;
    /**
     * Null until onViewCreated assigns it, which is why onResume checks it before use.
     */
    public CommentListViewModel viewModel;

    public ConsoleListAdapter<TrickComment> adapter;

    public final LiveDialogHolder<Void> uploadEvents;
    public final LiveDialogHolder<CommentPayload> commentEvents;
    public final LiveDialogHolder<IntPair> errorEvents;

    public CommentListFragment() {
        this.uploadEvents = new LiveDialogHolder<>();
        this.commentEvents = new LiveDialogHolder<>();
        this.errorEvents = new LiveDialogHolder<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (RefreshListLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.trick_layout_comments, container, false);
        AdHelper.setup(this.getContext(), this.binding.listView, AdHelper.DEFAULT_CONFIG, 1, false);
        // getArguments() must be non-null here; Bundle.getInt returns 0 for either key when it is
        // absent.
        this.listPosition = getArguments().getInt("arg_key");
        this.selectionCommentId = getArguments().getInt("selection_comment_id");
        SpecialPermissions.load();
        // Bit flag 1 of the loaded permissions sets the adapter's boolean option;
        // SpecialPermissions.load() runs first so that value is read fresh.
        boolean flagEnabled = PreferenceHelper.hasFlag(SpecialPermissions.value, 1);
        this.adapter = new ConsoleListAdapter<>(this.getContext(), flagEnabled, new CommentActionListener(this));
        ConsoleListAdapter listAdapter = this.adapter;
        int selectedId = this.selectionCommentId;
        CommentEventHandler selectionListener = new CommentEventHandler(this, 0);
        SelectionState selection = listAdapter.selection;
        // The comment id is stored on the adapter's selection state before the observer is
        // registered, so the first inserted batch can already match it.
        selection.selectedId = selectedId;
        // scrolls to the selected comment once it is inserted
        SelectionOnInsertObserver insertObserver = new SelectionOnInsertObserver(selection, listAdapter, selectedId, selectionListener);
        listAdapter.registerAdapterDataObserver(insertObserver);
        this.binding.listView.setAdapter(this.adapter);
        TitleIconBinding messageBox = this.binding.messageBox;
        this.headerLayout = new StateViewUpdater(this.getContext(), messageBox.label, messageBox.icon);
        // Pull-to-refresh gets its own CommentEventHandler variant, separate from the selection
        // listener above.
        PagerCallbacks.attach(this.binding.refreshLayout, this.appContext, new CommentEventHandler(this, 1));
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.viewModel != null) {
            try {
                // Only a known account refreshes the page repository: a null id skips it, and a
                // missing context is reported instead of ending the resume.
                Integer accountId = ConsoleAccountManager.getInstance().getAccountId(this.getContext());
                if (accountId != null) {
                    CommentListViewModel model = this.viewModel;
                    int id = accountId;
                    CommentViewModel repository = model.pageRepository.getValue();
                    IndexedAction action = new IndexedAction(id, 27);
                    // pageRequest's sibling pageRepository may hold no value yet, in which case
                    // the action is dropped without running.
                    if (repository != null) {
                        action.run(repository);
                    }
                }
            } catch (NullContextException ex) {
                AppHelpers.report(ex);
            }
        }

        // Posted on every resume, even when the view model is still null, and runs 200 ms later on
        // this thread's looper.
        new Handler().postDelayed(new TaskRunnable(this), 200L);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the parent fragment, so this fragment sees the same TrickViewModel instance as
        // its parent.
        TrickViewModel trickModel = new ViewModelProvider(getParentFragment()).get(TrickViewModel.class);
        int accountId;
        try {
            // No account maps to Integer.MIN_VALUE, while a missing context maps to 0; either
            // value reaches both the adapter and the observer.
            accountId = ((Integer) ObjectUtils.firstNonNull(ConsoleAccountManager.getInstance().getAccountId(this.getContext()), Integer.MIN_VALUE)).intValue();
        } catch (NullContextException ex) {
            AppHelpers.report(ex);
            accountId = 0;
        }
        // adapter.selectedId holds the account id, unlike selection.selectedId, which holds the
        // comment to scroll to.
        this.adapter.selectedId = accountId;
        this.viewModel = new ViewModelProvider(getParentFragment()).get(CommentListViewModel.class);
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and is
        // added again on the next onViewCreated.
        trickModel.trick.observe(this.getViewLifecycleOwner(), new MainDispatcher(this, accountId));
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return null;
    }

}
