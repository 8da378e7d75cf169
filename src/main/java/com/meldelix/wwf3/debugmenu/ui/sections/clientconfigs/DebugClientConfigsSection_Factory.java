/*
 * A Dagger factory for DebugClientConfigsSection that holds a provider for the section's text
 * presenter. get and provideInstance fetch a presenter on each call and build a new section around
 * it. newDebugClientConfigsSection skips the provider and wraps a presenter the caller passes in.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugClientConfigsSection_Factory implements Factory<DebugClientConfigsSection> {
  private final Provider<DebugClientConfigsPresenter> clientConfigsPresenterProvider;

  public DebugClientConfigsSection_Factory(
      Provider<DebugClientConfigsPresenter> clientConfigsPresenterProvider) {
    this.clientConfigsPresenterProvider = clientConfigsPresenterProvider;
  }

  @Override
  public final DebugClientConfigsSection get() {
    return provideInstance(clientConfigsPresenterProvider);
  }

  public static DebugClientConfigsSection provideInstance(
      Provider<DebugClientConfigsPresenter> clientConfigsPresenterProvider) {
    // A new presenter from the provider would rebuild the config text, because that text is built
    // in the presenter's constructor. A presenter reused by the provider keeps its earlier text.
    return new DebugClientConfigsSection(clientConfigsPresenterProvider.get());
  }

  public static DebugClientConfigsSection_Factory create(
      Provider<DebugClientConfigsPresenter> clientConfigsPresenterProvider) {
    // create returns a new factory on each call because the factory captures the given provider.
    return new DebugClientConfigsSection_Factory(clientConfigsPresenterProvider);
  }

  public static DebugClientConfigsSection newDebugClientConfigsSection(DebugClientConfigsPresenter clientConfigsPresenter) {
    return new DebugClientConfigsSection(clientConfigsPresenter);
  }
}
