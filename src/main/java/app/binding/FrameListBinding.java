/*
 * Abstract binding base for a ranking frame layout, holding the container and frame views and the
 * RankingFragment variable that a concrete subclass sets through setData.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ranking2.RankingFragment;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class FrameListBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    // -------------------------------------------------------------------------
    // Inflated views referenced in the layout
    // -------------------------------------------------------------------------
    public final FrameLayout container;
    public final FrameLayout frame;

    // -------------------------------------------------------------------------
    // Variable injected by data binding
    // -------------------------------------------------------------------------
    public RankingFragment data;

    // -------------------------------------------------------------------------
    // Constructor required by generated subclass
    // -------------------------------------------------------------------------
    public FrameListBinding(Object bindingComponent, View root, int localFieldCount,
                               FrameLayout container,
                               ImageView firstImg, ImageView secondImg, ImageView thirdImg, ImageView otherRank,
                               TextViewL11n title, TextViewL11n subtitle,
                               FrameLayout frame) {
        // The base class records the root view and how many observable fields the subclass will
        // watch; the views are then stored for direct access.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.frame = frame;
    }

    /**
     * This class never writes data itself, so the field changes only through the subclass's
     * implementation of this setter or a direct write.
     */
    public abstract void setData(RankingFragment RankingFragment);

}
