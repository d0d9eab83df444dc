/*
 * Binds the trick detail screen: it fills the name, counts and thumbnail from a LiveData of Trick,
 * toggles the trusted icon, and routes two click listeners to actions on the owning fragment.
 * Setters and change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * then reads the current Trick once and updates only the view groups whose masks intersect the
 * pending bits. The included toolbar binding shares the lifecycle owner, the invalidation and the
 * pending-work checks.
 */
package app.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import adapters.TextBindingAdapter;
import app.billing.model.ImageOptions;
import app.billing.model.ObservableValue;
import app.trick.TrickDetailFragment;
import app.trick.stats.TrickStatsFragment;
import com.zenlavio.console.activity.main.BundleFactory;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.PriteMexFeature;
import com.zenlavio.console.page.trickStatList.PageDetails;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import liveevent.EventBus;
import ui.click.ItemClickListener;
import view.media.ImageLoader;

/**
 * Trick detail screen covering the name, counts, thumbnail, trusted icon and toolbar include.
 * Dirty bits: 1 loading state, 2 trick LiveData, 4 toolbarState, 8 trick object, 16 game, 32 user, 64
 * trick field 105, 128 full rebind.
 */
public class TrickDetailBinding2 extends TrickDetailBinding implements ItemClickListener.Callback {

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to the full-rebind
     * bit.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView iconView;
    /**
     * Both listeners route back into onItemClick through the Callback interface: this one with id
     * 2, the trace listener with id 1.
     */
    public final View.OnClickListener statsClickListener;
    public final View.OnClickListener traceClickListener;

    // included layouts and sparse id map
    public final static ViewDataBinding.IncludedLayouts includedLayouts;
    public final static SparseIntArray viewIdMap;

    // map child view ids to their binding indexes
    static {
        // There are nineteen slots: views tagged by the layout take the low indexes, and the views
        // in viewIdMap take 12 to 18.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        // The include under parent slot 9 goes to binding slot 11, which is passed on as the
        // toolbarState.
        includedLayouts.setIncludes(9,
                new String[] {
                        "screen_message_box"
                },
                new int[] {
                        11
                },
                new int[] {
                        2131558608
                });
        // Maps view resource ids to binding slots for views found by id rather than by tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131361936, 12);
        viewIdMap.put(2131362312, 13);
        viewIdMap.put(2131362313, 14);
        viewIdMap.put(2131362624, 15);
        viewIdMap.put(2131362048, 16);
        viewIdMap.put(2131362051, 17);
        viewIdMap.put(2131362708, 18);
    }

