/*
 * Base for ad rows in a RecyclerView. It keeps the item binding and a Visibility query that
 * subclasses check each time they bind.
 */
package ui.holder;

import androidx.databinding.ViewDataBinding;

import app.model3.Identifiable;

public abstract class AdHolder2<T extends Identifiable> extends BaseHolder<T> {

    public final ViewDataBinding binding;
    public final Visibility visibility;

    public AdHolder2(ViewDataBinding vdb, Visibility visibility) {
        super(vdb);
        this.binding = vdb;
        this.visibility = visibility;
    }

    /**
     * The ad type code selects the holder. 30111 gives InterstitialHolder and 30200 gives
     * AppWallHolder. 30204 and 30205 both give BannerAdHolder, with i2 as its variant. Any other
     * code returns null, so callers must handle that case.
     */
    public static <T extends Identifiable> AdHolder2<T> create(int i, ViewDataBinding vdb, Visibility visibility, int i2) {
        if (i == 30111) {
            return new InterstitialHolder<>(vdb, visibility);
        } else if (i == 30200) {
            return new AppWallHolder<>(vdb, visibility);
        } else if (i == 30204 || i == 30205) {
            return new BannerAdHolder<>(vdb, visibility, i2);
        } else {
            return null;
        }
    }

    public interface Visibility {
        boolean isVisible();
    }
}
