/*
 * Declares the view holder for a game detail screen. It keeps final references to the screen's
 * action button, text views, dividers, cover image and three RecyclerViews. It also has fields for
 * a game, a GameInfoFragment and image options, whose abstract setters a subclass implements. The
 * constructor only assigns views by position; nothing in this class reads them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.model.ImageOptions;
import app.gameinfo.GameInfoFragment;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Game;

public abstract class GameDetailBinding4 extends ViewDataBinding {
    public final MaterialButtonL11n actionButton;
    public final TextViewL11n badgeView;
    public final View bottomDivider;
    public final View bottomSpacer;
    public final ImageView coverImage;
    public final TextViewL11n countView;
    public final TextViewL11n detailView;
    public final View divider;
    /**
     * Unlike the view fields these are not final, so they can change after construction.
     */
    public Game game;
    public GameInfoFragment header;
    public final TextViewL11n helperText;
    public final TextViewL11n hintView;
    public ImageOptions item;
    public final TextViewL11n infoView;
    public final TextViewL11n levelView;
    public final RecyclerView list;
    public final TextViewL11n noteView;
    public final TextViewL11n priceView;
    public final RecyclerView secondList;
    public final TextViewL11n statusView;
    public final View topSeparator;
    public final RecyclerView thirdList;
    public final TextViewL11n timeView;
    public final View separator;
    public final TextViewL11n rankView;
    public final TextViewL11n scoreView;
    public final TextViewL11n extraView;
    public final TextViewL11n summaryView;
    public final TextViewL11n footerText;
    public final TextViewL11n rewardView;
    public final TextViewL11n subtitleView;
    public final TextViewL11n tagView;
    public final TextViewL11n titleView;
    public final TextViewL11n footerView;

    /**
     * The subclass implementation decides how a new game reaches the views.
     */
    public abstract void setGame(Game game);

    public abstract void setHeader(GameInfoFragment gameInfoFragment);

    public abstract void setItem(ImageOptions imageOptions);

    // textViewL11n3 is accepted but not stored.
    public GameDetailBinding4(Object obj, View view, int i, MaterialButtonL11n materialButtonL11n, View view2, TextViewL11n textViewL11n, TextViewL11n textViewL11n2, RecyclerView recyclerView, TextViewL11n textViewL11n3, TextViewL11n textViewL11n4, TextViewL11n textViewL11n5, TextViewL11n textViewL11n6, View view3, TextViewL11n textViewL11n7, TextViewL11n textViewL11n8, TextViewL11n textViewL11n9, ImageView imageView, TextViewL11n textViewL11n10, TextViewL11n textViewL11n11, TextViewL11n textViewL11n12, TextViewL11n textViewL11n13, TextViewL11n textViewL11n14, TextViewL11n textViewL11n15, TextViewL11n textViewL11n16, TextViewL11n textViewL11n17, TextViewL11n textViewL11n18, TextViewL11n textViewL11n19, View view4, TextViewL11n textViewL11n20, RecyclerView recyclerView2, View view5, TextViewL11n textViewL11n21, View view6, TextViewL11n textViewL11n22, RecyclerView recyclerView3) {
        // The last argument to super is the number of observable fields the subclass watches.
        super(obj, view, i);
        // Each parameter is stored by position, so a subclass must pass views in exactly this
        // order. Swapping two parameters of the same type still compiles but binds the wrong view.
        this.actionButton = materialButtonL11n;
        this.divider = view2;
        this.titleView = textViewL11n;
        this.subtitleView = textViewL11n2;
        this.list = recyclerView;
        // priceView takes the nineteenth text parameter rather than the next one in sequence, so
        // it sits between the eighteenth text view and the fourth plain view in the argument list.
        this.priceView = textViewL11n19;
        this.badgeView = textViewL11n4;
        this.footerView = textViewL11n5;
        this.separator = view3;
        this.rankView = textViewL11n6;
        this.scoreView = textViewL11n7;
        this.infoView = textViewL11n8;
        // coverImage comes from the only ImageView parameter.
        this.coverImage = imageView;
        this.statusView = textViewL11n9;
        this.levelView = textViewL11n10;
        this.timeView = textViewL11n11;
        this.countView = textViewL11n12;
        this.rewardView = textViewL11n13;
        this.noteView = textViewL11n14;
        this.tagView = textViewL11n15;
        this.hintView = textViewL11n16;
        this.extraView = textViewL11n17;
        this.summaryView = textViewL11n18;
        this.topSeparator = view4;
        this.detailView = textViewL11n20;
        // The three lists arrive at different positions: list early, secondList near the end and
        // thirdList last.
        this.secondList = recyclerView2;
        this.bottomDivider = view5;
        this.footerText = textViewL11n21;
        this.bottomSpacer = view6;
        this.helperText = textViewL11n22;
        this.thirdList = recyclerView3;
    }
}
