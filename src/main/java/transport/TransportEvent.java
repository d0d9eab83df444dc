/*
 * AutoValue event with a name, a priority, a code, two timestamps and string extras. toBuilder
 * copies every field into a new builder, and the typed getters read the extras with defaults for
 * missing keys.
 */
package transport;

import com.google.auto.value.AutoValue;

import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class TransportEvent
{
    public abstract String transportName();
    public abstract TaskBuilder priority();
    public abstract Integer code();
    public abstract long eventMillis();
    public abstract long uptimeMillis();
    public abstract Map<String, String> extras();

    public TransportEvent.TransportEventBuilder toBuilder()
    {
        AutoTransportEvent.Builder builder = new AutoTransportEvent.Builder();
        builder.setTransportName(transportName());
        builder.code = code();
        builder.setPriority(priority());
        builder.setEventMillis(eventMillis());
        builder.setUptimeMillis(uptimeMillis());
        // Copying extras into a new HashMap lets putExtra on the builder add keys without changing
        // this event's map.
        builder.extras = new HashMap<>(extras());
        return builder;
    }

    public final String getString(String key)
    {
        String value = extras().get(key);
        return value == null ? "" : value;
    }

    public final int getInt(String key)
    {
        String value = extras().get(key);
        // A missing key yields 0. A present value goes through Integer.valueOf, so "12" gives 12
        // and a non-numeric value such as "x" throws NumberFormatException.
        return value == null ? 0 : Integer.valueOf(value);
    }

    @AutoValue.Builder
    public static abstract class TransportEventBuilder
    {
        public abstract Map<String, String> extras();
        public abstract TransportEvent build();

        /**
         * putExtra mutates the builder's extras map in place and returns the builder so calls can
         * be chained.
         */
        public final TransportEvent.TransportEventBuilder putExtra(String key, String value)
        {
            extras().put(key, value);
            return this;
        }
    }

}
