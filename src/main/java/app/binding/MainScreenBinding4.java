/*
 * Drives the main screen's data binding. Setters store the sticker item, animation, loading flag,
 * badge visibility, image options and query, then mark dirty bits and request a rebind.
 * executeBindings later reads those bits and updates only the affected views. Observable inputs
 * are registered by local slot, so their change events arrive in onFieldChange and set the same
 * bits. The six click listeners built in the constructor are ItemClickListener instances given
 * this binding and a source id, and onItemClick switches on that id to call into the fragment held
 * in handler. The included title bar is a child binding that is invalidated, checked for pending
 * work and executed along with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.model.AnimationSet;
import app.billing.model.ImageOptions;
import app.billing.model.ObservableValue;
import app.billing.model.StickerItem;
import app.main.MainViewModel;
import app.main.TrickEventHandler;
import app.main.TrickFragment;
import app.main.TrickViewModel;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import ui.click.ItemClickListener;
import view.media.ImageLoader;
import view.media.VisibilityAnimator;

/**
 * Dirty bits: 1 item, 2 ref, 4 flag, 8 message box, 16 view model, 32 visible, 64 image options, 128
 * query, 256 ref property 180, 512 full rebind. Bits above 512 are set only on the local copy
 * inside executeBindings.
 */
public class MainScreenBinding4 extends MainScreenBinding3 implements ItemClickListener.Callback {

    /**
     * Layout slot 0 includes the message box layout at binding index 11, out of 20 binding slots
     * in all.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to slots 12 to 19 of the bindings array, so
     * mapBindings can hand them to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Each listener wraps this binding and a source id, and the id picks the branch in
     * onItemClick. For example, clearFilterListener carries 5, which clears the fragment's
     * selected item.
     */
    public final View.OnClickListener clearFilterListener;
    public final View.OnClickListener firstPageListener;
    public final View.OnClickListener nextPageListener;
    public final View.OnClickListener previousPageListener;
    public final View.OnClickListener shareListener;
    public final View.OnClickListener topListener;

