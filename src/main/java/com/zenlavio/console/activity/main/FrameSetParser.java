/*
 * Collects database, paging, dialog, cursor and JSON callbacks under one class selected by an
 * integer kind. Only query branches on the kind. Every other method behaves the same for all
 * instances, for example the paging request that always asks for 30 items and the parser that
 * builds a ThreadEntry from a name, an importance and a frames list.
 */
package com.zenlavio.console.activity.main;

import android.database.Cursor;
import android.util.JsonReader;

import androidx.lifecycle.Observer;

import com.zenlavio.console.db.AppDB;

import api.MainApi;
import retrofit2.Call;
import app.data.DbRunner;
import app.dialog.DialogFactory;
import com.google.firebase.encoders.DataEncoder;
import app.events.EventStore;
import app.state.MenuItemSpec;
import app.billing.model.CoinItem;
import app.billing.model.ItemData;
import app.paging.PagedListSource;
import reportjson.ReportJson;
import reportmodel.ReportList;
import reportmodel.ThreadEntry;
import session.StateStore;
import text.StringFormat;
import app.main.listeners.TrickEditFragment;

import java.io.IOException;

public final class FrameSetParser implements DbRunner.DbAction, DbRunner.DbQuery, PagedListSource.LoadStateProvider,
        PagedListSource.RequestFactory, Observer<Void>, DialogFactory.ItemSelectListener, EventStore.Function,
        ReportJson.ObjectParser {

    /**
     * Shared preset instances. AVATAR_ITEMS is kind 0 and INSTANCE is kind 3, the one kind that
     * reads a history entry in query.
     */
    public static final FrameSetParser VARIANT_0 = new FrameSetParser(0);
    public static final FrameSetParser VARIANT_1 = new FrameSetParser(1);
    public static final FrameSetParser VARIANT_2 = new FrameSetParser(2);
    public static final FrameSetParser VARIANT_3 = new FrameSetParser(3);
    public static final FrameSetParser VARIANT_5 = new FrameSetParser(5);
    public static final FrameSetParser VARIANT_6 = new FrameSetParser(6);
    public static final FrameSetParser VARIANT_7 = new FrameSetParser(7);
    public static final FrameSetParser VARIANT_8 = new FrameSetParser(8);
    public static final FrameSetParser VARIANT_9 = new FrameSetParser(9);
    public static final FrameSetParser VARIANT_10 = new FrameSetParser(10);
    public static final FrameSetParser VARIANT_11 = new FrameSetParser(11);
    public static final FrameSetParser VARIANT_12 = new FrameSetParser(12);
    public static final FrameSetParser VARIANT_13 = new FrameSetParser(13);
    public static final FrameSetParser AVATAR_ITEMS = VARIANT_0;
    public static final FrameSetParser INSTANCE = VARIANT_3;
    // Selects which behaviour this shared instance implements.
    public final int kind;

    @Override
    public MenuItemSpec getLoadState() {
        // The same fixed menu spec for every kind.
        return new MenuItemSpec(20, 2131821258, 2131231134);
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        DataEncoder encoder = ReportJson.ENCODER;
        // Requires name, importance and frames and skips unknown keys. Each frames element is
        // parsed by CallbackRouter.VARIANT_15, whose parse hands off to ReportJson.parseFrame.
        reader.beginObject();
        String name = null;
        Integer importance = null;
        ReportList frames = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "frames":
                    frames = ReportJson.parseList(reader, CallbackRouter.VARIANT_15);
                    continue;
                case "name":
                    name = reader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    continue;
                case "importance":
                    // JsonReader.nextInt throws NumberFormatException when the value does not fit
                    // in an int.
                    importance = reader.nextInt();
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        String missing;
        // Missing names accumulate in field order. An object holding only frames throws "Missing
        // required properties: name importance".
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = StringFormat.concat(missing, " importance");
        }
        if (frames == null) {
            missing = StringFormat.concat(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(StringFormat.concat("Missing required properties:", missing));
        }
        return new ThreadEntry(name, importance, frames);
    }

    @Override
    public void apply2(AppDB db) {
        // Empties the event log regardless of kind.
        db.getEventLogDao().clear();
    }

    @Override
    public Call createCall(MainApi api, Integer page, Integer pageSize) {
        // Sends page size 30 whatever pageSize holds, after the fixed list key and the current
        // StateStore value.
        return api.listFavorites("gf_av_ls", StateStore.current(), page, 30);
    }

    @Override
    public Object query(AppDB db) {
        // Kind 3 (INSTANCE) reads history entry 121. All other kinds fetch every option row at
        // once through getAllNow.
        switch (kind) {
            case 3:
                return db.getHistoryDao().get(121);
            default:
                return db.getFensaNexOptionDao().getAllNow();
        }
    }

    public FrameSetParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        // Advances the cursor one row and returns whether that row exists. A fresh cursor
        // therefore yields true when the query matched at least one row.
        return ((Cursor) o).moveToNext();
    }

    @Override
    public void onItemSelected(ItemData item) {
        // Passes the selected item to CoinItem.fromProduct, the same for every kind.
        CoinItem.fromProduct(item);
    }

    @Override
    public void onChanged(Void value) {
        int instanceId = TrickEditFragment.MAX_ANIM_DELAY;
    }
}
