/*
 * Binds a list row showing a title, a subtitle, a selection icon and count-dependent views to four
 * variables: subtitle, count, title and selected. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings combines those bits into masks, so only views that depend
 * on changed values are touched. The count picks which of three views are visible, the selected
 * flag drives the icon and whether the row can be clicked or focused, and whether the title is
 * null picks one of two text colors.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

import adapters.TextBindingAdapter;

public class TrickDetailBinding5 extends ItemDetailBinding {

    /**
     * mapBindings uses this table to place the two listed views in slots 7 and 8; the views in
     * slots 0 to 6 are not listed here.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(2131362744, 7);
        sViewIds.put(2131362860, 8);
    }

    // views
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    /**
     * Bits are 0x1 subtitle, 0x2 count, 0x4 title, 0x8 selected and 0x10 full rebind. The field
     * starts as all ones until the constructor's invalidateAll sets 0x10.
     */
    public long mDirtyFlags = -1;

    public TrickDetailBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIds));
    }

    private TrickDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 because none of the variables is observed, so new values arrive only
        // through the setters.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3],
                (MaterialButtonL11n) bindings[4], (android.widget.ImageView) bindings[2],
                (android.widget.RelativeLayout) bindings[7], (TextViewL11n) bindings[1],
                (TextViewL11n) bindings[6], (View) bindings[8]);
        // Clears the tags that mapBindings used to locate each view.
        this.mRoot.setTag(null);
        this.mActionButton.setTag(null);
        this.mIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[5];
        this.iconView.setTag(null);
        this.mTitleView.setTag(null);
        this.mSubtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (89 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (175 == variableId) {
            // The count may be null; a null count hides all three count-dependent views.
            setCount((java.lang.Integer) variable);
        } else if (92 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (78 == variableId) {
            // The value for id 78 must be a non-null Boolean, because the cast unboxes it.
            setSelected((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setCount(java.lang.Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mSubtitle = this.mSubtitle;
        java.lang.Integer mCount = this.mCount;
        java.lang.String mTitle = this.mTitle;
        boolean mSelected = this.mSelected;

        boolean mCountJavaLangObjectNull = false;
        // Mask 0x12 means the count changed or a full rebind. A non-null count sets bits 0x1000,
        // 0x4000 and 0x100000, which enable the comparisons below; a null count sets a different
        // group, so the comparisons are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            mCountJavaLangObjectNull = (mCount) != (null);
            if ((dirtyFlags & 0x12L) != 0) {
                if (mCountJavaLangObjectNull) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
                }
            }
        }

        int mTitleViewTextColor = 0;
        // Mask 0x14 means the title changed or a full rebind. A non-null title picks the first
        // color resource and a null title picks the second.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean mTitleJavaLangObjectNull = (mTitle) != (null);
            if ((dirtyFlags & 0x14L) != 0) {
                if (mTitleJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            mTitleViewTextColor = ViewDataBinding.getColorFromResource(mTitleView,
                    mTitleJavaLangObjectNull ? 2131099949 : 2131099950);
        }

        int mSelectedToViewVISIBLE = 0;
        // Mask 0x18 means the selected flag changed or a full rebind. True makes the icon VISIBLE;
        // false makes it GONE, so it takes no space.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (mSelected) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            mSelectedToViewVISIBLE = ((mSelected) ? (View.VISIBLE) : (View.GONE));
        }

        boolean mCountAtLeastZero = false;
        boolean mCountEqualsOne = false;
        boolean mCountEquals0 = false;
        // This block runs only when the count is present in this pass, so safeUnbox never meets
        // null here. For example, a count of 0 gives atLeastZero and equals0 true and equalsOne
        // false.
        if ((dirtyFlags & 0x105000L) != 0) {
            int mCountToInt = ViewDataBinding.safeUnbox(mCount);
            mCountAtLeastZero = (dirtyFlags & 0x1000L) != 0 && mCountToInt >= 0;
            mCountEquals0 = (dirtyFlags & 0x100000L) != 0 && mCountToInt == 0;
            mCountEqualsOne = (dirtyFlags & 0x4000L) != 0 && mCountToInt == 1;
        }

        int mRootVisibility = 0;
        int mActionButtonVisibility = 0;
        int iconViewVisibility = 0;
        // Worked values: count 1 shows the root container and the icon view and hides the action
        // button. Count 0 shows the root and the action button and hides the icon view. Count -1
        // or null hides all three.
        if ((dirtyFlags & 0x12L) != 0) {
            // without a count none of the count-dependent views is shown
            if (!mCountJavaLangObjectNull) {
                mCountAtLeastZero = false;
                mCountEqualsOne = false;
                mCountEquals0 = false;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= mCountAtLeastZero ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= mCountEqualsOne ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= mCountEquals0 ? 0x10000L : 0x8000L;
            }
            mRootVisibility = mCountAtLeastZero ? View.VISIBLE : View.GONE;
            iconViewVisibility = mCountEqualsOne ? View.VISIBLE : View.GONE;
            mActionButtonVisibility = mCountEquals0 ? View.VISIBLE : View.GONE;
        }

        // All three count-dependent visibilities are written together, so a count change cannot
        // leave an earlier view visible.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mRoot.setVisibility(mRootVisibility);
            this.mActionButton.setVisibility(mActionButtonVisibility);
            this.iconView.setVisibility(iconViewVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mIcon.setVisibility(mSelectedToViewVISIBLE);
            // An unselected row is neither clickable nor focusable through its root layout.
            this.rootLayout.setClickable(mSelected);
            this.rootLayout.setFocusable(mSelected);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextBindingAdapter.setText(this.mTitleView, mSubtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mTitleView.setTextColor(mTitleViewTextColor);
            TextBindingAdapter.setText(this.mSubtitleView, mTitle);
        }
    }
}
