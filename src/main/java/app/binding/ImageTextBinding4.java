/*
 * Binds a layout holding a root container, an image and a title to an ad model and image options.
 * Setters mark bits in mDirtyFlags (2 options, 4 model, 8 everything), and executeBindings reads
 * and clears them, then loads the image and sets visibility and title only for the groups that
 * changed. The whole row is hidden when no model is set, and the title view is hidden when the
 * title is empty.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.billing.model.ImageOptions;
import app.ads.AdDetails;

import com.zenlavio.console.customView.TextViewL11n;

import view.media.ImageLoader;

public class ImageTextBinding4 extends ImageBaseBinding {

    private final ConstraintLayout mboundView0;
    private final TextViewL11n mboundView2;
    private long mDirtyFlags;

    public ImageTextBinding4(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 the root, 1 the image passed to the base class, 2 the title text; no
        // views are found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ImageTextBinding4(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Zero observable fields, which is why onFieldChange never has anything to report.
        super(bindingComponent, view, 0, (ImageView) mapBindings[1]);
        mDirtyFlags = -1L;
        imageView.setTag(null);
        mboundView0 = (ConstraintLayout) mapBindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextViewL11n) mapBindings[2];
        mboundView2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean dataSet = true;
        if (96 == variableId) {
            // checked is stored without marking a dirty bit or requesting a rebind.
            checked = (Boolean) variable;
        } else if (57 == variableId) {
            setState((ImageOptions) variable);
        } else if (4 == variableId) {
            // The model is set inline rather than through a setter, but it follows the same steps:
            // store, mark bit 4, notify, rebind.
            model = (AdDetails) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            dataSet = false;
        }
        return dataSet;
    }

    @Override
    public void setState(ImageOptions State) {
        this.state = State;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String modelTitle = null;
        int mboundView0VISIBLEMboundView0GONE = 0;
        ImageOptions mState = this.state;
        AdDetails mModel = this.model;
        int modelIVISIBLEIGONE;
        Object modelImage = null;
        boolean titleIsEmpty;
        int mboundView2VISIBLEMboundView2GONE = 0;
        // Mask 14 covers options, model and full invalidation; the inner mask 12 drops the options
        // bit, so an options-only change reloads the image but leaves visibility and title
        // untouched.
        long j = 14L & dirtyFlags;
        if (j != 0L) {
            long jj = 12L & dirtyFlags;
            if (jj != 0L) {
                modelIVISIBLEIGONE = mModel != null ? 1 : 0;
                if (jj != 0L) {
                    dirtyFlags |= modelIVISIBLEIGONE != 0 ? 32L : 16L;
                }
                if (mModel != null) {
                    modelTitle = mModel.getTitle();
                }
                // No model means the root is GONE; with a model the root is VISIBLE (0).
                mboundView0VISIBLEMboundView0GONE = modelIVISIBLEIGONE != 0 ? 0 : View.GONE;
                titleIsEmpty = TextUtils.isEmpty(modelTitle);
                if ((dirtyFlags & 12L) != 0L) {
                    dirtyFlags |= !titleIsEmpty ? 128L : 64L;
                }
                // An empty or null title hides the text view with 8, the value of View.GONE. A
                // model whose title is "" shows the root but hides the text view; with no model
                // both are hidden.
                mboundView2VISIBLEMboundView2GONE = titleIsEmpty ? 8 : 0;
            }
            if (mModel != null) {
                modelImage = mModel.getImage();
            }
        }
        if ((dirtyFlags & 14L) != 0L) {
            // With no model, a null image is passed, so the loader still runs with the current
            // options.
            ImageLoader.load(this.imageView, modelImage, mState, true);
        }
        if ((dirtyFlags & 12L) != 0L) {
            this.mboundView0.setVisibility(mboundView0VISIBLEMboundView0GONE);
            TextBindingAdapter.setText(this.mboundView2, modelTitle);
            this.mboundView2.setVisibility(mboundView2VISIBLEMboundView2GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change is ever claimed.
        return false;
    }

}
