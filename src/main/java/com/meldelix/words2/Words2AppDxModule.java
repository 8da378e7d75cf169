/*
 * Dagger module that supplies the app-wide bindings of the Words2 application. Values the graph
 * cannot build itself, such as the application, the react native helper, the metrics manager and
 * the SKU, come in through the constructor. Instance @Provides methods read those fields, while
 * static ones use only their parameters, globals or constants. Methods marked @Singleton give one
 * cached result per component, so what they read on first injection is kept; unscoped methods run
 * again on each injection.
 */
package com.meldelix.words2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.wwf3.WFApplication.AppSku;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorage;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.zlive.ZLiveSSO;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ZLMC;
import com.meldelix.wwf2.free.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(includes = Words2AppDxModule.Declarations.class)
public class Words2AppDxModule {
    /**
     * The interface-to-implementation bindings of this module; the graph binds them itself.
     */
    @Module
    public interface Declarations {
    }

    // The application
    Words2Application application;
    // The react native helper
    RNHelper rnHelper;
    // Are we on tablet?
    boolean tablet;

    EventBus eventBus;

    /**
     * SKU that provideGwfPlatform compares to choose the platform string.
     */
    AppSku appSku;

    final String gameName;

    final int meldelixAppId;

    final int coerceGameId;

    /**
     * Metrics manager built outside the graph and handed out as-is by
     * provideWFPerformanceMetricManager.
     */
    private WFPerformanceMetricsManager performanceMetricsManager;

    /**
     * Constructor
     *
     * @param application     The application
     * @param rnHelper        The react native helper
     */
    public Words2AppDxModule(Words2Application application, RNHelper rnHelper, WFPerformanceMetricsManager performanceMetricsManager,
                      EventBus eventBus, AppSku appSku, String gameName, int meldelixAppId, int coerceGameId) {
        this.application = application;
        this.rnHelper = rnHelper;
        // Tablet flag taken once at construction from the application, while isRunningOnTablet
        // reads the resource each time it is provided.
        tablet = application.isTablet();
        this.performanceMetricsManager = performanceMetricsManager;
        this.eventBus = eventBus;
        this.appSku = appSku;
        this.gameName = gameName;
        this.meldelixAppId = meldelixAppId;
        this.coerceGameId = coerceGameId;
    }

    /**
     * Joins the game name and SKU qualifier with no separator, as WFApplication.getJumpUrl does
     * for its bundle value; a name "words" with qualifier "Free" gives "wordsFree".
     */
    @Provides
    @Named("client_string")
    @Singleton
    static String provideClientString(@Named("game_name") String gameName,
                               AppSku appSku) {
        return gameName + appSku.getAppSkuQualifierString();
    }

    /**
     * @return If we should be showing ads or not.
     */
    @Provides
    @Named("should_show_ads")
    public boolean shouldShowAds() {
        // Unscoped, so the application is asked again on every injection.
        return application.shouldShowAds();
    }

    /**
     * Scoped, so the preferences object the user center returns on first injection is reused
     * afterwards.
     */
    @Provides
    @Singleton
    final Words2UserPreferences provideUserPreferences() {
        return application.getUserCenter().getUserPreferences();
    }

    @Provides
    @Named("spacer_factory")
    public W2SpacerPresenterFactory provideSpacerFactory() {
        return application.getSpacerPresenterFactory();
    }

    /**
     * @return Gets the memory leak monitor to report if certain objects are alive.
     */
    @Provides
    @Singleton
    public MemoryLeakMonitor provideMemoryLeakWatcher() {
        return application.getMemoryLeakWatcher();
    }

    /**
     * @return Gets the profile controller for the app.
     */
    @Provides
    @Singleton
    public ProfilesController provideProfilesController() {
        // Exposes the ProfilesController global instance for injection.
        return ProfilesController.getInstance();
    }

    /**
     * @return The SNID used for GWF.
     */
    @Provides
    @Named("gwf_snid")
    static SocialUtil.SNID provideGwfSnid() {
        return SocialUtil.SNID.GWF;
    }

    /**
     * @return The application name for the current game.
     */
    @Provides
    @Named("application_name")
    @Singleton
    final String provideApplicationName() {
        // Read from string resources, so the resource system picks the value; the scope keeps the
        // first result.
        return application.getString(R.string.application_name);
    }

    /**
     * @return The meldelix words app id for the current game.
     */
    @Provides
    @Named("meldelix_words_app_id")
    static int provideMeldelixWordsAppId(Words2Application application) {
        // Static, so it takes the application from the graph's Words2Application binding rather
        // than from this module's field.
        return application.getMeldelixWordsAppId();
    }

    @Provides
    static UserDatabaseStorage provideUserDatabaseStorage(ILocalStorage localStorage) {
        // Unscoped, so each injection asks the bound ILocalStorage for its user storage again.
        return localStorage.getUserStorage();
    }

    @Provides
    @Singleton
    static ZLMC provideZLMC() {
        return ZLMC.getInstance();
    }

    @Provides
    @Named("wf_autovalue_gson")
    @Singleton
    public Gson provideGson() {
        // Registers WFGsonAdapterFactory so the types it covers are read and written through its
        // adapters; the name keeps this Gson apart from other Gson bindings.
        return new GsonBuilder().registerTypeAdapterFactory(WFGsonAdapterFactory.create()).create();
    }

    @Provides
    @Named("is_running_on_tablet")
    final boolean isRunningOnTablet() {
        return application.getResources().getBoolean(R.bool.isTablet);
    }

    @Provides
    @Named("gwf_platform")
    final String provideGwfPlatform() {
        // Only AmazonAppstoreFree maps to "Kindle"; every other SKU, and null, gives "Android".
        if (appSku == AppSku.AmazonAppstoreFree) {
            return "Kindle";
        } else {
            return "Android";
        }
    }

    @Provides
    @Singleton
    public WFPerformanceMetricsManager provideWFPerformanceMetricManager() {
        return performanceMetricsManager;
    }

    @Provides
    @Named("optimization_environment")
    static OptimizationEnvironment provideOptimizationEnvironment() {
        // Always the production environment, mapped from its string by
        // OptimizationEnvironment.fromValue.
        return OptimizationEnvironment.fromValue("production");
    }

    @Provides
    @Singleton
    final Words2InstallTracker.AdjustConfig provideAdjustConfig() {
        return application.getAdjustConfig();
    }

    @Provides
    @Singleton
    final Words2InstallTracker provideInstallTracker() {
        return application.getInstallTracker();
    }

    @Provides
    @Singleton
    static ILocalStorage provideLocalStorage(LocalStorage localStorage) {
        // Binds the ILocalStorage interface to the LocalStorage from the graph; this is what
        // provideUserDatabaseStorage receives.
        return localStorage;
    }

    @Provides
    @Named("database_handler")
    static String provideDatabaseHandler() {
        // Database handler and file names are injected by these names.
        return "WFDatabase";
    }

    @Provides
    @Named("database_name")
    static String provideDatabaseName() {
        return "wf_database.sqlite";
    }

    @Provides
    @Singleton
    static ZLiveSSO provideZLiveSSO() {
        // Scoped, so every injection in the component shares this one ZLiveSSO.
        return new ZLiveSSO();
    }
}
