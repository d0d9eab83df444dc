/*
 * Abstract binding for a wallpaper page that holds its twelve views as final fields and the page's
 * variables as public fields. Each variable has an abstract setter left to concrete subclasses.
 * setFavorite forwards to setLoading, so both names set the same ObservableBoolean.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;

import com.zenlavio.console.customView.RotateLoading;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Wallpaper;
import com.zenlavio.console.page.wallpaper.WallpaperPage;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class WallpaperPageBinding extends ViewDataBinding {

    /**
     * Named root but distinct from the View passed to ViewDataBinding: the constructor stores its
     * root1 parameter here.
     */
    public final ConstraintLayout root;
    public final ImageView badge;
    public final ImageView thumbnail;
    public final LinearLayout footer;
    public final LinearLayout header;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final RotateLoading loadingView;
    public final SubsamplingScaleImageView imageView;
    public final TextViewL11n nameView;
    public final TextViewL11n priceView;
    public final TextViewL11n titleView;

    /**
     * Plain public fields with no change tracking in this class.
     */
    public Wallpaper wallpaper;
    public int status;
    public ObservableValue<AnimationSet> setItem;
    public ObservableValue<AnimationSet> previewItem;
    public ObservableBoolean loading;
    public WallpaperPage page;

    /**
     * The parameter order differs from the field order. A caller must pass views in the order of
     * this signature: layout, header, title, image, loading view, footer, thumbnail, name, left
     * and right panels, badge, price.
     */
    public WallpaperPageBinding(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout root1, LinearLayout header, TextViewL11n titleView,
                                SubsamplingScaleImageView imageView, RotateLoading loadingView,
                                LinearLayout footer, ImageView thumbnail, TextViewL11n nameView,
                                LinearLayout leftPanel, LinearLayout rightPanel, ImageView badge, TextViewL11n priceView) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.header = header;
        this.titleView = titleView;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.footer = footer;
        this.thumbnail = thumbnail;
        this.nameView = nameView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.badge = badge;
        this.priceView = priceView;
    }

    public abstract void setWallpaper(Wallpaper wallpaper);

    public abstract void setStatus(int status);

    public abstract void setSetItem(ObservableValue<AnimationSet> setItem);

    public abstract void setPreviewItem(ObservableValue<AnimationSet> previewItem);

    public abstract void setPosition(int position);

    public abstract void setLoading(ObservableBoolean loading);

    /** The page's one ObservableBoolean variable, under the name the wallpaper callback sets it by. */
    public void setFavorite(ObservableBoolean loading) {
        // Any ObservableBoolean given here goes straight to the abstract setLoading, so subclasses
        // handle both names in one place.
        setLoading(loading);
    }

    public abstract void setPage(WallpaperPage page);
}
