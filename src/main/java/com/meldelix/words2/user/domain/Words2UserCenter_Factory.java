/*
 * Dagger factory that builds a Words2UserCenter from 23 injected providers. The constructor or the
 * static create stores the providers, and each get() call asks every provider for its value and
 * passes the results to a new Words2UserCenter. Nothing is cached here: each get() returns a
 * distinct Words2UserCenter. Whether the dependencies themselves are shared or fresh depends on
 * how each provider is bound.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wwf3.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.session.domain.SessionManager;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.userdata.domain.UserDataManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferencesFactory;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2UserCenter_Factory
implements Factory<Words2UserCenter> {
    /**
     * The order of these field declarations has no effect; what matters is the argument order used
     * in the constructor, create and get.
     */
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<BlockUsersManager> blockUsersManagerProvider;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<EOSManager> eosManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<FacebookManager> facebookManagerProvider;
    private final Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider;
    private final Provider<IFeatureManager> featureManagerProvider;
    private final Provider<GdprRepository> gdprRepositoryProvider;
    private final Provider<GroupRepository> groupRepositoryProvider;
    private final Provider<ILocalStorage> localStorageProvider;
    private final Provider<ServerTimeProvider> serverTimeProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<UserDataManager> userDataManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<UserTaxonomyHelper> userTaxonomyHelperProvider;
    private final Provider<Words2Application> words2ApplicationProvider;
    private final Provider<Words2UserPreferencesFactory> userPreferencesFactoryProvider;
    private final Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;
    private final Provider<ZLiveSSOManager> zLiveSSOManagerProvider;
    private final Provider<ZLMCManager> zlmcManagerProvider;
    private final Provider<ZTrackManager> zTrackManagerProvider;

    /**
     * Only stores the providers and calls none of them, so building the factory resolves no
     * dependencies.
     */
    public Words2UserCenter_Factory(Provider<ILocalStorage> localStorageProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserDataManager> userDataManagerProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<SessionManager> sessionManagerProvider, Provider<EventBus> eventBusProvider, Provider<FacebookManager> facebookManagerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<BlockUsersManager> blockUsersManagerProvider, Provider<EOSManager> eosManagerProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<Words2Application> words2ApplicationProvider, Provider<Words2ZTrackHelper> words2ZTrackHelperProvider, Provider<ZLiveSSOManager> zLiveSSOManagerProvider, Provider<ZLMCManager> zlmcManagerProvider, Provider<Words2UserPreferencesFactory> userPreferencesFactoryProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider, Provider<GdprRepository> gdprRepositoryProvider, Provider<UserTaxonomyHelper> userTaxonomyHelperProvider) {
        this.localStorageProvider = localStorageProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userDataManagerProvider = userDataManagerProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.facebookManagerProvider = facebookManagerProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.configManagerProvider = configManagerProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.blockUsersManagerProvider = blockUsersManagerProvider;
        this.eosManagerProvider = eosManagerProvider;
        this.serverTimeProvider = serverTimeProvider;
        this.words2ApplicationProvider = words2ApplicationProvider;
        this.words2ZTrackHelperProvider = words2ZTrackHelperProvider;
        this.zLiveSSOManagerProvider = zLiveSSOManagerProvider;
        this.zlmcManagerProvider = zlmcManagerProvider;
        this.userPreferencesFactoryProvider = userPreferencesFactoryProvider;
        this.zTrackManagerProvider = zTrackManagerProvider;
        this.friendsListOrderingEOSConfigProvider = friendsListOrderingEOSConfigProvider;
        this.gdprRepositoryProvider = gdprRepositoryProvider;
        this.userTaxonomyHelperProvider = userTaxonomyHelperProvider;
    }

    /**
     * Equivalent to calling the constructor, but typed as Factory so callers depend only on the
     * interface.
     */
    public static Factory<Words2UserCenter> create(Provider<ILocalStorage> localStorageProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserDataManager> userDataManagerProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<SessionManager> sessionManagerProvider, Provider<EventBus> eventBusProvider, Provider<FacebookManager> facebookManagerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<BlockUsersManager> blockUsersManagerProvider, Provider<EOSManager> eosManagerProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<Words2Application> words2ApplicationProvider, Provider<Words2ZTrackHelper> words2ZTrackHelperProvider, Provider<ZLiveSSOManager> zLiveSSOManagerProvider, Provider<ZLMCManager> zlmcManagerProvider, Provider<Words2UserPreferencesFactory> userPreferencesFactoryProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider, Provider<GdprRepository> gdprRepositoryProvider, Provider<UserTaxonomyHelper> userTaxonomyHelperProvider) {
        return new Words2UserCenter_Factory(localStorageProvider, userRepositoryProvider, userDataManagerProvider, groupRepositoryProvider, authRepositoryProvider, sessionManagerProvider, eventBusProvider, facebookManagerProvider, featureManagerProvider, configManagerProvider, exceptionLoggerProvider, blockUsersManagerProvider, eosManagerProvider, serverTimeProvider, words2ApplicationProvider, words2ZTrackHelperProvider, zLiveSSOManagerProvider, zlmcManagerProvider, userPreferencesFactoryProvider, zTrackManagerProvider, friendsListOrderingEOSConfigProvider, gdprRepositoryProvider, userTaxonomyHelperProvider);
    }

    /**
     * Java evaluates arguments left to right, so the providers are called in the order listed. If
     * one throws, the later ones are not called and no Words2UserCenter is created.
     */
    @Override
    public final Words2UserCenter get() {
        // Each call resolves all 23 providers again, so a provider bound without a scope supplies
        // a new object to every Words2UserCenter built here.
        return new Words2UserCenter(this.localStorageProvider.get(), this.userRepositoryProvider.get(), this.userDataManagerProvider.get(), this.groupRepositoryProvider.get(), this.authRepositoryProvider.get(), this.sessionManagerProvider.get(), this.eventBusProvider.get(), this.facebookManagerProvider.get(), this.featureManagerProvider.get(), this.configManagerProvider.get(), this.exceptionLoggerProvider.get(), this.blockUsersManagerProvider.get(), this.eosManagerProvider.get(), this.serverTimeProvider.get(), this.words2ApplicationProvider.get(), this.words2ZTrackHelperProvider.get(), this.zLiveSSOManagerProvider.get(), this.zlmcManagerProvider.get(), this.userPreferencesFactoryProvider.get(), this.zTrackManagerProvider.get(), this.friendsListOrderingEOSConfigProvider.get(), this.gdprRepositoryProvider.get(), this.userTaxonomyHelperProvider.get());
    }
}
