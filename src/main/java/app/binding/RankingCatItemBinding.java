/*
 * Binds a ranking category row: two text views and an image view inside a FrameLayout are filled
 * from a RankingCat, with ImageOptions passed along to the image load. In mDirtyFlags, bit 1 is
 * ranking, bit 2 is item and bit 4 is full invalidation. executeBindings clears the bits and
 * redraws only the affected views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.billing.model.ImageOptions;

import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.RankingCat;
import com.zenlavio.console.parent.RankingCatImageView;

import view.media.ImageLoader;

public class RankingCatItemBinding extends RankingCatBinding {

    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    public RankingCatItemBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 the root, 1 the image, 2 count, 3 name, matching the constructor's casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private RankingCatItemBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, 0, (TextViewL11n) mapBindings[3], (TextViewL11n) mapBindings[2],
                (RankingCatImageView) mapBindings[1]);
        mDirtyFlags = -1L;
        name.setTag(null);
        count.setTag(null);
        image.setTag(null);
        mboundView0 = (FrameLayout) mapBindings[0];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean dataSet = true;
        // Returns true for the two accepted ids and false for any other, so the caller knows
        // whether this layout took the variable.
        if (116 == variableId) {
            setRanking((RankingCat) variable);
        } else if (154 == variableId) {
            setItem((ImageOptions) variable);
        } else {
            dataSet = false;
        }
        return dataSet;
    }

    @Override
    public void setRanking(RankingCat Ranking) {
        this.ranking = Ranking;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }

    @Override
    public void setItem(ImageOptions Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(154);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String rankingCatName = null;
        String RankingImage = null;
        String nameName = null;
        RankingCat mRanking = this.ranking;
        ImageOptions mItem = this.item;
        // Mask 7 covers every bit, so the image reloads on any change; mask 5 leaves out the item
        // bit, so changing only the options reloads the image without resetting the texts.
        long j = 7L & dirtyFlags;
        if (j != 0L) {
            if (mRanking != null) {
                RankingImage = mRanking.getThumbnailUrl();
            }
            if ((5L & dirtyFlags) != 0L) {
                if (mRanking != null) {
                    // The name view shows the category name and the count view shows
                    // getContentName(); with ranking null both are set to null.
                    nameName = mRanking.getContentName();
                    rankingCatName = mRanking.getCatName();
                }
            }
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextBindingAdapter.setText(this.name, rankingCatName);
            TextBindingAdapter.setText(this.count, nameName);
        }
        if (j != 0L) {
            // A null ranking passes a null thumbnail URL, so the loader runs with no image source.
            ImageLoader.load(this.image, RankingImage, mItem, false);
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
        // No observable fields are registered, so no field change is reported.
        return false;
    }
}
