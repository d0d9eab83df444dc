/*
 * Gathers many UI callbacks for one TrickEditFragment into a single class, where the int variant
 * chooses what an instance does. onResult runs when consoles load: it fills the region spinner,
 * starts the new or existing trick flow and registers observers on the view model. The codes it
 * passes to LiveDataBinder.observe use the same numbers as the cases in onChanged. onChanged and
 * createDialog create further instances with variants 20 to 23, all sharing the same fragment.
 * onConnected reads the form fields and the fragment's games and consoles lists and submits them.
 */
package app.main.listeners;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;

import app.adapters.TrickAdapter;
import app.billing.model.ResourceMessage;
import app.billing.model.TrickActionHandler;
import app.billing.model.VerificationMethods;
import app.data.DbRunner;
import app.database.DispatchRunnable;
import app.deeplink.DeepLinkTask;
import app.dialog.BaseDialog;
import app.dialog.CheckDialog;
import app.dialog.LinkDialog;
import app.dialog.TextSubmitListener;
import messages.Message;
import app.search.DebouncedTextWatcher;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.activity.main.FrameSetParser;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.MarketRatingHelper;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.image.ImageScaleTask;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickTextItem;

import fragments.BaseFragment;
import gamelist.adapter.HomeActionDispatcher;
import liveevent.EventBus;
import net.ellazo.PositionedValue;

import java.util.List;

/**
 * Cases 9 to 16 choose an onChanged branch, and cases 20 and 21 choose a createDialog branch. Any
 * other variant falls to the default branch of each switch. getContext, onLengthChecked, submit,
 * onResult and onConnected ignore the variant.
 */
