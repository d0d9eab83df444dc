/*
 * Abstract binding base for the trick screen layout. It holds typed references to sixteen views
 * plus the included title bar binding, and declares setters for seven variables that a concrete
 * subclass implements. A second set of public setters under other names forwards each call to the
 * matching abstract setter, so callers can use either name and the subclass sees a single path.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.model.AnimationSet;
import app.billing.model.ImageOptions;
import app.billing.model.ObservableValue;
import app.billing.model.StickerItem;
import app.main.TrickFragment;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.textfield.TextInputLayout;

public abstract class MainScreenBinding3 extends ViewDataBinding {
    public static final int NO_ID = 0;

    // View holders referenced by the XML (type-safe references to inflated views)
    public final LinearLayout container;
    public final View divider;
    public final EditTextL11n searchInput;
    public final TextViewL11n titleText;
    public final MaterialButtonL11n button;
    public final TextInputLayout inputLayout;
    public final ImageView iconImage;
    public final View topSeparator;
    public final View bottomSeparator;
    public final NestedScrollView scroll;
    public final RecyclerView recycler;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final MaterialButtonL11n actionButton;

    // Included layout binding
    public final TitleIconBinding titleBar;

    // Variables injected by the data-binding framework
    public ObservableValue<AnimationSet> animation;
    public TrickFragment handler;
    public ObservableField<StickerItem> stickers;
    public ImageOptions options;
    public boolean visible;
    public ObservableBoolean loading;
    public String query;

    public MainScreenBinding3(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout container,
            MaterialButtonL11n button,
            View divider,
            EditTextL11n searchInput,
            TextViewL11n titleText,
            TextInputLayout inputLayout,
            ConstraintLayout firstLayout,
            ConstraintLayout secondLayout,
            ImageView iconImage,
            View topSeparator,
            View bottomSeparator,
            NestedScrollView scroll,
            RecyclerView recycler,
            ImageView firstIcon,
            ImageView secondIcon,
            ImageView thirdIcon,
            TitleIconBinding titleBar,
            ImageView fourthIcon,
            MaterialButtonL11n actionButton
    ) {
        // The base class records the root and the number of observable fields the subclass tracks
        // before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.button = button;
        this.divider = divider;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.iconImage = iconImage;
        this.topSeparator = topSeparator;
        this.bottomSeparator = bottomSeparator;
        this.scroll = scroll;
        this.recycler = recycler;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.titleBar = titleBar;
        this.fourthIcon = fourthIcon;
        this.actionButton = actionButton;
    }

    /**
     * Each abstract setter here is the target of one alias further down, so a subclass's
     * implementation serves both names at once.
     */
    public abstract void setVisible(boolean visible);

    public abstract void setAnimation(ObservableValue<AnimationSet> animation);

    public abstract void setLoading(ObservableBoolean loading);

    public abstract void setHandler(TrickFragment handler);

    public abstract void setStickers(ObservableField<StickerItem> stickers);

    public abstract void setOptions(ImageOptions options);

    public abstract void setQuery(String query);

    // The trick screen sets the variables by these names; each is the one variable of its type.

    public void setFragment(TrickFragment handler) {
        // In order, setFragment, setItems, setLiked, setSelectedItem, setImageOptions,
        // setContentText and setHasDonate forward to setHandler, setAnimation, setLoading,
        // setStickers, setOptions, setQuery and setVisible; none of them stores anything itself.
        setHandler(handler);
    }

    public void setItems(ObservableValue<AnimationSet> animation) {
        setAnimation(animation);
    }

    /**
     * The flag passed as liked ends up in the loading variable, since no separate liked field
     * exists.
     */
    public void setLiked(ObservableBoolean loading) {
        setLoading(loading);
    }

    public void setSelectedItem(ObservableField<StickerItem> stickers) {
        setStickers(stickers);
    }

    public void setImageOptions(ImageOptions options) {
        setOptions(options);
    }

    public void setContentText(String query) {
        setQuery(query);
    }

    /**
     * The donate flag drives the visible variable through setVisible.
     */
    public void setHasDonate(boolean visible) {
        setVisible(visible);
    }

}
