package com.meldelix.words2.discover.ui;

import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.discover.domain.DiscoverOptOutEOSConfig;
import com.meldelix.wwf3.discover.ui.W3DiscoverHeaderPresenter;

import javax.inject.Inject;

/**
 * The discover header the words2 game list sections share: the W3DiscoverHeaderPresenter header
 * with its opt-out or settings button.
 */
public class DiscoverHeaderPresenter extends W3DiscoverHeaderPresenter {
  @Inject
  public DiscoverHeaderPresenter(Words2ZTrackHelper trackHelper,
                                 SettingsNavigator settingsNavigator,
                                 DiscoverOptOutEOSConfig optOutConfig,
                                 PlaySomeoneNewSettingsNavigator playSomeoneNewNavigator) {
    super(trackHelper, settingsNavigator, optOutConfig, playSomeoneNewNavigator);
  }
}
