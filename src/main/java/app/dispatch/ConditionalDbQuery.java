/*
 * Builds a database query whose result depends on kind, flag and itemId, all fixed at
 * construction. query(AppDB) reads the notification DAO. Kinds 0 and 1 use flag to pick between
 * two DAO calls made with the same itemId, and return either an observable summary source or a
 * paged one. Any other kind returns an IntSize built from an id and a count.
 */
package app.dispatch;

import com.zenlavio.console.db.AppDB;

import app.data.dao.NotificationDao;

import app.data.DbRunner;

import app.geometry.IntSize;

public final class ConditionalDbQuery implements DbRunner.DbQuery {
    public final int kind;
    public final boolean flag;
    public final int itemId;

    @Override
    public final Object query(AppDB db) {
        switch (kind) {
            case 0: {
                boolean flag = this.flag;
                int pos = itemId;
                // When flag is set, the range variant is called with pos and a fixed 50; otherwise
                // summaries for pos are observed without that limit.
                if (flag) {
                    NotificationDao dao = db.getFensaNexOptionDao();
                    return dao.observeSummariesRange(pos, 50);
                } else {
                    NotificationDao dao = db.getFensaNexOptionDao();
                    return dao.observeSummaries(pos);
                }
            }

            case 1: {
                boolean flag = this.flag;
                int pos = itemId;
                if (flag) {
                    NotificationDao dao = db.getFensaNexOptionDao();
                    return dao.getPagedSummariesByKind(pos);
                }
                NotificationDao dao = db.getFensaNexOptionDao();
                return dao.getPagedSummaries(pos);
            }

            default:

                Integer somethingTop;
                Integer count;

                boolean flag = this.flag;
                int pos = itemId;

                // flag selects the last id for the kind when true and the first id when false.
                if (flag) {
                    NotificationDao dao = db.getFensaNexOptionDao();
                    somethingTop = dao.getLastIdForKind(pos);
                } else {
                    NotificationDao dao = db.getFensaNexOptionDao();
                    somethingTop = dao.getFirstIdForKind(pos);
                }
                NotificationDao optionDao = db.getFensaNexOptionDao();
                count = optionDao.getCountOf(pos);
                // Both lookups must give a value; if either is null the switch falls through to
                // the final return null. For example, id 12 and count 30 give new IntSize(12, 30).
                if (count != null && somethingTop != null) {
                    return new IntSize(somethingTop, count);
                }
        }

        return null;
    }

    /**
     * The parameter order is flag, itemId, then kind.
     */
    public ConditionalDbQuery(boolean flag, int itemId, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.flag = flag;
                this.itemId = itemId;
                return;
        }
    }

}