    // setup databinding
    public TrickDetailBinding2(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // The returned array is indexed by the slots set up above and consumed positionally by the
        // private constructor.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }

    private TrickDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, in this order: loading state, trick LiveData, toolbarState, trick
        // object. The order matches onFieldChange.
        super(bindingComponent, root, 4,
                (AppBarLayout) bindings[12],
                (TextViewL11n) bindings[8],
                (ConstraintLayout) bindings[16],
                (ImageView) bindings[17],
                (ImageView) bindings[1],
                (TextViewL11n) bindings[4],
                (ConstraintLayout) bindings[3],
                (ImageView) bindings[13],
                (ImageView) bindings[14],
                (TextViewL11n) bindings[2],
                (TitleIconBinding) bindings[11],
                (TextViewL11n) bindings[7],
                (ConstraintLayout) bindings[5],
                (ImageView) bindings[15],
                (TabLayout) bindings[18],
                (ViewPager) bindings[10]);
        titleView.setTag(null);
        imageView.setTag(null);
        subtitleView.setTag(null);
        content.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // This view has no field in the superclass, so it is kept here for the trusted-icon
        // visibility update.
        iconView = (ImageView) bindings[6];
        iconView.setTag(null);
        ((ConstraintLayout) bindings[9]).setTag(null);
        infoView.setTag(null);
        ViewDataBinding toolbar = this.toolbarState;
        if (toolbar != null) {
            // The toolbar include is attached as a contained binding only when it was found in the
            // layout.
            setContainedBinding(toolbarState);
        }
        labelView.setTag(null);
        bottomLayout.setTag(null);
        viewPager.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners are created after the views are mapped and before invalidateAll, so the
        // first full rebind can attach them.
        statsClickListener = new ItemClickListener(this, 2);
        traceClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so a full invalidation replaces any earlier partial bits with
            // 0x80.
            dirtyFlags = 0x80;
        }
        // The toolbar is invalidated too, because its rebinding is driven from this binding's
        // executeBindings.
        toolbarState.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((ObservableValue) object, fieldId);
            case 1:
                return onChangeEvents((LiveData) object, fieldId);
            case 2:
                return onChangeToolbar((TitleIconBinding) object, fieldId);
            case 3:
                return onChangeTrickLiveData((Trick) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableValue loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvents(LiveData events, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(TitleIconBinding toolbarState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrickLiveData(Trick trickLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onItemClick(int viewId, View view) {
        switch (viewId) {
            case 1:
                TrickDetailFragment model = this.userModel;
                if (model != null) {
                    model.openTrickLikes();
                }
                break;
            case 2:
                TrickDetailFragment userModel = this.userModel;
                LiveData<Trick> data = this.trick;
                if (userModel != null) {
                    LiveData<Trick> liveData = data;
                    if (liveData != null) {
                        Trick trick = liveData.getValue();
                        if (trick != null && trick.trusted) {
                            // The trick id comes from the fragment's own trick field, not from the
                            // LiveData value checked above.
                            Bundle bundle = BundleFactory.createBundle("arg_key",
                                    userModel.trick.getTrickId());
                            PageDetails details = new PageDetails(2131821292,
                                    2131821013, "tr_visit_", "TrickVisitors", "tr_vstr_ls");
                            bundle.putParcelable("page_details", details);
                            bundle.putParcelable("ref", new PriteMexFeature(7,
                                    "See Trick Visitors"));
                            Fragment fragment = new TrickStatsFragment();
                            fragment.setArguments(bundle);
                            // The stats fragment carries the bundle built above, with the id, the
                            // page details and the ref feature.
                            EventBus.openFragment(false, true, true, fragment);
                        }
                    }
                }
                break;
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar include gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        toolbarState.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variableValue) {
        // Ids 165, 68 and 111 go to their setters. Id 16 is accepted and returns true. Any other
        // id returns false to tell the caller it was not handled here.
        if (16 == variableId) {
            ObservableValue loadingState = (ObservableValue) variableValue;
        }
        else if (165 == variableId) {
            setTrick((LiveData<Trick>) variableValue);
        }
        else if (68 == variableId) {
            setGame((ImageOptions) variableValue);
        }
        else if (111 == variableId) {
            setUser((TrickDetailFragment) variableValue);
        }
        else {
            return false;
        }
        return true;
    }
    @Override
    public void setGame(@Nullable ImageOptions Game) {
        // Bit 0x10 falls only in masks 0xda and 0x9a, so a new game value reloads just the
        // thumbnail.
        gameModel = Game;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }
    @Override
    public void setUser(@Nullable TrickDetailFragment User) {
        // Bit 0x20 is in none of the masks tested by executeBindings, so a user change alone only
        // reruns the toolbar binding. The stored fragment is read later by onItemClick.
        userModel = User;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }
    @Override
    public void setTrick(@Nullable LiveData<Trick> Trick) {
        // The registration for local id 1 moves observation from the old LiveData to the new one,
        // so later value changes arrive through onChangeEvents as bit 0x2.
        updateLiveDataRegistration(1, Trick);
        this.trick = Trick;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(165);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // binding data
        long flags;
        // Bits are taken and cleared under the lock, so changes that arrive during this pass set
        // fresh bits for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        LiveData<Trick> trickLiveData = this.trick;
        ImageOptions gameModel = this.gameModel;
        int trickTrustedB;
        String thumbnailUrl;
        String trickNameSent;
        String seenCountAsStr;
        String likeCountAsStr;
        String commentCountAsStr;
        int countsVisibility;
        // Mask 0xda combines every bit whose section reads the trick value: 0x2, 0x8, 0x10, 0x40
        // and 0x80.
        if ((flags & 0xdaL) != 0) {
            Trick trickLiveDataData;
            if (trickLiveData != null) {
                // read trickLiveData.getValue()
                trickLiveDataData = trickLiveData.getValue();
            } else {
                trickLiveDataData = null;
            }
            // Registers the current Trick under local id 3 so that its property changes come back
            // through onChangeTrickLiveData. A null value ends the observation.
            updateRegistration(3, trickLiveDataData);
            if ((flags & 0x9aL) != 0 && trickLiveDataData != null) {
                thumbnailUrl = trickLiveDataData.getThumbnailUrl();
            } else {
                thumbnailUrl = null;
            }
            long countFlags = flags & 0x8aL;
            if (countFlags != 0) {
                int likeCountSent;
                int seenCountSent;
                int commentCountSent;
                if (trickLiveDataData != null) {
                    likeCountSent = trickLiveDataData.getLikeCount();
                    trickNameSent = trickLiveDataData.getTrickName();
                    seenCountSent = trickLiveDataData.getSeenCount();
                    commentCountSent = trickLiveDataData.getCommentCount();
                } else {
                    likeCountSent = 0;
                    trickNameSent = null;
                    seenCountSent = 0;
                    commentCountSent = 0;
                }
                boolean hasTrick = trickLiveDataData != null;
                if (countFlags != 0) {
                    flags |= hasTrick ? 0x200L : 0x100L;
                }
                likeCountAsStr = String.valueOf(likeCountSent);
                seenCountAsStr = String.valueOf(seenCountSent);
                commentCountAsStr = String.valueOf(commentCountSent);
                // trickLiveData.getValue() != null ? VISIBLE : GONE
                countsVisibility = hasTrick ? View.VISIBLE : View.GONE;
            } else {
                trickNameSent = null;
                seenCountAsStr = null;
                likeCountAsStr = null;
                commentCountAsStr = null;
                countsVisibility = 0;
            }
            long trustedFlags = flags & 0xcaL;
            if (trustedFlags != 0) {
                boolean trickTrusted;
                if (trickLiveDataData != null) {
                    trickTrusted = trickLiveDataData.trusted;
                } else {
                    trickTrusted = false;
                }
                if (trustedFlags != 0) {
                    flags |= trickTrusted ? 0x800L : 0x400L;
                }
                // trusted ? VISIBLE : INVISIBLE
                trickTrustedB = trickTrusted ? View.VISIBLE : View.INVISIBLE;
            } else {
                trickTrustedB = 0;
            }
        } else {
            trickTrustedB = 0;
            commentCountAsStr = null;
            likeCountAsStr = null;
            trickNameSent = null;
            seenCountAsStr = null;
            thumbnailUrl = null;
            countsVisibility = 0;
        }
        // binding refresh data
        long imageFlags = flags & 0x9aL;
        // The mapping is not by name: titleView gets the comment count, subtitleView the like
        // count, infoView the trick name and labelView the seen count.
        if ((flags & 0x8aL) != 0) {
            TextBindingAdapter.setText(titleView, commentCountAsStr);
            TextBindingAdapter.setText(subtitleView, likeCountAsStr);
            TextBindingAdapter.setText(infoView, trickNameSent);
            TextBindingAdapter.setText(labelView, seenCountAsStr);
            viewPager.setVisibility(countsVisibility);
        }
        if (imageFlags != 0) {
            // The thumbnail reloads when the trick, its value or the game model changes, and the
            // game model is passed through to the loader.
            ImageLoader.load(imageView, thumbnailUrl, gameModel, false);
        }
        // Only a full rebind attaches the listeners and sets the toolbar title from a string
        // resource, so this runs once after each invalidateAll.
        if ((flags & 0x80L) != 0) {
            content.setOnClickListener(traceClickListener);
            this.toolbarState.setTitle(getRoot().getResources().getString(2131820612));
            bottomLayout.setOnClickListener(statsClickListener);
        }
        if ((flags & 0xcaL) != 0) {
            // The icon is updated for the trick bits or for field 105, using the visibility worked
            // out above.
            iconView.setVisibility(trickTrustedB);
        }
        // The toolbar include is rebound on every pass, whatever bits were set.
        executeBindingsOn(this.toolbarState);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending while local bits remain or while the toolbar include still has
            // pending bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
