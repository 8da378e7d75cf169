/*
 * Backs the daily login bonus cell in a recycler-view drawer, answering the view holder's queries
 * from a calendar snapshot and from the bonus manager's live state. The constructor reads the
 * active calendar once and notes whether collection is still locked. getRewards, numCalendarDays,
 * lastOfficialDay, getTitle and the tracking calls read that snapshot, while eligibility,
 * subtitle, countdown and intro checks ask the bonus or watch-to-earn manager on each call. Once
 * the presenter is attached to the adapter, flow-finished and video-watched events trigger
 * updateCellSafe, and updateCellsWhenAppropriate does so once when a locked collection becomes
 * available.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import android.support.annotation.StringRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarDayData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.dailyloginbonus.domain.OnDailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnVideoWatchedUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@AutoFactory
public class DailyLoginBonusDrawerCellPresenter extends RecyclerViewPresenter implements DailyLoginBonusDrawerCellViewHolder.Presenter
{
  /**
   * True only while a collection that was locked at construction has not yet been seen as open by
   * updateCellsWhenAppropriate; it starts false and is never set again once cleared.
   */
  private boolean collectionUpdatePending = false;

  /**
   * Snapshot of the manager's active calendar, read once in the constructor and never replaced; it
   * may be null, and every method that reads it checks for that.
   */
  private DailyLoginBonusCalendarData activeCalendar;

  private DailyLoginBonusManager dailyLoginBonusManager;
  private DailyLoginBonusRewardItemPresenterFactory rewardItemPresenterFactory;
  private DailyLoginBonusInfoDialogNavigatorFactory infoDialogNavigatorFactory;
  private Words2Application words2Application;
  private DailyLoginBonusTaxonomyHelper taxonomyHelper;
  private OnDailyLoginBonusFlowFinishedUseCase onFlowFinishedUseCase;
  private ServerTimeProvider serverTimeProvider;
  private WatchToEarnManager watchToEarnManager;
  private WatchToEarnVideoWatchedUseCase watchVideoWatchedUseCase;

  @Inject
  public DailyLoginBonusDrawerCellPresenter(
      @Provided DailyLoginBonusRewardItemPresenterFactory rewardItemPresenterFactory,
      @Provided DailyLoginBonusInfoDialogNavigatorFactory infoDialogNavigatorFactory,
      @Provided OnDailyLoginBonusFlowFinishedUseCase onFlowFinishedUseCase,
      @Provided DailyLoginBonusManager dailyLoginBonusManager,
      @Provided Words2Application words2Application,
      @Provided DailyLoginBonusTaxonomyHelper taxonomyHelper,
      @Provided ServerTimeProvider serverTimeProvider,
      @Provided WatchToEarnManager watchToEarnManager,
      @Provided WatchToEarnVideoWatchedUseCase watchVideoWatchedUseCase)
  {
    super(DailyLoginBonusDrawerCellViewHolder.class);
    this.rewardItemPresenterFactory = rewardItemPresenterFactory;
    this.infoDialogNavigatorFactory = infoDialogNavigatorFactory;
    this.dailyLoginBonusManager = dailyLoginBonusManager;
    this.words2Application = words2Application;
    this.taxonomyHelper = taxonomyHelper;
    this.watchToEarnManager = watchToEarnManager;
    this.onFlowFinishedUseCase = onFlowFinishedUseCase;
    this.watchVideoWatchedUseCase = watchVideoWatchedUseCase;

    // Taken before the eligibility check below, so the calendar and the pending flag both reflect
    // the manager's state at construction time.
    this.activeCalendar = this.dailyLoginBonusManager.getActiveCalendar();

    // if we can't collect now, then we need to update our cell when we can
    if (!this.dailyLoginBonusManager.canCollectNow()) {
      this.collectionUpdatePending = true;
    }

    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public void onAttachedToAdapter()
  {
    // Both subscriptions go into the inherited composite subscription; each handler ignores its
    // payload and only calls updateCellSafe, so the cell redraws from current state.
    mCompositeSubscription.add(this.onFlowFinishedUseCase.execute(null,
        finished -> this.onFlowFinished(finished)));

    mCompositeSubscription.add(this.watchVideoWatchedUseCase.execute(null,
        aVoid -> onWatchVideoWatched(aVoid)));
  }

  private void onFlowFinished(Boolean finished)
  {
    this.updateCellSafe();
  }

  private void onWatchVideoWatched(Void aVoid)
  {
    this.updateCellSafe();
  }

  @Override
  public List<DailyLoginBonusRewardItemPresenter> getRewards()
  {
    List<DailyLoginBonusRewardItemPresenter> presenters = new ArrayList<>();

    DailyLoginBonusCalendarData activeCalendar = this.activeCalendar;

    // With no calendar the list is empty, and setCollectionTransitionPlayed is not called.
    if (activeCalendar == null) {
      // if no active calendar, return empty list
      return presenters;
    }

    // Builds one reward item presenter per calendar day, in the calendar's day order; for example,
    // seven days give seven presenters.
    int daysDataSize = activeCalendar.daysData().size();
    for (int i = 0; i < daysDataSize; i++) {
      DailyLoginBonusCalendarDayData dayData = activeCalendar.daysData().get(i);
      presenters.add(this.rewardItemPresenterFactory.create(dayData));
    }

    // Side effect: every call that gets this far records the collection transition as played with
    // the manager, so building the reward list also changes manager state.
    this.dailyLoginBonusManager.setCollectionTransitionPlayed();

    return presenters;
  }

  @Override
  public int activeCellIndex()
  {
    // The manager's day index is shifted down by one to give the cell position, so day index 1
    // maps to cell 0 and day index 4 to cell 3; an index of 0 would give -1.
    return this.dailyLoginBonusManager.getActiveDayIndex() - 1;
  }

  @Override
  public int numCalendarDays()
  {
    if (this.activeCalendar != null) {
      return this.activeCalendar.daysData().size();
    } else {
      return 0;
    }
  }

  @Override
  public int lastOfficialDay()
  {
    if (this.activeCalendar != null) {
      return this.activeCalendar.lastOfficialDay();
    } else {
      return 0;
    }
  }

  @Override
  public boolean shouldPlayIntroAnim()
  {
    // The same manager method answers the eligibility question here with false, while
    // seenIntroAnimation calls it with true after the animation has been seen.
    return this.dailyLoginBonusManager.isEligibleToSeeIntroAnim(false);
  }

  @Override
  public void seenIntroAnimation()
  {
    this.dailyLoginBonusManager.isEligibleToSeeIntroAnim(true);
  }

  @Override
  public boolean isEligibleToCollect()
  {
    return this.dailyLoginBonusManager.canCollectNow();
  }

  @Override
  public String getTitle()
  {
    GameLanguage lang = LocalizationManager.getDeviceUIGameLanguage();
    // only return a title if english or brazilian portuguese
    if ((lang != GameLanguage.ENGLISH) && (lang != GameLanguage.PORTUGUESE_BRAZIL)) {
      return null;
    }

    // For the two allowed languages the title is the calendar name, or null when there is no
    // calendar; any other device UI language gives null even with a calendar present.
    DailyLoginBonusCalendarData activeCalendar = this.activeCalendar;
    return (activeCalendar != null ? activeCalendar.calendarName() : null);
  }

  @Override
  public @StringRes int getSubtitle()
  {
    // Subtitles are checked in priority order: collectable now wins, then an available
    // watch-to-earn video, and otherwise the countdown text.
    if (this.isEligibleToCollect()) {
      return R.string.dlb_drawer_subtitle;
    } else if (this.shouldShowWatchToEarn()) {
      return R.string.dlb_drawer_subtitle_watch_video;
    } else {
      return R.string.dlb_drawer_subtitle_timer;
    }
  }

  @Override
  public String getDisplayTimeLeft()
  {
    // Remaining time is the next eligible collection instant minus the server-adjusted clock, in
    // milliseconds; for example, 5,400,000 minus 5,000,000 leaves 400,000 ms to format.
    long timeLeftMillis = this.dailyLoginBonusManager.getNextEligibleCollectionTime().getMillis() - this.serverTimeProvider.getClientServerAdjustedTime();
    // A zero or negative difference means the wait is over, so no countdown text is produced.
    if (timeLeftMillis > 0) {
      return Localize.createLocalizedAbbreviatedTimeRoundedUp(this.mContext, true, timeLeftMillis, true);
    } else {
      // no time left, return empty string
      return "";
    }
  }

  @Override
  public void onInfoClick()
  {
    // A navigator is created on each click for whatever activity the application reports as
    // current at that moment.
    this.infoDialogNavigatorFactory.create(this.words2Application.getCurrentActivity()).execute(null);
  }

  @Override
  public void onBecameVisible()
  {
    if (this.activeCalendar != null) {
      // Visibility and scroll tracking both report the calendar id and its day count, and send
      // nothing when there is no calendar.
      this.taxonomyHelper.trackViewed(this.activeCalendar.calendarId(), this.activeCalendar.daysData().size());
    }
  }

  @Override
  public Observable<Long> getTimerHeartbeat()
  {
    // The heartbeat counts toward the same next-eligible instant that getDisplayTimeLeft uses,
    // read at the moment of this call.
    return this.dailyLoginBonusManager.createCountdownHeartbeat(this.dailyLoginBonusManager.getNextEligibleCollectionTime().getMillis());
  }

  @Override
  public void onScrolled()
  {
    if (this.activeCalendar != null) {
      this.taxonomyHelper.trackScrolled(this.activeCalendar.calendarId(), this.activeCalendar.daysData().size());
    }
  }

  @Override
  public void updateCellsWhenAppropriate()
  {
    /* if we are eligible to collect now, but were not when created, update the cell */
    if (this.dailyLoginBonusManager.canCollectNow() && this.collectionUpdatePending) {
      // The flag is cleared before the refresh, so this path updates the cell at most once per
      // presenter.
      this.collectionUpdatePending = false;
      this.updateCellSafe();
    }
  }

  @Override
  public int getEstimatedHeight()
  {
    // Fixed estimate from shared UX metrics, independent of the calendar's day count.
    return Words2UXMetrics.dailyLoginBonusDrawerCellHeight;
  }

  @Override
  public boolean shouldShowWatchToEarn()
  {
    // Both watch-to-earn calls pass the drawer surfacing location, so availability and playback
    // refer to the same placement.
    return this.watchToEarnManager.canShowWatchToEarn(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS_DRAWER);
  }

  @Override
  public void onWatchClick()
  {
    this.watchToEarnManager.showRewardedVideoFromWatchButton(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS_DRAWER);
  }
}
