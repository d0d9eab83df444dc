/*
 * One class serves every callback role the fragment needs, and the type given at construction
 * picks the branch. In onChanged, type 0 renders a result, type 1 binds the title dialog, and
 * other types bind the check-word dialog. createDialog builds the check-word dialog for type 5 and
 * the remove-choice dialog otherwise. onConfirm and onRefresh ignore the type, so any instance
 * reached through them behaves alike. Each instance only reads the fragment's fields and does not
 * own them.
 */
package fensanex;

import androidx.lifecycle.Observer;

import app.adapters.GameTitleAdapter;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.activity.main.MainTaskDispatcher;
import com.zenlavio.console.activity.main.MainTaskFactory;
import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.object.GameTitle;

import app.dialog.BaseDialog;
import app.dialog.GrayIconAlertDialog;

import gamelist.adapter.ListDiffCallback;
import gamelist.adapter.TitleAdapterDelegate;

import java.util.List;

import app.model2.TrickResult;

import refresh.PagerCallbacks;

import app.state2.FlaggedLiveData;

// One callback object for several roles of the fragment; type picks the behaviour.
public final class FensaNexObserver implements Observer, LiveDialogHolder.DialogFactory, PagerCallbacks.PagerListener, TitleAdapterDelegate.TitleClickListener, GrayIconAlertDialog.ConfirmListener
{
    public final FensaNexFragment fragment;
    public final int type;

    /**
     * The switch has only a default, so every type stores the fragment.
     */
    public FensaNexObserver(FensaNexFragment fragment, int i)
    {
        this.type = i;
        switch (i) {
            default:
                this.fragment = fragment;
                return;
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                FensaNexFragment fragment = this.fragment;
                TrickResult trickResult = (TrickResult) obj;
                int i = FensaNexFragment.DEFAULT_FLAG;
                // A null result returns before stopRefreshing, so a running refresh indicator is
                // left spinning.
                if (trickResult == null) {
                    return;
                }
                fragment.binding.setProgress(trickResult.getBlueCredit());
                fragment.binding.setOffset(trickResult.getCorrectJudgments());
                fragment.binding.setCount(trickResult.getIncorrectJudgments());
                GameTitleAdapter gameTitleAdapter = fragment.adapter;
                List<GameTitle> games = trickResult.getGames();
                if (games != null) {
                    // Diffs the adapter's current titles against the new list; a null list keeps
                    // what is shown.
                    ListDiffCallback.applyDiff(gameTitleAdapter, gameTitleAdapter.titles, games, new MainTaskDispatcher(true, 1));
                }
                fragment.helpPack = trickResult.getHelpPack();
                fragment.binding.actionTertiary.setEnabled(true);
                // Precedence: a server message wins; else credit below 1.0, e.g. 0.5, shows the
                // no-credit error; else an empty list shows the empty text; otherwise the previous
                // message stays.
                if (trickResult.getInfoMessage() != null) {
                    fragment.messageField.set(trickResult.getInfoMessage());
                } else if (trickResult.getBlueCredit() < 1.0f) {
                    fragment.messageField.set(fragment.getString(R.string.error_no_blue_credit));
                } else if (trickResult.hasNoGames()) {
                    fragment.messageField.set(fragment.getString(R.string.text_data_empty));
                }
                // Runs for every non-null result, ending any pull-to-refresh started by the role-4
                // observer.
                PagerCallbacks.stopRefreshing(fragment.binding.refreshLayout);
                return;
            case 1:
                FensaNexFragment fragment2 = this.fragment;
                FlaggedLiveData flaggedLiveData = (FlaggedLiveData) obj;
                int i2 = FensaNexFragment.DEFAULT_FLAG;
                if (flaggedLiveData == null) {
                    return;
                }
                // The role-6 factory falls into createDialog's default branch, so a selected title
                // opens the remove-choice dialog.
                fragment2.titleEvent.bind(fragment2, flaggedLiveData, new FensaNexObserver(fragment2, 6), null);
                return;
            default:
                FensaNexFragment fragment3 = this.fragment;
                FlaggedLiveData flaggedLiveData2 = (FlaggedLiveData) obj;
                int i3 = FensaNexFragment.DEFAULT_FLAG;
                // Skipped without a context, since the dialog is built from it.
                if (flaggedLiveData2 == null || fragment3.getContext() == null) {
                    return;
                }
                fragment3.voidEvent.bind(fragment3, flaggedLiveData2, new FensaNexObserver(fragment3, 5), null);
                return;
        }
    }

    @Override
    public BaseDialog createDialog(Object obj) {
        switch (this.type) {
            case 5:
                FensaNexFragment fragment = this.fragment;
                Void empty = (Void) obj;
                int i = FensaNexFragment.DEFAULT_FLAG;
                // No title and only a "no" button; its listener is a role-8 instance.
                return new GrayIconAlertDialog(fragment.getContext(), (String) null, fragment.getString(R.string.message_check_word), Integer.valueOf((int) R.string.action_no), (Integer) null, new FensaNexObserver(fragment, 8));
            default:
                FensaNexFragment fragment2 = this.fragment;
                GameTitle gameTitle = (GameTitle) obj;
                int i2 = FensaNexFragment.DEFAULT_FLAG;
                // Yes/no removal dialog carrying an ActivityCallback for this title and a role-7
                // listener.
                return new GrayIconAlertDialog(fragment2.getContext(), fragment2.getString(R.string.action_remove_choice), fragment2.getString(R.string.message_remove_choice), Integer.valueOf((int) R.string.action_no), Integer.valueOf((int) R.string.action_yes), new ActivityCallback(fragment2, gameTitle), new FensaNexObserver(fragment2, 7));
        }
    }

    @Override
    public void onConfirm() {
        // Dispatches VARIANT_13 only when a state exists, but opens the help screen in every case.
        FensaNexFragment fragment = this.fragment;
        FensaNexState state = fragment.viewModel.stateSource.getValue();
        MainTaskRouter mainTaskRouter = MainTaskRouter.VARIANT_13;
        if (state != null) {
            mainTaskRouter.dispatch(state);
        }
        fragment.showHelpFragment();
    }

    @Override
    public void onRefresh() {
        // Before onViewCreated the view model is null, so a refresh then does nothing.
        FensaNexViewModel fensaNexViewModel = this.fragment.viewModel;
        if (fensaNexViewModel != null) {
            FensaNexState state = fensaNexViewModel.stateSource.getValue();
            MainTaskFactory mainTaskFactory = MainTaskFactory.KIND_FIVE;
            if (state != null) {
                mainTaskFactory.onResult(state);
            }
        }
    }
}
