/*
 * Groups the data sources for one notification type. pagedList is a paging factory that yields
 * NotificationWrapper items: type 1 reads the notification DAO's paged queries, and other types
 * use a ConditionalDbQuery. pagedConfig is an ApiLiveData, and each of its values is mapped
 * through a TrickMapper for this source into liveData. mapper is a UnitMapper for the same type.
 */
package info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.database.TrickMapper;
import app.data.DbRunner;
import app.dispatch.ConditionalDbQuery;
import app.dispatch.FieldExtractor;
import app.dispatch.ViewPropertyExtractor;
import app.notification.NotificationWrapper;
import app.paging.SimplePager;
import app.state.UserRequirement;

import net.ellazo.ApiLiveData;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.db.AppDB;

import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;

import java.util.function.Function;

import androidx.paging.DataSource;

public class NotificationsSource {
    public final SimplePager<NotificationWrapper> updates = new SimplePager<>();
    public final DataSource.Factory<Integer, NotificationWrapper>
            pagedList;

    public final ApiLiveData<BaseResponse> pagedConfig;

    public final LiveData<Void> liveData;

    /**
     * Read while the constructor runs, before anything can assign it, so it is false there.
     * Setting it later has no effect on pagedList.
     */
    public boolean onlyUnread;

    public final Function<Void, Void> mapper;

    public final int sourceType;

    public NotificationsSource(int dataType) {

        this.pagedConfig = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN,
                true, ResourceMessage.defaultMessage(), 12, true);

        this.sourceType = dataType;

        this.mapper = new UnitMapper(dataType);

        // Type 1 maps DAO rows through PROPERTY_0. Because onlyUnread is false at this point, the
        // getPagedAll query is the one chosen.
        if (dataType == 1) {
            pagedList = (DataSource.Factory) ((DataSource.Factory) (
                    (MainApplication.getAppContext() == null) ? null
                            : onlyUnread
                                    ? AppDB.getInstance(MainApplication.getAppContext())
                                    .getFensaNexOptionDao().getPagedRecent()
                                    : AppDB.getInstance(MainApplication.getAppContext())
                                            .getFensaNexOptionDao().getPagedAll())).map(
                    ViewPropertyExtractor.PROPERTY_0);
        } else {
            // All other types use the factory that DbRunner.queryNow returns for a
            // ConditionalDbQuery built from onlyUnread and dataType, mapped through GETTER_0.
            pagedList = (DataSource.Factory) ((DataSource.Factory) DbRunner.queryNow(
                            new ConditionalDbQuery(onlyUnread, dataType, 1))).map(
                    FieldExtractor.GETTER_0);
        }
        // liveData is recomputed for each value of pagedConfig, and TrickMapper receives this
        // source.
        this.liveData = Transformations.map(this.pagedConfig, new TrickMapper(this));
    }
}
