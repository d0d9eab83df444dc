package mapper;

import androidx.arch.core.util.Function;

import com.zenlavio.console.activity.main.MainViewModel2;

/**
 * Picks the update-info stream out of the main screen's state, for MainViewModel's switchMap.
 */
public final class UpdateMapper implements Function {
    public static final UpdateMapper TO_UPDATE = new UpdateMapper();

    @Override
    public Object apply(Object state) {
        return ((MainViewModel2) state).updateInfo;
    }
}
