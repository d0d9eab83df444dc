/*
 * Concrete binding for a two-button link redirect screen that sends both clicks through one
 * callback, telling them apart by ids 1 and 2. The page variable is stored by setPage; the click
 * handler reads it at click time and does nothing while it is null. executeBindings only attaches
 * the two listeners, and only on the pass after invalidateAll.
 */
package app.binding;

import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.redirect.LinkRedirectTask;
import app.util.DimensionUtil;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.page.linkRedirect.LinkRedirectPage;
import com.google.android.flexbox.FlexboxLayout;
import ui.click.ItemClickListener;

public class LinkRedirectBindingImpl extends LinkRedirectBinding implements ItemClickListener.Callback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Listeners created once in the constructor and reused. Id 2 is attached to the primary button
     * and id 1 to the secondary button.
     */
    public final View.OnClickListener onBackClickListener;
    public final View.OnClickListener onNextClickListener;
    /**
     * Bits: 0x1 means the page changed; 0x2 is set by invalidateAll so the listeners get attached.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131361915, 3);
    }

    public LinkRedirectBindingImpl(@NonNull DataBindingComponent binding, @NonNull View view) {
        // Collects the layout's 4 views; slot 3 comes from sViewsWithIds and the others from the
        // layout's tags.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 4, null, sViewsWithIds));
    }

    private LinkRedirectBindingImpl(
            DataBindingComponent binding, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 2 the primary button and slot 1 the secondary button.
        super(binding, root, 0, (FlexboxLayout) bindings[3],
                (ConstraintLayout) bindings[0],
                (MaterialButtonL11n) bindings[2],
                (MaterialButtonL11n) bindings[1]);
        this.root.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Both listeners call back into onItemClick with their own id.
        onBackClickListener = new ItemClickListener(this, 2);
        onNextClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, the one executeBindings checks, so the listeners are attached on
            // the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int localFieldId, View v) {
        // localize variables for thread safety
        switch (localFieldId) {
            // Secondary button: finishes the page, then opens its linkUrl through DimensionUtil,
            // passing the page as the context.
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                // page
                LinkRedirectPage page = this.page;


                viewModelJavaLangObjectNull = (page) != (null);
                if (viewModelJavaLangObjectNull) {
                    page.finish();
                    DimensionUtil.openLink(page, page.linkUrl);
                }
                break;
            }
            // Primary button: runs the page's back handling, then schedules LinkRedirectTask to
            // run 700 ms later.
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                // page
                LinkRedirectPage page = this.page;


                viewModelJavaLangObjectNull = (page) != (null);
                if (viewModelJavaLangObjectNull) {
                    page.onBackPressed();
                    // A Handler built with no looper binds to the current thread's looper, so this
                    // must run on a thread that has one, as a click handler on the main thread
                    // does.
                    new Handler().postDelayed(LinkRedirectTask.INSTANCE, 700L);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 111 is accepted; it is the same id setPage notifies.
        if (111 == variableId) {
            setPage((LinkRedirectPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable LinkRedirectPage page) {
        // The page is read only when a button is clicked, so a new page changes no views even
        // though a rebind is requested.
        this.page = page;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A page change sets only 0x1 and skips this block, because the listeners read the page
        // for themselves at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // batch finished
            this.primaryButton.setOnClickListener(onBackClickListener);
            this.secondaryButton.setOnClickListener(onNextClickListener);
        }
    }

}
