/*
 * Dagger module for the application-wide component. Its constructor captures objects from the
 * running application. The instance provider methods hand those objects out or forward to the
 * application, while the static ones create or look up values without touching module state. The
 * nested Declarations interface, included through the module annotation, binds interfaces to
 * implementation classes. Methods marked Singleton yield one shared value per component, and the
 * unmarked ones run again for each injection.
 */
package com.meldelix.wwf3;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorage;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.wwf3.conversation.domain.ConversationNotificationManager;
import com.meldelix.wfframework.appmodel.conversation.IConversationNotificationManager;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.features.domain.FeatureManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.wfframework.appmodel.helpshift.IHelpshiftNotificationManager;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wwf3.serialization.IWords2Serializer;
import com.meldelix.wwf3.serialization.Words2Serializer;
import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.wwf3.utility.domain.UtilityCenter;
import com.meldelix.zlive.ZLiveSSO;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;
import com.meldelix.words2.zlmc.domain.ZLMC;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import dagger.Binds;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module(includes = Words2AppDxModule.Declarations.class)
public class Words2AppDxModule {

    /**
     * Qualifier names. SHOULD_SHOW_ADS and SPACER_FACTORY hold the same text as the literal Named
     * values used below, so renaming only one side breaks the match.
     */
    public static final String IS_SMALL_TABLET = "is_small_tablet";
    public static final String IS_TABLET = "is_tablet";
    public static final String SPACER_FACTORY = "spacer_factory";
    public static final String SHOULD_SHOW_ADS = "should_show_ads";

    private final SharedPreferences sharedPreferences;

    /**
     * Each Binds entry makes a request for the returned interface resolve to the parameter's
     * implementation type. Words2Serializer backs both IWords2Serializer and ISerializer, and
     * ZTrackManager is served by LegacyZTrackManager.
     */
    @dagger.Module
    public interface Declarations {

        @Binds
        IUserCenter bindIUserCenter(final Words2UserCenter impl);

        @Binds
        IUtilityCenter bindIUtilityCenter(final UtilityCenter impl);

        @Binds
        AudioManager bindAudioManager(final DefaultAudioManager impl);

        @Binds
        ConfigManager bindConfigManager(final DefaultConfigManager impl);

        @Binds
        FacebookManager bindFacebookManager(final DefaultFacebookManager impl);

        @Binds
        IWords2Serializer bindIWords2Serializer(final Words2Serializer impl);

        @Binds
        ISerializer bindISerializer(final Words2Serializer impl);

        @Binds
        IFeatureManager bindIFeatureManager(final FeatureManager impl);

        @Binds
        IConversationNotificationManager bindIConversationNotificationManager(final ConversationNotificationManager impl);

        @Binds
        ZLMCManager bindZLMCManager(final Words2ZLMCManager impl);

        @Binds
        IGameVersionManager bindIGameVersionManager(final GameVersionManager impl);

        @Binds
        ZTrackManager bindZTrackManager(final LegacyZTrackManager impl);

        @Binds
        IHelpshiftNotificationManager bindIHelpshiftNotificationManager(HelpshiftManager helpshiftManager);

        @Binds
        INotificationManager bindINotificationManager(NotificationManager notificationManager);
    }

    Words2Application application;
    boolean isTablet;
    RNHelper rnHelper;
    private WFPerformanceMetricsManager performanceMetricsManager;
    EventBus eventBus;
    WFApplication.AppSku appSku;
    final String gameName;
    final int coerceGameId;
    final int clientId;

    /**
     * isTablet is read from the application once here, so later changes on the application are not
     * seen by this module.
     */
    public Words2AppDxModule(
        final SharedPreferences sharedPreferences,
        final Words2Application application,
        final RNHelper rNHelper,
        final WFPerformanceMetricsManager performanceMetricsManager,
        final EventBus eventBus,
        final WFApplication.AppSku appSku,
        final String gameName,
        final int coerceGameId,
        final int clientId) {

        super();
        this.sharedPreferences = sharedPreferences;
        this.application = application;
        this.rnHelper = rNHelper;
        this.isTablet = application.isTablet();
        this.performanceMetricsManager = performanceMetricsManager;
        this.eventBus = eventBus;
        this.appSku = appSku;
        this.gameName = gameName;
        this.coerceGameId = coerceGameId;
        this.clientId = clientId;
    }

