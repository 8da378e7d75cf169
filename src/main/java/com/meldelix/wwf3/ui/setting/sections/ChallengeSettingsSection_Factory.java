/*
 * Dagger factory for ChallengeSettingsSection. It holds one provider and, on each get(), builds a
 * new section from whatever presenter that provider returns. create passes its argument to the
 * constructor.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.ui.settings.presenter.Challenge.WeeklyChallengeSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeSettingsSection_Factory implements Factory<ChallengeSettingsSection> {
  private final Provider<WeeklyChallengeSettingsPresenter> weeklyChallengePresenterProvider;

  public ChallengeSettingsSection_Factory(
      Provider<WeeklyChallengeSettingsPresenter> weeklyChallengePresenterProvider) {  
    // Checked only when Java assertions are enabled.
    assert weeklyChallengePresenterProvider != null;
    this.weeklyChallengePresenterProvider = weeklyChallengePresenterProvider;
  }

  @Override
  public ChallengeSettingsSection get() {
    return new ChallengeSettingsSection(
        weeklyChallengePresenterProvider.get());
  }

  public static Factory<ChallengeSettingsSection> create(
      Provider<WeeklyChallengeSettingsPresenter> weeklyChallengePresenterProvider) {  
    return new ChallengeSettingsSection_Factory(weeklyChallengePresenterProvider);
  }
}
