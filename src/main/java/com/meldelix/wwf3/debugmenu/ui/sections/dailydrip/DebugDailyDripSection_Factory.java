/*
 * Builds DebugDailyDripSection instances under the dagger.internal.Factory contract from four
 * javax.inject Providers, one per presenter. The constructor only stores the providers. get asks
 * each provider for a value at call time and passes the results to the section constructor, so
 * every get yields a new section built from whatever the providers hand out then. create wraps
 * given providers in a factory, and newDebugDailyDripSection builds a section straight from ready
 * instances without any provider.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailydrip;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDailyDripSection_Factory implements Factory<DebugDailyDripSection> {
  private final Provider<DebugSkipLocalChecksPresenter> skipLocalChecksPresenterProvider;

  private final Provider<DebugSetThrottleIdPresenter> setThrottleIdPresenterProvider;

  private final Provider<DebugResetThrottleIdPresenter> resetThrottleIdPresenterProvider;

  private final Provider<DebugShowInlinePresenter> showInlinePresenterProvider;

  public DebugDailyDripSection_Factory(
      Provider<DebugSkipLocalChecksPresenter> skipLocalChecksPresenterProvider,
      Provider<DebugSetThrottleIdPresenter> setThrottleIdPresenterProvider,
      Provider<DebugResetThrottleIdPresenter> resetThrottleIdPresenterProvider,
      Provider<DebugShowInlinePresenter> showInlinePresenterProvider) {
    this.skipLocalChecksPresenterProvider = skipLocalChecksPresenterProvider;
    this.setThrottleIdPresenterProvider = setThrottleIdPresenterProvider;
    this.resetThrottleIdPresenterProvider = resetThrottleIdPresenterProvider;
    this.showInlinePresenterProvider = showInlinePresenterProvider;
  }

  @Override
  public DebugDailyDripSection get() {
    // The providers are queried in constructor-parameter order; if one throws, the later ones are
    // not asked and no section is built.
    return new DebugDailyDripSection(
        skipLocalChecksPresenterProvider.get(),
        setThrottleIdPresenterProvider.get(),
        resetThrottleIdPresenterProvider.get(),
        showInlinePresenterProvider.get());
  }

  public static Factory<DebugDailyDripSection> create(
      Provider<DebugSkipLocalChecksPresenter> skipLocalChecksPresenterProvider,
      Provider<DebugSetThrottleIdPresenter> setThrottleIdPresenterProvider,
      Provider<DebugResetThrottleIdPresenter> resetThrottleIdPresenterProvider,
      Provider<DebugShowInlinePresenter> showInlinePresenterProvider) {
    return new DebugDailyDripSection_Factory(
        skipLocalChecksPresenterProvider,
        setThrottleIdPresenterProvider,
        resetThrottleIdPresenterProvider,
        showInlinePresenterProvider);
  }

  /**
   * Bypasses the providers entirely; being public and in the same package, it gives callers
   * outside the package a way to reach the package-private section constructor.
   */
  public static DebugDailyDripSection newDebugDailyDripSection(
      DebugSkipLocalChecksPresenter skipLocalChecksPresenter,
      DebugSetThrottleIdPresenter setThrottleIdPresenter,
      DebugResetThrottleIdPresenter resetThrottleIdPresenter,
      DebugShowInlinePresenter showInlinePresenter) {
    return new DebugDailyDripSection(
        skipLocalChecksPresenter,
        setThrottleIdPresenter,
        resetThrottleIdPresenter,
        showInlinePresenter);
  }
}
