/*
 * Binds an OptionState to a row with two text views. setItem stores the item and sets bit 0x1.
 * executeBindings reads item.checked and chooses the row background, the title visibility and the
 * subtitle's bold style from it. The click listener goes on during a full invalidate, and
 * onItemClick ignores every click.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import ui.click.ItemClickListener;
import com.zenlavio.console.customView.TextViewL11n;
import listitems.OptionState;

public class SelectableRowBinding extends BaseTextPairBinding implements ItemClickListener.Callback {

    /**
     * The row's root LinearLayout from slot 0, whose background shows the selection.
     */
    public final LinearLayout mboundView0;
    public final View.OnClickListener mCallback1;

    public SelectableRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SelectableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the item is read as a plain field. A change to item.checked
        // shows only after setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (TextViewL11n) bindings[2]
            , (TextViewL11n) bindings[1]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is in both masks that executeBindings tests (0x3 and 0x2), so a full
                // invalidate restyles the row and attaches the listener.
                mDirtyFlags = 0x2L;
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
            // 88 is the item id, and any other id returns false.
            if (88 == variableId) {
                setItem((OptionState) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(OptionState Item) {
        // Bit 0x1 falls in the 0x3 mask but not in 0x2, so a new item restyles the row without
        // re-attaching the listener.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable slots nothing is registered, so every field change returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionState item = this.item;
        long itemDirty = dirtyFlags & 0x3L;
        int titleVisibility = View.VISIBLE;
        boolean itemSelected;
        int backgroundColor;

        // Example: a checked item gets a resource colour background, a visible title and a bold
        // subtitle. An unchecked or null item gets colour 0 (a transparent ColorDrawable), a GONE
        // title and normal weight.
        if (itemDirty != 0) {
                if (item != null) {
                    itemSelected = item.checked;
                } else {
                    itemSelected = false;
                }

                if (itemDirty != 0) {
                    if(itemSelected) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                backgroundColor = itemSelected ? getColorFromResource(this.mboundView0, 2131099798) : 0;
                if (!itemSelected) {
                    titleVisibility = View.GONE;
                }
        } else {
            itemSelected = false;
            backgroundColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.titleView, null);
            this.titleView.setVisibility(titleVisibility);
            this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
            TextBindingAdapter.setText(this.subtitleView, null);
            this.subtitleView.setFontBold(itemSelected);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only bit 0x2 attaches the listener, and only to the title view.
            this.titleView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
