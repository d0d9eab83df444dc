/*
 * Binds a wallpaper detail page: a zoomable image, a header and title, a loading spinner, and
 * panels and a footer that hold thumbnail and name views. Of the variables it stores, three are
 * observed: two AnimationSet holders and the loading flag. Every setter or observable change sets
 * a bit in mDirtyFlags, and executeBindings copies and clears those bits, then updates only the
 * views whose masks they hit. Five click targets call onItemClick with source ids 1 to 5, which
 * zoom, go back, save, apply or share through the WallpaperPage.
 */
package app.binding;

import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import ui.click.ItemClickListener;
import app.share.ShareHelper;
import com.zenlavio.console.customView.RotateLoading;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.helper.AndroidUtils;
import com.zenlavio.console.object.LinkItem;
import com.zenlavio.console.object.Wallpaper;
import com.zenlavio.console.page.wallpaper.WallpaperPage;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import view.media.VisibilityAnimator;
import wallpaper.StartupTask;

public class WallpaperPageBinding2 extends WallpaperPageBinding implements ItemClickListener.Callback {

    /**
     * Extra view ids for slots 10, 11 and 12, which become the RotateLoading and the last
     * ImageView and TextViewL11n passed to the base constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362574, 10);
        VIEW_IDS.put(2131362649, 11);
        VIEW_IDS.put(2131362650, 12);
    }

    /**
     * mCallback8 to mCallback12 carry source ids 1 to 5 in turn. executeBindings attaches them to
     * the image (1), header (2), left panel (3), footer (4) and right panel (5).
     */
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback9;

