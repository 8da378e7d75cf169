/*
 * Dagger Factory that builds EventChallengeWebViewNavigator directly. Unlike the hand-written
 * factory, the activity comes from a provider instead of a caller argument. get reads all seven
 * providers, calls the @Inject constructor, then passes the new instance through the members
 * injector before returning it. create wraps its eight arguments. No instance is cached, so each
 * get call yields a separate navigator.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.zlive.ZLiveSSO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventChallengeWebViewNavigator_Factory implements Factory<EventChallengeWebViewNavigator> {
  private final MembersInjector<EventChallengeWebViewNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<String> gameNameProvider;
  private final Provider<WFApplication.AppSku> appSkuProvider;
  private final Provider<Integer> versionCodeProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<ZLiveSSO> zliveSsoProvider;
  private final Provider<String> baseUrlProvider;

  public EventChallengeWebViewNavigator_Factory(
      MembersInjector<EventChallengeWebViewNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<String> gameNameProvider,
      Provider<WFApplication.AppSku> appSkuProvider,
      Provider<Integer> versionCodeProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZLiveSSO> zliveSsoProvider,
      Provider<String> baseUrlProvider) {
    // These null checks run only under JVM assertions. With assertions off, a null argument is
    // kept and fails with NullPointerException when get first uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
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
   * Constructor injection comes first, then member injection on the finished object, so injected
   * members are set only after the constructor has run. versionCodeProvider's Integer is unboxed
   * to int here.
   */
  @Override
  public final EventChallengeWebViewNavigator get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventChallengeWebViewNavigator(
        activityProvider.get(),
        gameNameProvider.get(),
        appSkuProvider.get(),
        versionCodeProvider.get(),
        facebookManagerProvider.get(),
        zliveSsoProvider.get(),
        baseUrlProvider.get()));
  }

  public static Factory<EventChallengeWebViewNavigator> create(
      MembersInjector<EventChallengeWebViewNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<String> gameNameProvider,
      Provider<WFApplication.AppSku> appSkuProvider,
      Provider<Integer> versionCodeProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZLiveSSO> zliveSsoProvider,
      Provider<String> baseUrlProvider) {
    return new EventChallengeWebViewNavigator_Factory(
        membersInjector,
        activityProvider,
        gameNameProvider,
        appSkuProvider,
        versionCodeProvider,
        facebookManagerProvider,
        zliveSsoProvider,
        baseUrlProvider);
  }
}
