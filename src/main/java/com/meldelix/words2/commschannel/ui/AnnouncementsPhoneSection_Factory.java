/*
 * Supplies AnnouncementsPhoneSection instances for Dagger. It holds one provider for each of the
 * five constructor dependencies and resolves all of them on every get call. Each call therefore
 * yields a new section, and that section receives whatever header, channel and word-of-the-day
 * presenters the providers return at that moment.
 */
package com.meldelix.words2.commschannel.ui;

import com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.wordoftheday.ui.WordOfTheDayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementsPhoneSection_Factory implements Factory<AnnouncementsPhoneSection> {
  private final Provider<AnnouncementsHeaderPresenter> headerPresenterProvider;

  private final Provider<CommsChannelPresenter> commsChannelPresenterProvider;

  private final Provider<WordOfTheDayPresenter> wordOfTheDayPresenterProvider;

  private final Provider<CommsChannelManager> commsChannelManagerProvider;

  /**
   * The EOS config provider exists only in the phone factory, because the phone section's channel
   * rule also checks the optimization variant.
   */
  private final Provider<CommsChannelEOSConfig> commsChannelEOSConfigProvider;

  public AnnouncementsPhoneSection_Factory(
      Provider<AnnouncementsHeaderPresenter> headerPresenterProvider,
      Provider<CommsChannelPresenter> commsChannelPresenterProvider,
      Provider<WordOfTheDayPresenter> wordOfTheDayPresenterProvider,
      Provider<CommsChannelManager> commsChannelManagerProvider,
      Provider<CommsChannelEOSConfig> commsChannelEOSConfigProvider) {
    this.headerPresenterProvider = headerPresenterProvider;
    this.commsChannelPresenterProvider = commsChannelPresenterProvider;
    this.wordOfTheDayPresenterProvider = wordOfTheDayPresenterProvider;
    this.commsChannelManagerProvider = commsChannelManagerProvider;
    this.commsChannelEOSConfigProvider = commsChannelEOSConfigProvider;
  }

  @Override
  public final AnnouncementsPhoneSection get() {
    // Arguments are resolved in constructor-parameter order: header, comms channel presenter,
    // word-of-the-day presenter, manager, config. Changing the constructor's parameter order
    // requires the same change here.
    return new AnnouncementsPhoneSection(
        headerPresenterProvider.get(),
        commsChannelPresenterProvider.get(),
        wordOfTheDayPresenterProvider.get(),
        commsChannelManagerProvider.get(),
        commsChannelEOSConfigProvider.get());
  }

  /**
   * Wraps the providers unresolved; nothing is built until get is called.
   */
  public static Factory<AnnouncementsPhoneSection> create(
      Provider<AnnouncementsHeaderPresenter> headerPresenterProvider,
      Provider<CommsChannelPresenter> commsChannelPresenterProvider,
      Provider<WordOfTheDayPresenter> wordOfTheDayPresenterProvider,
      Provider<CommsChannelManager> commsChannelManagerProvider,
      Provider<CommsChannelEOSConfig> commsChannelEOSConfigProvider) {
    return new AnnouncementsPhoneSection_Factory(
        headerPresenterProvider,
        commsChannelPresenterProvider,
        wordOfTheDayPresenterProvider,
        commsChannelManagerProvider,
        commsChannelEOSConfigProvider);
  }
}
