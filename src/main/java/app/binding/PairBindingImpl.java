/*
 * Data binding for a row of an avatar image and two texts. The setters store a model, set its
 * dirty bit and ask for a rebind, and executeBindings later pushes both models into the views. The
 * title and subtitle show secondaryModel's user name and date text, and the image loads
 * secondaryModel's avatar URL with primaryModel's options.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.billing.model.ImageOptions;
import app.billing.model.UserProfile;
import com.zenlavio.console.customView.TextViewL11n;
import view.media.ImageLoader;

/**
 * The binding of trick_layout_text: a profile's avatar, name and date text in one row, the avatar
 * loaded with the primary model's options. Dirty bits: 1 = secondaryModel, 2 = primaryModel,
 * 4 = full rebind.
 */
public class PairBindingImpl extends PairBinding {
    /**
     * -1 sets every bit, so the first pass binds all views.
     */
    public long dirtyFlags = -1;

    public PairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root at index 0, then image, title and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private PairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextViewL11n) bindings[2], (TextViewL11n) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (95 == variableId) {
            setSecondaryModel((UserProfile) variable);
        } else if (9 == variableId) {
            setPrimaryModel((ImageOptions) variable);
        } else {
            // Any other variable id returns false, telling the caller this layout has no such
            // variable.
            return false;
        }
        return true;
    }

    @Override
    public void setPrimaryModel(@Nullable ImageOptions primaryModel) {
        this.primaryModel = primaryModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setSecondaryModel(@Nullable UserProfile secondaryModel) {
        this.secondaryModel = secondaryModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(95);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // sets its bit again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserProfile secondaryModel = this.secondaryModel;
        // 5 is secondaryModel's bit 1 plus full rebind 4, so setting only primaryModel (flags 2)
        // leaves the texts alone.
        if ((dirtyFlags & 5) != 0) {
            TextBindingAdapter.setText(this.title, secondaryModel != null ? secondaryModel.getUserName() : null);
            TextBindingAdapter.setText(this.subtitle, secondaryModel != null ? secondaryModel.getDateText() : null);
        }
        // The image depends on both models, so any bit reloads it; for flags 2, 2 & 7 is nonzero.
        if ((dirtyFlags & 7) != 0) {
            ImageLoader.load(this.image, secondaryModel != null ? secondaryModel.getAvatarUrl() : null, this.primaryModel, false);
        }
    }
}
