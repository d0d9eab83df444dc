/*
 * Abstract binding for a game detail layout. It keeps an image view and eight text views and
 * declares setters for a game and an ImageOptions user, whose values sit in the public game and
 * user fields for the subclass to use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;

import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Game;

public abstract class GameDetailBinding extends ViewDataBinding {

    // region Members
    public Game game;
    public final ImageView imageView;
    public final TextViewL11n textView;
    public final TextViewL11n textView2;
    public final TextViewL11n textView3;
    public final TextViewL11n textView4;
    public final TextViewL11n textView5;
    public final TextViewL11n textView6;
    public final TextViewL11n textView7;
    public final TextViewL11n textView8;
    public ImageOptions user;
    // endregion


    // region <init>
    public GameDetailBinding(final Object o, final View view, final int n, final TextViewL11n textView, final ImageView imageView, final TextViewL11n textView2, final TextViewL11n textView3, final TextViewL11n textView4, final ConstraintLayout constraintLayout, final TextViewL11n textView5, final TextViewL11n textView6, final TextViewL11n textView7, final TextViewL11n textView8) {
        // The first argument and n go to ViewDataBinding as the binding component and the count of
        // observed local fields.
        super(o, view, n);
        this.textView = textView;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }
    // endregion


    // region Methods
    public abstract void setGame(final Game game);

    public abstract void setUser(final ImageOptions user);
    // endregion

}
