/*
 * Header row presenter for the discover section whose first button depends on the opt-out switch:
 * the opt-out button when it is enabled, the settings button otherwise. handleButtonOneClick reads
 * the same switch again to choose its action. The fromScreen value set from outside is used only
 * for settings-click tracking. As a DiscoverListener it reports the DISCOVER entry point and
 * removes itself from the adapter when play-someone-new is disabled.
 */
package com.meldelix.wwf3.discover.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.discover.ui.DiscoverListener;
import com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsNavigator;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3HeaderPresenter;
import com.meldelix.wwf3.discover.domain.DiscoverOptOutEOSConfig;

import javax.inject.Inject;

public class W3DiscoverHeaderPresenter extends W3HeaderPresenter<Void> implements DiscoverListener {
  private SettingsNavigator settingsNavigator;
  private Words2ZTrackHelper trackHelper;
  private PlaySomeoneNewSettingsNavigator playSomeoneNewNavigator;
  private String fromScreen;
  private DiscoverOptOutEOSConfig optOutConfig;

  @Inject
  public W3DiscoverHeaderPresenter(final Words2ZTrackHelper trackHelper,
                                   final SettingsNavigator settingsNavigator,
                                   final DiscoverOptOutEOSConfig optOutConfig,
                                   final PlaySomeoneNewSettingsNavigator playSomeoneNewNavigator) {
    super(R.string.gamelist_completed);
    this.optOutConfig = optOutConfig;
    // The button is chosen once here, but the click handler checks the switch again. If the config
    // value changed in between, the shown button and its action would differ.
    if (this.optOutConfig.isEnabled()) {
      setHeaderButtonOne(W3HeaderCellButton.OPT_OUT);
    } else {
      setHeaderButtonOne(W3HeaderCellButton.SETTINGS);
    }
    setColorIdentifier(R.color.discover_feature_color);
    this.settingsNavigator = settingsNavigator;
    this.playSomeoneNewNavigator = playSomeoneNewNavigator;
    this.trackHelper = trackHelper;
  }

  @Override
  public void handleButtonOneClick() {
    // The opt-out path hands this presenter to the navigator as the listener, which is how
    // onPlaySomeoneNewDisable and getEntryPoint get called back.
    if (this.optOutConfig.isEnabled()) {
      trackHelper.countFlowsDiscoverOptOutClick();
      this.playSomeoneNewNavigator.execute(this);
    } else {
      // Until setFromScreen has run, fromScreen is null and is passed to tracking as null.
      trackHelper.countFlowsDiscoverSettingsClick(this.fromScreen);
      settingsNavigator.execute(24);
    }
  }

  public void setFromScreen(String fromScreen) {
    this.fromScreen = fromScreen;
  }

  @Override
  public void onPlaySomeoneNewDisable() {
    // Uses the inherited mAdapter to remove this header.
    this.mAdapter.removeItem(this, 3);
  }

  @Override
  public PlaySomeoneNewSettingsNavigator.EntryPoint getEntryPoint() {
    return PlaySomeoneNewSettingsNavigator.EntryPoint.DISCOVER;
  }
}
