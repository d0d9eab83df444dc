/*
 * A Function with two mappings chosen by kind: kind 0 builds a notification entity from its
 * builder, and any other kind returns a CheckableItem's id.
 */
package app.dispatch;

import app.billing.model.CheckableItem;

import app.notification.NotificationEntityBuilder;

import java.util.function.Function;

public final class ValueExtractor implements Function {
    public static final ValueExtractor KEY_EXTRACTOR = new ValueExtractor(0);
    public static final ValueExtractor VALUE_EXTRACTOR = new ValueExtractor(1);

    public final int kind;

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return ((NotificationEntityBuilder)obj).build();
            default:
                return ((CheckableItem)obj).id;
        }
    }

    public ValueExtractor(int kind) {
        this.kind = kind;
    }
}
