/*
 * Binds a LinearLayout with a title text, a subtitle text and a list, driven by one title string.
 * setTitle, or setVariable with id 6, stores the string, sets dirty bit 0x1 and schedules a
 * rebind, and invalidateAll sets 0x2. executeBindings writes the title text and shows the title
 * view only when the string is non-null, hiding it with GONE otherwise.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.adivery.sdk.R;
import com.zenlavio.console.customView.TextViewL11n;

public class TitleBinding2 extends TitleListBinding {

    public static final SparseIntArray sIdsToViews;

    public long dirtyFlags = -1L;

    static {
        sIdsToViews = new SparseIntArray();

        // These ids come from two different R classes; each only has to match an id in the
        // inflated layout.
        sIdsToViews.put(R.id.title, 2);

        sIdsToViews.put(com.zenlavio.console.R.id.listView, 3);

    }

    public TitleBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sIdsToViews));
    }

    // Receives the views mapped once by the public constructor
    private TitleBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // titleView comes from slot 1, which has no id entry. It is the only child written by
        // executeBindings, so its tag is cleared along with the root's.
        super(bindingComponent, view, 0, (TextViewL11n) bindings[1], (RecyclerView) bindings[3], (TextViewL11n) bindings[2]);

        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-String value for id 6 throws ClassCastException; null is accepted and hides the
        // title.
        if (6 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean titleIsNotNull = false;
        int titleViewAndroidVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {


            // read title != null
            titleIsNotNull = (title) != (null);
            // 0x4 and 0x8 only record the branch taken; nothing later reads them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (titleIsNotNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


                // Example: setTitle(null) gives GONE, while setTitle("") gives VISIBLE with empty
                // text; any non-null string, even an empty one, shows the view.
                titleViewAndroidVisibility = titleIsNotNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleViewAndroidVisibility);
        }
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
}
