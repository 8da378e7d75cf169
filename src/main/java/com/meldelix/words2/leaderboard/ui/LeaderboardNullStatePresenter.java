/*
 * Presents the leaderboard's empty-state cell, which offers a smart-match shortcut and a subtitle
 * that reflects how many smart-match searches are pending. It registers on the event bus at
 * construction and rebuilds the subtitle on each SMART_MATCH_WIDGET_UPDATE event, redrawing the
 * cell only while it is visible. Detaching from the adapter deregisters it. The view holder reads
 * the subtitle through getCellSubtitle and reports taps through onSmartMatchClicked.
 */
package com.meldelix.words2.leaderboard.ui;

import android.text.TextUtils;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardNullStatePresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, LeaderboardNullStateViewHolder.Presenter {
  private CreateRandomGameNavigator createGameNavigator;
  private EventBus eventBus;
  private SmartMatchManager smartMatchManager;
  /**
   * Null until the first update event arrives; until then getCellSubtitle falls back to the
   * default text.
   */
  private String cellSubtitle;

  @Inject
  public LeaderboardNullStatePresenter(CreateRandomGameNavigator createGameNavigator, EventBus eventBus, SmartMatchManager smartMatchManager) {
    super(LeaderboardNullStateViewHolder.class);

    this.createGameNavigator = createGameNavigator;
    this.eventBus = eventBus;
    this.smartMatchManager = smartMatchManager;

    // Registration happens in the constructor, so updates arrive from creation until
    // onDetachedFromAdapter deregisters the presenter.
    this.eventBus.registerEvent(Event.Type.SMART_MATCH_WIDGET_UPDATE, this);
  }

  @Override
  public String getCellSubtitle() {
    String subtitle = cellSubtitle;

    // A null or empty subtitle means no event has been received yet, so the create-opponent text
    // is shown.
    if (TextUtils.isEmpty(subtitle)) {
      subtitle = mContext.getString(R.string.create_opponent);
    }

    return subtitle;
  }

  @Override
  public void onSmartMatchClicked() {
    this.createGameNavigator.execute(GameCreateType.LeaderboardSmartMatchButton);
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case SMART_MATCH_WIDGET_UPDATE:
        // Example: 0 requests gives the create-opponent text, 1 gives the single-search text, and
        // 3 gives the multiple-search text formatted with 3.
        int searchCount = this.smartMatchManager.getNumOfAllSmartMatchRequests();

        if (searchCount > 0) {
          if (searchCount == 1) {
            cellSubtitle = mContext.getString(R.string.create_searching);
          } else {
            cellSubtitle = mContext.getString(R.string.create_searching_multiple, searchCount);
          }
        } else {
          cellSubtitle = mContext.getString(R.string.create_opponent);
        }

        // The subtitle is stored even while the cell is hidden, so the next bind reads the current
        // text; only the redraw is skipped.
        if (isVisible()) {
          updateCellSafe();
        }

        break;
      default:
        break;
    }
  }

  @Override
  public void onDetachedFromAdapter() {
    super.onDetachedFromAdapter();
    this.eventBus.deregisterHandler(this);
  }
}
