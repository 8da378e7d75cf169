/*
 * Assembles the ordered list of row presenters for the games list. It queries each injected
 * section and stacks the non-empty ones, putting a spacer before each. A single spacerPosition
 * value threads through buildPresenters and decides whether each section's leading spacer is TOP
 * or BETWEEN. The feature carousel goes either above the result games or after the your-move and
 * match-of-the-day block, as its config says, and lastTopIndex records where the list stood once
 * the carousel step ran. A BOTTOM spacer and four ADDITIONAL spacers close every list.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3CreateGameOfflineSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3DiscoverSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3FeatureCarouselSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3GameOverGamesSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3MatchOfTheDaySection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3ResultGamesSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3TheirMoveGamesSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3WeeklyChallengeSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3YourMoveGamesSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Words3GameListBuilder {

    /**
     * Consulted only for the discover section, which is left out while offline.
     */
    private final Words2ConnectivityManager connectivityManager;

  private W3DiscoverSection discoverSection;
  private W3FeatureCarouselSection featureCarouselSection;
  private W3MatchOfTheDaySection matchOfTheDaySection;
  private W3WeeklyChallengeSection weeklyChallengeSection;
  private W3CreateGameOfflineSection createGameOfflineSection;
  private W3ResultGamesSection resultGamesSection;
  private W3YourMoveGamesSection yourMoveGamesSection;
  private W3TheirMoveGamesSection theirMoveGamesSection;
  private W3GameOverGamesSection gameOverGamesSection;

  /**
   * Decides both whether the carousel appears and whether it goes at the top or in the middle.
   */
  private W3FeatureCarouselEOSConfig featureCarouselEOSConfig;

    /**
     * Package-private and written only by buildPresenters, and only when the carousel is enabled.
     * Otherwise it keeps the value from an earlier build, or 0 if there was none.
     */
    int lastTopIndex;

  @Inject
  Words3GameListBuilder(W3FeatureCarouselSection featureCarouselSection,
                        W3WeeklyChallengeSection weeklyChallengeSection,
                        W3ResultGamesSection resultGamesSection,
                        W3CreateGameOfflineSection createGameOfflineSection,
                        W3YourMoveGamesSection yourMoveGamesSection,
                        W3TheirMoveGamesSection theirMoveGamesSection,
                        W3GameOverGamesSection gameOverGamesSection,
                        W3DiscoverSection discoverSection,
                        W3MatchOfTheDaySection matchOfTheDaySection,
                        Words2ConnectivityManager connectivityManager,
                        W3FeatureCarouselEOSConfig featureCarouselEOSConfig) {
    this.createGameOfflineSection = createGameOfflineSection;
    this.featureCarouselEOSConfig = featureCarouselEOSConfig;
    this.featureCarouselSection = featureCarouselSection;
    this.weeklyChallengeSection = weeklyChallengeSection;
    this.resultGamesSection = resultGamesSection;
    this.yourMoveGamesSection = yourMoveGamesSection;
    this.theirMoveGamesSection = theirMoveGamesSection;
    this.gameOverGamesSection = gameOverGamesSection;
    this.discoverSection = discoverSection;
    // Set once here, so every build uses the same games_list origin for the discover section.
    this.discoverSection.setFromScreen("games_list");
    this.matchOfTheDaySection = matchOfTheDaySection;
      this.connectivityManager = connectivityManager;
  }

  final void disableEditing() {
    // Only the game-over section's editing flag is cleared; no other section is touched.
    gameOverGamesSection.setEditing(false);
  }

    /**
     * Queries the sections afresh on every call, so the list reflects their state at that moment.
     */
    final List<RecyclerViewPresenter> buildPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        // Stays BETWEEN when the carousel is configured for the top and yields rows. If it yields
        // none, the next section gets the TOP spacer.
        SpacerPosition spacerPosition = SpacerPosition.BETWEEN;

        // Add Feature Carousel To Top of List
        if (this.featureCarouselEOSConfig.isEnabled() && this.featureCarouselEOSConfig.shouldShowAtTop()) {
            List<RecyclerViewPresenter> featureCarouselPresenters = featureCarouselSection.getPresenters();
            if (featureCarouselPresenters.size() > 0) {
                presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, true));
                presenters.addAll(featureCarouselPresenters);
            } else {
                spacerPosition = SpacerPosition.TOP;
            }
            // This is the index of the carousel's last row. For example, a TOP spacer plus three
            // carousel rows gives 3, and with no rows the list is still empty, so it becomes -1.
            lastTopIndex = presenters.size() - 1;
        } else {
            // The carousel is off or placed lower, so the first non-empty section below opens the
            // list with TOP.
            spacerPosition = SpacerPosition.TOP;
        }

        List<RecyclerViewPresenter> resultGamePresenters = resultGamesSection.getPresenters();
        if (!ListUtils.isEmpty(resultGamePresenters)) {
            presenters.add(new W3SpacerPresenter(spacerPosition, true));
            presenters.addAll(resultGamePresenters);
            // Once a section adds rows, later sections get BETWEEN spacers. An empty section
            // leaves the position unchanged, so a pending TOP waits for the first section that has
            // rows.
            spacerPosition = SpacerPosition.BETWEEN;
        }

        List<RecyclerViewPresenter> challengeOfferPresenters = createGameOfflineSection.getPresenters();
        if (!ListUtils.isEmpty(challengeOfferPresenters)) {
            presenters.add(new W3SpacerPresenter(spacerPosition, true));
            presenters.addAll(challengeOfferPresenters);
            spacerPosition = SpacerPosition.BETWEEN;
        }

        List<RecyclerViewPresenter> yourTurnPresenters = yourMoveGamesSection.getPresenters();
        List<RecyclerViewPresenter> matchOfTheDayPresenters = matchOfTheDaySection.getPresenters();
        // Your-move games and match-of-the-day rows share one spacer and one block. The block
        // appears if either list has rows, with the your-move rows first.
        if (!ListUtils.isEmpty(yourTurnPresenters)
                || !ListUtils.isEmpty(matchOfTheDayPresenters)) {
            // Your Turn
            presenters.add(new W3SpacerPresenter(spacerPosition, true));
            presenters.addAll(yourTurnPresenters);

            // MOTD
            presenters.addAll(matchOfTheDayPresenters);

            spacerPosition = SpacerPosition.BETWEEN;
        }

        // Add Feature Carousel To "Middle" of List
        if (this.featureCarouselEOSConfig.isEnabled() && !this.featureCarouselEOSConfig.shouldShowAtTop()) {
            // Middle placement puts the carousel after the your-move block. When it yields rows it
            // takes the current position, so if every earlier section was empty it opens the list
            // with TOP.
            List<RecyclerViewPresenter> featureCarouselPresenters = featureCarouselSection.getPresenters();
            if (featureCarouselPresenters.size() > 0) {
                presenters.add(new W3SpacerPresenter(spacerPosition, true));
                presenters.addAll(featureCarouselPresenters);
            }
            // Set whether or not the carousel added rows, to the index of the last row so far. For
            // example, a spacer and three your-move rows above an empty carousel give 3.
            lastTopIndex = presenters.size() - 1;
            spacerPosition = SpacerPosition.BETWEEN;
        }

        List<RecyclerViewPresenter> weeklyChallengePresenters = weeklyChallengeSection.getPresenters();
        if (!ListUtils.isEmpty(weeklyChallengePresenters)) {
            presenters.add(new W3SpacerPresenter(spacerPosition, true));
            presenters.addAll(weeklyChallengePresenters);
            spacerPosition = SpacerPosition.BETWEEN;
        }

        // While offline the discover section is not queried at all, and the spacer position stays
        // as it was.
        if (connectivityManager.isConnected()) {
            List<RecyclerViewPresenter> discoverPresenters = discoverSection.getPresenters();
            if (!ListUtils.isEmpty(discoverPresenters)) {
                presenters.add(new W3SpacerPresenter(spacerPosition, true));
                presenters.addAll(discoverPresenters);
                spacerPosition = SpacerPosition.BETWEEN;
            }
        }

        List<RecyclerViewPresenter> theirTurnPresenters = theirMoveGamesSection.getPresenters();
        if (!ListUtils.isEmpty(theirTurnPresenters)) {
            presenters.add(new W3SpacerPresenter(spacerPosition, true));
            presenters.addAll(theirTurnPresenters);
            spacerPosition = SpacerPosition.BETWEEN;
        }

        List<RecyclerViewPresenter> completedGamesPresenters = gameOverGamesSection.getPresenters();
        // As the last content section, it leaves spacerPosition alone, since nothing after it
        // reads the value.
        if (!ListUtils.isEmpty(completedGamesPresenters)) {
            presenters.add(new W3SpacerPresenter(spacerPosition, true));
            presenters.addAll(completedGamesPresenters);
        }

        // Bottom spacer followed by additional padding spacers.
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, true));
        // When no section yields rows, the returned list holds only these five spacers.
        presenters.add(new W3SpacerPresenter(SpacerPosition.ADDITIONAL, true));
        presenters.add(new W3SpacerPresenter(SpacerPosition.ADDITIONAL, true));
        presenters.add(new W3SpacerPresenter(SpacerPosition.ADDITIONAL, true));
        presenters.add(new W3SpacerPresenter(SpacerPosition.ADDITIONAL, true));

        // A new list is returned on every call, and the builder keeps no reference to it.
        return presenters;
    }
  }
