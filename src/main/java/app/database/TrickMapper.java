package app.database;

import com.zenlavio.console.adUtils.NativeAdManager;

import java.util.function.Function;

/**
 * Maps one value for the object it was built with; the constructor chosen sets kind. Kind 0
 * hands a loaded native ad to the listener that asked for it and returns nothing.
 */
public final class TrickMapper implements Function<Object, Object> {

    public final int kind;

    public final Object target;

    @Override
    public Object apply(Object value) {
        switch (kind) {
            default:
                ((NativeAdManager.AdResultListener) target).onResult2(value);
                return null;
        }
    }

    public TrickMapper(NativeAdManager.AdResultListener listener) {
        this.kind = 0;
        this.target = listener;
    }
}
