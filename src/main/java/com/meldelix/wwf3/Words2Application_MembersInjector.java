/*
 * Fills the injectable fields of a Words2Application from thirteen Providers stored at
 * construction. injectMembers calls get() on each Provider in a fixed order and passes the result
 * to a setter. The feature, Facebook and tracking managers go to WFApplication_MembersInjector's
 * static setters, and the other ten go to this class's own static inject methods, which assign
 * fields of the instance directly. Nothing is cached here, so whether repeated injection hands out
 * the same objects depends on each Provider.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.ui.Words2GameDataFactory;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.pushnotification.domain.NotificationChannelsManager;
import com.meldelix.wwf3.screenshot.domain.ScreenshotManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2Application_MembersInjector implements MembersInjector<Words2Application> {
  /**
   * Each Provider field is final and is read only inside injectMembers, where get() is called once
   * per injection.
   */
  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ZTrackManager> trackManagerProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<HelpshiftManager> helpshiftManagerProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<NotificationChannelsManager> notificationChannelsManagerProvider;

  private final Provider<Words2GameDataFactory> gameDataFactoryProvider;

  private final Provider<ScreenshotManager> screenshotManagerProvider;

  private final Provider<IUtilityCenter> utilityCenterProvider;

  private final Provider<DependencyManager> dependencyManagerProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  /**
   * Only stores the thirteen Providers. None of them is asked for a value until injectMembers
   * runs.
   */
  public Words2Application_MembersInjector(
      Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<HelpshiftManager> helpshiftManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider,
      Provider<Words2GameDataFactory> gameDataFactoryProvider,
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<IUtilityCenter> utilityCenterProvider,
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<Words2InstallTracker> installTrackerProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.trackManagerProvider = trackManagerProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.helpshiftManagerProvider = helpshiftManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.notificationChannelsManagerProvider = notificationChannelsManagerProvider;
    this.gameDataFactoryProvider = gameDataFactoryProvider;
    this.screenshotManagerProvider = screenshotManagerProvider;
    this.utilityCenterProvider = utilityCenterProvider;
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.installTrackerProvider = installTrackerProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It returns the injector
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<Words2Application> create(
      Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<HelpshiftManager> helpshiftManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider,
      Provider<Words2GameDataFactory> gameDataFactoryProvider,
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<IUtilityCenter> utilityCenterProvider,
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<Words2InstallTracker> installTrackerProvider,
      Provider<AdsManager> adsManagerProvider) {
    // Every parameter has a distinct Provider type, so passing the arguments in the wrong order
    // fails to compile rather than wiring a value into the wrong field.
    return new Words2Application_MembersInjector(
        featureManagerProvider,
        facebookManagerProvider,
        trackManagerProvider,
        audioManagerProvider,
        helpshiftManagerProvider,
        gameObserversProvider,
        notificationChannelsManagerProvider,
        gameDataFactoryProvider,
        screenshotManagerProvider,
        utilityCenterProvider,
        dependencyManagerProvider,
        installTrackerProvider,
        adsManagerProvider);
  }

  /**
   * The steps run strictly in order. If one Provider's get() throws, the fields set by earlier
   * steps stay set and the later fields keep whatever values they had before.
   */
  @Override
  public void injectMembers(Words2Application instance) {
    // These three values go to WFApplication_MembersInjector's static setters instead of being
    // assigned by this class.
    WFApplication_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());
    WFApplication_MembersInjector.injectMFacebookManager(instance, facebookManagerProvider.get());
    WFApplication_MembersInjector.injectMZTrackManager(instance, trackManagerProvider.get());
    // From here on, each value is written by this class's own setters, in the same order as the
    // constructor parameters.
    injectMAudioManager(instance, audioManagerProvider.get());
    injectMHelpshiftManager(instance, helpshiftManagerProvider.get());
    injectMGameObservers(instance, gameObserversProvider.get());
    injectMNotificationChannelsManager(instance, notificationChannelsManagerProvider.get());
    injectMGameDataFactory(instance, gameDataFactoryProvider.get());
    injectMScreenshotManager(instance, screenshotManagerProvider.get());
    injectMUtilityCenter(instance, utilityCenterProvider.get());
    injectMDependencyManager(instance, dependencyManagerProvider.get());
    injectMInstallTracker(instance, installTrackerProvider.get());
    injectMAdsManager(instance, adsManagerProvider.get());
  }

  /**
   * Each static setter is a single direct assignment with no null check, so a null value
   * overwrites the field. Callers can also use these setters to set one field without building the
   * whole injector.
   */
  public static void injectMAudioManager(Words2Application instance, AudioManager mAudioManager) {
    instance.audioManager = mAudioManager;
  }

  public static void injectMHelpshiftManager(
      Words2Application instance, HelpshiftManager mHelpshiftManager) {
    instance.helpshiftManager = mHelpshiftManager;
  }

  public static void injectMGameObservers(Words2Application instance, GameObservers mGameObservers) {
    instance.gameObservers = mGameObservers;
  }

  public static void injectMNotificationChannelsManager(
      Words2Application instance, NotificationChannelsManager mNotificationChannelsManager) {
    instance.notificationChannelsManager = mNotificationChannelsManager;
  }

  public static void injectMGameDataFactory(
      Words2Application instance, Words2GameDataFactory mGameDataFactory) {
    instance.gameDataFactory = mGameDataFactory;
  }

  public static void injectMScreenshotManager(
      Words2Application instance, ScreenshotManager mScreenshotManager) {
    instance.screenshotManager = mScreenshotManager;
  }

  public static void injectMUtilityCenter(Words2Application instance, IUtilityCenter mUtilityCenter) {
    // The field takes whatever IUtilityCenter implementation the Provider returns, as it is.
    instance.utilityCenter = mUtilityCenter;
  }

  public static void injectMDependencyManager(
      Words2Application instance, DependencyManager mDependencyManager) {
    instance.dependencyManager = mDependencyManager;
  }

  public static void injectMInstallTracker(
      Words2Application instance, Words2InstallTracker mInstallTracker) {
    // Unlike its sibling setters, this one writes to the field named mInstallTracker.
    instance.mInstallTracker = mInstallTracker;
  }

  public static void injectMAdsManager(Words2Application instance, AdsManager mAdsManager) {
    // The ads manager is the last value injectMembers assigns.
    instance.adsManager = mAdsManager;
  }
}
