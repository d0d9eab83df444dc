/*
 * Holds the notifications screen's LiveData. queryInput starts with a NotificationsSource for the
 * given useType. notifications and clearEvent are switchMaps over it, so posting a new source
 * replaces both streams. unreadCount is picked by useType: type 1 counts rows for the DAO's kinds,
 * types 10 and 20 map the important counts through LookupMapper, and any other type leaves it
 * null. The nested factory creates instances from the fragment's argKey.
 */
package info;

import app.data.dao.NotificationDao;
import app.database.ValueExtractor;
import app.dispatch.LookupMapper;
import app.notification.NotificationWrapper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.FieldExtractor;
import com.zenlavio.console.db.AppDB;

import androidx.paging.PagedList;

public class InfoNotificationsViewModel extends ViewModel {

    public final MutableLiveData<NotificationsSource>  queryInput = new MutableLiveData<>();

    public final LiveData<PagedList<NotificationWrapper>> notifications;

    public final LiveData<Integer> unreadCount;

    public final LiveData<Void> clearEvent;

    public InfoNotificationsViewModel(int useType) {
        super();
        // setValue must be called on the main thread; the fragment creates the model there.
        this.queryInput.setValue(new NotificationsSource(useType));
        LiveData<NotificationsSource> queryInputLiveData = this.queryInput;
        // For each source, the page-list LiveData that ValueExtractor.FIELD_N returns for it is
        // followed, and the previous source's stream is dropped.
        this.notifications = Transformations.switchMap(queryInputLiveData, (kotlin.jvm.functions.Function1) ValueExtractor.FIELD_N::apply);

        LiveData unreadCount = null;
        switch (useType) {
            case 1:
                // Without an application context no DAO can be reached, and unreadCount stays
                // null.
                if (MainApplication.getAppContext() != null) {
                    NotificationDao dao =
                            AppDB.getInstance(MainApplication.getAppContext()).getFensaNexOptionDao();
                    unreadCount = dao.observeCountByIds(dao.kinds);
                }
                break;
            // Types 10 and 20 share a single query; LookupMapper receives useType to tell them
            // apart.
            case 10:
            case 20:
                if (MainApplication.getAppContext() != null) {
                    NotificationDao dao =
                            AppDB.getInstance(MainApplication.getAppContext()).getFensaNexOptionDao();
                    unreadCount = dao.observeImportantCountsAll();
                }
                unreadCount = Transformations.map(unreadCount, (kotlin.jvm.functions.Function1) new LookupMapper(useType, 0)::apply);
                break;
        }
        // Example: a useType of 5 matches no case, so this assigns null.
        this.unreadCount = unreadCount;
        this.clearEvent = Transformations.switchMap(queryInputLiveData, (kotlin.jvm.functions.Function1) FieldExtractor.instance8::apply);
    }

    public static class ViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {

        public final int argKey;

        public ViewModelFactory(int argKey) {
            this.argKey = argKey;
        }

        @Override
        @SuppressWarnings("unchecked")
        public  <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored and an InfoNotificationsViewModel is always built, so the
            // unchecked cast only holds when this class is the one requested.
            return (T) new InfoNotificationsViewModel(argKey);
        }
    }

}
