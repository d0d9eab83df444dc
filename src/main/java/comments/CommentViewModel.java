package comments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.v_2;

import com.zenlavio.console.activity.main.StateExtractor;
import com.zenlavio.console.activity.main.SummaryExtractor;

import app.model3.ListItem;
import app.paging2.FragmentState;

public abstract class CommentViewModel<T extends ListItem> extends f0_2 {
    public v_2<CommentLoader<T>> source;

    public abstract v_2<CommentLoader<T>> createSource();
    public LiveData<FragmentState<T>> state;
    public final LiveData<Void> status;

    public CommentViewModel() {
        // createSource runs from the base constructor before subclass fields are initialized, so
        // overrides must not depend on their own instance fields.
        source = createSource();
        // Both derived values read from source, so they must be built after it.
        state = e0_2.b(source, StateExtractor.INSTANCE);
        status = e0_2.b(source, SummaryExtractor.INSTANCE);
    }
}
