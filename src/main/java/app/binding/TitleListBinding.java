/*
 * Abstract data binding holding a title text view, a subtitle text view and a RecyclerView, plus
 * the title string that subclasses bind through setTitle.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class TitleListBinding extends ViewDataBinding {

    public final RecyclerView listView;

    public final TextViewL11n subtitleView;

    public final TextViewL11n titleView;

    /**
     * Stored by the subclass's setTitle and read when the views are rebound.
     */
    public String title;

    public TitleListBinding(Object obj, View view, int i, TextViewL11n titleView, RecyclerView listView, TextViewL11n subtitleView) {
        super(obj, view, i);
        this.titleView = titleView;
        this.listView = listView;
        this.subtitleView = subtitleView;
    }

    public static final int bindingId = 0;

    public abstract void setTitle(String title);
}
