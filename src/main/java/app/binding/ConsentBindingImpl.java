/*
 * Concrete binding for the dialog that records which of its five variables changed in a bit set
 * and, when the data-binding framework runs executeBindings, updates only the views those changes
 * affect. Each setter stores its value, sets its dirty bit, notifies its property id and requests
 * a rebind. The one observable variable is also registered for change callbacks, so its own
 * updates set the same bit through onFieldChange. executeBindings takes and clears the bits under
 * the object's lock, then refreshes visibility, text and the image group by group.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import adapters.TextBindingAdapter;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import view.media.ImageLoader;

public class ConsentBindingImpl extends ConsentBinding {

    /**
     * Maps layout view ids to slots in the bindings array for views that carry no binding
     * expression; here it fills slots 6 and 7, which the constructor casts to the two buttons.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit set of pending changes: 0x1 observable, 0x2 model, 0x4 title, 0x8 loading, 0x10
     * subtitle, 0x20 everything. It starts as all ones, and the constructor then replaces it
     * through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextViewL11n mSubtitleView;

    static {
        sViewsWithIds.put(2131361810, 6);
        sViewsWithIds.put(2131361998, 7);
    }

    // region constructors
    public ConsentBindingImpl(@NonNull DataBindingComponent binding, @NonNull View view) {
        // Has the framework collect the layout's 8 views into an array indexed by the layout's
        // tags and by sViewsWithIds, then hands that array to the private constructor.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 8, null, sViewsWithIds));
    }

    private ConsentBindingImpl(
            DataBindingComponent binding, View root, Object[] bindings) {
        // Slot 0 is the root layout and slot 3 is the subtitle view; the base class has no field
        // for the subtitle view, so this class keeps it itself.
        super(binding, root, 1, (MaterialButtonL11n) bindings[6],
                (MaterialButtonL11n) bindings[7],
                (AppCompatCheckBox) bindings[2],
                (TextViewL11n) bindings[5],
                (ImageView) bindings[1],
                (TextViewL11n) bindings[4]);
        // Clears the tags that marked these views for mapping, now that they have been collected.
        checkBox.setTag(null);
        titleView.setTag(null);
        imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mSubtitleView = (TextViewL11n) bindings[3];
        mSubtitleView.setTag(null);
        descriptionView.setTag(null);
        // Stores this binding on the root view under the library's dataBinding id, so the
        // framework can find the binding from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks every group dirty, so the first executeBindings fills all the views.
        invalidateAll();
    }
    // endregion

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 matches every mask in executeBindings, so it already
            // covers any bits set earlier.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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

    /**
     * Routes a variable id to its setter and returns false for any id this layout does not
     * declare. Each id here is the same one its setter passes to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (71 == variableId) {
            setModel((ImageOptions) variable);
        } else if (48 == variableId) {
            setTitle((String) variable);
        } else if (40 == variableId) {
            // The value for this id is unboxed to boolean, so it must be a non-null Boolean.
            setLoading((Boolean) variable);
        } else if (133 == variableId) {
            setSubtitle((String) variable);
        } else if (72 == variableId) {
            setObservable((ObservableField<Object>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // region setters
    @Override
    public void setLoading(boolean loading) {
        // The field is written before the bit is set, so the rebind requested below reads the new
        // value.
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public void setModel(@Nullable ImageOptions model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public void setObservable(@Nullable ObservableField<Object> observable) {
        // Registers the observable under local field id 0, replacing any earlier registration, so
        // its own changes arrive in onFieldChange with that id. The constructor told the base
        // class there is exactly one such field.
        updateRegistration(0, observable);
        this.mObservable = observable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(133);
        requestRebind();
    }
    // endregion

    // region bindings
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the observable, is registered; every other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeObservable((ObservableField<Object>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObservable(ObservableField<Object> observable, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework a rebind is needed. A change reported for a
            // specific field id returns false and leaves the views as they are.
            return true;
        }
        return false;
    }

    /**
     * Runs on the framework's rebind pass. Each group is guarded by its own bit together with
     * 0x20. For example, after only setTitle the flags are 0x4, so only the title text and
     * visibility are touched; after invalidateAll the flags are 0x20, so every group runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int subtitleViewVisibility = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets its bit again and gets a later pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals, so one pass works from a single set of values even if a
        // setter runs meanwhile.
        ImageOptions model = mModel;
        String title = mTitle;
        int titleViewVisibility = 0;
        ObservableField<Object> observable = mObservable;
        boolean loading = mLoading;
        String subtitle = mSubtitle;
        int checkBoxVisibility = 0;
        Object observableGet = null;

        // The observable's value is read only when the observable, the model or everything
        // changed. With a null observable the image loader receives null.
        if ((dirtyFlags & 0x23L) != 0) {
            if (observable != null) {
                observableGet = observable.get();
            }
        }
        // region titlevisibility
        if ((dirtyFlags & 0x24L) != 0) {
            boolean titleNotNull = title != null;
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= titleNotNull ? 0x200L : 0x100L;
            }
            // A null title hides the title view; any non-null title shows it.
            titleViewVisibility = titleNotNull ? View.VISIBLE : View.GONE;
        }
        // endregion

        // region checkboxvisibility
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= loading ? 0x80L : 0x40L;
            }
            // The check box is shown only while loading is true.
            checkBoxVisibility = loading ? View.VISIBLE : View.GONE;
        }
        // endregion

        // region subtitleviewvisibility
        if ((dirtyFlags & 0x30L) != 0) {
            boolean subtitleNotNull = subtitle != null;
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= subtitleNotNull ? 0x800L : 0x400L;
            }
            // A null subtitle hides descriptionView, the view that shows the subtitle text below.
            subtitleViewVisibility = subtitleNotNull ? View.VISIBLE : View.GONE;
        }
        // endregion

        if ((dirtyFlags & 0x28L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
            this.mSubtitleView.setVisibility(checkBoxVisibility);
        }
        if ((0x24L & dirtyFlags) != 0) {
            TextBindingAdapter.setText(titleView, title);
            this.titleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Loads the picture from the observable's current value together with the model's
            // options. It runs when either of the two changed, since both feed the same call.
            ImageLoader.load(imageView, observableGet, model, false);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextBindingAdapter.setText(descriptionView, subtitle);
            this.descriptionView.setVisibility(subtitleViewVisibility);
        }
    }
    // endregion


}
