/*
 * A Dagger factory for WFUserDataProvider. It holds one Provider per constructor dependency plus a
 * members injector. On get() it pulls every dependency, constructs the provider and then runs
 * member injection on the new instance, so injected members are set only after the constructor has
 * finished.
 */
package com.meldelix.wfframework.network.userdata;

import com.google.gson.Gson;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFUserDataProvider_Factory implements Factory<WFUserDataProvider> {

    /**
     * Applied after construction by get(), so anything it injects cannot be relied on inside the
     * WFUserDataProvider constructor.
     */
    private final MembersInjector<WFUserDataProvider> membersInjector;

    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * The game-type and base-URL providers share the type Provider<String>, so their order in the
     * constructor and in create is all that tells them apart. Swapping them would still compile
     * but would pass the wrong values.
     */
    private final Provider<String> gameTypeProvider;

    private final Provider<String> baseUrlProvider;

    private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    /**
     * Named for the type it provides, so the repeated word is intended: it supplies a
     * ServerTimeProvider.
     */
    private final Provider<ServerTimeProvider> serverTimeProviderProvider;

    private final Provider<Gson> gsonProvider;

    public WFUserDataProvider_Factory(
            MembersInjector<WFUserDataProvider> membersInjector,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> gameTypeProvider,
            Provider<String> baseUrlProvider,
            Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<ServerTimeProvider> serverTimeProviderProvider,
            Provider<Gson> gsonProvider) {
        // Assertions are checked only when the JVM enables them. Without that, null providers are
        // accepted here and fail on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert gameTypeProvider != null;
        this.gameTypeProvider = gameTypeProvider;
        assert baseUrlProvider != null;
        this.baseUrlProvider = baseUrlProvider;
        assert serviceConverterFactoryProvider != null;
        this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        assert serverTimeProviderProvider != null;
        this.serverTimeProviderProvider = serverTimeProviderProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final WFUserDataProvider get() {
        // Every dependency is fetched fresh on each call, in the exact order of the
        // WFUserDataProvider constructor parameters. injectMembers then returns the same instance
        // after injecting into it.
        return MembersInjectors.injectMembers(
                membersInjector,
                new WFUserDataProvider(
                        okHttpClientProvider.get(),
                        gameTypeProvider.get(),
                        baseUrlProvider.get(),
                        serviceConverterFactoryProvider.get(),
                        eventBusProvider.get(),
                        exceptionLoggerProvider.get(),
                        serverTimeProviderProvider.get(),
                        gsonProvider.get()));
    }

    /**
     * Static entry point used by the generated graph. Its parameter order must match the
     * constructor's order exactly.
     */
    public static Factory<WFUserDataProvider> create(
            MembersInjector<WFUserDataProvider> membersInjector,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> gameTypeProvider,
            Provider<String> baseUrlProvider,
            Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<ServerTimeProvider> serverTimeProviderProvider,
            Provider<Gson> gsonProvider) {
        return new WFUserDataProvider_Factory(
            membersInjector,
            okHttpClientProvider,
            gameTypeProvider,
            baseUrlProvider,
            serviceConverterFactoryProvider,
            eventBusProvider,
            exceptionLoggerProvider,
            serverTimeProviderProvider,
            gsonProvider);
    }
}
