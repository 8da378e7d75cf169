/*
 * Produces W3DiscoverSection instances from four providers: the header presenter, the carousel
 * presenter, DiscoverManager and DiscoverEOSConfig. Each get call resolves all four and builds a
 * new section, whose constructor immediately configures the two presenters it receives. create is
 * a static shortcut that returns a new factory typed as Factory.
 */
package com.meldelix.wwf3.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DiscoverSection_Factory implements Factory<W3DiscoverSection> {
  private final Provider<W3DiscoverHeaderPresenter> headerPresenterProvider;

  private final Provider<W3DiscoverPresenter> discoverPresenterProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<DiscoverEOSConfig> discoverEOSConfigProvider;

  public W3DiscoverSection_Factory(
      Provider<W3DiscoverHeaderPresenter> headerPresenterProvider,
      Provider<W3DiscoverPresenter> discoverPresenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<DiscoverEOSConfig> discoverEOSConfigProvider) {
    this.headerPresenterProvider = headerPresenterProvider;
    this.discoverPresenterProvider = discoverPresenterProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.discoverEOSConfigProvider = discoverEOSConfigProvider;
  }

  @Override
  public W3DiscoverSection get() {
    // The arguments follow the section constructor's order: header presenter, carousel presenter,
    // manager, then EOS config. If the presenter providers return fresh objects, each section owns
    // its own pair.
    return new W3DiscoverSection(
        headerPresenterProvider.get(),
        discoverPresenterProvider.get(),
        discoverManagerProvider.get(),
        discoverEOSConfigProvider.get());
  }

  public static Factory<W3DiscoverSection> create(
      Provider<W3DiscoverHeaderPresenter> headerPresenterProvider,
      Provider<W3DiscoverPresenter> discoverPresenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<DiscoverEOSConfig> discoverEOSConfigProvider) {
    return new W3DiscoverSection_Factory(
        headerPresenterProvider,
        discoverPresenterProvider,
        discoverManagerProvider,
        discoverEOSConfigProvider);
  }
}
