/*
 * close() casts itself to TransportComponentImpl, takes the object from clockProvider as an
 * EventStore and closes it.
 */
package transport;

import app.events.EventStore;

import java.io.Closeable;
import java.io.IOException;

public abstract class TransportComponent implements Closeable
{
    @Override
    public void close() throws IOException
    {
        TransportComponentImpl component = (TransportComponentImpl) this;

        EventStore target = (EventStore) component.clockProvider.get();
        target.close();
    }
}
