/*
 * Sets the ten injected fields of Words2AuthActivity from Dagger providers. injectMembers pulls
 * one value from each provider and passes it to a static setter that does a single field
 * assignment. The activity calls mGameObservers.addObserver in onCreate right after
 * buildObjectGraph, so injection has to have finished by then or that call fails on a null field.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of Words2AuthActivity; the static setters are also used by the
 * injectors of its subclasses.
 */
public final class Words2AuthActivity_MembersInjector implements MembersInjector<Words2AuthActivity> {
  /**
   * One provider per injected field; each is kept as given and asked for a value only when
   * injectMembers runs, so lookup is put off until an activity is injected.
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
   * No argument is checked here; a null provider only shows up as a NullPointerException when
   * injectMembers calls get on it.
   */
  public Words2AuthActivity_MembersInjector(Provider<IUtilityCenter> utilityCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<ZLMCManager> zlmcManagerProvider, Provider<GameSyncManager> gameSyncManagerProvider, Provider<GameObservers> gameObserversProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<GdprActivityHelper> gdprActivityHelperProvider, Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider) {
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
  }

  /**
   * Same as calling the constructor; it returns the injector typed as MembersInjector, so callers
   * depend only on that interface.
   */
  public static MembersInjector<Words2AuthActivity> create(Provider<IUtilityCenter> utilityCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<ZLMCManager> zlmcManagerProvider, Provider<GameSyncManager> gameSyncManagerProvider, Provider<GameObservers> gameObserversProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<GdprActivityHelper> gdprActivityHelperProvider, Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider) {
    return new Words2AuthActivity_MembersInjector(utilityCenterProvider, gameCenterProvider, facebookManagerProvider, configManagerProvider, zlmcManagerProvider, gameSyncManagerProvider, gameObserversProvider, fragmentManagerProvider, gdprActivityHelperProvider, performanceMetricsManagerProvider);
  }

  @Override
  public void injectMembers(Words2AuthActivity instance) {
    injectMUtilityCenter(instance, utilityCenterProvider.get());
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMZLMCManager(instance, zlmcManagerProvider.get());
    injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    injectMGameObservers(instance, gameObserversProvider.get());
    injectMFragmentManager(instance, fragmentManagerProvider.get());
    injectMGdprActivityHelper(instance, gdprActivityHelperProvider.get());
    injectMPerformanceMetricsManager(instance, performanceMetricsManagerProvider.get());
  }

  /**
   * Each inject method assigns one field directly, which compiles only because the activity's
   * fields have package access and this class is in the same package; making a field private would
   * break it.
   */
  public static void injectMUtilityCenter(Words2AuthActivity instance, IUtilityCenter mUtilityCenter) {
    instance.mUtilityCenter = mUtilityCenter;
  }

  public static void injectMGameCenter(Words2AuthActivity instance, GameCenter mGameCenter) {
    instance.mGameCenter = mGameCenter;
  }

  /**
   * The FacebookManager set here is the one the activity uses to open Facebook login and to take
   * Facebook request codes in onActivityResult.
   */
  public static void injectMFacebookManager(Words2AuthActivity instance, FacebookManager mFacebookManager) {
    instance.mFacebookManager = mFacebookManager;
  }

  public static void injectMConfigManager(Words2AuthActivity instance, ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }

  public static void injectMZLMCManager(Words2AuthActivity instance, ZLMCManager mZLMCManager) {
    instance.mZLMCManager = mZLMCManager;
  }

  public static void injectMGameSyncManager(Words2AuthActivity instance, GameSyncManager mGameSyncManager) {
    instance.mGameSyncManager = mGameSyncManager;
  }

  /**
   * The activity registers with this object in onCreate and removes itself from it in onDestroy,
   * and both calls go through this one field.
   */
  public static void injectMGameObservers(Words2AuthActivity instance, GameObservers mGameObservers) {
    instance.mGameObservers = mGameObservers;
  }

  public static void injectMFragmentManager(Words2AuthActivity instance, FragmentManager mFragmentManager) {
    instance.mFragmentManager = mFragmentManager;
  }

  /**
   * The activity forwards its onResume and onPause to this helper through this field.
   */
  public static void injectMGdprActivityHelper(Words2AuthActivity instance, GdprActivityHelper mGdprActivityHelper) {
    instance.mGdprActivityHelper = mGdprActivityHelper;
  }

  public static void injectMPerformanceMetricsManager(Words2AuthActivity instance, WFPerformanceMetricsManager mPerformanceMetricsManager) {
    instance.mPerformanceMetricsManager = mPerformanceMetricsManager;
  }
}
