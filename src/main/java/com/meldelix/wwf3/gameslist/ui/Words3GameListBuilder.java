/*
 * Assembles the full games-list cell sequence from a set of section objects. buildGameList() asks
 * each section for its presenters in a fixed order and appends only the non-empty ones, each
 * preceded by a spacer cell. That spacer's position is TOP for the first emitted block and MIDDLE
 * afterwards, and the list always closes with one BOTTOM and four PADDING spacers. Depending on
 * configuration, the live cell and the feature carousel swap places: one goes at the top and the
 * other after the your-move block. addFeatureCarousel records lastIndex, which callers can read
 * through getLastIndex() after a build.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.common.recyclerview.W3DividerPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;
import com.meldelix.wwf3.discover.ui.W3DiscoverSection;
import com.meldelix.wwf3.featurecarousel.domain.W3FeatureCarouselEOSConfig;
import com.meldelix.wwf3.featurecarousel.ui.W3FeatureCarouselSection;
import com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDaySection;
import com.meldelix.wwf3.memories.ui.MemoriesSection;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeSection;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.ui.WordsLiveSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Words3GameListBuilder {

  private W3CreateGameOfflineSection createGameOfflineSection;
  private W3FeatureCarouselEOSConfig featureCarouselEOSConfig;
  private W3FeatureCarouselSection featureCarouselSection;
  private W3WeeklyChallengeSection weeklyChallengeSection;
  private W3ResultGamesSection resultGamesSection;
  private W3YourMoveGamesSection yourMoveGamesSection;
  private W3TheirMoveGamesSection theirMoveGamesSection;
  private W3GameOverGamesSection gameOverGamesSection;
  private W3DiscoverSection discoverSection;
  private W3MatchOfTheDaySection matchOfTheDaySection;
  private final Words2ConnectivityManager connectivityManager;
  private MemoriesSection memoriesSection;
  private WordsLiveSection wordsLiveSection;
  private WordsLiveEOSConfig wordsLiveEOSConfig;
  /**
   * Holds the list index of the last cell added by the carousel step, or of the cell before it
   * when the carousel is empty. Only addFeatureCarousel writes this field, so a build that skips
   * the carousel keeps the earlier value, which is 0 before any build.
   */
  private int lastIndex;

  @Inject
  Words3GameListBuilder(W3FeatureCarouselSection featureCarouselSection, W3WeeklyChallengeSection weeklyChallengeSection,
                        W3ResultGamesSection resultGamesSection, W3CreateGameOfflineSection createGameOfflineSection,
                        W3YourMoveGamesSection yourMoveGamesSection, W3TheirMoveGamesSection theirMoveGamesSection,
                        W3GameOverGamesSection gameOverGamesSection, W3DiscoverSection discoverSection,
                        W3MatchOfTheDaySection matchOfTheDaySection, Words2ConnectivityManager connectivityManager,
                        W3FeatureCarouselEOSConfig featureCarouselEOSConfig, MemoriesSection memoriesSection,
                        WordsLiveSection wordsLiveSection, WordsLiveEOSConfig wordsLiveEOSConfig) {
    this.createGameOfflineSection = createGameOfflineSection;
    this.featureCarouselEOSConfig = featureCarouselEOSConfig;
    this.featureCarouselSection = featureCarouselSection;
    this.weeklyChallengeSection = weeklyChallengeSection;
    this.resultGamesSection = resultGamesSection;
    this.yourMoveGamesSection = yourMoveGamesSection;
    this.theirMoveGamesSection = theirMoveGamesSection;
    this.gameOverGamesSection = gameOverGamesSection;
    this.discoverSection = discoverSection;
    // Set once at construction, so the discover section already has this screen label before any
    // build asks it for presenters.
    this.discoverSection.setFromScreen("games_list");
    this.matchOfTheDaySection = matchOfTheDaySection;
    this.connectivityManager = connectivityManager;
    this.memoriesSection = memoriesSection;
    this.wordsLiveSection = wordsLiveSection;
    this.wordsLiveEOSConfig = wordsLiveEOSConfig;
  }

  /**
   * The game-over section is the only one here with an editing state, and this forces that state
   * off.
   */
  void disableEditing() {
    this.gameOverGamesSection.setEditing(false);
  }

  List<RecyclerViewPresenter> buildGameList() {
    List<RecyclerViewPresenter> presenters = new ArrayList();
    // Starts as MIDDLE because a filled top slot means the next section is not first. The code
    // below switches it to TOP when the top slot stays empty.
    SpacerPosition nextSpacerPosition = SpacerPosition.MIDDLE;

    List<RecyclerViewPresenter> liveCellPresenters = this.wordsLiveSection.getPresenters();
    boolean hasLiveCellPresenters = !ListUtils.isEmpty(liveCellPresenters);
    boolean liveCellFirst = this.wordsLiveEOSConfig.getLiveCellPlacement() == WordsLiveEOSConfig.LiveCellPosition.TOP;
    // When the live cell comes first, it takes the TOP spacer itself, and the carousel, if
    // enabled, moves below the your-move block. Otherwise the carousel gets the top slot. When the
    // carousel is disabled or comes back empty, the next section becomes the first one and
    // inherits TOP.
    if (hasLiveCellPresenters && liveCellFirst) {
      addSpacerAndPresenters(presenters, SpacerPosition.TOP, liveCellPresenters);
    } else if (this.featureCarouselEOSConfig.isEnabled()) {
      addFeatureCarousel(presenters, SpacerPosition.TOP);
      if (presenters.isEmpty()) {
        nextSpacerPosition = SpacerPosition.TOP;
      }
    } else {
      nextSpacerPosition = SpacerPosition.TOP;
    }

    // Every later block follows one pattern: skip it when empty; otherwise add one spacer with the
    // pending position, then the cells, then set MIDDLE for whatever comes next.
    List<RecyclerViewPresenter> resultGamePresenters = this.resultGamesSection.getPresenters();
    if (!ListUtils.isEmpty(resultGamePresenters)) {
      presenters.add(new W3SpacerPresenter(nextSpacerPosition, true));
      presenters.addAll(resultGamePresenters);
      nextSpacerPosition = SpacerPosition.MIDDLE;
    }

    List<RecyclerViewPresenter> createGameOfflinePresenters = this.createGameOfflineSection.getPresenters();
    if (!ListUtils.isEmpty(createGameOfflinePresenters)) {
      presenters.add(new W3SpacerPresenter(nextSpacerPosition, true));
      presenters.addAll(createGameOfflinePresenters);
      nextSpacerPosition = SpacerPosition.MIDDLE;
    }

    List<RecyclerViewPresenter> yourMovePresenters = this.yourMoveGamesSection.getPresenters();
    List<RecyclerViewPresenter> matchOfTheDayPresenters = this.matchOfTheDaySection.getPresenters();
    List<RecyclerViewPresenter> memoriesPresenters = this.memoriesSection.getPresenters();
    boolean hasYourMovePresenters = !ListUtils.isEmpty(yourMovePresenters);
    boolean hasMatchOfTheDayPresenters = !ListUtils.isEmpty(matchOfTheDayPresenters);
    boolean hasMemoriesPresenters = !ListUtils.isEmpty(memoriesPresenters);
    // Your move, memories and match of the day share one spacer. Memories replaces match of the
    // day when both exist, and a divider appears only between your-move cells and match-of-the-day
    // cells. Example: your move plus match of the day with no memories gives [spacer, your-move
    // cells, divider, match cells].
    if (hasYourMovePresenters || hasMatchOfTheDayPresenters || hasMemoriesPresenters) {
      presenters.add(new W3SpacerPresenter(nextSpacerPosition, true));
      if (hasYourMovePresenters) {
        presenters.addAll(yourMovePresenters);
      }

      if (hasYourMovePresenters && !hasMemoriesPresenters && hasMatchOfTheDayPresenters) {
        presenters.add(new W3DividerPresenter());
      }

      if (hasMemoriesPresenters) {
        presenters.addAll(memoriesPresenters);
      } else if (hasMatchOfTheDayPresenters) {
        presenters.addAll(matchOfTheDayPresenters);
      }
      nextSpacerPosition = SpacerPosition.MIDDLE;
    }

    // This is the second slot of the live/carousel swap: the live cell goes here when it is not
    // first, otherwise the carousel does. When there are no live cells at all, the carousel was
    // already handled at the top.
    if (hasLiveCellPresenters) {
      if (!liveCellFirst) {
        addSpacerAndPresenters(presenters, nextSpacerPosition, liveCellPresenters);
        nextSpacerPosition = SpacerPosition.MIDDLE;
      } else if (this.featureCarouselEOSConfig.isEnabled()) {
        addFeatureCarousel(presenters, nextSpacerPosition);
        nextSpacerPosition = SpacerPosition.MIDDLE;
      }
    }

    List<RecyclerViewPresenter> weeklyChallengePresenters = this.weeklyChallengeSection.getPresenters();
    if (!ListUtils.isEmpty(weeklyChallengePresenters)) {
      presenters.add(new W3SpacerPresenter(nextSpacerPosition, true));
      presenters.addAll(weeklyChallengePresenters);
      nextSpacerPosition = SpacerPosition.MIDDLE;
    }

    // Discover presenters are requested only while connected; when offline, the section is not
    // asked at all.
    if (this.connectivityManager.isConnected()) {
      List<RecyclerViewPresenter> discoverPresenters = this.discoverSection.getPresenters();
      if (!ListUtils.isEmpty(discoverPresenters)) {
        presenters.add(new W3SpacerPresenter(nextSpacerPosition, true));
        presenters.addAll(discoverPresenters);
        nextSpacerPosition = SpacerPosition.MIDDLE;
      }
    }

    List<RecyclerViewPresenter> theirMovePresenters = this.theirMoveGamesSection.getPresenters();
    if (!ListUtils.isEmpty(theirMovePresenters)) {
      presenters.add(new W3SpacerPresenter(nextSpacerPosition, true));
      presenters.addAll(theirMovePresenters);
      nextSpacerPosition = SpacerPosition.MIDDLE;
    }

    List<RecyclerViewPresenter> gameOverPresenters = this.gameOverGamesSection.getPresenters();
    // There is no MIDDLE reset after game over, because only the fixed tail follows and it sets
    // its own positions.
    if (!ListUtils.isEmpty(gameOverPresenters)) {
      presenters.add(new W3SpacerPresenter(nextSpacerPosition, true));
      presenters.addAll(gameOverPresenters);
    }

    // The fixed tail is added on every build, so even when every section is empty the list holds
    // five cells: one BOTTOM spacer and four PADDING spacers.
    presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, true));
    presenters.add(new W3SpacerPresenter(SpacerPosition.PADDING, true));
    presenters.add(new W3SpacerPresenter(SpacerPosition.PADDING, true));
    presenters.add(new W3SpacerPresenter(SpacerPosition.PADDING, true));
    presenters.add(new W3SpacerPresenter(SpacerPosition.PADDING, true));
    return presenters;
  }

  private void addSpacerAndPresenters(List<RecyclerViewPresenter> currentList, SpacerPosition position, List<RecyclerViewPresenter> sectionPresenters) {
    currentList.add(new W3SpacerPresenter(position, true));
    currentList.addAll(sectionPresenters);
  }

  /**
   * Carousel cells get a spacer only when there are some, but lastIndex is set either way.
   * Example: at the top with two carousel cells the list is [spacer, c1, c2] and lastIndex is 2;
   * with no carousel cells on an empty list, lastIndex is -1.
   */
  private void addFeatureCarousel(List<RecyclerViewPresenter> currentList, SpacerPosition spacerPosition) {
    List<RecyclerViewPresenter> presenters = this.featureCarouselSection.getPresenters();
    if(presenters.size() > 0) {
      currentList.add(new W3SpacerPresenter(spacerPosition, true));
      currentList.addAll(presenters);
    }

    this.lastIndex = currentList.size() - 1;
  }

  int getLastIndex() {
    return this.lastIndex;
  }
}
