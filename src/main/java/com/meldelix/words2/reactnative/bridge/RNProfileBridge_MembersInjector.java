/*
 * Dagger MembersInjector that fills RNProfileBridge's fourteen @Inject fields, each from its own
 * Provider. The constructor, or create, which forwards to it, only stores the providers.
 * injectMembers then calls get() on each provider in a fixed order and passes the result to a
 * static setter for the matching field. Each setter assigns one field directly, so the setters can
 * also be called one at a time without going through injectMembers.
 */
package com.meldelix.words2.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.wwf3.helpshift.ui.HelpNavigatorFactory;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNProfileBridge_MembersInjector implements MembersInjector<RNProfileBridge> {
    /**
     * Each provider is asked once for every injectMembers call, so the provider's scope decides
     * whether separate bridges share an instance.
     */
    private final Provider<HelpNavigatorFactory> helpNavigatorProvider;
    private final Provider<HelpshiftManager> helpshiftManagerProvider;
    private final Provider<LanguageSelectorActivityNavigatorFactory> languageSelectorActivityNavigatorProvider;
    private final Provider<FeaturedUserManager> featuredUserManagerProvider;
    private final Provider<DiscoverManager> discoverManagerProvider;
    private final Provider<W2CustomTilesRepository> customTilesRepositoryProvider;
    private final Provider<Words2Application> applicationProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Words2ZTrackHelper> zTrackHelperProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<RNHelper> rnHelperProvider;
    private final Provider<RNUtilityHelper> rnUtilityHelperProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * Only stores the providers and calls none of them; no dependency is created until
     * injectMembers runs.
     */
    public RNProfileBridge_MembersInjector(Provider<HelpNavigatorFactory> helpNavigatorProvider, Provider<HelpshiftManager> helpshiftManagerProvider, Provider<LanguageSelectorActivityNavigatorFactory> languageSelectorActivityNavigatorProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<DiscoverManager> discoverManagerProvider, Provider<W2CustomTilesRepository> customTilesRepositoryProvider, Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<EventBus> eventBusProvider, Provider<RNHelper> rnHelperProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider, Provider<Gson> gsonProvider) {
        this.helpNavigatorProvider = helpNavigatorProvider;
        this.helpshiftManagerProvider = helpshiftManagerProvider;
        this.languageSelectorActivityNavigatorProvider = languageSelectorActivityNavigatorProvider;
        this.featuredUserManagerProvider = featuredUserManagerProvider;
        this.discoverManagerProvider = discoverManagerProvider;
        this.customTilesRepositoryProvider = customTilesRepositoryProvider;
        this.applicationProvider = applicationProvider;
        this.userCenterProvider = userCenterProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.zTrackHelperProvider = zTrackHelperProvider;
        this.eventBusProvider = eventBusProvider;
        this.rnHelperProvider = rnHelperProvider;
        this.rnUtilityHelperProvider = rnUtilityHelperProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final void injectMembers(RNProfileBridge instance) {
        injectMHelpNavigator(instance, this.helpNavigatorProvider.get());
        injectMHelpshiftManager(instance, this.helpshiftManagerProvider.get());
        injectMLanguageSelectorActivityNavigator(instance, this.languageSelectorActivityNavigatorProvider.get());
        injectMFeaturedUserManager(instance, this.featuredUserManagerProvider.get());
        injectMDiscoverManager(instance, this.discoverManagerProvider.get());
        injectMCustomTilesRepository(instance, this.customTilesRepositoryProvider.get());
        injectMApplication(instance, this.applicationProvider.get());
        injectMUserCenter(instance, this.userCenterProvider.get());
        injectMExceptionLogger(instance, this.exceptionLoggerProvider.get());
        injectMZTrackHelper(instance, this.zTrackHelperProvider.get());
        // mEventBus is set late in the sequence. This does not matter here, because nothing reads
        // the instance during injection, but RNProfileBridge's constructor uses the field right
        // after its inject call.
        injectMEventBus(instance, this.eventBusProvider.get());
        injectMRNHelper(instance, this.rnHelperProvider.get());
        injectMRNUtilityHelper(instance, this.rnUtilityHelperProvider.get());
        // The value is assigned as returned, with no null check, so a provider that returns null
        // leaves mGson null.
        injectMGson(instance, this.gsonProvider.get());
    }

    /**
     * Static factory with the same parameter order as the constructor. It returns the injector
     * typed as the MembersInjector interface.
     */
    public static MembersInjector<RNProfileBridge> create(Provider<HelpNavigatorFactory> helpNavigatorProvider, Provider<HelpshiftManager> helpshiftManagerProvider, Provider<LanguageSelectorActivityNavigatorFactory> languageSelectorActivityNavigatorProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<DiscoverManager> discoverManagerProvider, Provider<W2CustomTilesRepository> customTilesRepositoryProvider, Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<EventBus> eventBusProvider, Provider<RNHelper> rnHelperProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider, Provider<Gson> gsonProvider) {
        return new RNProfileBridge_MembersInjector(helpNavigatorProvider, helpshiftManagerProvider, languageSelectorActivityNavigatorProvider, featuredUserManagerProvider, discoverManagerProvider, customTilesRepositoryProvider, applicationProvider, userCenterProvider, exceptionLoggerProvider, zTrackHelperProvider, eventBusProvider, rnHelperProvider, rnUtilityHelperProvider, gsonProvider);
    }

    /**
     * Each setter writes its field directly. This works because the fields are package-private and
     * this class is in RNProfileBridge's package, so making a field private would stop it
     * compiling.
     */
    public static void injectMHelpNavigator(RNProfileBridge instance, HelpNavigatorFactory mHelpNavigator) {
        instance.mHelpNavigator = mHelpNavigator;
    }

    public static void injectMHelpshiftManager(RNProfileBridge instance, HelpshiftManager mHelpshiftManager) {
        instance.mHelpshiftManager = mHelpshiftManager;
    }

    public static void injectMLanguageSelectorActivityNavigator(RNProfileBridge instance, LanguageSelectorActivityNavigatorFactory mLanguageSelectorActivityNavigator) {
        instance.mLanguageSelectorActivityNavigator = mLanguageSelectorActivityNavigator;
    }

    public static void injectMFeaturedUserManager(RNProfileBridge instance, FeaturedUserManager mFeaturedUserManager) {
        instance.mFeaturedUserManager = mFeaturedUserManager;
    }

    public static void injectMDiscoverManager(RNProfileBridge instance, DiscoverManager mDiscoverManager) {
        instance.mDiscoverManager = mDiscoverManager;
    }

    public static void injectMCustomTilesRepository(RNProfileBridge instance, W2CustomTilesRepository mCustomTilesRepository) {
        instance.mCustomTilesRepository = mCustomTilesRepository;
    }

    public static void injectMApplication(RNProfileBridge instance, Words2Application mApplication) {
        instance.mApplication = mApplication;
    }

    /**
     * Sets the user center that onEventDispatched and onFetchUserData read.
     */
    public static void injectMUserCenter(RNProfileBridge instance, Words2UserCenter mUserCenter) {
        instance.mUserCenter = mUserCenter;
    }

    public static void injectMExceptionLogger(RNProfileBridge instance, ExceptionLogger mExceptionLogger) {
        instance.mExceptionLogger = mExceptionLogger;
    }

    public static void injectMZTrackHelper(RNProfileBridge instance, Words2ZTrackHelper mZTrackHelper) {
        instance.mZTrackHelper = mZTrackHelper;
    }

    /**
     * Sets the bus that RNProfileBridge's constructor registers on for V events.
     */
    public static void injectMEventBus(RNProfileBridge instance, EventBus mEventBus) {
        instance.mEventBus = mEventBus;
    }

    public static void injectMRNHelper(RNProfileBridge instance, RNHelper mRNHelper) {
        instance.mRNHelper = mRNHelper;
    }

    public static void injectMRNUtilityHelper(RNProfileBridge instance, RNUtilityHelper mRNUtilityHelper) {
        instance.mRNUtilityHelper = mRNUtilityHelper;
    }

    /**
     * Assigns whatever Gson it is given; the qualifier is not checked here.
     */
    public static void injectMGson(RNProfileBridge instance, Gson mGson) {
        instance.mGson = mGson;
    }
}
