/*
 * Builds the game-list section for the active event challenge: a text header followed by the
 * injected event cell presenter. The header text is chosen once, in the constructor, from the
 * active challenge's widget title or an English-only configured cell title, with a string resource
 * as fallback. getPresenters returns the two cells only while the config is enabled and a
 * challenge is active, and it reports the first display to taxonomy once per instance.
 * isAboveYourMoves decides placement from the config and from how long ago the challenge was
 * completed, measured in server-adjusted time.
 */
package com.meldelix.words2.eventchallenge.ui;

import android.text.TextUtils;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter$HeaderStyle;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeController;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.meldelix.words2.ui.main.gamelist.celldata.EventViewPresenter;

public class EventSection implements Section {

  /**
   * Source of the active challenge and its completion timestamp, read on every call, so results
   * follow the manager's current state.
   */
  private final EventChallengeManager<?> challengeManager;
  private final EventChallengeConfig config;
  private final EventChallengeTaxonomyHelper taxonomyHelper;
  private final EventViewPresenter viewPresenter;
  /**
   * Gives the server-adjusted clock that isAboveYourMoves compares against the completion
   * timestamp.
   */
  private ServerTimeProvider serverTimeProvider;
  /**
   * Set on the first non-empty getPresenters call so the display event is tracked once for the
   * life of this section.
   */
  private boolean cellDisplayTracked;
  /**
   * Built once in the constructor, so a title change on the challenge after construction is not
   * reflected here.
   */
  private final TextHeaderPresenter headerPresenter;

  public boolean isEnabled() {
    return this.challengeManager.isEnabled();
  }

  @Inject
  public EventSection(EventChallengeManager<?> challengeManager,
      EventChallengeConfig config,
      EventChallengeTaxonomyHelper taxonomyHelper,
      EventViewPresenter viewPresenter,
      ServerTimeProvider serverTimeProvider) {
    this.challengeManager = challengeManager;
    this.config = config;
    this.taxonomyHelper = taxonomyHelper;
    this.viewPresenter = viewPresenter;
    this.serverTimeProvider = serverTimeProvider;

    this.cellDisplayTracked = false;

    // The widget title is only a starting value; a configured cell title can replace it below.
    EventChallengeController activeChallenge = this.challengeManager.getActiveChallenge();
    String title = null;
    if (activeChallenge != null) {
      title = activeChallenge.getWidgetTitle();
    }

    // The configured cell title wins only when it is non-empty and the game language is English;
    // for example a config title "Spring Fling" gives the header "SPRING FLING" even if the
    // challenge has its own widget title.
    if (!TextUtils.isEmpty(this.config.getCellTitle())
        && LocalizationManager.isDeviceGameLanguageEnglish()) {
      title = this.config.getCellTitle();
    }

    // With no active challenge and no usable config title, the title stays null, so the header
    // falls back to the localized events string resource.
    if (TextUtils.isEmpty(title)) {
      this.headerPresenter = new TextHeaderPresenter(R.string.events_header_title);
    } else {
      this.headerPresenter = new TextHeaderPresenter(HeaderPresenter$HeaderStyle.DEFAULT, title.toUpperCase());
    }

    // Tags the header with this class so the section position manager can record where this
    // section starts in the list.
    this.headerPresenter.setGameListSection(getClass());
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    List<RecyclerViewPresenter> section = new ArrayList<RecyclerViewPresenter>();
    EventChallengeController activeChallenge = challengeManager.getActiveChallenge();

    // Without an enabled config or an active challenge, the section yields an empty list and
    // nothing is tracked.
    if (!config.isEnabled() || activeChallenge == null) {
      return section;
    }

    // Tracking happens before the cells are added, and only on the first call that has cells to
    // show.
    if (!cellDisplayTracked) {
      this.taxonomyHelper.trackEventCellDisplayed(
          this.challengeManager.getActiveChallenge().getName(),
          this.config.isCellAboveYourMoves(),
          activeChallenge.getCompletionPercent(this.config.shouldUseChallengeCompletePercent()));
      cellDisplayTracked = true;
    }

    section.add(headerPresenter);
    section.add(viewPresenter);
    return section;
  }

  /**
   * Starts from the configured placement and can only turn it off, never on.
   */
  public boolean isAboveYourMoves() {
    boolean alwaysDisplayAtHeader = this.config.isCellAboveYourMoves();
    EventChallengeController activeChallenge = challengeManager.getActiveChallenge();

    // Only a completed challenge is checked; any other state keeps the configured placement.
    if (activeChallenge != null && activeChallenge.getState() == ChallengeState.COMPLETED) {
      long completionTimestamp = this.challengeManager.getCompletionTimestamp();
      // A zero or negative timestamp means no completion time is known, so the placement is kept;
      // for example, with completion at 1000, a current time of 5000 and a display window of 3000,
      // 4000 exceeds 3000 and the cell moves below your moves.
      if (completionTimestamp > 0
          && serverTimeProvider.getClientServerAdjustedTime() - completionTimestamp > this.config.getTimeToDisplayCellAfterCompletion()) {
        alwaysDisplayAtHeader = false;
      }
    }

    return alwaysDisplayAtHeader;
  }
}
