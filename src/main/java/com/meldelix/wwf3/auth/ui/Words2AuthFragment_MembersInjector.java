/*
 * Offers only static setters, one per injected field of Words2AuthFragment; the private
 * constructor keeps anyone from making an instance. Each setter does one assignment with no null
 * check, so passing null leaves that field null for the fragment.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.auth.data.CaptchaConfig;

/**
 * Sets the nine @Inject fields of Words2AuthFragment; W3AuthFragment_MembersInjector and the
 * component call these for the fragment and its subclass.
 */
public final class Words2AuthFragment_MembersInjector {
  private Words2AuthFragment_MembersInjector() {
  }

  /**
   * Method names don't always match the fields they write: this one sets vibrationManager, and
   * injectMWordsInstallTracker and injectMWordsUserCenter set installTracker and userCenter.
   */
  public static void injectMVibrationManager(Words2AuthFragment instance, VibrationManager vibrationManager) {
    instance.vibrationManager = vibrationManager;
  }

  public static void injectMFacebookManager(Words2AuthFragment instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }

  public static void injectMConfigManager(Words2AuthFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectMCaptchaConfig(Words2AuthFragment instance, CaptchaConfig captchaConfig) {
    instance.captchaConfig = captchaConfig;
  }

  public static void injectMLoginEOSConfig(Words2AuthFragment instance, LoginEOSConfig loginEosConfig) {
    instance.loginEosConfig = loginEosConfig;
  }

  /**
   * The fragment gets the factory, not a navigator; a navigator still needs a Words2UXBaseActivity
   * handed to create before it can open the captcha page.
   */
  public static void injectMCaptchaWebViewNavigatorFactory(Words2AuthFragment instance, CaptchaWebViewNavigatorFactory captchaNavigatorFactory) {
    instance.captchaNavigatorFactory = captchaNavigatorFactory;
  }

  public static void injectMCaptchaTaxonomyHelper(Words2AuthFragment instance, CaptchaTaxonomyHelper captchaTaxonomyHelper) {
    instance.captchaTaxonomyHelper = captchaTaxonomyHelper;
  }

  public static void injectMWordsInstallTracker(Words2AuthFragment instance, Words2InstallTracker installTracker) {
    instance.installTracker = installTracker;
  }

  public static void injectMWordsUserCenter(Words2AuthFragment instance, Words2UserCenter userCenter) {
    instance.userCenter = userCenter;
  }
}
