/*
 * Binds one nullable title string onto a two-view layout: a ConstraintLayout root and a text view.
 * setTitle sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears those bits under the lock, writes the title into the text view and hides the
 * whole layout when the title is null or empty. No observable fields are registered, so only
 * setTitle or setVariable changes what is shown.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;

import com.zenlavio.console.customView.TextViewL11n;

public class GameTitleBinding extends TitleBinding3{
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final TextViewL11n titleView;
    // state
    public long dirtyFlags = -1L;


    public GameTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 leaves no observable-field slots, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextViewL11n) bindings[1];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending bit; it falls inside the 0x3 mask, so the first
            // pass after construction applies the title, even a null one.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 5 matches the id setTitle passes to notifyPropertyChanged; any other id returns false.
    if (5 == variableId) {
        setTitle((java.lang.String) variable);
    }
    else {
            variableSet = false;
    }
        return variableSet;
}


    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
          super.requestRebind();
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String title = this.title;
        int titleViewV = 0;
	    if((dirtyFlags & 0x3L) != 0) {
           // Example: "" or null gives 8 (GONE) for the whole rootLayout, while "Chess" gives 0
           // (VISIBLE) and the text is set.
           boolean titleViewIndex = TextUtils.isEmpty(title);
            if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= titleViewIndex ? 0x8L : 0x4L;
                 }
          titleViewV = titleViewIndex ? 8 : 0;
		  }
	    if((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setVisibility(titleViewV);
            TextBindingAdapter.setText(this.titleView, title);
		}
    }
}
