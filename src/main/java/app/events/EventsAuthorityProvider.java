/*
 * Supplies one constant authority string through javax.inject Provider; InstanceHolder holds the
 * single shared instance.
 */
package app.events;

public final class EventsAuthorityProvider implements javax.inject.Provider {

    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }

    public static final class InstanceHolder {
        public static final EventsAuthorityProvider INSTANCE = new EventsAuthorityProvider();

    }
}
