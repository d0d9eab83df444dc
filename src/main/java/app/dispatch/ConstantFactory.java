/*
 * Ignores its input, which is only cast to Void, and on every call returns a new
 * NotificationPriority built from the NotificationDefaults title, text and channel.
 */
package app.dispatch;

import app.notification.NotificationPriority;

import java.util.function.Function;

public final class ConstantFactory implements Function {
    public static final ConstantFactory INSTANCE = new ConstantFactory();

    @Override
    public final Object apply(Object input) {
        Void nothing = (Void)input;
        return new NotificationPriority(NotificationDefaults.TITLE, NotificationDefaults.TEXT, NotificationDefaults.CHANNEL);
    }
}
