/*
 * Presenter for the weekly challenge cell shown in the drawer. It reuses the
 * W3WeeklyChallengePresenter logic but is bound to WeeklyChallengeDrawerViewHolder. A click opens
 * the weekly challenge dialog flow on the current activity and then records an analytics count.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory;

import javax.inject.Inject;

public class WeeklyChallengeDrawerPresenter extends W3WeeklyChallengePresenter {
  /**
   * Kept so the current activity can be looked up at click time rather than at construction.
   */
  private Words2Application application;
  private WeeklyChallengeDialogNavigatorFactory dialogNavigatorFactory;

  @Inject
  public WeeklyChallengeDrawerPresenter(WeeklyChallengeDialogNavigatorFactory weeklyChallengeDialogNavigatorFactory, Words2Application words2Application,
                                        WeeklyChallengeManager weeklyChallengeManager, W2BadgeEOSConfig badgeConfig, Words2ZTrackHelper trackHelper, EventBus eventBus) {
    super(WeeklyChallengeDrawerViewHolder.class, null, weeklyChallengeManager, badgeConfig, trackHelper, eventBus, 0);
    application = words2Application;
    dialogNavigatorFactory = weeklyChallengeDialogNavigatorFactory;
  }

  @Override
  public int getEstimatedHeight() {
    return Words2UXMetrics.Z;
  }

    @Override
    public void onCellClicked() {
        // A new navigator is created on each click for whichever activity is current then, and the
        // tracking call runs after execute returns.
        dialogNavigatorFactory.create(this.application.getCurrentActivity()).execute(true);
        trackHelper.countFeatureCarouselClicked("weekly_challenge");
    }

    @Override
    public boolean isItemTheSame(RecyclerViewPresenter newItem) {
        // Any two drawer presenters count as the same item, so a content change never looks like a
        // different row.
        return newItem instanceof WeeklyChallengeDrawerPresenter;
    }
}
