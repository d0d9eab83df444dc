/*
 * Binds a question form to a FaqAskFragment state. The constructor maps five views, keeps the
 * button itself and passes the edit text, input layout and text view to EditBinding. A click on
 * the button reaches onItemClick, which reads the typed question from the state's own binding. If
 * the state's view model currently holds a view state, it builds a DeepLinkTask from the question
 * and applies it to that state. executeBindings only attaches the button's listener, and only on a
 * full invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ui.click.ItemClickListener;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextInputLayoutL11n;
import com.zenlavio.console.customView.TextViewL11n;
import app.deeplink.DeepLinkTask;
import ui.faq.FaqAskFragment;
import ui.faq.FaqViewModel;
import ui.faq.FaqViewState;

public class InputFormBinding extends EditBinding implements ItemClickListener.Callback  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a state change and 0x2 a full invalidate. The initial -1 marks everything
     * pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialButtonL11n button;
    public final View.OnClickListener clickListener;

    static {
        // Three views are looked up by these ids into slots 2, 3 and 4. Slots 0 and 1, the root
        // and the button, come from tags.
        sViewsWithIds.put(2131362525, 2);
        sViewsWithIds.put(2131362524, 3);
        sViewsWithIds.put(2131362580, 4);
    }

    public InputFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the edit text, 2 the input layout and 4 the text view.
        super(bindingComponent, root, 0
            , (EditTextL11n) bindings[3]
            , (TextInputLayoutL11n) bindings[2]
            , (TextViewL11n) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The button lives only in this class, not in the superclass, so it is assigned here after
        // super returns.
        this.button = (MaterialButtonL11n) bindings[1];
        this.button.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // One listener, created before invalidateAll, is reused for every bind.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
                // Id 111 selects the state; any other id returns false.
                if (111 == variableId) {
                    setState((FaqAskFragment) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
    }

    @Override
    public void setState(@Nullable FaqAskFragment FaqState) {
        // Bit 0x1 is not tested in executeBindings. The state is only read when the button is
        // clicked.
        this.state = FaqState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }
    @Override
    public final void onItemClick(int position, View view) {
        // A null state makes the click a no-op.
        FaqAskFragment state = this.state;
        boolean stateJavaLangObjectNull = false;

        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {
            FaqViewModel faqViewModel = state.viewModel;
            // The question is read at click time, so typing never triggers a rebind. This line
            // needs state.binding and its edit text to be set.
            String question = state.binding.editText.getText().toString();
            // LiveData.getValue returns null when no value has been posted yet.
            FaqViewState viewState = faqViewModel.stateData.getValue();
            DeepLinkTask task = new DeepLinkTask(question, 12);
            if (viewState != null) {
                // Example: if stateData has never had a value, viewState is null and the task is
                // built but never applied.
                task.accept(viewState);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full invalidate (0x2), attaching the single listener to the button.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
