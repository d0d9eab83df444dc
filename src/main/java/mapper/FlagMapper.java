package mapper;

import androidx.arch.core.util.Function;

import com.zenlavio.console.activity.main.MainViewModel2;

/**
 * Picks the config-sync finished flag out of the main screen's state, for MainViewModel's switchMap.
 */
public final class FlagMapper implements Function {
    public static final FlagMapper TO_FLAG = new FlagMapper();

    @Override
    public Object apply(Object state) {
        return ((MainViewModel2) state).updateFinished;
    }
}
