/*
 * Builds AdsSettingsSection instances for the dagger injection framework: the four providers are
 * held as fields, and each get call asks every provider for a value and passes the results to the
 * section constructor in its parameter order. The static create method is a shortcut to the
 * constructor that returns the factory typed as its Factory interface.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.presenter.Ads.RemoveAdsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Ads.UninterruptedPlaySettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsSettingsSection_Factory implements Factory<AdsSettingsSection> {
  private final Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlayPresenterProvider;
  private final Provider<RemoveAdsSettingsPresenter> removeAdsPresenterProvider;
  private final Provider<W2ReferralsManager> referralsManagerProvider;
  private final Provider<ReferralsEOSConfig> referralsEOSConfigProvider;

  public AdsSettingsSection_Factory(
      Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlayPresenterProvider,
      Provider<RemoveAdsSettingsPresenter> removeAdsPresenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsEOSConfig> referralsEOSConfigProvider) {
    // These null checks are Java assert statements, so they only run when assertions are enabled
    // in the JVM; otherwise a null provider is stored and fails with a NullPointerException when
    // get calls it.
    assert uninterruptedPlayPresenterProvider != null;
    this.uninterruptedPlayPresenterProvider = uninterruptedPlayPresenterProvider;
    assert removeAdsPresenterProvider != null;
    this.removeAdsPresenterProvider = removeAdsPresenterProvider;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert referralsEOSConfigProvider != null;
    this.referralsEOSConfigProvider = referralsEOSConfigProvider;
  }

  @Override
  public final AdsSettingsSection get() {
    // Because a new section is built on every call, its referral conditions are evaluated again
    // each time.
    return new AdsSettingsSection(
        uninterruptedPlayPresenterProvider.get(),
        removeAdsPresenterProvider.get(),
        referralsManagerProvider.get(),
        referralsEOSConfigProvider.get());
  }

  public static Factory<AdsSettingsSection> create(
      Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlayPresenterProvider,
      Provider<RemoveAdsSettingsPresenter> removeAdsPresenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsEOSConfig> referralsEOSConfigProvider) {
    return new AdsSettingsSection_Factory(
        uninterruptedPlayPresenterProvider,
        removeAdsPresenterProvider,
        referralsManagerProvider,
        referralsEOSConfigProvider);
  }
}
