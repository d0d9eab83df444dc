/*
 * Binds three nullable strings to a card of one centred text view and three buttons, of which the
 * first two buttons and the text receive values here. Each setter stores its value, sets one bit
 * in mDirtyFlags and asks the base class for a rebind. executeBindings then snapshots and clears
 * those bits and pushes only the affected values into the views. Empty or null text hides its
 * view; the first button's text is set but its visibility is left alone. mDirtyFlags is the shared
 * state, guarded by synchronizing on this.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class DetailCardBinding
        extends ThreeButtonBinding {

    // layout view ids that are bound without a variable, with their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131361998, 4);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the all-dirty
     * bit 0x8.
     */
    public long mDirtyFlags = -1L;

    public DetailCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array with the root at index 0 and the bound views at 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DetailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zenlavio.console.customView.MaterialButtonL11n) bindings[4]
                , (com.zenlavio.console.customView.MaterialButtonL11n) bindings[2]
                , (com.zenlavio.console.customView.TextViewL11n) bindings[1]
                , (com.zenlavio.console.customView.MaterialButtonL11n) bindings[3]
        );
        this.secondButton.setTag(null);
        this.firstButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.centerText.setTag(null);
        // Storing this under the dataBinding tag lets the binding be found again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // Forces the first executeBindings to write all three values, even the ones still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x8 is included in every mask checked in executeBindings, so each view
                    // is refreshed.
                    mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter or from invalidateAll, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A value of any other type than String under one of these ids fails with a
        // ClassCastException in the cast.
        boolean variableSet = true;
        if (132 == variableId) {
            setText3((String) variable);
        }
        else if (49 == variableId) {
            setText2((String) variable);
        }
        else if (47 == variableId) {
            setText1((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText3(@Nullable String Text3) {
        this.text3 = Text3;
        synchronized (this) {
            // Bit 0x1 belongs to text3 alone; the other setters use 0x2 for text1 and 0x4 for
            // text2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setText1(@Nullable String Text1) {
        this.text1 = Text1;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setText2(@Nullable String Text2) {
        this.text2 = Text2;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change is ignored, so only the setters and invalidateAll mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during binding sets a fresh
        // bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text3 = this.text3;
        String text1 = this.text1;
        String text2 = this.text2;
        int textThirdViewEmptyVISIBLEGONE = 0;
        int textSecondButtonEmptyVISIBLEGONE = 0;

        // Mask 0x9 is text3's bit or the all-dirty bit; likewise 0xc covers text2 and 0xa covers
        // text1.
        if ((dirtyFlags & 0x9L) != 0) {
                            boolean androidTextTextUtilsIsEmptyText3 = TextUtils.isEmpty(text3);
                        if((dirtyFlags & 0x9L) != 0) {
                            if(androidTextTextUtilsIsEmptyText3) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        textThirdViewEmptyVISIBLEGONE = (androidTextTextUtilsIsEmptyText3) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                        boolean androidTextTextUtilsIsEmptyText2 = TextUtils.isEmpty(text2);
                    if((dirtyFlags & 0xcL) != 0) {
                        if(androidTextTextUtilsIsEmptyText2) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // TextUtils.isEmpty is true for null as well as "", so setText2("") leaves
                    // flags 0x4, matches 0xc and hides the second button, while 0x4 & 0xa is 0 and
                    // the first button is not touched.
                    textSecondButtonEmptyVISIBLEGONE = (androidTextTextUtilsIsEmptyText2) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            adapters.TextBindingAdapter.setText(this.secondButton, text2);
            this.secondButton.setVisibility(textSecondButtonEmptyVISIBLEGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            adapters.TextBindingAdapter.setText(this.firstButton, text1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            adapters.TextBindingAdapter.setText(this.centerText, text3);
            this.centerText.setVisibility(textThirdViewEmptyVISIBLEGONE);
        }
    }
}
