/*
 * Builds the transport's object graph by hand from a Context. Each factory receives the providers
 * it depends on. The shared ones (the executor, the binding holder, the scheduling factory behind
 * clockProvider and the top-level runtime factory) are wrapped in MemoizedSource. Order matters
 * because later factories take fields set by earlier steps. getInstance reads uploaderProvider and
 * close reads clockProvider, so both rely on this constructor having finished.
 */
package transport;

import android.content.Context;

import app.backend.BackendFactory;
import app.database.BindingHolder;
import app.events.ConfigProvider;
import app.events.EventStorage;
import app.events.EventsAuthorityProvider;
import app.events.SchemaVersionProvider;
import config.ConfigFactory;
import factory.ProviderA;
import factory.ProviderB;
import javax.inject.Provider;
import memo.MemoizedSource;
import memo.ValueSource;
import scheduling.SchedulingFactory;
import upload.UploaderFactory;

import java.util.concurrent.Executor;

public final class TransportComponentImpl extends TransportComponent
{
    public Provider<Context> contextProvider;

    public Provider<TransportRuntime> uploaderProvider;

    public Provider schedulerProvider;

    public Provider<EventStorage> clockProvider;

    public Provider<Executor> executorProvider;

    public TransportComponentImpl(Context context)
    {
        Provider<Executor> executorProvider = ExecutorProvider.InstanceHolder.INSTANCE;
        // static read of the wrapper's sentinel; the value is unused
        Object unset = MemoizedSource.UNSET;
        // The instanceof test stops a provider that is already a MemoizedSource from being wrapped
        // twice; the same pattern repeats for each shared provider below.
        this.executorProvider = !(executorProvider instanceof MemoizedSource) ?
                new MemoizedSource(executorProvider) : executorProvider;

        // The context is checked only after the executor provider is set, so a null context throws
        // before any context-dependent factory is built.
        if(context == null)
        {
            throw new NullPointerException("instance cannot be null");
        }
        ValueSource contextFactory = new ValueSource(context);
        this.contextProvider = contextFactory;

        final ProviderA providerA = ProviderA.ProviderAHolder.INSTANCE;
        final ProviderB providerB = ProviderB.ProviderBHolder.INSTANCE;
        // The same BackendFactory class is built twice with different inputs and a trailing
        // selector: 0 here, and 1 below with the events-authority and schema-version singletons.
        BackendFactory backendFactory = new BackendFactory(contextFactory, providerA, providerB, 0);

        BindingHolder bindingHolder = new BindingHolder(contextFactory, backendFactory);

        Provider bindingProvider = bindingHolder;
        bindingProvider = !(bindingProvider instanceof MemoizedSource) ?
                new MemoizedSource(bindingProvider) : bindingProvider;

        this.schedulerProvider = bindingProvider;

        Provider<Context> clockFactory = contextProvider;
        final EventsAuthorityProvider eventsProvider =  EventsAuthorityProvider.InstanceHolder.INSTANCE;
        final SchemaVersionProvider schemaProvider = SchemaVersionProvider.InstanceHolder.INSTANCE;
        BackendFactory backendAgent = new BackendFactory(clockFactory, eventsProvider, schemaProvider, 1);

        final ConfigProvider configProvider = ConfigProvider.InstanceHolder.INSTANCE;

        Provider configFactory =
                new SchedulingFactory(providerA, providerB, configProvider, backendAgent, 2);

        Provider configProvider2 = configFactory;
        configProvider2 = !(configProvider2 instanceof MemoizedSource) ?
                new MemoizedSource(configProvider2) : configProvider2;

        // clockProvider is the memoized SchedulingFactory of kind 2. It must be set here because
        // uriHelper, both RuntimeFactory instances, UploaderFactory and close() all read it.
        this.clockProvider = configProvider2;

        ConfigFactory uriBuilder = new ConfigFactory(providerA);

        Provider<Context> contextProvider2 = contextProvider;
        Provider<EventStorage> clockProvider2 = clockProvider;
        SchedulingFactory uriHelper =
                new SchedulingFactory(contextProvider2, clockProvider2, uriBuilder, providerB, 0);

        Provider executeFactory = this.executorProvider;
        Provider queueFactory = schedulerProvider;
        Provider urlProvider = clockProvider;

        // executeFactory, queueFactory and urlProvider are aliases of this.executorProvider,
        // schedulerProvider and clockProvider, so this kind-1 RuntimeFactory receives
        // clockProvider twice.
        final RuntimeFactory urlBuilder = new RuntimeFactory(executeFactory, queueFactory,
                uriHelper, urlProvider,
                clockProvider, 1);
        final UploaderFactory sender = new UploaderFactory(contextProvider2, bindingProvider,
                clockProvider2, uriHelper, executeFactory, urlProvider, providerA);

        SchedulingFactory requestBuilder = new SchedulingFactory(executeFactory, urlProvider, uriHelper, urlProvider, 1);

        // The kind-0 RuntimeFactory combines both singletons with the kind-1 runtime factory, the
        // uploader factory and the kind-1 SchedulingFactory; wrapped, it becomes the
        // uploaderProvider that getInstance reads.
        uploaderProvider = new RuntimeFactory(providerA,
                providerB, urlBuilder, sender, requestBuilder, 0);
        uploaderProvider = !(uploaderProvider instanceof MemoizedSource) ?
                new MemoizedSource(uploaderProvider) : uploaderProvider;
    }

}
