/*
 * Shows a paged list of Game objects in gamewide_item rows, with one data binding per row. Rows
 * are diffed with Game.DIFF_CALLBACK. Every holder gets the adapter's single ImageOptions, made
 * once as rounded(60), and the bind step passes it to the binding along with the game. Null
 * entries, which a paged list yields for placeholders that are not yet loaded, get id 0 and are
 * left unbound.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GameDetailBinding;
import app.billing.model.ImageOptions;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.zenlavio.console.R;
import com.zenlavio.console.object.Game;

public class GameAdapter extends PagedListAdapter {
    public final ImageOptions options;

    public GameAdapter() {
        super(Game.DIFF_CALLBACK);
        this.options = ImageOptions.rounded(60);
    }

    @Override
    public void onCurrentListChanged(PagedList state, PagedList fragmentState) {

    }

    @Override
    public long getItemId(int i) {
        Game game = (Game) getItem(i);
        // Placeholder entries report id 0.
        return game != null ? game.getId() : 0L;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameHolder gameHolder = (GameHolder) holder;
        // A placeholder row keeps whatever its recycled binding last showed, since nothing is set
        // here.
        if (getItem(position) == null) return;

        Game item = (Game) getItem(position);
        gameHolder.binding.setGame(item);
        gameHolder.binding.setUser(gameHolder.options);
        // Runs the pending bindings now, so the row holds this game before it is drawn rather than
        // on a later frame.
        gameHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = R.layout.gamewide_item;
        GameDetailBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        return new GameHolder(dataBinding, options);
    }

    public static class GameHolder extends RecyclerView.ViewHolder {
        public final GameDetailBinding binding;
        public final ImageOptions options;

        public GameHolder(GameDetailBinding binding, ImageOptions options) {
            super(binding.getRoot());
            this.binding = binding;
            this.options = options;
        }
    }
}
