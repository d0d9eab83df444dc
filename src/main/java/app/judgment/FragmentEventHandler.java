/*
 * Serves as every callback FensaNexFragment needs, with the constructor's kind number choosing the
 * behavior. LiveData observers use kinds 1 to 6, the dialog factories use 8 and 10, and the close
 * listener uses 9. The observers read and write the owner's public fields, so they assume
 * onCreateView has already built the binding, adapter and list helper; kind 3 also reads the
 * owner's view model. The kind-4 and kind-5 observers bind incoming events into the owner's dialog
 * holders and create further handlers for them, and the kind-10 pick dialog in turn gets a kind-11
 * handler as its listener.
 */
package app.judgment;

import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.adapters.MainTextAdapter;
import app.data.DbRunner;
import app.model2.TrickData;
import app.model2.TrickOption;
import app.state2.FlaggedLiveData;
import app.util.CoreUtils;

import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.TrickWithMainText;

import app.dialog.BaseDialog;
import app.dialog.CheckDialog;
import app.dialog.TrickPickDialog;

import messages.Message;

import java.util.List;

import app.ringtones.TaskDispatcher;

import net.ellazo.PositionedValue;

public final class FragmentEventHandler implements MainTextAdapter.ActionListener, Observer, LiveDialogHolder.DialogFactory, LiveDialogHolder.CloseListener, TrickPickDialog.TrickPickListener {
    public final int kind;
    public final FensaNexFragment owner;

    public FragmentEventHandler(FensaNexFragment owner, int kind) {
        this.kind = kind;
        switch (this.kind) {
            default:
                this.owner = owner;
        }
    }

    @Override
    public final void close() {
        // Used by the kind-9 handler that is given as the close listener for close events; it
        // leaves the screen the same way a back press does.
        Fragment fragment = this.owner;
        fragment.getActivity().onBackPressed();
    }

    @Override
    public final BaseDialog createDialog(Object object) {
        // Kind 8 builds the confirmation dialog for close events; any other kind (kind 10, as
        // passed for result events) builds a pick dialog for the trick the event carries.
        switch (this.kind) {
            case 8: {
                Fragment fragment = this.owner;
                CheckDialog dialog = new CheckDialog(fragment.getContext(), fragment.getString(2131821354), fragment.getString(2131820841), 2131820628, false);
                return dialog;
            }
            default: {
                FensaNexFragment fragment = this.owner;
                TrickWithMainText trickWithMainText = (TrickWithMainText) object;
                TrickPickDialog dialog = new TrickPickDialog(fragment.getContext(), trickWithMainText, 2131820717, new FragmentEventHandler(fragment, 11));
                return dialog;
            }
        }
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 1: {
                FensaNexFragment fragment = this.owner;
                TrickData trickData = (TrickData) object;
                // Skips null tricks and a detached fragment, since getContext() is null once the
                // fragment has left its host.
                if (trickData != null && fragment.getContext() != null) {
                    fragment.binding.setTitle(trickData.getName());
                    DbRunner.queryAsync(new TaskDispatcher(trickData), new ActivityCallback(fragment, trickData));
                    fragment.binding.setLabel(trickData.getSubText());
                    fragment.binding.setSubtitle(trickData.getThumbnailUrl());
                    fragment.binding.setCount(trickData.getCountdownDuration());
                    fragment.binding.executePendingBindings();
                    fragment.binding.setMessage(trickData.getInfoMessage());
                    fragment.listHelper.setItems(fragment.getContext(), trickData.getMainTexts());

                    // refresh the adapter only when the options or the main texts changed
                    MainTextAdapter adapter = fragment.adapter;
                    List<TrickOption> options = trickData.getOptions();
                    List<TrickWithMainText> mainTexts = trickData.getSimilarTricks();
                    boolean optionsChanged = false;
                    if (options != null) {
                        MainTextAdapter.Section section = adapter.header;
                        // A change in the option count or in any option causes replacement; the
                        // same options leave the section as it is.
                        if (section.items.size() - section.count != options.size() || !section.items.subList(0, options.size()).equals(options)) {
                            // keep the trailing footer items, replace the leading options
                            while (section.items.size() > section.count) {
                                section.items.remove(0);
                            }
                            section.items.addAll(0, options);
                            optionsChanged = true;
                        }
                    }
                    boolean textsChanged = false;
                    if (mainTexts != null) {
                        // Main texts are compared element by element with equals, and on any
                        // difference the whole list is replaced rather than patched.
                        boolean differs = adapter.items.size() != mainTexts.size();
                        if (!differs) {
                            for (int i = 0; i < adapter.items.size(); i++) {
                                if (!adapter.items.get(i).equals(mainTexts.get(i))) {
                                    differs = true;
                                    break;
                                }
                            }
                        }
                        if (differs) {
                            adapter.items.clear();
                            adapter.items.addAll(mainTexts);
                            textsChanged = true;
                        }
                    }
                    // One full refresh covers both lists, and nothing is redrawn when both are
                    // unchanged.
                    if (optionsChanged || textsChanged) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 2: {
                FensaNexFragment fragment = this.owner;
                Message<Integer> message = (Message<Integer>) object;
                // the event is consumed only once
                if (!message.consumed && message.content != null) {
                    message.consumed = true;
                    // Only the content 20000015 plays the sound; any other content is still marked
                    // consumed and then dropped.
                    if (message.content.intValue() == 20000015 && fragment.getContext() != null) {
                        // The player is kept between ticks, and seekTo(0) restarts the clip from
                        // its beginning whether the previous play is still running or has
                        // finished.
                        if (fragment.mediaPlayer == null) {
                            fragment.mediaPlayer = MediaPlayer.create(fragment.getContext(), 2131755008);
                        }
                        fragment.mediaPlayer.seekTo(0);
                        fragment.mediaPlayer.start();
                    }
                }
                return;
            }
            case 3: {
                FensaNexFragment fragment = this.owner;
                Integer timeLeft = (Integer) object;
                // Uses the trick the view model holds right now, so time updates that arrive
                // before any trick is set are ignored.
                TrickData trickData = fragment.viewModel.trick.getValue();
                ActionDispatcher2 action = new ActionDispatcher2(fragment, timeLeft);
                if (trickData != null) {
                    action.handle(trickData);
                }
                return;
            }
            case 4: {
                FensaNexFragment fragment = this.owner;
                FlaggedLiveData<TrickWithMainText> event = (FlaggedLiveData<TrickWithMainText>) object;
                // Result events open the kind-10 pick dialog and get no close listener, unlike the
                // close events below.
                fragment.trickEvents.bind(fragment, event, new FragmentEventHandler(fragment, 10), null);
                return;
            }
            case 5: {
                FensaNexFragment fragment = this.owner;
                FlaggedLiveData<Void> event = (FlaggedLiveData<Void>) object;
                // Close events show the kind-8 confirmation dialog, and the kind-9 handler's
                // close() then presses back.
                fragment.voidEvents.bind(fragment, event, new FragmentEventHandler(fragment, 8), new FragmentEventHandler(fragment, 9));
                return;
            }
            default: {
                FensaNexFragment fragment = this.owner;
                PositionedValue<Boolean> value = (PositionedValue<Boolean>) object;
                // Kind 6: the loading flag is on only while the status position is START, and any
                // other position clears it.
                fragment.loading.set(value.position == PositionedValue.Position.START);
                // A null value counts as false, so only an explicit true leaves the screen.
                if (ObjectUtils.firstNonNull((Boolean) value.value, Boolean.FALSE).booleanValue()) {
                    fragment.getActivity().onBackPressed();
                }
                return;
            }
        }
    }
}
