/*
 * Shows GameTitle entries from a plain list, with holder creation and row layout handled by a
 * TitleAdapterDelegate built in the constructor around the click listener. This adapter only picks
 * the title for a position and passes it to the holder's bind.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.zenlavio.console.object.GameTitle;

import gamelist.adapter.TitleAdapterDelegate;
import gamelist.adapter.TitleAdapterDelegate.TitleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GameTitleAdapter extends Adapter<ViewHolder> {

    public final List<GameTitle> titles = new ArrayList<>();

    public final TitleAdapterDelegate selectionAdapter;

    public GameTitleAdapter(TitleAdapterDelegate.TitleClickListener clickListener) {
        super();

        // The delegate is created once per adapter, and every holder is created through it.
        this.selectionAdapter = new TitleAdapterDelegate(clickListener, true, null, new ObservableBoolean(true));
    }

    @Override
    public int getItemCount() {
        return titles != null ? titles.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        GameTitle title = titles.get(position);

        // A null title at a position yields id 0, so all such rows share that id.
        return title != null ? title.getId() : 0L;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TitleViewHolder tvh = (TitleViewHolder) holder;

        GameTitle title = titles.get(position);

        tvh.bind(title);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return selectionAdapter.createViewHolder(parent);
    }


}
