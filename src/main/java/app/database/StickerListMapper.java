package app.database;

import androidx.lifecycle.LiveData;

import app.main.MainViewModel;
import androidx.paging.PagedList;
import app.billing.model.StickerItem;
import kotlin.jvm.functions.Function1;

/**
 * The trick screen's sticker list, read from its MainViewModel (a switchMap function).
 */
public final class StickerListMapper implements Function1<MainViewModel, LiveData<PagedList<StickerItem>>> {
    public static final StickerListMapper INSTANCE = new StickerListMapper();

    @Override
    public LiveData<PagedList<StickerItem>> invoke(MainViewModel model) {
        return model.requestHolder.pagedList;
    }
}
