/*
 * Dagger factory that builds BadgeRepository from twelve providers, one per constructor
 * dependency. get() asks every provider for a value and constructs a new repository on each call.
 * create() wraps the providers in a factory, and newBadgeRepository builds one from values already
 * in hand. Argument order in all three follows BadgeRepository's constructor, not the order in
 * which the fields are declared.
 */
package com.meldelix.words2.badge.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf2.free.BadgeCache;
import com.meldelix.wwf2.free.BadgeMetaDataCache;
import com.meldelix.wwf2.free.BadgeUserDataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeRepository_Factory implements Factory<BadgeRepository> {
    /**
     * There is one Provider per BadgeRepository constructor parameter, and each is asked for a
     * value only inside get().
     */
    private final Provider<WFBadgeProvider> badgeProviderProvider;
    private final Provider<BadgeCache> badgeCacheProvider;
    private final Provider<BadgeDatabaseStorage> badgeDatabaseStorageProvider;
    private final Provider<BadgeMetaDataCache> badgeMetaDataCacheProvider;
    private final Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataDatabaseStorageProvider;
    private final Provider<BadgeMapper> badgeMapperProvider;
    private final Provider<BadgeUserDataCache> badgeUserDataCacheProvider;
    private final Provider<BadgeUserDataDatabaseStorage> badgeUserDataDatabaseStorageProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Gson> gsonProvider;
    /**
     * Despite the name, this field is a Provider of ServerTimeProvider, not the time provider
     * itself.
     */
    private final Provider<ServerTimeProvider> serverTimeProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public BadgeRepository_Factory(Provider<WFBadgeProvider> badgeProviderProvider, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<BadgeDatabaseStorage> badgeDatabaseStorageProvider, Provider<BadgeUserDataDatabaseStorage> badgeUserDataDatabaseStorageProvider, Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataDatabaseStorageProvider, Provider<BadgeMapper> badgeMapperProvider, Provider<BadgeCache> badgeCacheProvider, Provider<BadgeUserDataCache> badgeUserDataCacheProvider, Provider<BadgeMetaDataCache> badgeMetaDataCacheProvider) {
        // Only stores the providers without calling them, so building the factory creates no
        // dependencies.
        this.badgeProviderProvider = badgeProviderProvider;
        this.eventBusProvider = eventBusProvider;
        this.gsonProvider = gsonProvider;
        this.serverTimeProvider = serverTimeProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.badgeDatabaseStorageProvider = badgeDatabaseStorageProvider;
        this.badgeUserDataDatabaseStorageProvider = badgeUserDataDatabaseStorageProvider;
        this.badgeMetaDataDatabaseStorageProvider = badgeMetaDataDatabaseStorageProvider;
        this.badgeMapperProvider = badgeMapperProvider;
        this.badgeCacheProvider = badgeCacheProvider;
        this.badgeUserDataCacheProvider = badgeUserDataCacheProvider;
        this.badgeMetaDataCacheProvider = badgeMetaDataCacheProvider;
    }

    public static BadgeRepository newBadgeRepository(WFBadgeProvider wFBadgeProvider, EventBus eventBus, Gson gson, ServerTimeProvider serverTimeProvider, SharedPreferences sharedPreferences, BadgeDatabaseStorage badgeDatabaseStorage, BadgeUserDataDatabaseStorage badgeUserDataDatabaseStorage, BadgeMetaDataDatabaseStorage badgeMetaDataDatabaseStorage, BadgeMapper badgeMapper, Object badgecache, Object badgeuserdatacache, Object badgemetadatacache) {
        // The three caches arrive typed as Object and are cast here. Because all three share that
        // type, swapping them still compiles but fails with ClassCastException at run time.
        return new BadgeRepository(wFBadgeProvider, eventBus, gson, serverTimeProvider, sharedPreferences, badgeDatabaseStorage, badgeUserDataDatabaseStorage, badgeMetaDataDatabaseStorage, badgeMapper, (BadgeCache) badgecache, (BadgeUserDataCache) badgeuserdatacache, (BadgeMetaDataCache) badgemetadatacache);
    }

    @Override
    public final BadgeRepository get() {
        // Each call yields a new BadgeRepository and pulls a value from every provider, in the
        // constructor's parameter order. Whether those values are shared between calls depends on
        // the providers.
        return new BadgeRepository(this.badgeProviderProvider.get(), this.eventBusProvider.get(), this.gsonProvider.get(), this.serverTimeProvider.get(), this.sharedPreferencesProvider.get(), this.badgeDatabaseStorageProvider.get(), this.badgeUserDataDatabaseStorageProvider.get(), this.badgeMetaDataDatabaseStorageProvider.get(), this.badgeMapperProvider.get(), this.badgeCacheProvider.get(), this.badgeUserDataCacheProvider.get(), this.badgeMetaDataCacheProvider.get());
    }

    public static Factory<BadgeRepository> create(Provider<WFBadgeProvider> badgeProviderProvider, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<BadgeDatabaseStorage> badgeDatabaseStorageProvider, Provider<BadgeUserDataDatabaseStorage> badgeUserDataDatabaseStorageProvider, Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataDatabaseStorageProvider, Provider<BadgeMapper> badgeMapperProvider, Provider<BadgeCache> badgeCacheProvider, Provider<BadgeUserDataCache> badgeUserDataCacheProvider, Provider<BadgeMetaDataCache> badgeMetaDataCacheProvider) {
        // The returned factory holds the providers and builds nothing until get() is called.
        return new BadgeRepository_Factory(badgeProviderProvider, eventBusProvider, gsonProvider, serverTimeProvider, sharedPreferencesProvider, badgeDatabaseStorageProvider, badgeUserDataDatabaseStorageProvider, badgeMetaDataDatabaseStorageProvider, badgeMapperProvider, badgeCacheProvider, badgeUserDataCacheProvider, badgeMetaDataCacheProvider);
    }
}
