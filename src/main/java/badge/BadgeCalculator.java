package badge;

import java.util.function.Function;

import app.dispatch.QueryLauncher;
import app.notification.NotificationPriority;

/**
 * Builds the cart badge's state from the counts the badge sources last stored in QueryLauncher:
 * the unread total, then the counts of priority 10 and 20. The argument is not read.
 */
public final class BadgeCalculator implements Function<Object, NotificationPriority> {
    public static final BadgeCalculator INSTANCE = new BadgeCalculator();

    @Override
    public NotificationPriority apply(Object ignored) {
        return new NotificationPriority(QueryLauncher.pendingCount, QueryLauncher.successCount, QueryLauncher.failureCount);
    }
}
