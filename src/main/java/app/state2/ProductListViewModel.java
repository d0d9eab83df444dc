/*
 * AndroidViewModel that only holds a products LiveData of Message lists; nothing in the class
 * assigns it, so it is null until set from outside.
 */
package app.state2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.billing.model.Message;

import java.util.List;

public class ProductListViewModel extends AndroidViewModel {
    public ProductListViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<Message>> products;
}
