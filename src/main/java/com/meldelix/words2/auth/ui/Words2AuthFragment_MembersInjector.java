/*
 * Dagger members injector for Words2AuthFragment: it holds one provider per dependency, and
 * injectMembers pulls a value from each and writes it into the fragment's fields through nine
 * static setters. The fields are set on a fragment that already exists, so they are not yet set
 * while its constructor runs. The ConfigManager here is the words2 config one, not the toybox
 * class of the same name.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.wwf3.auth.data.CaptchaConfig;
import com.meldelix.wwf3.auth.ui.CaptchaTaxonomyHelper;
import com.meldelix.wwf3.auth.ui.CaptchaWebViewNavigatorFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class Words2AuthFragment_MembersInjector implements MembersInjector<Words2AuthFragment> {
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<VibrationManager> vibrationManagerProvider;
  private final Provider<CaptchaConfig> captchaConfigProvider;
  private final Provider<LoginEOSConfig> loginEosConfigProvider;
  private final Provider<CaptchaWebViewNavigatorFactory> captchaNavigatorFactoryProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<Words2InstallTracker> installTrackerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;

  /**
   * The nine providers arrive in one fixed order shared with create and are matched by position;
   * every type differs, so a mix-up fails to compile.
   */
  public Words2AuthFragment_MembersInjector(Provider<ConfigManager> configManagerProvider, Provider<VibrationManager> vibrationManagerProvider, Provider<CaptchaConfig> captchaConfigProvider, Provider<LoginEOSConfig> loginEosConfigProvider, Provider<CaptchaWebViewNavigatorFactory> captchaNavigatorFactoryProvider, Provider<FacebookManager> facebookManagerProvider, Provider<Words2InstallTracker> installTrackerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider) {
    this.configManagerProvider = configManagerProvider;
    this.vibrationManagerProvider = vibrationManagerProvider;
    this.captchaConfigProvider = captchaConfigProvider;
    this.loginEosConfigProvider = loginEosConfigProvider;
    this.captchaNavigatorFactoryProvider = captchaNavigatorFactoryProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.installTrackerProvider = installTrackerProvider;
    this.userCenterProvider = userCenterProvider;
    this.captchaTaxonomyHelperProvider = captchaTaxonomyHelperProvider;
  }

  public static MembersInjector<Words2AuthFragment> create(Provider<ConfigManager> configManagerProvider, Provider<VibrationManager> vibrationManagerProvider, Provider<CaptchaConfig> captchaConfigProvider, Provider<LoginEOSConfig> loginEosConfigProvider, Provider<CaptchaWebViewNavigatorFactory> captchaNavigatorFactoryProvider, Provider<FacebookManager> facebookManagerProvider, Provider<Words2InstallTracker> installTrackerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider) {
    return new Words2AuthFragment_MembersInjector(configManagerProvider, vibrationManagerProvider, captchaConfigProvider, loginEosConfigProvider, captchaNavigatorFactoryProvider, facebookManagerProvider, installTrackerProvider, userCenterProvider, captchaTaxonomyHelperProvider);
  }

  @Override
  public void injectMembers(Words2AuthFragment instance) {
    // Each provider is asked once per call, so injecting a second fragment fetches fresh values
    // unless the provider hands back a shared instance; the order here only decides the order the
    // providers are called in.
    injectMConfigManager(instance, configManagerProvider.get());
    injectMVibrationManager(instance, vibrationManagerProvider.get());
    injectMCaptchaConfig(instance, captchaConfigProvider.get());
    injectLoginEosConfig(instance, loginEosConfigProvider.get());
    injectMCaptchaWebViewNavigatorFactory(instance, captchaNavigatorFactoryProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectInstallTracker(instance, installTrackerProvider.get());
    injectUserCenter(instance, userCenterProvider.get());
    injectMCaptchaTaxonomyHelper(instance, captchaTaxonomyHelperProvider.get());
  }

  /**
   * Each static setter writes a package-visible field of the fragment directly, and the setter
   * names do not always match the field names, as with configManager here.
   */
  public static void injectMConfigManager(Words2AuthFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectMVibrationManager(Words2AuthFragment instance, VibrationManager vibrationManager) {
    instance.vibrationManager = vibrationManager;
  }

  public static void injectMCaptchaConfig(Words2AuthFragment instance, CaptchaConfig captchaConfig) {
    instance.captchaConfig = captchaConfig;
  }

  /**
   * Gives the fragment the LoginEOSConfig, whose one shown check reports whether the cached
   * Facebook token login is switched on.
   */
  public static void injectLoginEosConfig(Words2AuthFragment instance, LoginEOSConfig loginEosConfig) {
    instance.loginEosConfig = loginEosConfig;
  }

  public static void injectMCaptchaWebViewNavigatorFactory(Words2AuthFragment instance, CaptchaWebViewNavigatorFactory captchaNavigatorFactory) {
    instance.captchaNavigatorFactory = captchaNavigatorFactory;
  }

  public static void injectMFacebookManager(Words2AuthFragment instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }

  public static void injectInstallTracker(Words2AuthFragment instance, Words2InstallTracker installTracker) {
    instance.installTracker = installTracker;
  }

  public static void injectUserCenter(Words2AuthFragment instance, Words2UserCenter userCenter) {
    instance.userCenter = userCenter;
  }

  /**
   * Last of the nine setters; a new dependency needs its own field, provider, constructor and
   * create parameter, injectMembers line and setter like this one.
   */
  public static void injectMCaptchaTaxonomyHelper(Words2AuthFragment instance, CaptchaTaxonomyHelper captchaTaxonomyHelper) {
    instance.captchaTaxonomyHelper = captchaTaxonomyHelper;
  }
}
