/*
 * Carries the settings for one trick list section as public final fields that are fixed at
 * construction. The constructor gathers the pager spec, item callback and adapter callbacks into a
 * nested AdapterConfig. AdapterConfig has value equality, so two configs built from equal parts
 * compare equal and hash alike.
 */
package app.sylevan;

import com.zenlavio.console.object.LinkItem;
import com.zenlavio.console.object.Trick;

import app.billing.model.ExtendedPagedResponse;
import app.billing.model.GameWrapper;
import fragments.BaseFragment;
import app.paging.PagedListSource;
import app.state.MenuItemSpec;

import api.MainApi;

import retrofit2.Call;

import java.util.Arrays;

public class SyleVanParams {

    public final String id, title, emptyMessage;
    public final LinkItem header;
    public final boolean loading, showHeader, showEmpty;
    public final SyleVanListener listener;
    public final AdapterConfig adapterConfig;

    public SyleVanParams(String id, String title, LinkItem header, boolean showHeader,
                           boolean showEmpty,
                           String emptyMessage, MenuItemSpec pager,
                           boolean loading, PagedListSource.ListCallback<Trick> callback,
                           SyleVanListener listener, AdapterConfig.AdapterCallbacks callbacks) {
        this.id = id;
        this.title = title;
        this.header = header;
        this.showHeader = showHeader;
        this.showEmpty = showEmpty;
        this.emptyMessage = emptyMessage;
        this.loading = loading;
        this.listener = listener;
        adapterConfig = new AdapterConfig(pager, callback, callbacks);
    }

    public static class AdapterConfig {

        public final MenuItemSpec pager;
        public final PagedListSource.ListCallback<Trick> itemListener;
        public final AdapterCallbacks callbacks;

        public AdapterConfig(MenuItemSpec pager, PagedListSource.ListCallback<Trick>
                itemListener, AdapterCallbacks callbacks) {
            this.pager = pager;
            this.itemListener = itemListener;
            this.callbacks = callbacks;
        }

        @Override
        public boolean equals(Object obj) {
            // Requires exactly the same class, so a subclass instance never equals a base
            // instance. Each field matches when both sides are the same reference, including both
            // null, or when that field's equals says so; for listeners without their own equals,
            // that means identity.
            return this == obj || obj != null && getClass() == obj.getClass()
                    && (pager == ((AdapterConfig) obj).pager || (pager != null && pager
                    .equals(((AdapterConfig) obj).pager)))
                    && (itemListener == ((AdapterConfig) obj).itemListener
                    || (itemListener != null && itemListener
                    .equals(((AdapterConfig) obj).itemListener)))
                    && (callbacks == ((AdapterConfig) obj).callbacks
                    || (callbacks != null && callbacks
                    .equals(((AdapterConfig) obj).callbacks)));
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, so equal configs give equal hash
            // codes.
            return Arrays.hashCode(new Object[]{pager, itemListener, callbacks});
        }

        public interface AdapterCallbacks {

            void onGameChosen(BaseFragment fragment, GameWrapper config);

            void onRefresh();

            /**
             * Returns a Retrofit Call for the given query and page. page is a boxed Integer, so
             * null is a legal argument.
             */
            Call<ExtendedPagedResponse<Trick, GameWrapper>>
            loadTricks(MainApi api, String query, Integer page);
        }
    }

    public interface SyleVanListener {
        /**
         * Declares NullContextException, so an implementation may fail with it when opening.
         */
        void onOpen() throws app.core.error.NullContextException;

        void logView();
    }

}
