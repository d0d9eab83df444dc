/*
 * Binds a LiveData of Trick and the hosting TrickFragment onto a scrollable detail screen of
 * texts, buttons and an action icon, and routes seven click sources to navigation and actions.
 * setTrickLiveData observes the LiveData at local slot 0, and each binding pass observes the
 * current Trick at slot 1. onFieldChange then turns their changes into dirty bits, and
 * executeBindings snapshots those bits, derives texts and visibilities from the trick and writes
 * only the view groups whose mask matches. The 0x40 bit from invalidateAll also attaches the
 * listeners. onItemClick reads the fragment and its trick at click time, so clicks act on current
 * data rather than on the last bound values.
 */
package app.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.BundleFactory;
import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Trick;

import app.billing.model.ResourceMessage;
import app.billing.model.TitleIconItem;
import config.SpecialPermissions;
import app.dialog.ListDialog;
import app.donators.DonatorsFragment;
import app.gameinfo.GameInfoFragment;
import app.main.listeners.TrickEditFragment;
import app.trick.TrickDetailFragment;
import app.trick.TrickViewState;
import app.trick2.TaskActions;
import app.trick2.TrickFragment;
import app.trick2.TrickObserver;
import app.trick2.TrickViewModel;
import app.trick2.UserTokenStatus;
import app.userdetail.UserDetailFragment;
import prefs.PreferenceHelper;
import liveevent.EventBus;
import ui.click.ItemClickListener;

public class TrickDetailBinding4 extends TrickDetailBinding3 implements ItemClickListener.Callback {

