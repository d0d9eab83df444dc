/*
 * Builds one of two objects on each get() call, chosen by the kind fixed at construction: kind 0
 * combines a Context with two Clock values into a ClockedContext, and every other kind combines
 * the Context with a String and an int into an EventStore. Each call fetches fresh values from the
 * three providers, so nothing is cached here.
 */
package app.backend;

import android.content.Context;

import events.EventStore;

import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class BackendFactory implements Provider {

    public final int kind;
    public final Provider<Context> contextProvider;
    public final Provider<Clock> firstProvider;
    public final Provider<Clock> secondProvider;

    public BackendFactory(Provider contextProvider,
            Provider firstProvider,
            Provider secondProvider, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.contextProvider = contextProvider;
            this.firstProvider = firstProvider;
            this.secondProvider = secondProvider;
        } else {
            this.contextProvider = contextProvider;
            this.firstProvider = firstProvider;
            this.secondProvider = secondProvider;
        }
    }

    @Override
    public Object get() {
        // The default branch casts the provider values, so a value of the wrong type throws
        // ClassCastException and a null Integer throws NullPointerException on unboxing.
        switch (kind) {
            case 0:
                Context backendName = contextProvider.get();
                Clock uptimeClock = firstProvider.get();
                Clock clock = secondProvider.get();
                return new ClockedContext(backendName, uptimeClock, clock);
            default:
                backendName = contextProvider.get();
                // kind 1 is built with providers of a String and an Integer
                String payload = (String) (Object) firstProvider.get();
                int payloadLimitBytes = ((Integer) (Object) secondProvider.get()).intValue();
                return new EventStore(backendName, payload, payloadLimitBytes);
        }
    }
}