    public WallpaperPageBinding2(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, where 0 is the root ConstraintLayout and 10 to 12 are located through
        // VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private WallpaperPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observable slots: 0 is the set item, 1 the preview item, 2 the loading
        // flag and 3 the one handled by onChangePreview.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextViewL11n) bindings[2]
            , (SubsamplingScaleImageView) bindings[1]
            , (RotateLoading) bindings[10]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (TextViewL11n) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[11]
            , (TextViewL11n) bindings[12]
            );
        // this.root is a field of the base binding, distinct from the root parameter that is
        // tagged below.
        this.root.setTag(null);
        this.header.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.footer.setTag(null);
        this.thumbnail.setTag(null);
        this.nameView.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback11 = new ItemClickListener(this, 4);
        mCallback10 = new ItemClickListener(this, 3);
        mCallback8 = new ItemClickListener(this, 1);
        mCallback12 = new ItemClickListener(this, 5);
        mCallback9 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask that executeBindings tests (0x501, 0x602, 0x484, 0x404,
                // 0x440 and 0x400). The first pass and any full invalidate therefore refresh every
                // view and attach all five listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (55 == variableId) {
                setSetItem((ObservableValue<AnimationSet>) variable);
            }
            else if (111 == variableId) {
                setPage((WallpaperPage) variable);
            }
            else if (58 == variableId) {
                setPosition((Integer) variable);
            }
            else if (18 == variableId) {
                setPreviewItem((ObservableValue<AnimationSet>) variable);
            }
            else if (127 == variableId) {
                setLoading((ObservableBoolean) variable);
            }
            else if (182 == variableId) {
                setWallpaper((Wallpaper) variable);
            }
            else if (3 == variableId) {
                setStatus((Integer) variable);
            }
            else if (7 == variableId) {
                ObservableValue<?> ignored = (ObservableValue<?>) variable;
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setStatus(int TintColor) {
        // The status colour is used only while loading is true, when it tints the thumbnail and
        // colours the name text. Bit 0x80 lies in the 0x484 mask that recomputes both.
        this.status = TintColor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPreviewItem(ObservableValue<AnimationSet> Thumbnail) {
        // Slot 1 moves its listener to the new holder. Bit 0x2 is in the 0x602 mask that animates
        // the visibility of this.root.
        updateRegistration(1, Thumbnail);
        this.previewItem = Thumbnail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setPosition(int position) {
    }

    @Override
    public void setSetItem(ObservableValue<AnimationSet> SetItem) {
        // Slot 0 follows the new holder. Bit 0x1 is in the 0x501 mask that animates the title's
        // visibility.
        updateRegistration(0, SetItem);
        this.setItem = SetItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setPage(WallpaperPage Page) {
        // The page is read only inside onItemClick. Bit 0x10 is in no mask, so it only marks
        // bindings as pending.
        this.page = Page;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setLoading(ObservableBoolean Loading) {
        // Slot 2 follows the new flag. Bit 0x4 is in both 0x484 (colours) and 0x404 (name label).
        updateRegistration(2, Loading);
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setWallpaper(Wallpaper Wallpaper) {
        // Bit 0x40 is only in the 0x440 mask, which refreshes the title text.
        this.wallpaper = Wallpaper;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is the set item, 1 the preview item and 2
        // the loading flag.
        switch (localFieldId) {
            case 0 :
                return onChangeSetItem((ObservableValue<AnimationSet>) object, fieldId);
            case 1 :
                return onChangeThumbnail((ObservableValue<AnimationSet>) object, fieldId);
            case 2 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePreview((ObservableValue<AnimationSet>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSetItem(ObservableValue<AnimationSet> SetItem, int fieldId) {
        // fieldId 0 means the whole holder changed (bit 0x1), and 180 one property of it (bit
        // 0x100). Both fall in 0x501, so either one re-runs the title animation.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThumbnail(ObservableValue<AnimationSet> Thumbnail, int fieldId) {
        // Same split as the set item: 0x2 and 0x200 both fall in the 0x602 mask that drives the
        // root.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // ObservableBoolean reports only fieldId 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreview(ObservableValue<AnimationSet> Preview, int fieldId) {
        // Bit 0x8 is in no mask of executeBindings, so it only marks bindings as pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // new bits and schedule another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableValue<AnimationSet> setItem = this.setItem;
        ObservableValue<AnimationSet> thumbnail = this.previewItem;
        ObservableBoolean loading = this.loading;
        Wallpaper wallpaper = this.wallpaper;
        int tintColor = this.status;

        AnimationSet setItemValue;
        boolean setItemVisible;
        // A null holder yields hidden with a null AnimationSet. The animation below runs only when
        // this mask is hit.
        if ((dirtyFlags & 0x501L) != 0 && setItem != null) {
            setItemValue = setItem.viewModel;
            setItemVisible = setItem.enabled;
        } else {
            setItemVisible = false;
            setItemValue = null;
        }

        AnimationSet thumbnailValue;
        boolean thumbnailVisible;
        if ((dirtyFlags & 0x602L) != 0 && thumbnail != null) {
            thumbnailValue = thumbnail.viewModel;
            thumbnailVisible = thumbnail.enabled;
        } else {
            thumbnailVisible = false;
            thumbnailValue = null;
        }

        boolean loadingGet;
        String applyLabel;
        // Loading and status meet here: 0x404 covers loading changes and full invalidates, and
        // 0x484 adds status changes.
        if ((dirtyFlags & 0x484L) != 0) {
            if (loading != null) {
                loadingGet = loading.get();
            } else {
                loadingGet = false;
            }
            if ((dirtyFlags & 0x404L) != 0) {
                dirtyFlags |= loadingGet ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x484L) != 0) {
                if (loadingGet) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x404L) != 0) {
                // Example: loading true gives the two resource strings joined by a space, and
                // false gives the first string alone.
                applyLabel = loadingGet
                        ? this.nameView.getResources().getString(2131821164) + " " + this.nameView.getResources().getString(2131821166)
                        : this.nameView.getResources().getString(2131821164);
            } else {
                applyLabel = null;
            }
        } else {
            loadingGet = false;
            applyLabel = null;
        }

        // The title text is refreshed on a wallpaper change (0x40) or a full invalidate. A null
        // wallpaper sets a null titleView.
        long wallpaperDirty = dirtyFlags & 0x440L;
        String wallpaperGetGameName = wallpaperDirty != 0 && wallpaper != null ? wallpaper.getGameName() : null;

        long loadingDirty = dirtyFlags & 0x484L;
        int applyTextColor;
        if (loadingDirty != 0) {
            // Example: loading true makes both the name text colour and the thumbnail filter use
            // status. Loading false takes each from a colour resource instead.
            applyTextColor = loadingGet ? tintColor : getColorFromResource(this.nameView, 2131099950);
            if (!loadingGet) {
                tintColor = getColorFromResource(this.thumbnail, 2131099799);
            }
        } else {
            applyTextColor = 0;
            tintColor = 0;
        }

        if ((dirtyFlags & 0x602L) != 0) {
            // The visibility of this.root follows the preview holder's enabled flag, and its
            // AnimationSet is passed to the animator.
            VisibilityAnimator.animateVisibility(this.root, thumbnailVisible, thumbnailValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only under 0x400, so no setter re-wires the clicks.
            this.header.setOnClickListener(mCallback9);
            this.imageView.setOnClickListener(mCallback8);
            this.footer.setOnClickListener(mCallback11);
            this.leftPanel.setOnClickListener(mCallback10);
            this.rightPanel.setOnClickListener(mCallback12);
        }
        if (wallpaperDirty != 0) {
            TextBindingAdapter.setText(this.titleView, wallpaperGetGameName);
        }
        // The title's visibility follows the set item's enabled flag, separately from its text.
        if ((dirtyFlags & 0x501L) != 0) {
            VisibilityAnimator.animateVisibility(this.titleView, setItemVisible, setItemValue);
        }
        if (loadingDirty != 0) {
            if (getBuildSdkInt() >= 8) {
                this.thumbnail.setColorFilter(tintColor);
            }
            this.nameView.setTextColor(applyTextColor);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // The label changes only on a loading change or a full invalidate, so a status change
            // alone keeps the old text.
            TextBindingAdapter.setText(this.nameView, applyLabel);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        WallpaperPage page = this.page;
        boolean pageJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                pageJavaLangObjectNull = (page) != (null);
                // Zoom acts only once the page has a bitmap, and both toggles flip together.
                if (pageJavaLangObjectNull && page.bitmap != null) {

                    page.zoomIn.toggle();
                    page.zoomOut.toggle();
                }
                break;
            }
            case 2: {
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // onBackPressed runs twice, then StartupTask.refreshTask is posted to run
                    // after 700 ms on the calling thread's looper.
                    page.onBackPressed();
                    page.onBackPressed();
                    new Handler().postDelayed(StartupTask.refreshTask, 700L);
                }
                break;
            }
            case 3: {
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // Saving runs only when requestPermissions returns true. 308 is the request code
                    // passed with it, distinct from the 307 used for apply.
                    if (AndroidUtils.requestPermissions(page, 308, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        page.saveWallpaper();
                    }
                }
                break;
            }
            case 4: {
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // Unlike save, apply also asks for the read permission. When
                    // requestPermissions returns false, nothing happens here.
                    if (AndroidUtils.requestPermissions(page, 307,
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE")) {
                        page.applyWallpaper();
                    }
                }
                break;
            }
            case 5: {
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // page.wallpaper must be non-null here, since only page itself is checked. The
                    // link is built from the "wp_" prefix, the game title id and the id.
                    ShareHelper.shareItem(page, new LinkItem(LinkItem.LinkType.WALLPAPER,
                            "wp_", page.wallpaper.getGameTitleId(), page.wallpaper.getId()));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
