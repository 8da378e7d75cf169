/*
 * Dagger Factory that produces EventChallengeWebViewNavigatorFactory instances from six providers.
 * The static create wraps the providers. Each get call builds a new navigator factory and hands
 * over the provider objects themselves rather than their values, so nothing is read from them
 * until that factory's create method runs.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.WFApplication.AppSku;
import com.meldelix.zlive.ZLiveSSO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventChallengeWebViewNavigatorFactory_Factory implements Factory<EventChallengeWebViewNavigatorFactory> {
  private final Provider<String> gameNameProvider;
  private final Provider<AppSku> appSkuProvider;
  private final Provider<Integer> versionCodeProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<ZLiveSSO> zliveSsoProvider;
  private final Provider<String> baseUrlProvider;

  public EventChallengeWebViewNavigatorFactory_Factory(
      Provider<String> gameNameProvider,
      Provider<AppSku> appSkuProvider,
      Provider<Integer> versionCodeProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZLiveSSO> zliveSsoProvider,
      Provider<String> baseUrlProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, at the first create call that uses it.
    assert gameNameProvider != null;
    this.gameNameProvider = gameNameProvider;
    assert appSkuProvider != null;
    this.appSkuProvider = appSkuProvider;
    assert versionCodeProvider != null;
    this.versionCodeProvider = versionCodeProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert zliveSsoProvider != null;
    this.zliveSsoProvider = zliveSsoProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  /**
   * Not cached: each call returns a new factory object that shares the same providers.
   */
  @Override
  public final EventChallengeWebViewNavigatorFactory get() {
    return new EventChallengeWebViewNavigatorFactory(
        gameNameProvider,
        appSkuProvider,
        versionCodeProvider,
        facebookManagerProvider,
        zliveSsoProvider,
        baseUrlProvider);
  }

  /**
   * Does the same as calling the constructor, but returns the Factory interface type instead of
   * the concrete class.
   */
  public static Factory<EventChallengeWebViewNavigatorFactory> create(
      Provider<String> gameNameProvider,
      Provider<AppSku> appSkuProvider,
      Provider<Integer> versionCodeProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZLiveSSO> zliveSsoProvider,
      Provider<String> baseUrlProvider) {
    return new EventChallengeWebViewNavigatorFactory_Factory(
        gameNameProvider,
        appSkuProvider,
        versionCodeProvider,
        facebookManagerProvider,
        zliveSsoProvider,
        baseUrlProvider);
  }
}
