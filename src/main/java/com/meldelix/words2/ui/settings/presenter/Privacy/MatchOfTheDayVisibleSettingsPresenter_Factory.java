/*
 * Builds MatchOfTheDayVisibleSettingsPresenter instances for Dagger. It holds one provider for
 * each constructor argument plus a members injector. get() pulls fresh values from the three
 * providers, calls the constructor, applies members injection to the new object and returns it.
 * create() is a static shortcut for the constructor. The factory does not cache anything, so each
 * get() builds a separate presenter.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.ui.settings.usecase.GetMatchOfTheDayVisibleNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetMatchOfTheDayVisibleNotifUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchOfTheDayVisibleSettingsPresenter_Factory implements Factory<MatchOfTheDayVisibleSettingsPresenter> {
  private final MembersInjector<MatchOfTheDayVisibleSettingsPresenter> membersInjector;

  private final Provider<GetMatchOfTheDayVisibleNotifUseCase> getUseCaseProvider;

  private final Provider<SetMatchOfTheDayVisibleNotifUseCase> setUseCaseProvider;

  private final Provider<MatchOfTheDayEOSConfig> configProvider;

  public MatchOfTheDayVisibleSettingsPresenter_Factory(
      MembersInjector<MatchOfTheDayVisibleSettingsPresenter> membersInjector,
      Provider<GetMatchOfTheDayVisibleNotifUseCase> getUseCaseProvider,
      Provider<SetMatchOfTheDayVisibleNotifUseCase> setUseCaseProvider,
      Provider<MatchOfTheDayEOSConfig> configProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider is
    // stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getUseCaseProvider != null;
    this.getUseCaseProvider = getUseCaseProvider;
    assert setUseCaseProvider != null;
    this.setUseCaseProvider = setUseCaseProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public MatchOfTheDayVisibleSettingsPresenter get() {
    // The providers are read in constructor order: get use case, set use case, config. Members
    // injection runs after construction, so the constructor cannot see fields that are injected
    // later.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MatchOfTheDayVisibleSettingsPresenter(
            getUseCaseProvider.get(), setUseCaseProvider.get(), configProvider.get()));
  }

  public static Factory<MatchOfTheDayVisibleSettingsPresenter> create(
      MembersInjector<MatchOfTheDayVisibleSettingsPresenter> membersInjector,
      Provider<GetMatchOfTheDayVisibleNotifUseCase> getUseCaseProvider,
      Provider<SetMatchOfTheDayVisibleNotifUseCase> setUseCaseProvider,
      Provider<MatchOfTheDayEOSConfig> configProvider) {
    return new MatchOfTheDayVisibleSettingsPresenter_Factory(
        membersInjector, getUseCaseProvider, setUseCaseProvider, configProvider);
  }
}
