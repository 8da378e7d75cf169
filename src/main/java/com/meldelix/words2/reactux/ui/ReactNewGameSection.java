/*
 * Turns the user center's react friend list into new-game cell presenters for the game list. The
 * list is rebuilt on every getPresenters call, so it follows the current friends and EOS count,
 * and a null friend list gives an empty section.
 */
package com.meldelix.words2.reactux.ui;

import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.ui.main.gamelist.celldata.ReactNewGamePresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Game-list section of "new game" cells, one per suggested react friend, at most as many as the
 * EOS config's create cell count. The position picks the cell's call-to-action message.
 */
public class ReactNewGameSection implements Section {

  private final Words2UserCenter userCenter;
  private final W2ReactUXEOSConfig eosConfig;
  private final ReactNewGamePresenterFactory presenterFactory;

  @Inject
  public ReactNewGameSection(Words2UserCenter userCenter,
                             W2ReactUXEOSConfig eosConfig,
                             ReactNewGamePresenterFactory presenterFactory) {
    this.userCenter = userCenter;
    this.eosConfig = eosConfig;
    this.presenterFactory = presenterFactory;
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // A fresh list on each call, so a caller may keep or change it without touching the section.
    List<RecyclerViewPresenter> presenters = new ArrayList<>();
    List<ReactNoTurnSuggestedFriend> friends = userCenter.getReactFriends();
    if (friends == null) {
      return presenters;
    }
    // Takes the smaller of the config count and the friend count: a count of 3 with 5 friends
    // gives 3 cells, and a count of 3 with 2 friends gives 2. A count of zero or below gives none.
    int count = Math.min(eosConfig.countCellCreate(), friends.size());
    for (int i = 0; i < count; i++) {
      // Friends are taken in list order, and i passes the cell's position starting at 0.
      presenters.add(presenterFactory.create(friends.get(i), i));
    }
    return presenters;
  }
}