    /**
     * Not scoped, so the application's current answer is read at each injection.
     */
    @Provides
    @Named("should_show_ads")
    public boolean shouldShowAds() { return application.shouldShowAds(); }

    @Provides
    @Named("spacer_factory")
    public W2SpacerPresenterFactory provideSpacerFactory() {
        // Not scoped: returns whatever factory the application holds at injection time.
        return application.getSpacerPresenterFactory();
    }

    @Provides
    @Singleton
    public MemoryLeakMonitor provideMemoryLeakWatcher() {
        // Scoped, so the application's watcher is read once and that object is reused across the
        // component.
        return application.getMemoryLeakWatcher();
    }

    @Provides
    @Singleton
    public ProfilesController provideProfilesController() {
        // Wraps the process-wide ProfilesController instance so it can be injected.
        return ProfilesController.getInstance();
    }

    @Provides
    @Singleton
    public WFPerformanceMetricsManager provideWFPerformanceMetricManager() {
        // Returns the manager passed to the constructor rather than building one.
        return performanceMetricsManager;
    }

    @Provides
    @Singleton
    static ZLMC provideZLMC(){
        // Wraps the process-wide ZLMC instance so it can be injected.
        return ZLMC.getInstance();
    }

    @Provides
    @Named("client_string")
    @Singleton
    static String provideClientString(@Named("game_name") String gameName, WFApplication.AppSku appSku) {
        // Joins the game name with the SKU qualifier; for example G with GooglePlayStoreFree gives
        // GAndroid. Scoped, so it is computed once per component.
        return gameName + appSku.getAppSkuQualifierString();
    }

    @Provides
    @Named("gwf_snid")
    static SocialUtil.SNID provideGwfSnid() { return SocialUtil.SNID.GamesWithFriends; }

    @Provides
    @Named("database_handler")
    static String provideDatabaseHandlerName() {
        return "WFDatabase";
    }

    @Provides
    @Named("meldelix_words_app_id")
    static int provideMeldelixWordsAppId(Words2Application application) {
        // Takes the application from the graph rather than from the module field.
        return application.getMeldelixWordsAppId();
    }

    @Provides
    @Named("database_name")
    static String provideDatabaseName() {
        return "wf_database.sqlite";
    }

    @Provides
    static UserDatabaseStorage provideUserDatabaseStorage(final ILocalStorage localStorage) {
        // Unscoped: asks the local storage for its user storage at each injection.
        return localStorage.getUserStorage();
    }

    @Provides
    @Named("wf_autovalue_gson")
    @Singleton
    public Gson provideGson() {
        // One Gson per component with the WFGsonAdapterFactory adapters registered; injection
        // points must use the wf_autovalue_gson qualifier to receive it.
        return new GsonBuilder().registerTypeAdapterFactory(WFGsonAdapterFactory.create()).create();
    }

    @Provides
    @Singleton
    static ZLiveSSO provideZLiveSSO() {
        // A new ZLiveSSO is built on first request and then shared within the component.
        return new ZLiveSSO();
    }

    @Provides
    @Singleton
    final Words2InstallTracker.AdjustConfig provideAdjustConfig() {
        // Read from the application once and reused.
        return application.getAdjustConfig();
    }

	@Provides
	@Singleton
	public SharedPreferences provideSharedPreferences() {
		// Returns the preferences passed to the constructor.
		return sharedPreferences;
	}

    @Provides
    @Singleton
    static ILocalStorage provideLocalStorage(final LocalStorage localStorage) {
        // Exposes the injectable LocalStorage under the ILocalStorage interface and scopes it, so
        // every ILocalStorage request in the component gets the same object.
        return localStorage;
    }

    @Provides
    @Named("optimization_environment")
    static OptimizationEnvironment provideOptimizationEnvironment() {
        // Always the production environment, parsed from its string name.
        return OptimizationEnvironment.fromValue("production");
    }
}
