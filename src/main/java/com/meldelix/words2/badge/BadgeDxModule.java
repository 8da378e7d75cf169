/*
 * Builds one badge Gson and keeps it in the shared GsonProvider registry under the name
 * "badge_gson". Also hands out the badge table stores that the injected local storage already
 * owns, each bound as a singleton.
 */
package com.meldelix.words2.badge;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.common.gson.GsonProvider;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Badge bindings: the badge Gson and the three badge tables of the local storage.
 */
@Module
public class BadgeDxModule {

    @Provides
    @Named("badge_gson")
    @Singleton
    public Gson provideGson() {
        // Looks in the shared registry first, so a Gson already registered under this name is
        // reused and not replaced; only a missing entry leads to building one.
        Gson gson = GsonProvider.getInstance("badge_gson");
        if (gson == null) {
            // Badges come as the server's badge results, whose value class declares its own adapter.
            GsonProvider.registerInstance("badge_gson", new GsonBuilder().disableHtmlEscaping()
                    .registerTypeAdapterFactory(com.meldelix.words2.common.network.WFGsonAdapterFactory.create()).create());
            // The instance is read back from the registry after registering rather than kept from
            // the builder, so the returned Gson is whatever the registry holds under the name.
            gson = GsonProvider.getInstance("badge_gson");
        }
        return gson;
    }

    @Provides
    @Singleton
    public BadgeDatabaseStorage provideBadgeDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getBadgeStorage();
    }

    @Provides
    @Singleton
    public BadgeUserDataDatabaseStorage provideBadgeUserDataDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getBadgeUserDataStorage();
    }

    @Provides
    @Singleton
    public BadgeMetaDataDatabaseStorage provideBadgeMetaDataDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getBadgeMetaDataStorage();
    }
}
