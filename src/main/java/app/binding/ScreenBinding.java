/*
 * Binds a ConstraintLayout screen with a refreshable list and an included message box whose own
 * binding is nested here. A full invalidate sets bit 0x2 and invalidates the nested binding too.
 * executeBindings then sets the box title from the title string resource and runs the nested
 * binding's pending work. Work counts as pending while either binding has dirty bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlavio.console.R;

public class ScreenBinding extends RefreshListLayoutBinding {

    public static final IncludedLayouts includedLayouts;

    public static final SparseIntArray sIdsToViews;

    public long dirtyFlags = -1L;

    static {
        // The root in slot 0 includes the screen_message_box layout, whose binding lands in slot
        // 1; the 4 is the total slot count.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"screen_message_box"}, new int[]{1}, new int[]{R.layout.screen_message_box});
        sIdsToViews = new SparseIntArray();

        sIdsToViews.put(R.id.refreshLayout, 2);

        sIdsToViews.put(R.id.listView, 3);

    }

    public ScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, sIdsToViews));
    }

    // Receives the views mapped once by the public constructor
    private ScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 declares one observed local field, the nested message box, which onFieldChange
        // handles as id 0.
        super(bindingComponent, view, 1, (RecyclerView) bindings[3], (TitleIconBinding) bindings[1], (SwipeRefreshLayout) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding messageBox = this.messageBox;
        if (messageBox != null) {
            // Attaching the nested binding routes its rebind requests through this binding.
            setContainedBinding(messageBox);
        }

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        this.messageBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageBox((TitleIconBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessageBox(TitleIconBinding messageBox, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is outside the 0x2 mask, so a message box change triggers a rebind that
                // skips the title and only runs executeBindingsOn.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageBoxTitleFromResourceAndroidStringTitle = null;
        if ((dirtyFlags & 0x2L) != 0) {

            // The title is read only on a full invalidate, so it is set once and not refreshed by
            // later rebinds.
            messageBoxTitleFromResourceAndroidStringTitle = getRoot().getResources().getString(R.string.title);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            messageBox.setTitle(messageBoxTitleFromResourceAndroidStringTitle);
        }
        // Runs on every pass so that the nested box flushes its own dirty state whenever this
        // binding rebinds.
        ViewDataBinding.executeBindingsOn(messageBox);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (messageBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
