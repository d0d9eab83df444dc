/*
 * Abstract binding for a screen with delete and save buttons, a RecyclerView and an empty-state
 * text, all kept as final fields. It also holds a Trick value, null until assigned, whose setter
 * subclasses implement.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Trick;

public abstract class SyleVanBinding extends ViewDataBinding {
    public static final int CLOSE_ICON = 0;
    public Trick mTrick;
    public final MaterialButtonL11n mDeleteButton;
    public final MaterialButtonL11n mSaveButton;
    public final RecyclerView mRecycler;
    public final TextViewL11n mEmptyText;

    public SyleVanBinding(Object obj, View view, int i, MaterialButtonL11n materialButtonL11n, MaterialButtonL11n materialButtonL11n5,
            RecyclerView recyclerView, TextViewL11n textViewL11n) {
        super(obj, view, i);
        mDeleteButton = materialButtonL11n;
        mSaveButton = materialButtonL11n5;
        mRecycler = recyclerView;
        mEmptyText = textViewL11n;
    }

    public abstract void setTrick(Trick trick);
}
