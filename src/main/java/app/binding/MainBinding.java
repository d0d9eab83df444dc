/*
 * Abstract data-binding base for a screen with an app bar, an avatar and title, two RecyclerViews,
 * a progress bar, retry and action buttons and several cards. It declares ten abstract setters for
 * the bound strings, the loading ObservableBoolean, a LiveData of Integer, an ImageOptions and a
 * FensaNexFragment, which a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.model.ImageOptions;
import app.judgment.FensaNexFragment;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.appbar.AppBarLayout;

public abstract class MainBinding extends ViewDataBinding {
    public static final int sViewsWithIds;
    public final MaterialButtonL11n actionButton;
    public final ImageView avatar;
    public final ImageView cardImage;
    public final MaterialButtonL11n retryButton;
    public final CoordinatorLayout coordinator;
    public final TextViewL11n message;
    public final TextViewL11n titleView;
    public final CardView card;
    public final RecyclerView secondList;
    public final TextViewL11n footerText;
    public final RecyclerView list;
    public final ProgressBar progressBar;
    public final TextViewL11n emptyText;
    /**
     * These are the bound variables. setCount and setMessage have no field of their own here, and
     * setModel takes the same FensaNexFragment type as profile.
     */
    public LiveData<Integer> data;
    public FensaNexFragment profile;
    public ObservableBoolean loading;
    public String title;
    public String subtitle;
    public String label;
    public String hint;
    public ImageOptions item;

    public abstract void setData(LiveData<Integer> LiveData);

    public abstract void setCount(int count);

    public abstract void setHint(String str);

    public abstract void setItem(ImageOptions ImageOptions);

    public abstract void setLabel(String str);

    public abstract void setLoading(ObservableBoolean ObservableBoolean);

    public abstract void setMessage(String str);

    public abstract void setModel(FensaNexFragment FensaNexFragment);

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    static {
        sViewsWithIds = 0;
    }

    /**
     * Of the nineteen views passed, thirteen get fields. card and cardImage come from actionCard
     * and actionImage, not from card2 and cardImage2, and appbar, subtitleView, cardAvatar, card2,
     * cardImage2 and footerCard are not stored.
     */
    public MainBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appbar, CoordinatorLayout coordinator2, MaterialButtonL11n actionButton2, ImageView avatar2, TextViewL11n titleView2, TextViewL11n subtitleView, ImageView cardAvatar, RecyclerView list2, CardView card2, ImageView cardImage2, TextViewL11n message2, ProgressBar progressBar2, MaterialButtonL11n retryButton2, TextViewL11n emptyText2, CardView actionCard, ImageView actionImage, RecyclerView secondList2, CardView footerCard, TextViewL11n footerText2) {
        super(bindingComponent, root, localFieldCount);
        this.coordinator = coordinator2;
        this.actionButton = actionButton2;
        this.avatar = avatar2;
        this.titleView = titleView2;
        this.list = list2;
        this.message = message2;
        this.progressBar = progressBar2;
        this.retryButton = retryButton2;
        this.emptyText = emptyText2;
        this.card = actionCard;
        this.cardImage = actionImage;
        this.secondList = secondList2;
        this.footerText = footerText2;
    }
}
