/*
 * Builds DebugLapsedSection for Dagger from two presenter providers. get() delegates to
 * provideInstance, which resolves each provider once per call and passes both presenters to the
 * constructor. create wraps the providers, and newDebugLapsedSection takes presenters that are
 * already built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugLapsedSection_Factory implements Factory<DebugLapsedSection> {
  /**
   * Both provider fields are kept unresolved, so every get() yields a fresh section holding
   * whatever presenters the providers hand back at that moment.
   */
  private final Provider<DebugForceLapsedPresenter> forceLapsedPresenterProvider;

  private final Provider<DebugTriggerUnlapsePresenter> triggerUnlapsePresenterProvider;

  public DebugLapsedSection_Factory(
      Provider<DebugForceLapsedPresenter> forceLapsedPresenterProvider,
      Provider<DebugTriggerUnlapsePresenter> triggerUnlapsePresenterProvider) {
    this.forceLapsedPresenterProvider = forceLapsedPresenterProvider;
    this.triggerUnlapsePresenterProvider = triggerUnlapsePresenterProvider;
  }

  @Override
  public final DebugLapsedSection get() {
    return provideInstance(forceLapsedPresenterProvider, triggerUnlapsePresenterProvider);
  }

  public static DebugLapsedSection provideInstance(
      Provider<DebugForceLapsedPresenter> forceLapsedPresenterProvider,
      Provider<DebugTriggerUnlapsePresenter> triggerUnlapsePresenterProvider) {
    // Java evaluates arguments left to right, so the checkbox presenter is obtained before the
    // button presenter.
    return new DebugLapsedSection(forceLapsedPresenterProvider.get(), triggerUnlapsePresenterProvider.get());
  }

  public static DebugLapsedSection_Factory create(
      Provider<DebugForceLapsedPresenter> forceLapsedPresenterProvider,
      Provider<DebugTriggerUnlapsePresenter> triggerUnlapsePresenterProvider) {
    return new DebugLapsedSection_Factory(forceLapsedPresenterProvider, triggerUnlapsePresenterProvider);
  }

  public static DebugLapsedSection newDebugLapsedSection(
      DebugForceLapsedPresenter forceLapsedPresenter,
      DebugTriggerUnlapsePresenter triggerUnlapsePresenter) {
    return new DebugLapsedSection(forceLapsedPresenter, triggerUnlapsePresenter);
  }
}
