/*
 * Adapts one TrickLoader to the four callback roles of the paged list source. It reads the
 * loader's fields at each call, so later changes to source, token and loaded take effect.
 */
package app.sylevan;

import api.MainApi;
import app.billing.model.GameWrapper;
import retrofit2.Call;
import app.paging.PagedListSource;
import app.state.MenuItemSpec;

public final class TrickCallbacks implements

        PagedListSource.RetryCheck,

        PagedListSource.RequestFactory,

        PagedListSource.LoadStateProvider,

        PagedListSource.ChangeListener {
    public final TrickLoader owner;

    /**
     * The int is ignored; TrickLoader passes 0 to 3, one instance per role.
     */
    public TrickCallbacks(TrickLoader loader, int dummy) {
        owner = loader;
    }

    @Override
    public final boolean isEnabled() {
        return owner.loaded;
    }

    @Override
    public final MenuItemSpec getLoadState() {
        // Without a token the current source's pager state is used; any token selects the settings
        // state.
        return owner.token == null ? owner.source.pager : MenuItemSpec.forSettings();
    }

    @Override
    public final void onChange(boolean changed, Object value) {
        TrickLoader loader = owner;
        GameWrapper wrapper = (GameWrapper) value;
        // Only a changed value that holds a game is published, so null or unchanged results keep
        // the previous response.
        if (changed && wrapper != null && wrapper.getGame() != null)
            loader.response.setValue(wrapper);
    }

    @Override
    public final Call createCall(MainApi api, Integer beforePage, Integer afterPage) {
        // afterPage is unused; only the token and beforePage reach the source's loader.
        return owner.source.callbacks.loadTricks(api, owner.token, beforePage);
    }
}
