/*
 * Binds one page of an intro pager. Two observable animation sets decide which of three buttons
 * are shown, and clicks on the buttons move the page's ViewPager forward or end the intro. The
 * setters and the observable callbacks routed through onFieldChange set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears the bits, then animates the buttons'
 * visibility. Bits: 0x1 and 0x8 for the second item, 0x2 and 0x10 for the first, 0x4 for the page,
 * 0x20 for full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.viewpager.widget.ViewPager;

import ui.click.ItemClickListener;
import com.zenlavio.console.activity.intro.IntroActivityPage;
import com.zenlavio.console.customView.TextViewL11n;
import view.media.VisibilityAnimator;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;

public class IntroPageBinding extends IntroPageBinding2 implements ItemClickListener.Callback {

    /**
     * Six views found by id fill slots 4 to 9; slot 0 is the root and slots 1 to 3 are the bound
     * buttons.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362264, 4);
        sViewsWithIds.put(2131362252, 5);
        sViewsWithIds.put(2131362251, 6);
        sViewsWithIds.put(2131362250, 7);
        sViewsWithIds.put(2131362265, 8);
        sViewsWithIds.put(2131362864, 9);
    }
    // listeners
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;

    public IntroPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private IntroPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: local field 0 is the second item and 1 the first,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (TextViewL11n) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[8]
                , (ImageView) bindings[3]
                , (TextViewL11n) bindings[1]
                , (ViewPager) bindings[9]
        );
        this.buttonOne.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nextButton.setTag(null);
        this.rightButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new ItemClickListener(this, 3);
        mCallback6 = new ItemClickListener(this, 1);
        mCallback4 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls in every mask executeBindings checks (0x3b, 0x32 and 0x20 itself), so
                // one bit rebinds everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from updateRegistration; returning true tells the framework the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondItem((ObservableValue<AnimationSet>) object, fieldId);
            case 1 :
                return onChangeFirstItem((ObservableValue<AnimationSet>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSecondItem(ObservableValue<AnimationSet> SecondItem, int fieldId) {
        // fieldId 0 means the whole observable changed and 180 a single property; each sets its
        // own bit, and both bits lie in the masks executeBindings reads.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstItem(ObservableValue<AnimationSet> FirstItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (111 == variableId) {
            setPage((IntroActivityPage) variable);
        }
        else        if (81 == variableId) {
            setSecondItem((ObservableValue<AnimationSet>) variable);
        }
        else        if (80 == variableId) {
            setFirstItem((ObservableValue<AnimationSet>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstItem(ObservableValue<AnimationSet> FirstItem) {
        // Moves the observer from the old observable to the new one under local field 1, so later
        // changes inside it arrive through onFieldChange.
        updateRegistration(1, FirstItem);
        this.mFirstItem = FirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setSecondItem(ObservableValue<AnimationSet> SecondItem) {
        updateRegistration(0, SecondItem);
        this.mSecondItem = SecondItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setPage(IntroActivityPage Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableValue<AnimationSet> secondItem = mSecondItem;
        ObservableValue<AnimationSet> firstItem = mFirstItem;
        // 0x3b covers every bit except the page bit 0x4; a page change alone binds nothing,
        // because the page is read only when a button is clicked.
        long firstItemDirtyFlags = dirtyFlags & 0x3bL;
        boolean doneLabelVisible = false;
        boolean firstItemEnabled;
        AnimationSet firstItemViewModel;
        boolean firstItemEnabledNot;

        if (firstItemDirtyFlags != 0) {
            if (firstItem != null) {
                // A null first item counts as disabled, with no view model.
                firstItemEnabled = firstItem.enabled;
                firstItemViewModel = firstItem.viewModel;
            }
            else {
                firstItemViewModel = null;
                firstItemEnabled = false;
            }
            firstItemEnabledNot = !firstItemEnabled;
            if (firstItemDirtyFlags != 0) {
                if (firstItemEnabledNot) {
                        // 0x80 records that the first item is disabled, which is what allows the
                        // second item to be read below.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            firstItemViewModel = null;
            firstItemEnabled = false;
            firstItemEnabledNot = false;
        }

        // The second item is consulted only when the first is disabled; a null second item counts
        // as disabled, making this true.
        boolean secondItemEnabledNot = (dirtyFlags & 0x80L) != 0
                ? !(secondItem != null ? secondItem.enabled : false)
                : false;
        long bindDirtyFlags = dirtyFlags & 0x3bL;
        // the done label shows only while neither item is enabled
        if (bindDirtyFlags != 0 && firstItemEnabledNot) {
            doneLabelVisible = secondItemEnabledNot;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonOne.setOnClickListener(mCallback4);
            this.nextButton.setOnClickListener(mCallback5);
            this.rightButton.setOnClickListener(mCallback6);
        }
        // 0x32 is the first item's bits plus full invalidation, so a change to the second item
        // alone leaves buttonOne and nextButton untouched.
        if ((dirtyFlags & 0x32L) != 0) {
            // buttonOne targets visible while the first item is enabled and nextButton while it is
            // not, so the two always get opposite values.
            VisibilityAnimator.animateVisibility(this.buttonOne, firstItemEnabled, firstItemViewModel);
            VisibilityAnimator.animateVisibility(this.nextButton, firstItemEnabledNot, firstItemViewModel);
        }
        if (bindDirtyFlags != 0) {
            // Example: both items disabled gives true and rightButton animates in; either item
            // enabled gives false. The first item's view model drives the animation here too.
            VisibilityAnimator.animateVisibility(this.rightButton, doneLabelVisible, firstItemViewModel);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean pageJavaLangObjectNull = false;
        // mPage is read at click time, so a page set after binding still gets clicks; a null page
        // makes every click do nothing.
        IntroActivityPage page = mPage;

        switch(sourceId) {
            case 3: {
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    ViewPager viewPager = page.binding.viewPager;
                    // Advances one page, reaching the ViewPager through the page's own binding.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
            }
            case 1: {
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // Source ids 1 and 2 both end the intro, so rightButton and buttonOne act the
                    // same.
                    page.finishIntro();
                }
                break;
            }
            case 2: {
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.finishIntro();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