    /**
     * Pending dirty bits, guarded by synchronized (this). The constructor sets -1, and
     * invalidateAll then narrows it to the full-rebind bit 512.
     */
    public long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);

        sIncludes.setIncludes(0,
                new String[] {"screen_message_box"},
                new int[] {11},
                new int[] {R.layout.screen_message_box});

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.main_container, 12);
        sViewsWithIds.put(R.id.fappc, 13);
        sViewsWithIds.put(R.id.scroll_menu, 14);
        sViewsWithIds.put(R.id.array_scroll, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.divider2, 17);
        sViewsWithIds.put(R.id.filter_line, 18);
        sViewsWithIds.put(R.id.back_dialog_container, 19);
    }

    public MainScreenBinding4(DataBindingComponent component, View view) {
        // The 20 matches the slot count of sIncludes. Indices 0 to 11 are bound views and the
        // included bar, and 12 to 19 come from sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private MainScreenBinding4(DataBindingComponent component, View view, Object[] bindings) {
        // The 4 is the count of local observable slots, matching the indices onFieldChange
        // handles: 0 stickers, 1 animation, 2 loading, 3 the title bar binding.
        super(component, view, 4,
                (LinearLayout) bindings[15],
                (MaterialButtonL11n) bindings[4],
                (View) bindings[18],
                (EditTextL11n) bindings[6],
                (TextViewL11n) bindings[7],
                (TextInputLayout) bindings[5],
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[19],
                (ImageView) bindings[2],
                (View) bindings[16],
                (View) bindings[17],
                (NestedScrollView) bindings[12],
                (RecyclerView) bindings[14],
                (ImageView) bindings[1],
                (ImageView) bindings[9],
                (ImageView) bindings[3],
                (TitleIconBinding) bindings[11],
                (ImageView) bindings[8],
                (MaterialButtonL11n) bindings[10]);

        dirtyFlags = -1;
        // Clears the tags on the bound views and the root once they have been mapped into the
        // bindings array.
        button.setTag((Object) null);
        searchInput.setTag((Object) null);
        titleText.setTag((Object) null);
        inputLayout.setTag((Object) null);
        iconImage.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        firstIcon.setTag((Object) null);
        secondIcon.setTag((Object) null);
        thirdIcon.setTag((Object) null);
        // Links the included title bar as a child, so its bindings run from this binding's
        // executeBindings.
        setContainedBinding(titleBar);
        fourthIcon.setTag((Object) null);
        actionButton.setTag((Object) null);

        // Stores this binding on the root view under the library's dataBinding tag, where
        // DataBindingUtil.getBinding looks it up.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Created before invalidateAll below, so the full-rebind pass has every listener ready to
        // attach.
        shareListener = new ItemClickListener(this, 4);
        firstPageListener = new ItemClickListener(this, 2);
        previousPageListener = new ItemClickListener(this, 1);
        topListener = new ItemClickListener(this, 3);
        nextPageListener = new ItemClickListener(this, 6);
        clearFilterListener = new ItemClickListener(this, 5);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 512;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int localFieldId) {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return false;
                    } else {
                        TitleIconBinding titleIconBinding = (TitleIconBinding) object;
                        if (localFieldId == 0) {
                            synchronized (this) {
                                dirtyFlags |= 8;
                                return true;
                            }
                        } else {
                            return false;
                        }
                    }
                } else {
                    ObservableBoolean observableBoolean = (ObservableBoolean) object;
                    if (localFieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 4;
                            return true;
                        }
                    } else {
                        return false;
                    }
                }
            } else {
                ObservableValue observableValue = (ObservableValue) object;
                if (localFieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }

                    return true;
                } else if (localFieldId == 180) {
                    synchronized (this) {
                        dirtyFlags |= 256;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            ObservableField itemField = (ObservableField) object;
            if (localFieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1;
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        TrickFragment fragment;
        switch (sourceId) {
            case 1:
                fragment = handler;
                if (fragment != null && !fragment.likedState.get()) {
                    fragment.checkConnection(new TrickEventHandler(fragment, 8));
                }
                break;
            case 2:
                fragment = handler;
                if (fragment != null && !fragment.likedState.get()) {
                    fragment.checkConnection(new TrickEventHandler(fragment, 0));
                }
                break;
            case 3:
                fragment = handler;
                if (fragment != null && !fragment.likedState.get()) {
                    fragment.checkConnection(new TrickEventHandler(fragment, 12));
                }
                break;
            // Share button: dispatches the current trigger value through
            // MainTaskRouter.VARIANT_11. It is skipped when the view model or its value is null.
            case 4:
                fragment = handler;
                if (fragment != null) {
                    TrickViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        MainViewModel modelFactory = viewModel.trigger.getValue();
                        MainTaskRouter mainTask = MainTaskRouter.VARIANT_11;
                        if (modelFactory != null) {
                            mainTask.dispatch(modelFactory);
                        }
                    }
                }
                break;
            // Second icon: clears the fragment's selected item without the likedState check that
            // the page actions use.
            case 5:
                fragment = handler;
                if (fragment != null) {
                    fragment.selectedItem.set(null);
                }
                break;
            case 6:
                fragment = handler;
                if (fragment != null && !fragment.likedState.get()) {
                    fragment.checkConnection(new TrickEventHandler(fragment, 7));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        if (137 == variable) {
            setStickers((ObservableField<StickerItem>) value);
        } else if (111 == variable) {
            setHandler((TrickFragment) value);
        } else if (82 == variable) {
            setAnimation((ObservableValue) value);
        } else if (85 == variable) {
            setLoading((ObservableBoolean) value);
        } else if (63 == variable) {
            setVisible((Boolean) value);
        } else if (145 == variable) {
            setOptions((ImageOptions) value);
        } else {
            if (166 != variable) {
                return false;
            }
            setQuery((String) value);
        }
        return true;
    }

    @Override
    public void setVisible(boolean showBadge) {
        visible = showBadge;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public void setAnimation(ObservableValue<AnimationSet> animation) {
        updateRegistration(1, animation);
        this.animation = animation;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }

    @Override
    public void setLoading(ObservableBoolean loading) {
        updateRegistration(2, loading);
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }

    @Override
    public void setHandler(TrickFragment viewModel) {
        handler = viewModel;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void setStickers(ObservableField<StickerItem> stickers) {
        updateRegistration(0, stickers);
        this.stickers = stickers;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(137);
        requestRebind();
    }

    @Override
    public void setOptions(ImageOptions itemCallback) {
        options = itemCallback;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(145);
        requestRebind();
    }

    @Override
    public void setQuery(String query) {
        this.query = query;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(166);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableField<StickerItem> itemObservable = this.stickers;
        ObservableValue<AnimationSet> refObservable = this.animation;
        ObservableBoolean flagObservable = this.loading;
        boolean showBadge = this.visible;
        ImageOptions imageOptions = this.options;
        String title = this.query;

        String thumbnailUrl;
        boolean hasItem;
        // 581 covers item, flag, options and full rebind. The item is read only when one of these
        // is dirty, because both the flag and item paths need hasItem.
        if ((dirtyFlags & 581L) != 0L) {
            StickerItem item;
            if (itemObservable != null) {
                item = stickers.get();
            } else {
                item = null;
            }

            // The thumbnail needs only item, options or full rebind (577). A flag-only change
            // therefore leaves it null, and the image load below is skipped.
            thumbnailUrl = (dirtyFlags & 577L) != 0L && item != null ? item.getThumbnailUrl() : null;

            // Records whether an item is present in bit 131072 or 65536. Bit 131072 is tested
            // again before the item visibility is computed.
            long itemFlags = dirtyFlags & 517L;
            if (itemFlags != 0L) {
                hasItem = item != null;
                if (itemFlags != 0L) {
                    if (hasItem) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }
            } else {
                hasItem = false;
            }
        } else {
            thumbnailUrl = null;
            hasItem = false;
        }

        // The animation set is read from the animation value only for ref, ref property, flag or
        // full-rebind changes (mask 774).
        AnimationSet animationSet = (dirtyFlags & 774L) != 0L && refObservable != null ? animation.viewModel : null;

        boolean flag;
        boolean notFlag;
        int flagVisibility;
        // Example: only bit 4 dirty with loading true gives flag true, flagVisibility 8 (GONE) and
        // notFlag false. The page icons then hide and the animation is forced off below.
        if ((dirtyFlags & 775L) != 0L) {
            if (flagObservable != null) {
                flag = loading.get();
            } else {
                flag = false;
            }

            if ((dirtyFlags & 516L) != 0L) {
                dirtyFlags |= flag ? 32768L : 16384L;
            }

            if ((dirtyFlags & 517L) != 0L) {
                dirtyFlags |= flag ? 2097152L : 1048576L;
            }

            // GONE while loading and VISIBLE otherwise. The same value goes to iconImage,
            // firstIcon, thirdIcon and actionButton.
            if ((dirtyFlags & 516L) != 0L && flag) {
                flagVisibility = 8;
            } else {
                flagVisibility = 0;
            }

            long flagFlags = dirtyFlags & 774L;
            if (flagFlags != 0L) {
                notFlag = !flag;
                if (flagFlags != 0L) {
                    if (notFlag) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
            } else {
                notFlag = false;
            }
        } else {
            flag = false;
            flagVisibility = 0;
            notFlag = false;
        }

        // VISIBLE when showBadge is true and GONE otherwise. Only bit 32 or a full rebind
        // recomputes it.
        long badgeFlags = dirtyFlags & 544L;
        int badgeVisibility;
        if (badgeFlags != 0L) {
            if (badgeFlags != 0L) {
                dirtyFlags |= showBadge ? 8192L : 4096L;
            }

            if (!showBadge) {
                badgeVisibility = 8;
            } else {
                badgeVisibility = 0;
            }
        } else {
            badgeVisibility = 0;
        }

        // The search title and input layout hide while loading or while an item is set. For
        // example, loading false with an item gives itemOrFlag true and GONE (8).
        long inputFlags = dirtyFlags & 517L;
        int inputVisibility;
        if (inputFlags != 0L) {
            boolean itemOrFlag;
            if (flag) {
                itemOrFlag = true;
            } else {
                itemOrFlag = hasItem;
            }

            if (inputFlags != 0L) {
                dirtyFlags |= itemOrFlag ? 8388608L : 4194304L;
            }

            inputVisibility = itemOrFlag ? 8 : 0;
        } else {
            inputVisibility = 0;
        }

        // When only the item changed, the 774 branch above left notFlag false, so this re-reads it
        // from flag and showItem sees the real loading state. Example: bit 1 dirty, an item set
        // and loading false give notFlag true and itemVisibility 0.
        if ((dirtyFlags & 131072L) != 0L) {
            notFlag = !flag;
            if ((dirtyFlags & 774L) != 0L) {
                if (notFlag) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
        }

        long itemVisibilityFlags = dirtyFlags & 517L;
        int itemVisibility;
        // secondIcon and fourthIcon show only when an item is set and loading is false; every
        // other combination hides them.
        if (itemVisibilityFlags != 0L) {
            boolean showItem;
            if (hasItem) {
                showItem = notFlag;
            } else {
                showItem = false;
            }

            if (itemVisibilityFlags != 0L) {
                dirtyFlags |= showItem ? 2048L : 1024L;
            }

            itemVisibility = showItem ? 0 : 8;
        } else {
            itemVisibility = 0;
        }

        // The animation runs only when the ref or flag changed and flag is false; it then takes
        // its switch from animation.enabled.
        boolean animate = (dirtyFlags & 524288L) != 0L && refObservable != null ? animation.enabled : false;
        // Reused below: the animator is called whenever one of these bits is dirty, even when
        // animate ends up false.
        long mask = dirtyFlags & 774L;
        if (mask == 0L || !notFlag) {
            animate = false;
        }

        // Full rebind only: listeners and the title bar text are set here, and no other bit
        // reattaches them.
        if ((dirtyFlags & 512L) != 0L) {
            button.setOnClickListener(shareListener);
            iconImage.setOnClickListener(firstPageListener);
            firstIcon.setOnClickListener(previousPageListener);
            secondIcon.setOnClickListener(clearFilterListener);
            thirdIcon.setOnClickListener(topListener);
            titleBar.setTitle(getRoot().getResources().getString(R.string.middle_15_no_result));
            actionButton.setOnClickListener(nextPageListener);
        }

        if ((dirtyFlags & 544L) != 0L) {
            button.setVisibility(badgeVisibility);
        }

        // 640 is query or full rebind. The text goes through the project's TextBindingAdapter.
        if ((dirtyFlags & 640L) != 0L) {
            TextBindingAdapter.setText(searchInput, query);
        }

        if ((dirtyFlags & 517L) != 0L) {
            titleText.setVisibility(inputVisibility);
            inputLayout.setVisibility(inputVisibility);
            secondIcon.setVisibility(itemVisibility);
            fourthIcon.setVisibility(itemVisibility);
        }

        if ((dirtyFlags & 516L) != 0L) {
            iconImage.setVisibility(flagVisibility);
            firstIcon.setVisibility(flagVisibility);
            thirdIcon.setVisibility(flagVisibility);
            actionButton.setVisibility(flagVisibility);
        }

        // Called whenever a 774 bit is dirty, passing animate as false as well as true, along with
        // the current animation set.
        if (mask != 0L) {
            VisibilityAnimator.animateVisibility(iconImage, animate, animationSet);
        }

        if ((dirtyFlags & 577L) != 0L) {
            // A null thumbnailUrl is passed on when no item is set; the trailing false goes to
            // ImageLoader unchanged.
            ImageLoader.load(fourthIcon, thumbnailUrl, options, false);
        }

        // Runs the title bar's pending bindings after this binding's own views, on every pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if ((titleBar.hasPendingBindings())) {
            return true;
        }
        return false;
    }
}
