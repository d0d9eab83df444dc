package app.database;

import app.ads.AdItem;
import app.billing.model.DataResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;
import net.ellazo.ApiResource;

/**
 * Maps a loaded response to what a screen lists.
 */
public final class ItemMappers {

    /**
     * The ad items of a successful reward-list response; null while loading or after a failure,
     * so the screen keeps the list it has.
     */
    public static final Function1<ApiResource<DataResponse<List<AdItem>>>, List<AdItem>> ITEMS =
            resource -> resource.isSuccess() && resource.data != null ? resource.data.getData() : null;

    private ItemMappers() {
    }
}
