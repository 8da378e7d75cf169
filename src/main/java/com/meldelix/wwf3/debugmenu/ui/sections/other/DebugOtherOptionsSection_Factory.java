/*
 * Builds DebugOtherOptionsSection for Dagger from seven presenter Providers, one per constructor
 * argument. get() passes all stored Providers to provideInstance, which calls each Provider once,
 * in the fixed order launch Chuck, force crash, force native crash, app tracking, gamelist config,
 * splash delay and inline notification, and hands the results to a new section. create() wraps the
 * Providers in a new factory, and newDebugOtherOptionsSection builds a section from presenters the
 * caller already holds.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugOtherOptionsSection_Factory implements Factory<DebugOtherOptionsSection> {
  /**
   * Each Provider field is final and set once in the constructor; the factory keeps no other
   * state, so one factory can build any number of sections.
   */
  private final Provider<DebugLaunchChuckPresenter> launchChuckPresenterProvider;

  private final Provider<DebugForceCrashPresenter> forceCrashPresenterProvider;

  private final Provider<DebugForceNativeCrashPresenter> forceNativeCrashPresenterProvider;

  private final Provider<DebugAppTrackingPresenter> appTrackingPresenterProvider;

  private final Provider<DebugGamelistConfigPresenter> gamelistConfigPresenterProvider;

  private final Provider<DebugSplashScreenDelayPresenter> splashScreenDelayPresenterProvider;

  private final Provider<DebugInlineNotificationPresenter> inlineNotificationPresenterProvider;

  /**
   * Parameters follow the section constructor's order, not the order of the section's fields.
   */
  public DebugOtherOptionsSection_Factory(
      Provider<DebugLaunchChuckPresenter> launchChuckPresenterProvider,
      Provider<DebugForceCrashPresenter> forceCrashPresenterProvider,
      Provider<DebugForceNativeCrashPresenter> forceNativeCrashPresenterProvider,
      Provider<DebugAppTrackingPresenter> appTrackingPresenterProvider,
      Provider<DebugGamelistConfigPresenter> gamelistConfigPresenterProvider,
      Provider<DebugSplashScreenDelayPresenter> splashScreenDelayPresenterProvider,
      Provider<DebugInlineNotificationPresenter> inlineNotificationPresenterProvider) {
    this.launchChuckPresenterProvider = launchChuckPresenterProvider;
    this.forceCrashPresenterProvider = forceCrashPresenterProvider;
    this.forceNativeCrashPresenterProvider = forceNativeCrashPresenterProvider;
    this.appTrackingPresenterProvider = appTrackingPresenterProvider;
    this.gamelistConfigPresenterProvider = gamelistConfigPresenterProvider;
    this.splashScreenDelayPresenterProvider = splashScreenDelayPresenterProvider;
    this.inlineNotificationPresenterProvider = inlineNotificationPresenterProvider;
  }

  @Override
  public DebugOtherOptionsSection get() {
    // Every get() builds a new section and asks each Provider again, so whether presenters are
    // shared between sections depends on how those Providers are bound.
    return provideInstance(launchChuckPresenterProvider, forceCrashPresenterProvider, forceNativeCrashPresenterProvider, appTrackingPresenterProvider, gamelistConfigPresenterProvider, splashScreenDelayPresenterProvider, inlineNotificationPresenterProvider);
  }

  /**
   * Static, so callers holding Providers can build a section without a factory instance.
   */
  public static DebugOtherOptionsSection provideInstance(
      Provider<DebugLaunchChuckPresenter> launchChuckPresenterProvider,
      Provider<DebugForceCrashPresenter> forceCrashPresenterProvider,
      Provider<DebugForceNativeCrashPresenter> forceNativeCrashPresenterProvider,
      Provider<DebugAppTrackingPresenter> appTrackingPresenterProvider,
      Provider<DebugGamelistConfigPresenter> gamelistConfigPresenterProvider,
      Provider<DebugSplashScreenDelayPresenter> splashScreenDelayPresenterProvider,
      Provider<DebugInlineNotificationPresenter> inlineNotificationPresenterProvider) {
    // Java evaluates these get() calls left to right, so each Provider is asked in argument order;
    // since every parameter type is distinct, a misplaced argument fails to compile rather than
    // wiring the wrong presenter.
    return new DebugOtherOptionsSection(launchChuckPresenterProvider.get(), forceCrashPresenterProvider.get(), forceNativeCrashPresenterProvider.get(), appTrackingPresenterProvider.get(), gamelistConfigPresenterProvider.get(), splashScreenDelayPresenterProvider.get(), inlineNotificationPresenterProvider.get());
  }

  /**
   * Only stores the Providers; nothing is resolved until get() or provideInstance runs.
   */
  public static DebugOtherOptionsSection_Factory create(
      Provider<DebugLaunchChuckPresenter> launchChuckPresenterProvider,
      Provider<DebugForceCrashPresenter> forceCrashPresenterProvider,
      Provider<DebugForceNativeCrashPresenter> forceNativeCrashPresenterProvider,
      Provider<DebugAppTrackingPresenter> appTrackingPresenterProvider,
      Provider<DebugGamelistConfigPresenter> gamelistConfigPresenterProvider,
      Provider<DebugSplashScreenDelayPresenter> splashScreenDelayPresenterProvider,
      Provider<DebugInlineNotificationPresenter> inlineNotificationPresenterProvider) {
    return new DebugOtherOptionsSection_Factory(launchChuckPresenterProvider, forceCrashPresenterProvider, forceNativeCrashPresenterProvider, appTrackingPresenterProvider, gamelistConfigPresenterProvider, splashScreenDelayPresenterProvider, inlineNotificationPresenterProvider);
  }

  /**
   * Bypasses Providers entirely, so the caller must supply all seven presenters itself; arguments
   * are forwarded unchanged to the section constructor.
   */
  public static DebugOtherOptionsSection newDebugOtherOptionsSection(
      DebugLaunchChuckPresenter launchChuckPresenter, DebugForceCrashPresenter forceCrashPresenter,
      DebugForceNativeCrashPresenter forceNativeCrashPresenter,
      DebugAppTrackingPresenter appTrackingPresenter,
      DebugGamelistConfigPresenter gamelistConfigPresenter,
      DebugSplashScreenDelayPresenter splashScreenDelayPresenter,
      DebugInlineNotificationPresenter inlineNotificationPresenter) {
    return new DebugOtherOptionsSection(launchChuckPresenter, forceCrashPresenter, forceNativeCrashPresenter, appTrackingPresenter, gamelistConfigPresenter, splashScreenDelayPresenter, inlineNotificationPresenter);
  }
}
