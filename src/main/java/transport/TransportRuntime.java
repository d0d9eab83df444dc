/*
 * Holds the clocks, scheduler and uploader of the transport runtime and keeps a process-wide
 * component. initialize must run with a Context before getInstance, which fetches the runtime from
 * the component's uploaderProvider. Building a runtime queues its startup work, and
 * createTransport turns an EndpointConfig into a supplier bound to this runtime.
 */
package transport;

import android.content.Context;

import endpoint.EndpointConfig;
import com.google.android.datatransport.runtime.time.Clock;
import scheduling.TaskScheduler;
import tasks.TaskRunnable;
import transportapi.EncodingName;
import transportapi.TransportSupplier;
import upload.StartupWork;
import upload.Uploader;

import java.util.Collections;
import java.util.Set;

public class TransportRuntime implements TransportCreator
{
    public final Clock clock;
    public final Clock uptimeClock;
    public final TaskScheduler scheduler;
    public final Uploader uploader;

    public TransportRuntime(Clock clock, Clock uptimeClock,
                            TaskScheduler scheduler, Uploader uploader, StartupWork path)
    {
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;

        // The startup work is submitted from the constructor, so it begins on the work's own
        // executor as soon as a runtime is built.
        path.executor.execute(new TaskRunnable(path));
    }

    /**
     * Declared volatile so the unsynchronized first checks in initialize and getInstance see a
     * fully constructed component.
     */
    public static volatile TransportComponent instance = null;

    public static TransportRuntime getInstance()
    {
        TransportComponent transport = instance;
        if(transport == null)
        {
            throw new IllegalStateException("Not initialized!");
        }
        return ((TransportComponentImpl) transport).uploaderProvider.get();
    }

    public static void initialize(Context context)
    {
        // Double-checked locking: the outer test skips the lock once the component is set, and the
        // inner test stops two racing callers from both building one. Later calls with any context
        // are ignored.
        if(instance == null)
        {
            synchronized (TransportRuntime.class)
            {
                if(instance == null)
                {
                    if(context == null)
                    {
                        throw new NullPointerException();
                    }
                    instance = new TransportComponentImpl(context);
                }
            }
        }
    }

    public TransportSupplier createTransport(TransportTarget extras)
    {
        Set<EncodingName> codes = extras instanceof TransportTarget ?
                Collections.unmodifiableSet(((EndpointConfig) extras).ENCODINGS) :
                Collections.singleton(new EncodingName("proto"));

        ServerRequestData.Builder requestBuilder = (ServerRequestData.Builder) ServerRequestWithPhone.builder();

        EndpointConfig replyBuilder = (EndpointConfig) extras;
        // The backend name is fixed, and the request's extras come from the endpoint
        // configuration.
        requestBuilder.backendName = "cct";
        requestBuilder.extras = replyBuilder.getExtras();
        ServerRequestWithPhone request = requestBuilder.build();

        return new AccountViewModel(codes, request, this);
    }
}
