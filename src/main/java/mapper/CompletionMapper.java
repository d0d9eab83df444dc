package mapper;

import androidx.arch.core.util.Function;

import com.zenlavio.console.activity.main.MainViewModel2;

/**
 * Picks the services-needed dialog stream out of the main screen's state, for MainViewModel's switchMap.
 */
public final class CompletionMapper implements Function {
    public static final CompletionMapper TO_COMPLETION = new CompletionMapper();

    @Override
    public Object apply(Object state) {
        return ((MainViewModel2) state).retryResult;
    }
}
