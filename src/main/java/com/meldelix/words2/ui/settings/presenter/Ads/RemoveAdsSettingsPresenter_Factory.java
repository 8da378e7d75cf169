/*
 * Dagger factory that builds RemoveAdsSettingsPresenter. It holds one provider for each
 * constructor argument plus a members injector. Each get call pulls fresh values from the
 * providers, constructs a new presenter and passes it through the members injector before
 * returning it. create is a static shortcut for the constructor. Because the presenter's
 * constructor starts its action-text use case, every get call also starts one.
 */
package com.meldelix.words2.ui.settings.presenter.Ads;

import com.meldelix.words2.navigators.OldStoreNavigator;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetAdsActionStringNameUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RemoveAdsSettingsPresenter_Factory implements Factory<RemoveAdsSettingsPresenter> {
  /**
   * Applied to each new presenter after construction, for whatever field or method injection that
   * class declares.
   */
  private final MembersInjector<RemoveAdsSettingsPresenter> membersInjector;

  private final Provider<OldStoreNavigator> navigatorProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<ReferralsEOSConfig> referralsConfigProvider;

  private final Provider<GetAdsActionStringNameUseCase> actionStringUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  public RemoveAdsSettingsPresenter_Factory(
      MembersInjector<RemoveAdsSettingsPresenter> membersInjector,
      Provider<OldStoreNavigator> navigatorProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsEOSConfig> referralsConfigProvider,
      Provider<GetAdsActionStringNameUseCase> actionStringUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    // These checks run only when assertions are enabled in the JVM; otherwise a null provider
    // throws a NullPointerException at the first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert referralsConfigProvider != null;
    this.referralsConfigProvider = referralsConfigProvider;
    assert actionStringUseCaseProvider != null;
    this.actionStringUseCaseProvider = actionStringUseCaseProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * No caching happens here: two calls return two distinct presenters, each with its own
   * constructor side effects. The providers are read in the same order as the presenter
   * constructor's parameters.
   */
  @Override
  public RemoveAdsSettingsPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new RemoveAdsSettingsPresenter(
            navigatorProvider.get(),
            referralsManagerProvider.get(),
            referralsConfigProvider.get(),
            actionStringUseCaseProvider.get(),
            taxonomyHelperProvider.get()));
  }

  /**
   * Returns the factory as the Factory interface, so callers depend only on get.
   */
  public static Factory<RemoveAdsSettingsPresenter> create(
      MembersInjector<RemoveAdsSettingsPresenter> membersInjector,
      Provider<OldStoreNavigator> navigatorProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsEOSConfig> referralsConfigProvider,
      Provider<GetAdsActionStringNameUseCase> actionStringUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    return new RemoveAdsSettingsPresenter_Factory(
        membersInjector,
        navigatorProvider,
        referralsManagerProvider,
        referralsConfigProvider,
        actionStringUseCaseProvider,
        taxonomyHelperProvider);
  }
}
