/*
 * Holds an iterable of events plus an optional byte array and gives them value semantics: equality
 * and hashing follow the events' own equals and hashCode and the array contents rather than object
 * identity, so two requests built from equal data match.
 */
package app.backend;

import java.util.Arrays;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRequest;

public final class EventBatchRequest extends BackendRequest {
    public final Iterable<EventInternal> events;
    public final byte[] extras;

    private EventBatchRequest(Iterable<EventInternal> events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public Iterable<EventInternal> getEvents() {
        return events;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof BackendRequest)) {
            return false;
        }
        BackendRequest br = (BackendRequest) o;
        // Equality accepts any BackendRequest, not only this class, comparing events first and
        // extras by content; two null arrays count as equal.
        if (!this.events.equals(br.getEvents())) {
            return false;
        }
        byte[] bArr;
        if (br instanceof EventBatchRequest) {
            bArr = ((EventBatchRequest) br).extras;
        } else {
            bArr = br.getExtras();
        }
        if (!Arrays.equals(this.extras, bArr)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes with the constant 1000003; the int multiplication wraps on
        // overflow, and null extras contribute 0.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
