package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;

/**
 * What the match-of-the-day cell shows: today's user, the cell title and reward texts from the
 * config, and whether the cell carries its own title (it does when no section header is shown).
 */
public class MatchOfTheDayViewModel {
  private final DiscoverUser discoverUser;
  private final String title;
  private final String rewardTimeString;
  private final String rewardCoinString;
  private final boolean showTitle;

  private MatchOfTheDayViewModel(DiscoverUser discoverUser, String title, String rewardTimeString,
                                 String rewardCoinString, boolean showTitle) {
    this.discoverUser = discoverUser;
    this.title = title;
    this.rewardTimeString = rewardTimeString;
    this.rewardCoinString = rewardCoinString;
    this.showTitle = showTitle;
  }

  public static MatchOfTheDayViewModel create(Words2Application application, MatchOfTheDayEOSConfig eosConfig,
                                              DiscoverUser discoverUser, boolean showTitle) {
    return new MatchOfTheDayViewModel(discoverUser, eosConfig.getCellTitle(), eosConfig.getRewardTimeString(),
        eosConfig.getRewardCoinString(), showTitle);
  }

  public DiscoverUser getDiscoverUser() {
    return discoverUser;
  }

  public String getTitle() {
    return title;
  }

  public String getRewardTimeString() {
    return rewardTimeString;
  }

  public String getRewardCoinString() {
    return rewardCoinString;
  }

  public boolean isShowTitle() {
    return showTitle;
  }
}
