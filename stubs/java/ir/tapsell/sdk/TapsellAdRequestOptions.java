/*
 * Stand-in for the Tapsell ad SDK's request options (ir.tapsell.sdk), which no registry serves.
 */
package ir.tapsell.sdk;

public class TapsellAdRequestOptions {

    public static final int CACHE_TYPE_CACHED = 1;
    public static final int CACHE_TYPE_STREAMED = 2;

    private final int cacheType;

    public TapsellAdRequestOptions(int cacheType) {
        this.cacheType = cacheType;
    }

    public int getCacheType() {
        return cacheType;
    }
}
