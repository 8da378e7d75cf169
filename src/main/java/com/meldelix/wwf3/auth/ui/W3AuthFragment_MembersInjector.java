/*
 * Fills every injected field of a W3AuthFragment from twelve providers. The nine fields declared
 * by Words2AuthFragment are written through Words2AuthFragment_MembersInjector's static helpers.
 * The three fields W3AuthFragment adds (ZIS config, data-sync helper, RN helper) are written by
 * this class's own helpers. Providers are only stored at construction, and each is resolved once
 * per injectMembers call.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3AuthFragment_MembersInjector implements MembersInjector<W3AuthFragment> {
  /**
   * The first nine providers, through the user-center one, feed fields declared in
   * Words2AuthFragment.
   */
  private final Provider<VibrationManager> vibrationManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<CaptchaConfig> captchaConfigProvider;

  private final Provider<LoginEOSConfig> loginEOSConfigProvider;

  private final Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider;

  private final Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * The last three providers feed the fields that W3AuthFragment.onCreateView uses to choose the
   * React Native login path.
   */
  private final Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider;

  private final Provider<RNDataSyncHelper> rnDataSyncHelperProvider;

  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Only stores the providers; no get call happens here, so failures to build a dependency appear
   * during injectMembers.
   */
  public W3AuthFragment_MembersInjector(Provider<VibrationManager> vibrationManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CaptchaConfig> captchaConfigProvider,
      Provider<LoginEOSConfig> loginEOSConfigProvider,
      Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider,
      Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider,
      Provider<Words2InstallTracker> installTrackerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider,
      Provider<RNDataSyncHelper> rnDataSyncHelperProvider, Provider<RNHelper> rnHelperProvider) {
    this.vibrationManagerProvider = vibrationManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.captchaConfigProvider = captchaConfigProvider;
    this.loginEOSConfigProvider = loginEOSConfigProvider;
    this.captchaWebViewNavigatorFactoryProvider = captchaWebViewNavigatorFactoryProvider;
    this.captchaTaxonomyHelperProvider = captchaTaxonomyHelperProvider;
    this.installTrackerProvider = installTrackerProvider;
    this.userCenterProvider = userCenterProvider;
    this.zisAuthEOSConfigProvider = zisAuthEOSConfigProvider;
    this.rnDataSyncHelperProvider = rnDataSyncHelperProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Static entry point taking the same twelve providers in the same order; it returns the
   * MembersInjector interface.
   */
  public static MembersInjector<W3AuthFragment> create(
      Provider<VibrationManager> vibrationManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CaptchaConfig> captchaConfigProvider,
      Provider<LoginEOSConfig> loginEOSConfigProvider,
      Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider,
      Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider,
      Provider<Words2InstallTracker> installTrackerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider,
      Provider<RNDataSyncHelper> rnDataSyncHelperProvider, Provider<RNHelper> rnHelperProvider) {
    return new W3AuthFragment_MembersInjector(vibrationManagerProvider, facebookManagerProvider, configManagerProvider, captchaConfigProvider, loginEOSConfigProvider, captchaWebViewNavigatorFactoryProvider, captchaTaxonomyHelperProvider, installTrackerProvider, userCenterProvider, zisAuthEOSConfigProvider, rnDataSyncHelperProvider, rnHelperProvider);
  }

  /**
   * Base-class fields are written first, then this subclass's three. Each provider is resolved on
   * every call, so an unscoped provider gives each fragment its own instance.
   */
  @Override
  public void injectMembers(W3AuthFragment instance) {
    Words2AuthFragment_MembersInjector.injectMVibrationManager(instance, vibrationManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMFacebookManager(instance, facebookManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMConfigManager(instance, configManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaConfig(instance, captchaConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMLoginEOSConfig(instance, loginEOSConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaWebViewNavigatorFactory(instance, captchaWebViewNavigatorFactoryProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaTaxonomyHelper(instance, captchaTaxonomyHelperProvider.get());
    Words2AuthFragment_MembersInjector.injectMWordsInstallTracker(instance, installTrackerProvider.get());
    Words2AuthFragment_MembersInjector.injectMWordsUserCenter(instance, userCenterProvider.get());
    // These three fields have package-private access in W3AuthFragment, so the helpers writing
    // them must sit in the same package.
    injectMZisAuthEOSConfig(instance, zisAuthEOSConfigProvider.get());
    injectMRNDataSyncHelper(instance, rnDataSyncHelperProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
  }

  /**
   * Writes the config whose isZisEnabled result onCreateView checks; if injection has not run,
   * that check dereferences a null field.
   */
  public static void injectMZisAuthEOSConfig(W3AuthFragment instance,
      ZisAuthEOSConfig zisAuthEOSConfig) {
    instance.zisAuthEOSConfig = zisAuthEOSConfig;
  }

  /**
   * Writes the helper that onCreateView uses to send the ZIS pre-auth experiment event.
   */
  public static void injectMRNDataSyncHelper(W3AuthFragment instance,
      RNDataSyncHelper rnDataSyncHelper) {
    instance.rnDataSyncHelper = rnDataSyncHelper;
  }

  /**
   * Writes the helper that onCreateView marks as pre-auth before asking the listener for the RN
   * login.
   */
  public static void injectMRNHelper(W3AuthFragment instance, RNHelper rnHelper) {
    instance.rnHelper = rnHelper;
  }
}
