/*
 * Holds a ranking category row: name and count text views and a RankingCatImageView, plus fields
 * for the ranking and image options set through abstract setters. The static inflate creates the
 * row from the ranking_cat_item layout through DataBindingUtil.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.RankingCat;
import com.zenlavio.console.parent.RankingCatImageView;

public abstract class RankingCatBinding extends ViewDataBinding {

    public static final int EMPTY_ID = 0;
    public final TextViewL11n count;
    public final RankingCatImageView image;
    public final TextViewL11n name;
    public RankingCat ranking;
    public ImageOptions item;

    public abstract void setItem(ImageOptions imageOptions);

    public abstract void setRanking(RankingCat rankingCat);

    public RankingCatBinding(Object obj, View view, int i, TextViewL11n textViewL11n, TextViewL11n textViewL11n2, RankingCatImageView rankingCatImageView) {
        super(obj, view, i);
        this.name = textViewL11n;
        this.count = textViewL11n2;
        this.image = rankingCatImageView;
    }

    public static RankingCatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null component means the default binding component is used. When attachToParent is
        // true the root is added to parent; otherwise parent only supplies layout parameters.
        return (RankingCatBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.ranking_cat_item, parent, attachToParent, null);
    }
}
