/*
 * Holds the lazily built LiveData flags that EnableObserver combines into mutableFlag.
 * getMergedFlag feeds a MediatorLiveData from a category 1 cached event stream and from
 * LiveDataHelper's status stream, each handled by a dispatcher given the mediator and
 * FieldExtractor.instance1. getDatabaseFlag takes the hasUnreadSupport query from the app
 * database.
 */
package app.viewmodel;

import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.FieldExtractor;
import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.db.AppDB;

import app.dispatch.LiveDataHelper;

import liveevent.CachedLiveData;
import liveevent.EventCache;

public class MainViewModel extends ViewModel {
    public MediatorLiveData<Boolean> mutableFlag;
    public LiveData<Boolean> mergedFlag, databaseFlag;

    public LiveData<Boolean> getMergedFlag () {
        if (mergedFlag == null) {
            FieldExtractor ef = FieldExtractor.instance1;

            final int category = 1;
            MediatorLiveData<Boolean> data = new MediatorLiveData<>();
            // cached event streams are created lazily, one per category
            SparseArray<CachedLiveData> cache = EventCache.entries;
            // EventCache.entries is static, so every view model instance shares the stream for
            // category 1.
            CachedLiveData signInMarker = cache.get(category);
            if (signInMarker == null) {
                signInMarker = new CachedLiveData(category);
                cache.append(category, signInMarker);
            }
            data.addSource(signInMarker, new ActionDispatcher2(data, ef));
            data.addSource(LiveDataHelper.observeStatus(), new ActionDispatcher(data, ef));
            
            mergedFlag = data;
            
        }
        
        return mergedFlag;
    }

    public LiveData<Boolean> getDatabaseFlag () {
        if (databaseFlag == null) {
            
            if (MainApplication.getAppContext() == null) {
                // Without an app context nothing is cached, so a later call tries again and can
                // then return the database LiveData.
                databaseFlag = null;
            } else {
                databaseFlag = AppDB.getInstance(MainApplication.getAppContext()).getSupportMessageDao().hasUnreadSupport();
            }
            
        }
        return databaseFlag;
    }

}
