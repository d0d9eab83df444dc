/*
 * Binds a home-section row: a label with the section's built title, a text showing its alert text,
 * and an icon that opens the section's link. setItem stores the HomeSection, sets bit 1 and
 * requests a rebind; invalidateAll sets bit 2. executeBindings derives texts and visibilities from
 * the item when either bit is set, and attaches the click listener only on a full pass. Tapping
 * the icon calls onItemClick, which reads the current item and passes its link to LinkOpener.
 */
package app.binding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.data.section.HomeSection;
import com.zenlavio.console.adUtils.LinkOpener;
import com.zenlavio.console.customView.TextViewL11n;
import ui.click.ItemClickListener;

public class ItemTitleBinding extends GuidelineBinding implements ItemClickListener.Callback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Declared here rather than in GuidelineBinding, and assigned from slots 2 and 3 after the
     * super call.
     */
    public final ImageView iconView;
    public final TextViewL11n titleView;
    public final View.OnClickListener mOnClickListener;

    static {
        // Maps one view id to slot 4, the Guideline; slots 0 to 3 are tagged views.
        sViewsWithIds.put(2131362227, 4);
    }

    public ItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[4], (TextViewL11n) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleView = (TextViewL11n) bindings[3];
        this.titleView.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mOnClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        HomeSection item = this.item;
        if (item != null) {
            String link = item.getLink();
            LinkOpener.openLink(this.getRoot().getContext(), link, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Variable id 1 is the item; other ids return false.
        if (1 == variableId) {
            this.setItem((HomeSection) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(HomeSection item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeSection item = this.item;
        long itemFlags = dirtyFlags & 3L;
        String alertText = null;
        SpannableString title = null;
        int iconVisibility = 0;
        int alertVisibility = 0;
        // With a null item, link, alert text and title stay null, so the icon and the alert text
        // are GONE and the label text is cleared.
        if (itemFlags != 0L) {
            String link = null;
            if (item != null) {
                link = item.getLink();
                alertText = item.getAlertText();
                // A title is built with the root's context only when hasTitle is true; otherwise
                // the label gets null.
                title = item.hasTitle() ? item.buildTitle(this.getRoot().getContext()) : null;
            }

            boolean linkEmpty = TextUtils.isEmpty(link);
            boolean alertEmpty = TextUtils.isEmpty(alertText);
            dirtyFlags |= linkEmpty ? 32L : 16L;
            dirtyFlags |= alertEmpty ? 8L : 4L;
            // the icon opens the link, so it is hidden when there is none
            iconVisibility = linkEmpty ? 8 : 0;
            // The alert text is GONE (8) when empty and VISIBLE (0) otherwise.
            alertVisibility = alertEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
            TextBindingAdapter.setText(this.titleView, alertText);
            this.titleView.setVisibility(alertVisibility);
            TextBindingAdapter.setText(this.label, title);
        }

        // The listener is final, so one attachment on the full pass is enough.
        if ((dirtyFlags & 2L) != 0L) {
            this.iconView.setOnClickListener(this.mOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
