/*
 * Abstract binding base for a detail layout with a header, tabs and a ViewPager. It holds three
 * data variables: a LiveData of Trick, an ImageOptions and a TrickDetailFragment. The constructor
 * keeps ten of the sixteen views it receives, including the binding of an included toolbar layout,
 * and drops appBubble, actionView, backView, ratingView, rating1View and ctaView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Trick;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import app.billing.model.ImageOptions;
import app.trick.TrickDetailFragment;

public abstract class TrickDetailBinding extends ViewDataBinding {

    public static final int NONE;
    /**
     * trick, gameModel and userModel are not final and stay null until assigned. trick is a
     * LiveData, so its value can change without the field being reassigned.
     */
    public LiveData<Trick> trick;
    public ImageOptions gameModel;
    public TrickDetailFragment userModel;
    @NonNull
    public final TextViewL11n titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextViewL11n subtitleView;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextViewL11n infoView;
    /**
     * This is the binding object of an included layout, not a view, so its own views are reached
     * through it.
     */
    @NonNull
    public final TitleIconBinding toolbarState;
    @NonNull
    public final TextViewL11n labelView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    static {
        NONE = 0;
    }

    /**
     * Only the ten views with matching fields are stored; the other six arguments are discarded.
     */
    public TrickDetailBinding(Object bindingComponent, View root, int localFieldCount,
                              AppBarLayout appBubble, TextViewL11n titleView, ConstraintLayout actionView,
                              ImageView backView, ImageView imageView, TextViewL11n subtitleView,
                              ConstraintLayout content, ImageView ratingView, ImageView rating1View,
                              TextViewL11n infoView, TitleIconBinding toolbarState, TextViewL11n labelView,
                              ConstraintLayout bottomLayout, ImageView ctaView,
                              TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.content = content;
        this.infoView = infoView;
        this.toolbarState = toolbarState;
        this.labelView = labelView;
        this.bottomLayout = bottomLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The setter names do not match the field names. setGame takes the ImageOptions type of
     * gameModel, and setUser takes the TrickDetailFragment type of userModel.
     */
    public abstract void setGame(@Nullable ImageOptions GameModel);
    public abstract void setUser(@Nullable TrickDetailFragment UserModel);
    public abstract void setTrick(@Nullable LiveData<Trick> RoomLiveData);
}