public final class MainScreenCallbacks implements TextSubmitListener,
        DebouncedTextWatcher.LengthListener, ImageScaleTask.StartListener,
        ImageScaleTask.FinishListener, ImageScaleTask.ContextProvider,
        TrickEditFragment.ListPositionTask.PositionCallback, BaseFragment.ConnectedListener,
        DbRunner.ResultCallback, LiveDialogHolder.DialogFactory,
        Observer {
    // Selects which callback behaviour this instance provides
    public final int variant;
    /**
     * Every method reads and writes through this fragment, and any instance created here is handed
     * the same fragment.
     */
    public final TrickEditFragment fragment;

    /**
     * The switch has only a default, so every variant returns the fragment's context. That context
     * is null when the fragment is detached.
     */
    public final Context getContext() {
        switch (variant) {
            default:
                return fragment.getContext();
        }
    }

    @Override
    public final void onLengthChecked(boolean checked) {
        // The flag is stored first, so notifyTrickChanged runs with the new value already set.
        fragment.hasGameSelected = checked;
        fragment.notifyTrickChanged();
    }

    /**
     * Wraps the submitted text in a DeepLinkTask and applies it to the current edit state. Nothing
     * happens when there is no state yet.
     */
    @Override
    public final void submit(String text) {
        TrickEditState s = fragment.viewModel.editState.getValue();
        DeepLinkTask task = new DeepLinkTask(text, 22);
        if (s != null) task.accept(s);
    }

    /**
     * Expects result to be the console list. It returns without change when loading failed or the
     * fragment has no context, so the adapter below never gets a null context.
     */
    @Override
    public void onResult(boolean isSuccess, Object result) {
        TrickEditFragment f = fragment;
        List consoles = (List) result;
        f.getClass();
        if (!isSuccess || f.getContext() == null) return;
        f.consoles = consoles;
        // Names keep the list order, so spinner position i maps to consoles.get(i), which
        // onConnected relies on when it reads consoleId.
        String[] items = new String[consoles.size()];
        for (int i = 0; i < f.consoles.size(); i++) {
            items[i] = f.consoles.get(i).getName();
        }
        ArrayAdapter<String> consoleAdapter = new ArrayAdapter<>(f.getContext(), R.layout.item_spinner2, items);
        f.binding.regionSpinner.setAdapter(consoleAdapter);
        // Every observer is tied to the view lifecycle owner, so each one stops when the
        // fragment's view is destroyed.
        LiveDataBinder.observe(f, 10, f.viewModel.isPublicLive, f.getViewLifecycleOwner());
        LiveDataBinder.observe(f, 12, f.viewModel.isEditableLive, f.getViewLifecycleOwner());
        // An existing trick is passed to a TrickActionHandler, and without one the loadNew
        // dispatcher runs. Either runs only when an edit state exists.
        if (f.trick != null) {
            TrickActionHandler h = new TrickActionHandler(f.trick, 2);
            TrickEditState state1 = f.viewModel.editState.getValue();
            if (state1 != null) h.handle(state1);
        } else {
            HomeActionDispatcher l = HomeActionDispatcher.loadNew;
            TrickEditState state2 = f.viewModel.editState.getValue();
            if (state2 != null) l.dispatch(state2);
        }
        // Both observers get the same console list that was just stored on the fragment.
        f.viewModel.mainContentLive.observe(f.getViewLifecycleOwner(), new ActionDispatcher(f, consoles));
        f.viewModel.summaryLive.observe(f.getViewLifecycleOwner(), new ActivityCallback(f, consoles));
        f.viewModel.resultLive.observe(f.getViewLifecycleOwner(), FrameSetParser.VARIANT_8);
        LiveDataBinder.observe(f, 13, f.viewModel.submitStatusLive, f.getViewLifecycleOwner());
        LiveDataBinder.observe(f, 14, f.viewModel.bodyLive, f.getViewLifecycleOwner());
        LiveDataBinder.observe(f, 15, f.viewModel.titleLive, f.getViewLifecycleOwner());
        LiveDataBinder.observe(f, 16, f.viewModel.syleVanLive, f.getViewLifecycleOwner());
        LiveDataBinder.observe(f, 17, f.viewModel.imageLive, f.getViewLifecycleOwner());
        LiveDataBinder.observe(f, 11, f.viewModel.messagesLive, f.getViewLifecycleOwner());
    }

    @Override
    public final void onConnected() {
        TrickEditFragment fragment = this.fragment;
        // Submitting needs both lists. Until they load, this posts a progress message and returns.
        if (fragment.games == null || fragment.consoles == null) {
            EventBus.post(0, ResourceMessage.ofResourceNoArgs(R.string.progress));
            return;
        }

        // noteEdit supplies the title, searchEdit the body and nameEdit the category. All three
        // are trimmed.
        String title = fragment.binding.noteEdit.getText().toString().trim();
        String body = fragment.binding.searchEdit.getText().toString().trim();
        int spinnerPos = fragment.binding.sortSpinner.getSelectedItemPosition();
        String category = fragment.binding.nameEdit.getText().toString().trim();
        boolean isPublic = fragment.binding.termsCheckBox.isChecked();
        int count = fragment.getSelectedCount();
        // firstNonNull turns a null game id into -1.
        int gameId = ObjectUtils.firstNonNull(fragment.getSelectedGameId(null), -1);
        // Position 0 means no game and gives -1. Any other position is the game before it in games,
        // as getSelectedGameId reads it.
        int titleId = (spinnerPos != 0) ? fragment.games.get(fragment.binding.sortSpinner.getSelectedItemPosition() - 1).getTitleId() : -1;
        // Both spinner positions index their arrays directly with no offset, so timeOptions and
        // consoles must keep the order of their adapters.
        int timeOption = fragment.timeOptions[fragment.binding.typeSpinner.getSelectedItemPosition()].code;
        int consoleId = fragment.consoles.get(fragment.binding.regionSpinner.getSelectedItemPosition()).getId();
        // The id is null when no trick is being edited.
        Integer existingTrickId = (fragment.trick != null)
                ? fragment.trick.getTrickId()
                : null;
        TrickEditViewModel viewModel = fragment.viewModel;
        List<TrickTextItem> tricks = fragment.tricksAdapter.getItems();

        TrickEditState state = viewModel.editState.getValue();
        TrickSubmitter submitter = new TrickSubmitter(
                title,
                body,
                tricks,
                spinnerPos,
                category,
                isPublic,
                count,
                gameId,
                titleId,
                consoleId,
                existingTrickId,
                timeOption
        );

        // The submitter is built in any case but runs only when an edit state exists.
        if (state != null) {
            submitter.submit(state);
        }
    }

    /**
     * param must match the variant: VerificationMethods for 20 and String otherwise, or the cast
     * fails. Variant 20 builds a LinkDialog whose callbacks use variant 23. Variant 21 shows the
     * message under the error title, and the default shows it under the choose-game title.
     */
    @Override
    public BaseDialog createDialog(Object param) {
        switch (variant) {
            case 20:
                TrickEditFragment f1 = fragment;
                VerificationMethods m = (VerificationMethods) param;
                f1.getClass();
                return new LinkDialog(f1.getContext(), m, new MainScreenCallbacks(f1, 23));
            case 21:
                TrickEditFragment f2 = fragment;
                String msg1 = (String) param;
                f2.getClass();
                return new CheckDialog(f2.getContext(), f2.getString(R.string.dialog_error), msg1, R.string.ok, true);
            default:
                TrickEditFragment f3 = fragment;
                String msg2 = (String) param;
                f3.getClass();
                return new CheckDialog(f3.getContext(), f3.getString(R.string.choose_game), msg2, R.string.ok, true);
        }
    }

    @Override
    public void onChanged(Object param) {
        switch (variant) {
            case 9:
                TrickEditFragment f9 = fragment;
                Boolean vipSupported = (Boolean) param;
                // Each emitted value installs a new touch listener, which replaces the one set
                // before.
                f9.binding.typeSpinner.setOnTouchListener(new VipTouchListener(f9, vipSupported));
                break;
            case 10:
                TrickEditFragment fA = fragment;
                ObservableBoolean observablePublic = (ObservableBoolean) param;
                fA.getClass();
                // Null values are ignored. executePendingBindings applies the new flag at once
                // rather than on the next frame.
                if (observablePublic != null) {
                    fA.binding.setVisibleFlag(observablePublic);
                    fA.binding.executePendingBindings();
                }
                break;
            case 11:
                TrickEditFragment fB = fragment;
                Message messagePayload = (Message) param;
                fB.getClass();
                String videoEmbed = null;
                if (messagePayload != null) {
                    // The message is handled only once
                    if (!messagePayload.consumed && messagePayload.content != null) {
                        boolean consumed = messagePayload.consumed;
                        if (!consumed) {
                            messagePayload.consumed = true;
                            videoEmbed = (String) messagePayload.content;
                        }
                        // Runs only for an unconsumed message with content. It closes the image
                        // dialog and adds the content as an item tagged "vid_embd".
                        fB.imageData.dialog.dismiss();
                        fB.tricksAdapter.addItem(fB.getContext(), videoEmbed, "vid_embd");
                    }
                }
                break;
            case 12:
                TrickEditFragment fC = fragment;
                ObservableBoolean observableEditable = (ObservableBoolean) param;
                fC.getClass();
                if (observableEditable != null) {
                    fC.binding.setEnabledFlag(observableEditable);
                    fC.binding.executePendingBindings();
                }
                break;
            case 13:
                TrickEditFragment fD = fragment;
                PositionedValue posValue = (PositionedValue) param;
                // With no status, the button is enabled again and nothing else runs.
                if (posValue == null) {
                    fD.binding.submitButton.setEnabled(true);
                    return;
                }
                // The button stays disabled for every position except END.
                fD.binding.submitButton.setEnabled(posValue.position == PositionedValue.Position.END);
                Object payload = (Boolean) posValue.value;
                // A null payload counts as not completed.
                Boolean completed = ObjectUtils.firstNonNull((Boolean) payload, false);
                if (completed) {
                    MarketRatingHelper.addRatingTime(5);
                    // For a new trick only, DispatchRunnable gets the files directory and three
                    // name prefixes and runs on its own thread, off the main thread.
                    if (fD.trick == null) {
                        Context ctx = fD.getContext();
                        new Thread(new DispatchRunnable(ctx.getFilesDir(), new String[] { "tr_img_", "new_trick_selected", "temp_photo" })).start();
                    }
                    // The screen is left only while the fragment is still attached to a context
                    // and an activity.
                    if (fD.getContext() != null && fD.getActivity() != null) {
                        fD.getActivity().onBackPressed();
                    }
                }
                break;
            case 14:
                TrickEditFragment fE = fragment;
                FlaggedLiveData<String> flaggedData = (FlaggedLiveData<String>) param;
                fE.getClass();
                if (flaggedData != null) {
                    // Variant 21 makes createDialog show errors from this binding under the error
                    // title.
                    fE.titleData.bind(fE, flaggedData, new MainScreenCallbacks(fE, 21), null);
                }
                break;
            case 15:
                TrickEditFragment fF = fragment;
                FlaggedLiveData<String> f21 = (FlaggedLiveData<String>) param;
                fF.getClass();
                if (f21 != null) {
                    // Variant 22 reaches createDialog's default branch, so messages appear under
                    // the choose-game title.
                    fF.descriptionData.bind(fF, f21, new MainScreenCallbacks(fF, 22), null);
                }
                break;
            case 16:
                TrickEditFragment fG = fragment;
                List<Trick> tricks = (List<Trick>) param;
                fG.getClass();
                if (tricks != null) {
                    TrickAdapter adapter = fG.imageAdapter;
                    // Stays 0 when the adapter had no list yet, so the whole new list is reported
                    // as inserted.
                    int currentSize = 0;
                    if (adapter.tricks != null) currentSize = adapter.tricks.size();
                    int updatedSize = tricks.size();
                    adapter.tricks = tricks;
                    // Same size: every row is reported as changed. Old 5 and new 3: rows 0 to 2
                    // change and 2 rows are removed from position 3. Old 3 and new 5: rows 0 to 2
                    // change and 2 rows are inserted at position 3.
                    if (currentSize == updatedSize) {
                        adapter.notifyItemRangeChanged(0, tricks.size(), null);
                    } else {
                        int minCount = Math.min(currentSize, updatedSize);
                        int diffCount = Math.abs(currentSize - updatedSize);
                        adapter.notifyItemRangeChanged(0, minCount);
                        if (currentSize > updatedSize) {
                            adapter.notifyItemRangeRemoved(minCount, diffCount);
                        } else {
                            adapter.notifyItemRangeInserted(minCount, diffCount);
                        }
                    }
                }
                break;
            default:
                TrickEditFragment fH = fragment;
                FlaggedLiveData<VerificationMethods> fl4 = (FlaggedLiveData<VerificationMethods>) param;
                // Variant 20 makes createDialog build a LinkDialog from the VerificationMethods
                // value.
                fH.imageData.bind(fH, fl4, new MainScreenCallbacks(fH, 20), null);
                break;
        }
    }

    /**
     * variant is fixed at construction, so each instance keeps a single behaviour.
     */
    public MainScreenCallbacks(TrickEditFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }
}
