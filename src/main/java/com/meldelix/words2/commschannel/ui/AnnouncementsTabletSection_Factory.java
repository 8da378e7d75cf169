/*
 * Supplies AnnouncementsTabletSection instances for Dagger. It keeps providers for the header,
 * comms channel presenter, word-of-the-day presenter and channel manager, and builds a new section
 * on each get call. Building a section also runs its constructor's header setup, so every call
 * changes the title and section tag of the header presenter it receives.
 */
package com.meldelix.words2.commschannel.ui;

import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.wordoftheday.ui.WordOfTheDayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementsTabletSection_Factory implements Factory<AnnouncementsTabletSection> {
  private final Provider<AnnouncementsHeaderPresenter> headerPresenterProvider;

  private final Provider<CommsChannelPresenter> commsChannelPresenterProvider;

  private final Provider<WordOfTheDayPresenter> wordOfTheDayPresenterProvider;

  private final Provider<CommsChannelManager> commsChannelManagerProvider;

  public AnnouncementsTabletSection_Factory(
      Provider<AnnouncementsHeaderPresenter> headerPresenterProvider,
      Provider<CommsChannelPresenter> commsChannelPresenterProvider,
      Provider<WordOfTheDayPresenter> wordOfTheDayPresenterProvider,
      Provider<CommsChannelManager> commsChannelManagerProvider) {
    this.headerPresenterProvider = headerPresenterProvider;
    this.commsChannelPresenterProvider = commsChannelPresenterProvider;
    this.wordOfTheDayPresenterProvider = wordOfTheDayPresenterProvider;
    this.commsChannelManagerProvider = commsChannelManagerProvider;
  }

  @Override
  public final AnnouncementsTabletSection get() {
    // Providers are resolved in the constructor's parameter order; the tablet section takes no EOS
    // config because its channel rule does not use one.
    return new AnnouncementsTabletSection(
        headerPresenterProvider.get(),
        commsChannelPresenterProvider.get(),
        wordOfTheDayPresenterProvider.get(),
        commsChannelManagerProvider.get());
  }

  /**
   * Returns a factory holding the providers unresolved until get runs.
   */
  public static Factory<AnnouncementsTabletSection> create(
      Provider<AnnouncementsHeaderPresenter> headerPresenterProvider,
      Provider<CommsChannelPresenter> commsChannelPresenterProvider,
      Provider<WordOfTheDayPresenter> wordOfTheDayPresenterProvider,
      Provider<CommsChannelManager> commsChannelManagerProvider) {
    return new AnnouncementsTabletSection_Factory(
        headerPresenterProvider,
        commsChannelPresenterProvider,
        wordOfTheDayPresenterProvider,
        commsChannelManagerProvider);
  }
}
