/*
 * Dagger factory for AdsSettingsSection. It holds four providers, and each get() resolves all four
 * and builds a new section, so every section it produces reads referral state afresh. The static
 * create method passes its arguments straight to the constructor.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.presenter.Ads.RemoveAdsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Ads.UninterruptedPlaySettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsSettingsSection_Factory implements Factory<AdsSettingsSection> {
  /**
   * The two presenter providers come first and the two referral providers last, matching the
   * parameter order of the section constructor.
   */
  private final Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlayPresenterProvider;

  private final Provider<RemoveAdsSettingsPresenter> removeAdsPresenterProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<ReferralsEOSConfig> referralsConfigProvider;

  public AdsSettingsSection_Factory(
      Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlayPresenterProvider,
      Provider<RemoveAdsSettingsPresenter> removeAdsPresenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsEOSConfig> referralsConfigProvider) {  
    // These assertions run only when enabled. Otherwise a null provider shows up as a
    // NullPointerException inside get().
    assert uninterruptedPlayPresenterProvider != null;
    this.uninterruptedPlayPresenterProvider = uninterruptedPlayPresenterProvider;
    assert removeAdsPresenterProvider != null;
    this.removeAdsPresenterProvider = removeAdsPresenterProvider;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert referralsConfigProvider != null;
    this.referralsConfigProvider = referralsConfigProvider;
  }

  @Override
  public AdsSettingsSection get() {
    // The uninterrupted play presenter is resolved on every call, even when the section's referral
    // check then leaves it out of the row list.
    return new AdsSettingsSection(
        uninterruptedPlayPresenterProvider.get(),
        removeAdsPresenterProvider.get(),
        referralsManagerProvider.get(),
        referralsConfigProvider.get());
  }

  public static Factory<AdsSettingsSection> create(
      Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlayPresenterProvider,
      Provider<RemoveAdsSettingsPresenter> removeAdsPresenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsEOSConfig> referralsConfigProvider) {  
    return new AdsSettingsSection_Factory(uninterruptedPlayPresenterProvider, removeAdsPresenterProvider, referralsManagerProvider, referralsConfigProvider);
  }
}
