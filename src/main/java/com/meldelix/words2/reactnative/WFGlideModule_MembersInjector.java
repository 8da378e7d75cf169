/*
 * Sets the user agent, base URL and Facebook manager fields of a WFGlideModule. Whenever
 * injectMembers runs it pulls one value from each provider in that order and writes it straight
 * into the field.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WFGlideModule_MembersInjector implements MembersInjector<WFGlideModule> {
  private final Provider<String> userAgentProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  /**
   * The first two parameters share the type Provider<String>, so only their position tells user
   * agent from base URL; swapped arguments compile and silently exchange the two strings.
   */
  public WFGlideModule_MembersInjector(
      Provider<String> userAgentProvider,
      Provider<String> baseUrlProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.userAgentProvider = userAgentProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<WFGlideModule> create(
      Provider<String> userAgentProvider,
      Provider<String> baseUrlProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new WFGlideModule_MembersInjector(userAgentProvider, baseUrlProvider, facebookManagerProvider);
  }

  /**
   * Each call queries all three providers again.
   */
  @Override
  public void injectMembers(WFGlideModule instance) {
    injectUserAgent(instance, userAgentProvider.get());
    injectBaseUrl(instance, baseUrlProvider.get());
    injectFacebookManager(instance, facebookManagerProvider.get());
  }

  /**
   * The fields are assigned directly, so they must stay non-private in WFGlideModule.
   */
  public static void injectUserAgent(WFGlideModule instance, String userAgent) {
    instance.userAgent = userAgent;
  }

  public static void injectBaseUrl(WFGlideModule instance, String baseUrl) {
    instance.baseUrl = baseUrl;
  }

  public static void injectFacebookManager(WFGlideModule instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }
}
