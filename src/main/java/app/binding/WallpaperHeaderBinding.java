/*
 * Binds a header row to a LiveData of MoreInfo and a TrickStatsFragment presenter. The LiveData
 * decides whether the more icon shows and what count text appears, and tapping the icon requests a
 * VIP feature through the presenter. setLiveData registers the LiveData as local field 0, so value
 * changes return through onFieldChange as bit 0x1. setPresenter sets 0x2 and invalidateAll sets
 * 0x4. executeBindings reads the current value, formats the count into a string resource and sets
 * both views' visibility, while the click callback reads the presenter only when a click happens.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import app.billing.model.MoreInfo;
import app.trick.stats.TrickStatsCallbacks;
import app.trick.stats.TrickStatsFragment;

import com.zenlavio.console.customView.TextViewL11n;

import adapters.TextBindingAdapter;

import ui.click.ItemClickListener;

import pritemex.PriteMexHelper;

import android.content.res.Resources;

public class WallpaperHeaderBinding extends LiveDataBinding
    implements ItemClickListener.Callback {
  public final View.OnClickListener mboundView0ViewMCallback2;
  @NonNull
  public final ImageView moreIcon;

  public WallpaperHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the ConstraintLayout root at 0, the text view at 1 and the more icon at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private WallpaperHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextViewL11n) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.moreIcon = (ImageView) bindings[2];
    this.moreIcon.setTag(null);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Built once with source id 1 and attached on the full pass (bit 0x4). The same listener
    // serves whatever presenter is stored when a click arrives.
    this.mboundView0ViewMCallback2 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 168 takes the LiveData and id 111 the presenter, and any other id returns false. Both
    // casts are unchecked against the declared types.
    switch (variableId) {
        case 168:
            setLiveData((LiveData<MoreInfo>) variable);
            break;
        case 111:
            setPresenter((TrickStatsFragment) variable);
            break;
        default:
            variableSet = false;
    }
        return variableSet;
  }

      @Override
      public void setPresenter(TrickStatsFragment presenter) {
            this.presenter = presenter;
          synchronized(this) {
            // Bit 0x2 falls in neither mask executeBindings tests (0x5, 0x4), so a new presenter
            // changes no view. onItemClick picks it up by reading the field.
            mDirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(111);
          requestRebind();
      }
      @Override
      public void setLiveData(@Nullable LiveData<MoreInfo> LiveData) {
            // The LiveData is registered as local field 0 before it is stored, so its later value
            // changes call onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, LiveData);
            this.liveData = LiveData;
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(168);
          requestRebind();
      }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    TrickStatsFragment presenter = this.presenter;
    boolean presenterJavaLangObjectNull = false;


    presenterJavaLangObjectNull = (presenter) != (null);
    // A click with no presenter stored does nothing.
    if (presenterJavaLangObjectNull) {


      PriteMexHelper.requestVipFeature(presenter.requireContext(), presenter.vipFeature, null, new TrickStatsCallbacks(presenter, 2), null);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLiveData((LiveData<MoreInfo>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLiveData(LiveData<MoreInfo> object, int fieldId) {
    // fieldId 0 sets the same bit as replacing the LiveData, because executeBindings reads the
    // value fresh from the LiveData either way.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveData<MoreInfo> liveData = this.liveData;
    MoreInfo moreInfo = null;
    String countTextViewGetResourcesGetStringTo = null;
    int visible = 0;
    int countTextViewVisibleTextViewGone;
        if ((dirtyFlags & 0x5L) != 0) {



                // A null LiveData, or a null value, is treated as having no more items: the icon
                // is GONE and the count is 0.
                if (liveData != null) {
                    moreInfo = liveData.getValue();
                }


                boolean moreInfoHasMore;
                int moreInfoMoreCount;
                if (moreInfo != null) {
                    moreInfoHasMore = moreInfo.hasMore();
                    moreInfoMoreCount = moreInfo.getMoreCount();
                } else {
                    moreInfoHasMore = false;
                    moreInfoMoreCount = 0;
                }


                if ((dirtyFlags & 0x5L) != 0) {
                        if(moreInfoHasMore) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }


                visible = ((moreInfoHasMore) ? (View.VISIBLE) : (View.GONE));
                Resources resources = this.textView.getResources();
                // Example: a more count of 3 formats the string with 3, and because 3 > 0 the text
                // view becomes VISIBLE. A count of 0 still formats a string but hides the text
                // view with GONE.
                countTextViewGetResourcesGetStringTo = resources.getString(2131820607, Integer.valueOf(moreInfoMoreCount));
                boolean countGreaterThanZero = (moreInfoMoreCount > 0);
            if((dirtyFlags & 0x5L) != 0) {
                if(countGreaterThanZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                countTextViewVisibleTextViewGone = ((countGreaterThanZero) ? (View.VISIBLE) : (View.GONE));
        } else {
                countTextViewVisibleTextViewGone = 0;
        }
        // Only the full pass attaches the listener, since it is the same object for the binding's
        // whole life.
        if ((dirtyFlags & 0x4L) != 0) {
            this.moreIcon.setOnClickListener(mboundView0ViewMCallback2);
        }
        // Icon visibility, count text and text visibility share mask 0x5, so a LiveData change
        // updates all three views together.
        if ((dirtyFlags & 0x5L) != 0) {
            this.moreIcon.setVisibility(visible);
            TextBindingAdapter.setText(this.textView, countTextViewGetResourcesGetStringTo);
            this.textView.setVisibility(countTextViewVisibleTextViewGone);
        }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
