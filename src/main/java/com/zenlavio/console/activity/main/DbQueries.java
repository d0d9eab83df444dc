package com.zenlavio.console.activity.main;

import app.data.DbRunner;

import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.object.Console;

import java.util.List;

/**
 * The stored consoles, read once (the trick editor's console choices), a DbRunner query.
 */
public final class DbQueries implements DbRunner.DbQuery<List<Console>> {
    public static final DbQueries CONSOLES = new DbQueries();

    @Override
    public List<Console> query(AppDB db) {
        return db.getDataInfoNotifDao().getAll();
    }
}
