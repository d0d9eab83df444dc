/*
 * Abstract binding base for a list with a header: it keeps the RecyclerView, the header label and
 * a spacer view, and declares setHeaderText for a concrete subclass to implement.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    // Referenced views
    public final RecyclerView list;
    public final TextViewL11n headerLabel;
    public final View spacer;

    // Binding variables
    public String headerText;

    public ListHeaderBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                RecyclerView list,
                                View spacer,
                                TextViewL11n headerLabel) {
        // The base class records the root and the observable field count before the three views
        // are stored.
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.spacer = spacer;
        this.headerLabel = headerLabel;
    }

    public abstract void setHeaderText(String value);
}
