/*
 * Fills the injected fields of W3AuthActivity from eight providers. Six are fields declared by the
 * parent auth activity, set through that class's injector helpers; the two FTUE fields declared
 * here are assigned directly. The constructor keeps the providers, and each provider is asked for
 * a value once per injectMembers call. The two static helpers each set one FTUE field from a given
 * provider without touching the others.
 */
package com.meldelix.wwf3.ui.auth;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector;
import com.meldelix.words2.chat.domain.StickersManager;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;
import com.meldelix.wwf3.ui.welcomeftue.W3WelcomeFtueNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3AuthActivity_MembersInjector implements MembersInjector<W3AuthActivity> {
  private final Provider<IUtilityCenter> utilityCenterProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ZLMCManager> zlmcManagerProvider;

  private final Provider<StickersManager> stickersManagerProvider;

  private final Provider<W3WelcomeFtueNavigatorFactory> welcomeFtueNavigatorFactoryProvider;

  private final Provider<W3FTUEV4Manager> ftueManagerProvider;

  /**
   * The assert checks run only when the JVM has assertions enabled; without them a null provider
   * is stored and fails later, when injectMembers calls get() on it.
   */
  public W3AuthActivity_MembersInjector(
      Provider<IUtilityCenter> utilityCenterProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<StickersManager> stickersManagerProvider,
      Provider<W3WelcomeFtueNavigatorFactory> welcomeFtueNavigatorFactoryProvider,
      Provider<W3FTUEV4Manager> ftueManagerProvider) {  assert utilityCenterProvider != null;
    this.utilityCenterProvider = utilityCenterProvider;  assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;  assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;  assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;  assert zlmcManagerProvider != null;
    this.zlmcManagerProvider = zlmcManagerProvider;  assert stickersManagerProvider != null;
    this.stickersManagerProvider = stickersManagerProvider;  assert welcomeFtueNavigatorFactoryProvider != null;
    this.welcomeFtueNavigatorFactoryProvider = welcomeFtueNavigatorFactoryProvider;  assert ftueManagerProvider != null;
    this.ftueManagerProvider = ftueManagerProvider;
  }

  public static MembersInjector<W3AuthActivity> create(
      Provider<IUtilityCenter> utilityCenterProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<StickersManager> stickersManagerProvider,
      Provider<W3WelcomeFtueNavigatorFactory> welcomeFtueNavigatorFactoryProvider,
      Provider<W3FTUEV4Manager> ftueManagerProvider) {
    // Returns a new injector on each call; nothing is cached.
    return new W3AuthActivity_MembersInjector(utilityCenterProvider, gameCenterProvider, facebookManagerProvider, configManagerProvider, zlmcManagerProvider, stickersManagerProvider, welcomeFtueNavigatorFactoryProvider, ftueManagerProvider);
  }

  @Override
  public final void injectMembers(W3AuthActivity instance) {
    // A null activity is rejected before any field is written, so no instance is left partly
    // filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are filled before this class's own two fields, and each helper is handed the
    // provider rather than a value.
    Words2AuthActivity_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider);
    Words2AuthActivity_MembersInjector.injectMGameCenter(instance, gameCenterProvider);
    Words2AuthActivity_MembersInjector.injectMFacebookManager(instance, facebookManagerProvider);
    Words2AuthActivity_MembersInjector.injectMConfigManager(instance, configManagerProvider);
    Words2AuthActivity_MembersInjector.injectMZLMCManager(instance, zlmcManagerProvider);
    Words2AuthActivity_MembersInjector.injectMStickersManager(instance, stickersManagerProvider);
    // get() is called on every injection, so whether activities share one object depends on how
    // the provider is bound.
    instance.welcomeFtueNavigatorFactory = welcomeFtueNavigatorFactoryProvider.get();
    instance.ftueManager = ftueManagerProvider.get();
  }

  /**
   * Sets only welcomeFtueNavigatorFactory and leaves every other field as it is; instance must not
   * be null, because this method makes no check.
   */
  public static void injectMWelcomeFtueNavigatorFactory(W3AuthActivity instance, Provider<W3WelcomeFtueNavigatorFactory> welcomeFtueNavigatorFactoryProvider) {
    instance.welcomeFtueNavigatorFactory = welcomeFtueNavigatorFactoryProvider.get();
  }

  /**
   * Counterpart for ftueManager, with the same rule that instance must not be null.
   */
  public static void injectMFTUEV4Manager(W3AuthActivity instance, Provider<W3FTUEV4Manager> ftueManagerProvider) {
    instance.ftueManager = ftueManagerProvider.get();
  }
}
