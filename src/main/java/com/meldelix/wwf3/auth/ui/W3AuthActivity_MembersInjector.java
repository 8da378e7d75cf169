/*
 * Fills every injected field of a W3AuthActivity from thirteen providers. The ten fields declared
 * by Words2AuthActivity are written through the static helpers of
 * Words2AuthActivity_MembersInjector. The three fields W3AuthActivity adds are written by this
 * class's own helpers afterwards. The constructor and create only store the providers; nothing is
 * resolved until injectMembers runs, and then each provider is resolved once per call.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.ActivityLifecycleListener;
import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3AuthActivity_MembersInjector implements MembersInjector<W3AuthActivity> {
  /**
   * The first ten providers, through the performance-metrics one, feed fields declared in
   * Words2AuthActivity, not in W3AuthActivity.
   */
  private final Provider<IUtilityCenter> utilityCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ZLMCManager> zlmcManagerProvider;

  private final Provider<GameSyncManager> gameSyncManagerProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<GdprActivityHelper> gdprActivityHelperProvider;

  private final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  /**
   * The last three providers feed fields W3AuthActivity declares itself. The auth session manager
   * and the lifecycle listener are both read by launchRNLogin.
   */
  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  /**
   * Only stores the providers and resolves none, so a dependency that fails to build shows up
   * later, in injectMembers, not at construction.
   */
  public W3AuthActivity_MembersInjector(Provider<IUtilityCenter> utilityCenterProvider,
      Provider<GameCenter> gameCenterProvider, Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<ZLMCManager> zlmcManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<GdprActivityHelper> gdprActivityHelperProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
    this.utilityCenterProvider = utilityCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.gdprActivityHelperProvider = gdprActivityHelperProvider;
    this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
  }

  /**
   * Static entry point taking the same thirteen providers in the same order; it returns the
   * MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<W3AuthActivity> create(
      Provider<IUtilityCenter> utilityCenterProvider, Provider<GameCenter> gameCenterProvider,
      Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider, Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<GdprActivityHelper> gdprActivityHelperProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
    return new W3AuthActivity_MembersInjector(utilityCenterProvider, gameCenterProvider, facebookManagerProvider, configManagerProvider, zlmcManagerProvider, gameSyncManagerProvider, gameObserversProvider, fragmentManagerProvider, gdprActivityHelperProvider, performanceMetricsManagerProvider, deepLinkManagerProvider, authSessionManagerProvider, activityLifecycleListenerProvider);
  }

  /**
   * Base-class fields are written first, then the subclass fields. Each get call happens here, so
   * an unscoped provider yields a new object for every activity injected.
   */
  @Override
  public void injectMembers(W3AuthActivity instance) {
    Words2AuthActivity_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
    Words2AuthActivity_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    Words2AuthActivity_MembersInjector.injectMFacebookManager(instance, facebookManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMConfigManager(instance, configManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMZLMCManager(instance, zlmcManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
    Words2AuthActivity_MembersInjector.injectMFragmentManager(instance, fragmentManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMGdprActivityHelper(instance, gdprActivityHelperProvider.get());
    Words2AuthActivity_MembersInjector.injectMPerformanceMetricsManager(instance, performanceMetricsManagerProvider.get());
    // These three fields belong to W3AuthActivity, so they are set by this class's helpers rather
    // than by the base injector.
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectMAuthSessionManager(instance, authSessionManagerProvider.get());
    injectMActivityLifeCycleListener(instance, activityLifecycleListenerProvider.get());
  }

  /**
   * Plain field assignment, possible because deepLinkManager is protected and this class is in the
   * same package; a null argument is stored as given.
   */
  public static void injectMDeepLinkManager(W3AuthActivity instance,
      W2DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  /**
   * authSessionManager has package-private access, so this helper only works from inside
   * com.meldelix.wwf3.auth.ui.
   */
  public static void injectMAuthSessionManager(W3AuthActivity instance,
      AuthSessionManager authSessionManager) {
    instance.authSessionManager = authSessionManager;
  }

  /**
   * Sets the listener that launchRNLogin queries. Injection must run before that method, since
   * both fields it reads are dereferenced without a null check.
   */
  public static void injectMActivityLifeCycleListener(W3AuthActivity instance,
      ActivityLifecycleListener activityLifecycleListener) {
    instance.activityLifecycleListener = activityLifecycleListener;
  }
}
