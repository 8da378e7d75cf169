/*
 * Supplies DebugDailyLoginBonusSection instances under the dagger.internal.Factory contract from
 * three Providers, one per presenter. get draws from them at call time in constructor order:
 * reset, then debug interval, then set progress. Each call therefore yields a new section built
 * from whatever the providers return then. create wraps the given providers in a new factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailyloginbonus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDailyLoginBonusSection_Factory
    implements Factory<DebugDailyLoginBonusSection> {
  private final Provider<DebugResetProgressPresenter> resetProgressPresenterProvider;

  private final Provider<DebugUseDebugIntervalPresenter> useDebugIntervalPresenterProvider;

  private final Provider<DebugSetProgressPresenter> setProgressPresenterProvider;

  public DebugDailyLoginBonusSection_Factory(
      Provider<DebugResetProgressPresenter> resetProgressPresenterProvider,
      Provider<DebugUseDebugIntervalPresenter> useDebugIntervalPresenterProvider,
      Provider<DebugSetProgressPresenter> setProgressPresenterProvider) {
    this.resetProgressPresenterProvider = resetProgressPresenterProvider;
    this.useDebugIntervalPresenterProvider = useDebugIntervalPresenterProvider;
    this.setProgressPresenterProvider = setProgressPresenterProvider;
  }

  @Override
  public DebugDailyLoginBonusSection get() {
    // Unlike the daily-drip section factory, there is no static method here that takes ready
    // instances, so direct construction goes through the public section constructor.
    return new DebugDailyLoginBonusSection(
        resetProgressPresenterProvider.get(),
        useDebugIntervalPresenterProvider.get(),
        setProgressPresenterProvider.get());
  }

  public static Factory<DebugDailyLoginBonusSection> create(
      Provider<DebugResetProgressPresenter> resetProgressPresenterProvider,
      Provider<DebugUseDebugIntervalPresenter> useDebugIntervalPresenterProvider,
      Provider<DebugSetProgressPresenter> setProgressPresenterProvider) {
    return new DebugDailyLoginBonusSection_Factory(
        resetProgressPresenterProvider,
        useDebugIntervalPresenterProvider,
        setProgressPresenterProvider);
  }
}
