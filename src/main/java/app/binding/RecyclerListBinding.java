package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fensanex.FensaNexHelpFragment;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

/**
 * Base binding for one button and three lists, with a FensaNexHelpFragment as its variable in
 * mItems.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

    // region variables
    public @Nullable
    FensaNexHelpFragment mItems;
    // endregion

    // region abstracts
    public abstract void setItems(@Nullable FensaNexHelpFragment items);
    // endregion

    // region items
    public final MaterialButtonL11n positiveButton;
    public final RecyclerView firstRecycler;
    public final RecyclerView secondRecycler;
    public final RecyclerView thirdRecycler;
    /** The three recyclers under the names the help screen fills them by: rules, guides, benefits. */
    public final RecyclerView rulesList;
    public final RecyclerView guidesList;
    public final RecyclerView benefitsList;
    // endregion

    // region constructor
    public RecyclerListBinding(Object bindingComponent, View root, int localFieldCount,
                                    MaterialButtonL11n positiveButton,
                                    TextViewL11n titleView,
                                    TextViewL11n messageView, TextViewL11n nonView,
                                    RecyclerView firstRecycler,
                                  RecyclerView secondRecycler, RecyclerView thirdRecycler) {
        // The title, message and nonView text views are accepted but not kept. Only the button and
        // the three recyclers are fields.
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.thirdRecycler = thirdRecycler;
        this.rulesList = firstRecycler;
        this.guidesList = secondRecycler;
        this.benefitsList = thirdRecycler;
    }
    // endregion

    // region no id
    public static final int NO_ID = 0;
    // endregion


    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RecyclerListBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.trick_judgment_info_layout, parent, attachToParent, null);
    }
}
