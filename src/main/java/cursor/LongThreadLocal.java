/*
 * A per-thread Long that starts at 0 on each thread's first get().
 */
package cursor;

public final class LongThreadLocal extends ThreadLocal<Long> {
    @Override
    public final Long initialValue() {
        return 0L;
    }
}
