/*
 * Supplies ChallengeRepository instances to Dagger by holding one javax.inject Provider for each
 * constructor argument and pulling a value from each one when get() is called. The static create
 * method and the constructor take the same eleven providers in the same order, and get() passes
 * the provided values by position to the ChallengeRepository constructor. No repository is cached
 * here, so every get() call constructs a new one. Whether its dependencies are shared depends on
 * how each provider is bound.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wfframework.challenge.network.ChallengeProvider;
import com.meldelix.wfframework.challenge.serialization.ChallengeSerializer;
import com.meldelix.wfframework.challenge.storage.ChallengeStorageService;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ChallengeRepository_Factory implements Factory<ChallengeRepository> {
    private final Provider<ChallengeProvider> challengeProvider;

    private final Provider<ChallengeSerializer> challengeSerializerProvider;

    private final Provider<ChallengeStorageService> challengeStorageServiceProvider;

    private final Provider<String> stringProvider;

    /**
     * This provider yields a boxed Integer that get() unboxes with intValue(), so a null from it
     * fails there with NullPointerException.
     */
    private final Provider<Integer> integerProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<BadgeRepository> badgeRepositoryProvider;

    private final Provider<ServerTimeProvider> serverTimeProviderProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    /**
     * Both list providers have the type Provider<List<String>>, so only their position tells them
     * apart; swapping them still compiles but hands ChallengeRepository the wrong lists.
     */
    private final Provider<List<String>> listOfStringsProvider;

    private final Provider<List<String>> secondListOfStringsProvider;

    /**
     * The constructor only stores the providers and resolves nothing, so creating the factory
     * triggers no dependency construction.
     */
    public ChallengeRepository_Factory(
            Provider<ChallengeProvider> challengeProvider,
            Provider<ChallengeSerializer> challengeSerializerProvider,
            Provider<ChallengeStorageService> challengeStorageServiceProvider,
            Provider<String> stringProvider,
            Provider<Integer> integerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<BadgeRepository> badgeRepositoryProvider,
            Provider<ServerTimeProvider> serverTimeProviderProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<List<String>> listOfStringsProvider,
            Provider<List<String>> secondListOfStringsProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored without complaint and fails later with NullPointerException when get()
        // dereferences it.
        assert challengeProvider != null;
        this.challengeProvider = challengeProvider;
        assert challengeSerializerProvider != null;
        this.challengeSerializerProvider = challengeSerializerProvider;
        assert challengeStorageServiceProvider != null;
        this.challengeStorageServiceProvider = challengeStorageServiceProvider;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
        assert integerProvider != null;
        this.integerProvider = integerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert badgeRepositoryProvider != null;
        this.badgeRepositoryProvider = badgeRepositoryProvider;
        assert serverTimeProviderProvider != null;
        this.serverTimeProviderProvider = serverTimeProviderProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        assert listOfStringsProvider != null;
        this.listOfStringsProvider = listOfStringsProvider;
        assert secondListOfStringsProvider != null;
        this.secondListOfStringsProvider = secondListOfStringsProvider;
    }

    @Override
    public final ChallengeRepository get() {
        // Each provider's get() is called here, in constructor-argument order, so any provider
        // that builds its object lazily does so at this point rather than when the factory is
        // created.
        return new ChallengeRepository(
                challengeProvider.get(),
                challengeSerializerProvider.get(),
                challengeStorageServiceProvider.get(),
                stringProvider.get(),
                integerProvider.get().intValue(),
                eventBusProvider.get(),
                badgeRepositoryProvider.get(),
                serverTimeProviderProvider.get(),
                exceptionLoggerProvider.get(),
                listOfStringsProvider.get(),
                secondListOfStringsProvider.get());
    }

    /**
     * Static entry point that is equivalent to calling the constructor. It returns the Factory
     * interface type, so callers depend only on get().
     */
    public static Factory<ChallengeRepository> create(
            Provider<ChallengeProvider> challengeProvider,
            Provider<ChallengeSerializer> challengeSerializerProvider,
            Provider<ChallengeStorageService> challengeStorageServiceProvider,
            Provider<String> stringProvider,
            Provider<Integer> integerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<BadgeRepository> badgeRepositoryProvider,
            Provider<ServerTimeProvider> serverTimeProviderProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<List<String>> listOfStringsProvider,
            Provider<List<String>> secondListOfStringsProvider) {
        return new ChallengeRepository_Factory(
                challengeProvider,
                challengeSerializerProvider,
                challengeStorageServiceProvider,
                stringProvider,
                integerProvider,
                eventBusProvider,
                badgeRepositoryProvider,
                serverTimeProviderProvider,
                exceptionLoggerProvider,
                listOfStringsProvider,
                secondListOfStringsProvider);
    }
}
