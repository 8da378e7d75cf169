/*
 * Presents the smart-match cell in the leaderboard list through the ordinary leaderboard row
 * contract, filled with fixed values: no score, rank, profile picture or user, a fixed background
 * and icon, and isLast true. The title and typeface are fixed at construction. The subtitle,
 * exposed as the status text, is computed from the number of pending smart-match requests and
 * rebuilt on each SMART_MATCH_WIDGET_UPDATE event before the cell is refreshed. Tapping the cell
 * starts a smart-match game through the navigator. The event-bus registration lasts from
 * construction until onDetachedFromAdapter.
 */
package com.meldelix.words2.leaderboard.ui;

import android.graphics.Typeface;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardSmartMatchPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, LeaderboardViewHolder.Presenter {

  private CreateRandomGameNavigator createGameNavigator;
  /**
   * Loaded once in the constructor through TypefaceCache, using the font name held in a string
   * resource.
   */
  private Typeface titleTypeface;
  private EventBus eventBus;
  private SmartMatchManager smartMatchManager;

  @Inject
  public LeaderboardSmartMatchPresenter(CreateRandomGameNavigator createGameNavigator, EventBus eventBus, SmartMatchManager smartMatchManager) {
    super(LeaderboardViewHolder.class);
    this.createGameNavigator = createGameNavigator;
    this.smartMatchManager = smartMatchManager;
    // smartMatchManager is assigned before this block because buildSubtitle reads it to produce
    // the initial subtitle.
    this.titleTypeface = TypefaceCache.get(mContext, mContext.getString(R.string.leaderboard_smart_match_typeface));
    mTitle = mContext.getString(R.string.create_smart_match);
    mSubtitle = this.buildSubtitle();
    this.eventBus = eventBus;
    this.eventBus.registerEvent(Event.Type.SMART_MATCH_WIDGET_UPDATE, this);
  }

  /**
   * 0 is not a valid resource id, so no badge resource is supplied.
   */
  @Override
  public int getBadgeImageResource() {
    return 0;
  }

  /**
   * The row's status line shows the smart-match subtitle.
   */
  @Override
  public String getStatusText() {
    return mSubtitle;
  }

  /**
   * This cell has no position, score, rank, profile picture, initial or user id; these return null
   * or 0.
   */
  @Override
  public String getPositionText() {
    return null;
  }

  @Override
  public boolean canShowProfile() {
    return false;
  }

  @Override
  public String getScore() {
    return null;
  }

  @Override
  public int getRank() {
    return 0;
  }

  @Override
  public Typeface getScoreTypeface() {
    return null;
  }

  @Override
  public String getTitle() {
    return mTitle;
  }

  @Override
  public String getProfilePicUrl() {
    return null;
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.leaderboard_cell_background_other_users;
  }

  @Override
  public int getIconImageResource() {
    return R.drawable.icon_leaderboard_smart_match_cell;
  }

  @Override
  public Typeface getTitleTypeface() {
    return titleTypeface;
  }

  @Override
  public void onAvatarClicked() {

  }

  /**
   * Uses the same navigator call and create type as the empty-state cell's smart-match button.
   */
  @Override
  public void onCellClicked() {
    this.createGameNavigator.execute(GameCreateType.LeaderboardSmartMatchButton);
  }

  @Override
  public String getTileInitial() {
    return null;
  }

  @Override
  public long getUserId() {
    return 0;
  }

  @Override
  public boolean isFirst() {
    return false;
  }

  /**
   * Reports itself as the last row and never as the first.
   */
  @Override
  public boolean isLast() {
    return true;
  }

  @Override
  public boolean isCurrentUser() {
    return false;
  }

  @Override
  public void onSocialShareButton() {

  }

  @Override
  public boolean isOnline() {
    return false;
  }

  @Override
  public int getTitleTextColor() {
    return R.color.leaderboard_scores_name;
  }

  @Override
  public int getScoreTextColor() {
    return R.color.leaderboard_scores_score;
  }

  /**
   * Reads the strings through the application instance rather than mContext. Example: 2 pending
   * requests give create_searching_multiple formatted with 2, 1 gives create_searching, and any
   * count of 0 or below gives create_opponent.
   */
  private String buildSubtitle() {
    Words2Application application = Words2Application.getInstance();

    int searchCount = this.smartMatchManager.getNumOfAllSmartMatchRequests();

    if (searchCount > 0) {
      if (searchCount == 1) {
        return application.getString(R.string.create_searching);
      } else {
        return application.getString(R.string.create_searching_multiple, searchCount);
      }
    } else {
      return application.getString(R.string.create_opponent);
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case SMART_MATCH_WIDGET_UPDATE:
        // Unlike the null-state presenter, this refreshes the cell without checking visibility.
        mSubtitle = buildSubtitle();
        updateCellSafe();
        break;
      default:
        break;
    }
  }

  @Override
  public void onDetachedFromAdapter() {
    // Deregistering stops update events from reaching a cell that is no longer in the adapter.
    super.onDetachedFromAdapter();
    this.eventBus.deregisterHandler(this);
  }
}
