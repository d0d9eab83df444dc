/*
 * Binds a scrollable cache settings screen, with a title view, a seek bar and several labels, to a
 * fragment object as its single variable. The title view's click listener is attached on a full
 * rebind. Each click calls back into onItemClick, which reads the fragment object at that moment
 * and starts a cache-clearing background task when none is in progress. Setting the variable marks
 * a dirty bit but changes no view, because the click handler reads it lazily.
 */
package app.binding;

import android.os.AsyncTask;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.settings2.CacheSettingsFragment;
import app.settings2.ClearCacheTask;

import com.zenlavio.console.customView.TextViewL11n;

import ui.click.ItemClickListener;

public class SettingsBinding2 extends SeekBarBinding implements ItemClickListener.Callback {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Created once in the constructor and reused; executeBindings only attaches it to the title
     * view.
     */
    public final View.OnClickListener clickListener;

    static {
        sViewIds.put(2131362756, 2);
        sViewIds.put(2131362274, 3);
        sViewIds.put(2131362273, 4);
        sViewIds.put(2131362272, 5);
    }

    /**
     * Bit 0x1 means the model was replaced and 0x2 is a full rebind. The field starts as all ones
     * until invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1;

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 because this binding observes no objects, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (com.zenlavio.console.customView.TextViewL11n) bindings[1],
                (com.zenlavio.console.customView.TextViewL11n) bindings[5],
                (android.widget.SeekBar) bindings[4],
                (com.zenlavio.console.customView.TextViewL11n) bindings[3],
                (com.zenlavio.console.customView.TextViewL11n) bindings[2]);
        this.mTitleView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Schedules the first pass, which attaches the click listener to the title view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 111 is handled; it is the same id that setModel announces.
        if (111 == variableId) {
            setModel((CacheSettingsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(CacheSettingsFragment Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind (bit 0x2) attaches the listener; a setModel call alone (bit 0x1)
        // passes through without touching any view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mTitleView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int rootId, android.view.View root) {
        // Read into a local once, so the null check and the task access use the same object.
        final app.settings2.CacheSettingsFragment model = mModel;

        // When no model has been set, a click does nothing.
        if (model != null) {
            // The task is stored on the model, so the in-progress check holds across clicks. For
            // example, a first click stores a new task, and a second click while that task is
            // RUNNING does nothing. Once the task reaches FINISHED, the next click replaces it
            // with a new one.
            AsyncTask clearCacheTask = model.clearCacheTask;
            // start a new clearing run only when none is pending or running
            if ((clearCacheTask == null) || (clearCacheTask.getStatus() == AsyncTask.Status.FINISHED)) {
                (model.clearCacheTask = new ClearCacheTask()).execute(new Void[0]);
            }
        }
    }
}
