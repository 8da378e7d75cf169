/*
 * Fills twelve fields of an existing Words2Application, taking each value from its own Provider.
 * The component builds this injector through create, passing the providers in a fixed parameter
 * order, and then calls injectMembers on the application. That method fetches each dependency once
 * and hands it to a matching static setter, which writes the field directly. The static setters
 * can also be called alone to set a single field. Nothing is cached and no value is checked, so
 * each injection pass asks every provider again.
 */
package com.meldelix.words2;

import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.ui.Words2GameDataFactory;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.pushnotification.domain.NotificationChannelsManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.screenshot.domain.ScreenshotManager;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Only the providers are held here, and the target application is passed to injectMembers, so one
 * injector can serve any number of instances.
 */
public final class Words2Application_MembersInjector implements MembersInjector<Words2Application> {
  /**
   * Each provider is read only inside injectMembers, with one get() per field per pass. Whether
   * repeated passes see the same object depends on how that provider is scoped.
   */
  private final Provider<AudioManager> audioManagerProvider;
  /**
   * FragmentManager is not imported, so it names a type in com.meldelix.words2 rather than an
   * Android class of that name.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<HelpshiftManager> helpshiftManagerProvider;
  private final Provider<RNSettingsManager> rnSettingsManagerProvider;
  private final Provider<Words2InstallTracker> installTrackerProvider;
  private final Provider<ScreenshotManager> screenshotManagerProvider;
  private final Provider<GameObservers> gameObserversProvider;
  private final Provider<Words2GameDataFactory> gameDataFactoryProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<NotificationChannelsManager> notificationChannelsManagerProvider;
  private final Provider<DependencyManager> dependencyManagerProvider;
  private final Provider<IUtilityCenter> utilityCenterProvider;

  /**
   * All twelve arguments have different type parameters, so passing two of them in swapped order
   * fails to compile instead of wiring the wrong provider.
   */
  public Words2Application_MembersInjector(Provider<AudioManager> audioManagerProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<HelpshiftManager> helpshiftManagerProvider, Provider<RNSettingsManager> rnSettingsManagerProvider, Provider<Words2InstallTracker> installTrackerProvider, Provider<ScreenshotManager> screenshotManagerProvider, Provider<GameObservers> gameObserversProvider, Provider<Words2GameDataFactory> gameDataFactoryProvider, Provider<EconomyManager> economyManagerProvider, Provider<NotificationChannelsManager> notificationChannelsManagerProvider, Provider<DependencyManager> dependencyManagerProvider, Provider<IUtilityCenter> utilityCenterProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.helpshiftManagerProvider = helpshiftManagerProvider;
    this.rnSettingsManagerProvider = rnSettingsManagerProvider;
    this.installTrackerProvider = installTrackerProvider;
    this.screenshotManagerProvider = screenshotManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.gameDataFactoryProvider = gameDataFactoryProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.notificationChannelsManagerProvider = notificationChannelsManagerProvider;
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.utilityCenterProvider = utilityCenterProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers see only injectMembers. The
   * providers are stored as given, with no null checks.
   */
  public static MembersInjector<Words2Application> create(Provider<AudioManager> audioManagerProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<HelpshiftManager> helpshiftManagerProvider, Provider<RNSettingsManager> rnSettingsManagerProvider, Provider<Words2InstallTracker> installTrackerProvider, Provider<ScreenshotManager> screenshotManagerProvider, Provider<GameObservers> gameObserversProvider, Provider<Words2GameDataFactory> gameDataFactoryProvider, Provider<EconomyManager> economyManagerProvider, Provider<NotificationChannelsManager> notificationChannelsManagerProvider, Provider<DependencyManager> dependencyManagerProvider, Provider<IUtilityCenter> utilityCenterProvider) {
    return new Words2Application_MembersInjector(audioManagerProvider, fragmentManagerProvider, helpshiftManagerProvider, rnSettingsManagerProvider, installTrackerProvider, screenshotManagerProvider, gameObserversProvider, gameDataFactoryProvider, economyManagerProvider, notificationChannelsManagerProvider, dependencyManagerProvider, utilityCenterProvider);
  }

  /**
   * Runs all twelve fetches and writes for the given instance. Calling it again on the same
   * instance overwrites every field with fresh provider results.
   */
  @Override
  public void injectMembers(Words2Application instance) {
    // Fields are set in this order, with each get() made just before its setter. If a provider
    // throws, for example the fifth (the install tracker), the first four fields are already
    // written and the last seven keep their previous values.
    injectMAudioManager(instance, audioManagerProvider.get());
    injectMFragmentManager(instance, fragmentManagerProvider.get());
    injectMHelpshiftManager(instance, helpshiftManagerProvider.get());
    injectRnSettingsManager(instance, rnSettingsManagerProvider.get());
    injectInstallTracker(instance, installTrackerProvider.get());
    injectMScreenshotManager(instance, screenshotManagerProvider.get());
    injectMGameObservers(instance, gameObserversProvider.get());
    injectMGameDataFactory(instance, gameDataFactoryProvider.get());
    injectMEconomyManager(instance, economyManagerProvider.get());
    injectNotificationChannelsManager(instance, notificationChannelsManagerProvider.get());
    injectMDependencyManager(instance, dependencyManagerProvider.get());
    // The utility center is set last, so a failure in any earlier provider leaves this field at
    // its previous value.
    injectMUtilityCenter(instance, utilityCenterProvider.get());
  }

  /**
   * Writes the field directly, which requires audioManager to be visible to this class within the
   * same package. A null argument is stored as is.
   */
  public static void injectMAudioManager(Words2Application instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  public static void injectMFragmentManager(Words2Application instance, FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  public static void injectMHelpshiftManager(Words2Application instance, HelpshiftManager helpshiftManager) {
    instance.helpshiftManager = helpshiftManager;
  }

  public static void injectRnSettingsManager(Words2Application instance, RNSettingsManager rnSettingsManager) {
    instance.rnSettingsManager = rnSettingsManager;
  }

  public static void injectInstallTracker(Words2Application instance, Words2InstallTracker installTracker) {
    instance.installTracker = installTracker;
  }

  public static void injectMScreenshotManager(Words2Application instance, ScreenshotManager screenshotManager) {
    instance.screenshotManager = screenshotManager;
  }

  public static void injectMGameObservers(Words2Application instance, GameObservers gameObservers) {
    instance.gameObservers = gameObservers;
  }

  public static void injectMGameDataFactory(Words2Application instance, Words2GameDataFactory gameDataFactory) {
    instance.gameDataFactory = gameDataFactory;
  }

  public static void injectMEconomyManager(Words2Application instance, EconomyManager economyManager) {
    instance.economyManager = economyManager;
  }

  public static void injectNotificationChannelsManager(Words2Application instance, NotificationChannelsManager notificationChannelsManager) {
    instance.notificationChannelsManager = notificationChannelsManager;
  }

  public static void injectMDependencyManager(Words2Application instance, DependencyManager dependencyManager) {
    instance.dependencyManager = dependencyManager;
  }

  /**
   * Like every setter here, this only assigns the field and triggers no other work on the
   * application.
   */
  public static void injectMUtilityCenter(Words2Application instance, IUtilityCenter utilityCenter) {
    instance.utilityCenter = utilityCenter;
  }
}
