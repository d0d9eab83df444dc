/*
 * Abstract binding base for a user detail layout. It holds a User and two ImageOptions variables.
 * It keeps final references to the avatar, background, rank icon, name, list, email, score and
 * trick-count views, plus the menu icon under two names. Concrete subclasses provide the three
 * abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.User;
import app.billing.model.ImageOptions;

public abstract class UserDetailBinding extends ViewDataBinding {

    public static final int NONE;
    /**
     * All three variable fields are not final and stay null until assigned. gameModel and
     * userModel share the same type, so only the name tells them apart.
     */
    public User user;
    public ImageOptions gameModel;
    public ImageOptions userModel;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ImageView rankIconView;
    @NonNull
    public final TextViewL11n nameView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextViewL11n emailView;
    @NonNull
    public final TextViewL11n scoreView;
    @NonNull
    public final TextViewL11n trickCountView;
    /** The menu icon (detailTitleView): its click opens the user's popup menu, anchored on it. */
    @NonNull
    public final ImageView menuButton;
    /** The same menu icon, under the name the detail screen sets its click listener by. */
    @NonNull
    public final ImageView actionButton;

    static {
        NONE = 0;
    }

    /**
     * cardView, phoneView and errorView are accepted but not stored; titleView is the menu icon
     * (menuButton, actionButton).
     */
    public UserDetailBinding(Object bindingComponent, View root, int localFieldCount,
                             ImageView avatarView, View backgroundView, ImageView titleView,
                             ImageView rankIconView, TextViewL11n nameView,
                             RecyclerView recyclerView, TextViewL11n emailView,
                             TextViewL11n cardView, TextViewL11n phoneView,
                             TextViewL11n errorView, TextViewL11n scoreView,
                             TextViewL11n trickCountView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.backgroundView = backgroundView;
        this.rankIconView = rankIconView;
        this.nameView = nameView;
        this.recyclerView = recyclerView;
        this.emailView = emailView;
        this.scoreView = scoreView;
        this.trickCountView = trickCountView;
        // Both fields refer to the same ImageView. A View holds one click listener, so a listener
        // set through either field replaces one set through the other.
        this.menuButton = titleView;
        this.actionButton = titleView;
    }

    /**
     * setGame and setUserGame take the same type, so passing a value to the wrong one compiles
     * without complaint.
     */
    public abstract void setGame(@Nullable ImageOptions GameModel);
    public abstract void setUserGame(@Nullable ImageOptions UserGameModel);
    public abstract void setUser(@Nullable User UserModel);
}
