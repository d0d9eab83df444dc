/*
 * Abstract binding base exposing one text view and two bindable values: a TrickStatsFragment used
 * as presenter and a LiveData of MoreInfo. A concrete subclass implements both setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.billing.model.MoreInfo;
import app.trick.stats.TrickStatsFragment;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class LiveDataBinding extends ViewDataBinding {
     public static final int DEFAULT_FLAG = 0;
     /** The same constant, under the name the trick-stats screen reads. */
     public static final int BINDING_CONSTANT = DEFAULT_FLAG;

    @Bindable
    public TrickStatsFragment presenter;
    /**
     * Holds the LiveData itself, not its current value; reading the value is left to the subclass.
     */
    @Bindable
    public LiveData<MoreInfo> liveData;
    @NonNull
    public final TextViewL11n textView;

    public LiveDataBinding(Object bindingComponent, View root, int localFieldCount,
                              TextViewL11n textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setPresenter(@Nullable TrickStatsFragment presenter);
    public abstract void setLiveData(@Nullable LiveData<MoreInfo> liveData);
}