    /**
     * Maps the ids of five views that carry no expressions to slots 17 to 21 of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Each listener is an ItemClickListener holding a source id from 1 to 7 that it hands to
     * onItemClick; the number in the field name equals that id.
     */
    public final View.OnClickListener onClickListener7;
    public final View.OnClickListener onClickListener4;
    public final View.OnClickListener onClickListener6;
    public final View.OnClickListener onClickListener5;
    public final View.OnClickListener onClickListener1;
    public final View.OnClickListener onClickListener3;
    public final View.OnClickListener onClickListener2;
    public final MaterialButtonL11n optionsButton;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tableRow, 17);
        sViewsWithIds.put(R.id.comment, 18);
        sViewsWithIds.put(R.id.donate, 19);
        sViewsWithIds.put(R.id.edit_local, 20);
        sViewsWithIds.put(R.id.gameIcon, 21);
    }

    public TrickDetailBinding4(final DataBindingComponent bindingComponent, View root) {
        // 22 slots, with the NestedScrollView root at 0 and the views from sViewsWithIds at 17 to
        // 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private TrickDetailBinding4(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, matching the two observed slots: the LiveData at 0
        // and the Trick at 1.
        super(bindingComponent, root, 2, (TextViewL11n) bindings[2], (TextViewL11n) bindings[18],
                (MaterialButtonL11n) bindings[14], (MaterialButtonL11n) bindings[12], (TextViewL11n) bindings[9],
                (TextViewL11n) bindings[21], (TextViewL11n) bindings[4], (TextViewL11n) bindings[3],
                (TextViewL11n) bindings[7], (TextViewL11n) bindings[19], (MaterialButtonL11n) bindings[13],
                (TextViewL11n) bindings[8], (TextViewL11n) bindings[20], (ImageView) bindings[16],
                (TextViewL11n) bindings[6], (TextViewL11n) bindings[5], (TextViewL11n) bindings[11],
                (TextViewL11n) bindings[10], (TextViewL11n) bindings[1], (TextViewL11n) bindings[17]);
        this.dirtyFlags = -1L;
        this.userNameText.setTag((Object) null);
        this.editButton.setTag((Object) null);
        this.showPageButton.setTag((Object) null);
        this.trickText.setTag((Object) null);
        this.locationText.setTag((Object) null);
        this.commentText.setTag((Object) null);
        this.infoText.setTag((Object) null);
        this.donatorsButton.setTag((Object) null);
        this.gameNameText.setTag((Object) null);
        this.actionIcon.setTag((Object) null);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        // The options button is kept in this subclass, from slot 15, rather than in the
        // superclass.
        this.optionsButton = (MaterialButtonL11n) bindings[15];
        this.optionsButton.setTag((Object) null);
        this.editedText.setTag((Object) null);
        this.editedLabel.setTag((Object) null);
        this.noteText.setTag((Object) null);
        this.noteLabel.setTag((Object) null);
        this.idText.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // The listeners are created once here and are attached only in a pass that has the 0x40
        // bit.
        this.onClickListener3 = new ItemClickListener(this, 3);
        this.onClickListener4 = new ItemClickListener(this, 4);
        this.onClickListener6 = new ItemClickListener(this, 6);
        this.onClickListener5 = new ItemClickListener(this, 5);
        this.onClickListener1 = new ItemClickListener(this, 1);
        this.onClickListener7 = new ItemClickListener(this, 7);
        this.onClickListener2 = new ItemClickListener(this, 2);
        // Replaces the initial -1 with 0x40, which every mask in executeBindings includes.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The slot numbers match updateLiveDataRegistration(0, …) and updateRegistration(1, …);
        // returning false for any other slot leaves the binding clean.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeTrick((Trick) object, fieldId);
            }
            case 0: {
                return this.onChangeTrickLiveData((LiveData<Trick>) object, fieldId);
            }
        }
    }

    private boolean onChangeTrick(final Trick trick, final int fieldId) {
        // Field id 0 signals a change to the whole object and sets 0x2, which every data mask
        // (0x43, 0x4b, 0x53, 0x63) includes, so every view group is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 30) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 105) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else {
            // Field 17 sets 0x20, which only mask 0x63 has, so only the action icon image changes;
            // any other field id returns false and causes no rebind.
            if (fieldId != 17) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        }
        return true;
    }

    private boolean onChangeTrickLiveData(final LiveData<Trick> trickLiveData, final int fieldId) {
        // A new value from the LiveData sets 0x1, which every data mask includes; field 105
        // reported on the LiveData is handled like the same field on the trick and sets 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else {
            if (fieldId != 105) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    /**
     * Dispatches on the source id given to each ItemClickListener; every case reads adModel at
     * click time and does nothing when it is null.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                TrickFragment fragment = this.adModel;
                if (fragment != null) {
                    Trick trick = fragment.trick;
                    // The trick stays null until the fragment has one, and the click is then
                    // ignored.
                    if (trick == null) {
                        break;
                    }
                    EventBus.openFragment(false, true, true, UserDetailFragment.newInstance(trick.getUserId()));
                }
                break;
            }
            case 2: {
                TrickFragment fragment = this.adModel;
                if (fragment != null) {
                    Trick trick = fragment.trick;
                    if (trick == null) {
                        break;
                    }
                    // Opens the game info fragment for the trick's game id; case 1 above does the
                    // same with the author's user id.
                    EventBus.openFragment(true, true, true, GameInfoFragment.newInstance(trick.getGameId()));
                }
                break;
            }
            case 3: {
                Fragment fragment = this.adModel;
                if (fragment != null) {
                    // Switches the parent's pager to index 2 with smooth scrolling, but only when
                    // the parent fragment is a TrickDetailFragment; otherwise the click does
                    // nothing.
                    Fragment parent = fragment.getParentFragment();
                    if (parent instanceof TrickDetailFragment) {
                        ((TrickDetailFragment) parent).binding.viewPager.setCurrentItem(2, true);
                    }
                }
                break;
            }
            case 4: {
                TrickFragment fragment = this.adModel;
                if (fragment != null) {
                    // Passes the trick id under "arg_key" to a new DonatorsFragment.
                    Bundle bundle = BundleFactory.createBundle("arg_key", fragment.trick.getId());
                    Fragment donators = new DonatorsFragment();
                    donators.setArguments(bundle);
                    EventBus.openFragment(false, true, true, donators);
                }
                break;
            }
            case 5: {
                TrickFragment fragment = this.adModel;
                if (fragment != null) {
                    Trick trick = fragment.trick;
                    // Editing needs a trusted trick: a recent one opens TrickEditFragment with the
                    // trick parcelled under "arg_key_3", and an older one posts a resource message
                    // on the bus instead.
                    if (trick != null && trick.trusted) {
                        if (trick.isRecent()) {
                            Trick current = fragment.trick;
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("arg_key_3", current);
                            Fragment edit = new TrickEditFragment();
                            edit.setArguments(bundle);
                            EventBus.openFragment(true, true, true, edit);
                            break;
                        }
                        EventBus.post(0, ResourceMessage.ofResource(2131821259));
                    }
                }
                break;
            }
            case 6: {
                TrickFragment fragment = this.adModel;
                if (fragment != null && fragment.trick != null) {
                    // SpecialPermissions is reloaded before flag 7 of its value is tested; when
                    // that flag is set, a three-entry list dialog with ids 1, 2 and 100 is shown
                    // in place of any task action.
                    SpecialPermissions.load();
                    if (PreferenceHelper.hasFlag(SpecialPermissions.value, 7)) {
                        TitleIconItem[] items = {new TitleIconItem(fragment.getString(2131821119), 1),
                                new TitleIconItem(fragment.getString(2131821325), 2),
                                new TitleIconItem(fragment.getString(2131821326), 100)};
                        new ListDialog<>(fragment.getContext(), items, 0, true, new TrickObserver(fragment, 0)).show();
                        break;
                    }
                    // Without the flag, a trusted trick dispatches a TaskActions built from its
                    // trick id and 0 on the current UserTokenStatus; nothing is dispatched while
                    // that status has no value.
                    if (fragment.trick.trusted) {
                        TrickViewModel tasks = fragment.trickState;
                        if (tasks != null) {
                            int id = fragment.trick.getTrickId();
                            UserTokenStatus status = tasks.trickSource.getValue();
                            TaskActions action = new TaskActions(id, 0);
                            if (status != null) {
                                action.dispatch(status);
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                TrickFragment fragment = this.adModel;
                // Acts only when play services are ready, and routes the current TrickViewState
                // through MainTaskRouter.VARIANT_9, skipping a null state.
                if (fragment != null && fragment.isPlayServicesReady()) {
                    TrickViewState state = fragment.trickViewModel.state.getValue();
                    MainTaskRouter router = MainTaskRouter.VARIANT_9;
                    if (state != null) {
                        router.dispatch(state);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock that onFieldChange and the setters use,
        // so a change arriving mid-pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final LiveData<Trick> trickLiveData = this.trickLiveData;

        String text = null;
        Trick trick = null;
        boolean isEdited = false;
        int noteVisibility = 0;
        String comment = null;
        String info = null;
        String location = null;
        String userName = null;
        String note = null;
        String gameName = null;
        String editedInfo = null;
        String idStr = null;
        int iconResource = 0;
        int modVis = 0;
        int optionsVisibility = 0;

        // 0x7b is 0x1, 0x2, 0x8, 0x10, 0x20 and 0x40 but not 0x4; adModel feeds no view value, so
        // a pass caused by setAdModel alone writes nothing.
        if ((dirtyFlags & 0x7bL) != 0L) {
            if (trickLiveData != null) {
                trick = trickLiveData.getValue();
            }
            // Observing the current trick, which may be null, at slot 1 on every pass lets its
            // property changes reach onChangeTrick; a new trick takes the place of the previous
            // one at that slot.
            this.updateRegistration(1, trick);
            // 0x43 is the LiveData bit 0x1, the whole-trick bit 0x2 and invalidation 0x40, so the
            // plain texts change only on whole-object updates.
            if ((dirtyFlags & 0x43L) != 0L) {
                boolean hasNote = false;
                int trickId = 0;
                if (trick != null) {
                    userName = trick.getUsername();
                    note = trick.getSummaryText();
                    gameName = trick.getGameName();
                    editedInfo = trick.getModifiedTimeText();
                    isEdited = trick.isModified();
                    trickId = trick.getId();
                    // These three texts are built with the root view's context.
                    info = trick.getStatusText(this.getRoot().getContext());
                    hasNote = trick.hasSummary();
                    comment = trick.getDislikeText(this.getRoot().getContext());
                    location = trick.getPointUnitLabel(this.getRoot().getContext());
                }
                if ((dirtyFlags & 0x43L) != 0L) {
                    if (isEdited) {
                        // 0x400 records the edited branch and is tested below to decide whether
                        // getPointUnit is read.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x43L) != 0L) {
                    dirtyFlags |= (hasNote ? 0x4000L : 0x2000L);
                }
                // With a null trick, trickId stays 0 so the id text shows "0", and hasNote stays
                // false so the note text and label get visibility 8 (GONE).
                idStr = String.valueOf(trickId);
                noteVisibility = (hasNote ? 0 : 8);
            }
            // 0x4b adds the 0x8 property bit to the whole-object bits, because these visibilities
            // depend on the trick's trusted state.
            if ((dirtyFlags & 0x4bL) != 0L) {
                boolean isTrusted = false;
                if (trick != null) {
                    isTrusted = trick.trusted;
                }

                if ((dirtyFlags & 0x4bL) != 0L) {
                    if (isTrusted) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }

                // The edit button is visible only for a trusted trick; a null trick counts as not
                // trusted.
                modVis = (isTrusted ? 0 : 8);
                boolean showOptions;
                // Options show for a trusted trick, or else when flag 7 of the freshly loaded
                // SpecialPermissions is set, the same test that case 6 of onItemClick applies.
                if (isTrusted) {
                    showOptions = true;
                } else {
                    SpecialPermissions.load();
                    showOptions = PreferenceHelper.hasFlag(SpecialPermissions.value, 7);
                }

                if ((dirtyFlags & 0x4bL) != 0L) {
                    dirtyFlags |= (showOptions ? 0x1000L : 0x800L);
                }

                optionsVisibility = (showOptions ? 0 : 8);
            }

            // 0x53 adds the 0x10 bit, and the text stays null, clearing trickText, when the trick
            // is null.
            if ((dirtyFlags & 0x53L) != 0L && trick != null) {
                text = trick.getContentName();
            }

            if ((dirtyFlags & 0x63L) != 0L) {
                // A null trick counts as not bookmarked.
                final boolean notMarked = !(trick != null ? trick.isBookmarked() : false);

                if ((dirtyFlags & 0x63L) != 0L) {
                    dirtyFlags |= (notMarked ? 0x100L : 0x80L);
                }

                // Picks one of two drawable resources depending on the bookmark state.
                iconResource = (notMarked ? 2131231075 : 2131230884);
            }
        }

        // the edit info is only shown for edited tricks of edit type 1
        boolean showEdited = false;
        if ((dirtyFlags & 0x400L) != 0L) {
            // Read only when the edited branch bit 0x400 was set; a null trick yields 0, which
            // hides the edited views.
            showEdited = (trick != null ? trick.getPointUnit() : 0) == 1;
        }

        int editedVisibility = 0;
        if ((dirtyFlags & 0x43L) != 0L) {
            // For example, an edited trick whose getPointUnit returns 2 gives editedVisibility 8,
            // and an unedited trick always does; only an edited trick with point unit 1 shows the
            // edited text and label.
            if (!isEdited) {
                showEdited = false;
            }

            if ((dirtyFlags & 0x43L) != 0L) {
                if (showEdited) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }

            editedVisibility = (showEdited ? 0 : 8);
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.userNameText.setOnClickListener(this.onClickListener1);
            this.editButton.setOnClickListener(this.onClickListener5);
            this.showPageButton.setOnClickListener(this.onClickListener3);
            this.donatorsButton.setOnClickListener(this.onClickListener4);
            this.gameNameText.setOnClickListener(this.onClickListener2);
            this.actionIcon.setOnClickListener(this.onClickListener7);
            this.optionsButton.setOnClickListener(this.onClickListener6);
        }

        // The whole-object group: every value here was derived under mask 0x43 above, so each one
        // is current or null.
        if ((dirtyFlags & 0x43L) != 0L) {
            TextViewBindingAdapter.setText(this.userNameText, userName);
            TextViewBindingAdapter.setText(this.locationText, location);
            TextViewBindingAdapter.setText(this.commentText, comment);
            TextViewBindingAdapter.setText(this.infoText, info);
            TextViewBindingAdapter.setText(this.gameNameText, gameName);
            TextViewBindingAdapter.setText(this.editedText, editedInfo);
            this.editedText.setVisibility(editedVisibility);
            this.editedLabel.setVisibility(editedVisibility);
            TextViewBindingAdapter.setText(this.noteText, note);
            this.noteText.setVisibility(noteVisibility);
            this.noteLabel.setVisibility(noteVisibility);
            TextViewBindingAdapter.setText(this.idText, idStr);
        }
        // The trust group refreshes on 0x8 as well as on whole-object changes.
        if ((dirtyFlags & 0x4bL) != 0L) {
            this.editButton.setVisibility(modVis);
            this.optionsButton.setVisibility(optionsVisibility);
        }
        if ((dirtyFlags & 0x53L) != 0L) {
            TextViewBindingAdapter.setText(this.trickText, text);
        }

        // 0x63 adds the 0x20 bookmark bit, so a bookmark change updates only this image.
        if ((dirtyFlags & 0x63L) != 0L) {
            this.actionIcon.setImageResource(iconResource);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object object) {
        // Id 165 routes to setTrickLiveData and 111 to setAdModel; the raw LiveData cast is
        // unchecked.
        if (165 == variableId) {
            this.setTrickLiveData((LiveData) object);
        } else {
            if (111 != variableId) {
                return false;
            }
            this.setAdModel((TrickFragment) object);
        }
        return true;
    }

    @Override
    public void setAdModel(final TrickFragment viewModel) {
        this.adModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(111);
        this.requestRebind();
    }

    @Override
    public void setTrickLiveData(final LiveData<Trick> updatedTrick) {
        // Observation moves to the new LiveData at slot 0, so value changes of the previous one no
        // longer mark this binding dirty.
        this.updateLiveDataRegistration(0, updatedTrick);
        this.trickLiveData = updatedTrick;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(165);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 instead of OR-ing, since 0x40 lies in every mask and also triggers
            // listener attachment.
            dirtyFlags = 0x40L;
        }
        this.requestRebind();
    }
}
