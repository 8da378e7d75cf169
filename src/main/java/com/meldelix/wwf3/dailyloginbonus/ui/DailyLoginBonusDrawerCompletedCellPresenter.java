/*
 * Supplies content to the completed-calendar drawer cell. The subtitle and the watch button both
 * depend on whether watch-to-earn can show at the drawer location. The time left counts down to
 * the active calendar's end date using server-adjusted time. Once attached to an adapter, the
 * presenter listens for watched rewarded videos and refreshes the cell after each one, so the
 * button and subtitle update. Taps open the info dialog for the current activity or start a
 * rewarded video, and instances come from an AutoFactory factory that supplies the @Provided
 * dependencies.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnVideoWatchedUseCase;

import javax.inject.Inject;

import rx.Observable;

@AutoFactory
public class DailyLoginBonusDrawerCompletedCellPresenter extends RecyclerViewPresenter implements DailyLoginBonusDrawerCompletedCellViewHolder.Presenter {

    private DailyLoginBonusInfoDialogNavigatorFactory navigatorFactory;
    private DailyLoginBonusManager dailyLoginBonusManager;
    private WatchToEarnManager watchToEarnManager;
    private Words2Application words2Application;
    private ServerTimeProvider serverTimeProvider;
    private WatchToEarnVideoWatchedUseCase watchToEarnVideoWatchedUseCase;

    @Inject
    public DailyLoginBonusDrawerCompletedCellPresenter(@Provided DailyLoginBonusInfoDialogNavigatorFactory navigatorFactory,
                                                       @Provided DailyLoginBonusManager dailyLoginBonusManager,
                                                       @Provided WatchToEarnManager watchToEarnManager,
                                                       @Provided Words2Application words2Application,
                                                       @Provided ServerTimeProvider serverTimeProvider,
                                                       @Provided WatchToEarnVideoWatchedUseCase watchToEarnVideoWatchedUseCase) {
        super(DailyLoginBonusDrawerCompletedCellViewHolder.class);
        this.navigatorFactory = navigatorFactory;
        this.dailyLoginBonusManager = dailyLoginBonusManager;
        this.watchToEarnManager = watchToEarnManager;
        this.words2Application = words2Application;
        this.serverTimeProvider = serverTimeProvider;
        this.watchToEarnVideoWatchedUseCase = watchToEarnVideoWatchedUseCase;
    }

    /**
     * The Void result is ignored; the parameter exists only so this method fits the use case's
     * callback as a method reference.
     */
    private void refreshCell(Void success) {
        updateCellSafe();
    }

    @Override
    public void onAttachedToAdapter() {
        // Each watched video reported by the use case triggers refreshCell; the subscription is
        // passed to registerSubscription rather than kept in a field here.
        registerSubscription(watchToEarnVideoWatchedUseCase.execute(null, this::refreshCell));
    }

    @Override
    public void onInfoClick() {
        // A new navigator is built on every tap, bound to whichever activity is current at that
        // moment.
        navigatorFactory.create(words2Application.getCurrentActivity()).execute(null);
    }

    @Override
    public void onWatchClick() {
        watchToEarnManager.showRewardedVideoFromWatchButton(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS_DRAWER);
    }

    @Override
    public boolean shouldShowWatchButton() {
        return watchToEarnManager.canShowWatchToEarn(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS_DRAWER);
    }

    /**
     * Uses the same check as the watch button, so the subtitle and the button always agree.
     */
    @Override
    public int getSubtitle() {
        return shouldShowWatchButton() ? R.string.dlb_drawer_completed_watch_video : R.string.dlb_drawer_congrats;
    }

    @Override
    public String getDisplayTimeLeft() {
        DailyLoginBonusCalendarData activeCalendar = dailyLoginBonusManager.getActiveCalendar();
        if (activeCalendar == null) {
            return "";
        }

        // Example: an end date of 10,000,000 ms and an adjusted time of 9,400,000 ms leave 600,000
        // ms, which is formatted abbreviated and rounded up. Zero or negative means the calendar
        // has ended, and the result is an empty string, as it is when no calendar exists.
        long msUntilOfficialEndDate = activeCalendar.endDate().getMillis() - serverTimeProvider.getClientServerAdjustedTime();

        if (msUntilOfficialEndDate > 0) {
            return Localize.createLocalizedAbbreviatedTimeRoundedUp(mContext, true, msUntilOfficialEndDate, true);
        }

        return "";
    }

    @Override
    public Observable<Long> getTimerHeartbeat() {
        DailyLoginBonusCalendarData activeCalendar = dailyLoginBonusManager.getActiveCalendar();
        if (activeCalendar == null) {
            // Without an active calendar the heartbeat emits a single 0 and completes, so a
            // subscriber redraws once and then stops.
            return Observable.just(0L);
        }

        long endTime = activeCalendar.endDate().getMillis();

        // The countdown is keyed to the same end date that getDisplayTimeLeft measures against.
        return dailyLoginBonusManager.createCountdownHeartbeat(endTime);
    }

    @Override
    public int getEstimatedHeight() {
        // The cell height comes from a fixed constant rather than being measured from the layout.
        return Words2UXMetrics.DAILY_LOGIN_BONUS_DRAWER_COMPLETED_CELL_HEIGHT;
    }
}
