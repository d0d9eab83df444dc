/*
 * Lazily builds a LiveData of SparseArray<String> from history rows with a fixed set of ids. The
 * rows come from the app database's history DAO, and RingtoneViewModel.INSTANCE converts them.
 */
package app.state2;

import android.content.Context;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.database.RingtoneViewModel;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.db.AppDB;

public class CategoryNamesViewModel extends ViewModel {
    public LiveData<Integer> count;

    public LiveData<SparseArray<String>> categoryNames;

    public LiveData<SparseArray<String>> getCategoryNames() {
        if (categoryNames == null) {
            int[] categories = {113, 117, 115, 116, 120, 121};
            Context context = MainApplication.getAppContext();
            LiveData history = context == null ? null :
                    AppDB.getInstance(MainApplication.getAppContext())
                            .getHistoryDao()
                            .observeByIds(categories);
            // With no app context the result stays null, and the next call tries again because the
            // cache is only kept once it is non-null.
            categoryNames = history != null ? Transformations.map(history, RingtoneViewModel.INSTANCE) : null;
        }
        return categoryNames;
    }
}
