/*
 * Lists game titles from two sources in one index space: the local titles list fills the first
 * positions, and the paged list follows it. getItemId and onBindViewHolder apply the same split.
 * The TitleAdapterDelegate, built with the menu flag, creates every row's holder.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedListAdapter;

import com.zenlavio.console.object.GameTitle;

import gamelist.adapter.TitleAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class GameTitleAdapter2 extends PagedListAdapter {
    public final TitleAdapterDelegate binder;
    public final List<GameTitle> titles;

    public GameTitleAdapter2(ObservableBoolean menu) {
        super(GameTitle.DIFF_CALLBACK);
        this.titles = new ArrayList<>();
        this.binder = new TitleAdapterDelegate(null, false, null, menu);
    }

    @Override
    public long getItemId(int i) {
        GameTitle item;
        // Example: with 3 local titles, position 5 maps to paged item 5 - 3 = 2.
        if (i < titles.size()) {
            item = titles.get(i);
        } else {
            item = (GameTitle) getItem(i - titles.size());
        }
        return item != null ? item.getId() : 0L;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleAdapterDelegate.TitleViewHolder titleViewHolder = (TitleAdapterDelegate.TitleViewHolder) holder;
        GameTitle item;
        if (position < titles.size()) {
            item = titles.get(position);
        } else {
            item = (GameTitle) getItem(position - titles.size());
        }
        // item is null when the paged entry is a placeholder that is not yet loaded.
        titleViewHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binder.createViewHolder(parent);
    }
}
