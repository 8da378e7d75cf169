/*
 * Builds Words2GameCenter objects for dependency injection from one Provider for each of the
 * twenty-four constructor arguments, plus a MembersInjector. Each get() asks every provider for a
 * value and passes the values by position to the Words2GameCenter constructor. It then runs member
 * injection on the new object and returns it. create() is a static route to the same constructor.
 * Nothing is cached here, so each get() builds a separate Words2GameCenter and queries every
 * provider again.
 */
package com.meldelix.words2.appmodel;


import com.meldelix.words2.user.domain.Words2UserCenter;
import android.content.Context;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words2.richnotifications.RichNotificationConfig;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component or another provider calls get() whenever it needs a
 * Words2GameCenter. All fields are final and are set only in the constructor.
 */
public final class Words2GameCenter_Factory implements Factory<Words2GameCenter> {
  /**
   * Runs field and method injection on each object after its constructor returns, so members
   * injected this way are not yet set while the Words2GameCenter constructor body runs.
   */
  private final MembersInjector<Words2GameCenter> membersInjector;
  /**
   * The provider fields are listed in the same order as the Words2GameCenter constructor
   * parameters, and the constructor, create() and get() keep that order, so each provider matches
   * its argument by position.
   */
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<IGameVersionManager> gameVersionManagerProvider;
  private final Provider<ILocalStorage> localStorageProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<IWords2RemoteService> remoteServiceProvider;
  private final Provider<INotificationManager> notificationManagerProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<ClaimableManager> claimableManagerProvider;
  /**
   * The application object and the context from contextProvider are separate constructor
   * arguments, twelfth and twenty-fourth, and each is taken from its own provider.
   */
  private final Provider<Words2Application> applicationProvider;
  /**
   * An unqualified String provider; get() passes its value as the thirteenth constructor argument,
   * between the application and the ZTrackManager, so its meaning comes only from that position.
   */
  private final Provider<String> stringProvider;
  private final Provider<ZTrackManager> zTrackManagerProvider;
  private final Provider<SyncServiceManager> syncServiceManagerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<FastModeManager> fastModeManagerProvider;
  private final Provider<AppIconBadgeManager> appIconBadgeManagerProvider;
  private final Provider<BrandedSoloPlayManager> soloPlayManagerProvider;
  private final Provider<RichNotificationConfig> richNotificationConfigProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<Words2ZTrackHelper> ztrackHelperProvider;
  private final Provider<ActivityManager> activityManagerProvider;
  private final Provider<Context> contextProvider;

  /**
   * Every parameter has a distinct generic type, so the compiler rejects a provider passed in the
   * wrong slot, even between Words2Application and Context, because generic Provider types do not
   * convert into each other.
   */
  public Words2GameCenter_Factory(MembersInjector<Words2GameCenter> membersInjector, Provider<Words2UserCenter> userCenterProvider, Provider<IGameVersionManager> gameVersionManagerProvider, Provider<ILocalStorage> localStorageProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider, Provider<IWords2RemoteService> remoteServiceProvider, Provider<INotificationManager> notificationManagerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<Words2Application> applicationProvider, Provider<String> stringProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<FastModeManager> fastModeManagerProvider, Provider<AppIconBadgeManager> appIconBadgeManagerProvider, Provider<BrandedSoloPlayManager> soloPlayManagerProvider, Provider<RichNotificationConfig> richNotificationConfigProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<Words2ZTrackHelper> ztrackHelperProvider, Provider<ActivityManager> activityManagerProvider, Provider<Context> contextProvider) {
    // These null checks are Java assert statements, which run only when assertions are enabled;
    // with them off, a null provider is stored and the failure shows up as a NullPointerException
    // on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert gameVersionManagerProvider != null;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert claimableManagerProvider != null;
    this.claimableManagerProvider = claimableManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
    assert zTrackManagerProvider != null;
    this.zTrackManagerProvider = zTrackManagerProvider;
    assert syncServiceManagerProvider != null;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert fastModeManagerProvider != null;
    this.fastModeManagerProvider = fastModeManagerProvider;
    assert appIconBadgeManagerProvider != null;
    this.appIconBadgeManagerProvider = appIconBadgeManagerProvider;
    assert soloPlayManagerProvider != null;
    this.soloPlayManagerProvider = soloPlayManagerProvider;
    assert richNotificationConfigProvider != null;
    this.richNotificationConfigProvider = richNotificationConfigProvider;
    assert imageLoaderManagerProvider != null;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    assert ztrackHelperProvider != null;
    this.ztrackHelperProvider = ztrackHelperProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Words2GameCenter get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, and any
    // side effects of one provider's get() happen before the next one runs. If any provider
    // throws, no Words2GameCenter is created and the exception reaches the caller.
    // MembersInjectors.injectMembers hands the new object to membersInjector and returns that same
    // object.
    return MembersInjectors.injectMembers(membersInjector, new Words2GameCenter(userCenterProvider.get(), gameVersionManagerProvider.get(), localStorageProvider.get(), exceptionLoggerProvider.get(), eventBusProvider.get(), remoteServiceProvider.get(), notificationManagerProvider.get(), featureManagerProvider.get(), configManagerProvider.get(), inventoryManagerProvider.get(), claimableManagerProvider.get(), applicationProvider.get(), stringProvider.get(), zTrackManagerProvider.get(), syncServiceManagerProvider.get(), connectivityManagerProvider.get(), fastModeManagerProvider.get(), appIconBadgeManagerProvider.get(), soloPlayManagerProvider.get(), richNotificationConfigProvider.get(), imageLoaderManagerProvider.get(), ztrackHelperProvider.get(), activityManagerProvider.get(), contextProvider.get()));
  }

  /**
   * Static alternative to the constructor that returns the factory typed only as
   * Factory<Words2GameCenter>; because it delegates to the constructor, the same assertions apply.
   */
  public static Factory<Words2GameCenter> create(MembersInjector<Words2GameCenter> membersInjector, Provider<Words2UserCenter> userCenterProvider, Provider<IGameVersionManager> gameVersionManagerProvider, Provider<ILocalStorage> localStorageProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider, Provider<IWords2RemoteService> remoteServiceProvider, Provider<INotificationManager> notificationManagerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<Words2Application> applicationProvider, Provider<String> stringProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<FastModeManager> fastModeManagerProvider, Provider<AppIconBadgeManager> appIconBadgeManagerProvider, Provider<BrandedSoloPlayManager> soloPlayManagerProvider, Provider<RichNotificationConfig> richNotificationConfigProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<Words2ZTrackHelper> ztrackHelperProvider, Provider<ActivityManager> activityManagerProvider, Provider<Context> contextProvider) {
    return new Words2GameCenter_Factory(membersInjector, userCenterProvider, gameVersionManagerProvider, localStorageProvider, exceptionLoggerProvider, eventBusProvider, remoteServiceProvider, notificationManagerProvider, featureManagerProvider, configManagerProvider, inventoryManagerProvider, claimableManagerProvider, applicationProvider, stringProvider, zTrackManagerProvider, syncServiceManagerProvider, connectivityManagerProvider, fastModeManagerProvider, appIconBadgeManagerProvider, soloPlayManagerProvider, richNotificationConfigProvider, imageLoaderManagerProvider, ztrackHelperProvider, activityManagerProvider, contextProvider);
  }
}
