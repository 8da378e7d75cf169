/*
 * Builds EventChallengeWebViewNavigator instances for an activity the caller passes in, while the
 * other six constructor values come from injected providers. Each create call fetches every
 * provider anew, so one factory can serve many activities and each navigator gets the values
 * current at its creation.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.WFApplication.AppSku;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.zlive.ZLiveSSO;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class EventChallengeWebViewNavigatorFactory {

  private final Provider<String> gameNameProvider;
  private final Provider<AppSku> appSkuProvider;
  private final Provider<Integer> versionCodeProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<ZLiveSSO> zliveSsoProvider;
  private final Provider<String> baseUrlProvider;

  @Inject
  public EventChallengeWebViewNavigatorFactory(
      @Named("game_name") Provider<String> gameNameProvider,
      Provider<AppSku> appSkuProvider,
      @Named("version_code") Provider<Integer> versionCodeProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZLiveSSO> zliveSsoProvider,
      @Named("base_url") Provider<String> baseUrlProvider) {
    this.gameNameProvider = gameNameProvider;
    this.appSkuProvider = appSkuProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.zliveSsoProvider = zliveSsoProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  /**
   * The activity is the only argument. versionCodeProvider's Integer is unboxed to the navigator's
   * int, so a null from it would throw NullPointerException.
   */
  public final EventChallengeWebViewNavigator create(Words2UXBaseActivity activity) {
    return new EventChallengeWebViewNavigator(
        activity,
        gameNameProvider.get(),
        appSkuProvider.get(),
        versionCodeProvider.get(),
        facebookManagerProvider.get(),
        zliveSsoProvider.get(),
        baseUrlProvider.get());
  }
}
